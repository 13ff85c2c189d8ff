/*
 * Lets this package refer to unnamed.UserSession simply as UserSession.
 */
package com.gushenge.core.common

typealias UserSession = unnamed.UserSession
