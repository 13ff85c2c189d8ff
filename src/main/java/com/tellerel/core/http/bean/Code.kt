/*
 * Lets this package use the shared Code<T> answer type under the same short name.
 */
package com.tellerel.core.http.bean

typealias Code<T> = com.gushenge.core.beans.Code<T>
