/*
 * Declares a type with no properties or methods, so it carries no data.
 */
package com.tellerel.core.http.bean

class ServiceBeanTwo
