/*
 * Carries an Int code and a message string and nothing else.
 */
package com.tellerel.core.http.bean

data class ZhuanYouBean(val code: Int, val message: String)
