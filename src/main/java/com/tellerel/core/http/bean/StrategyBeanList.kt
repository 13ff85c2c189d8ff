/*
 * One picture in a StrategyBeanItem's list, held only as its image string.
 */
package com.tellerel.core.http.bean

data class StrategyBeanList(val image: String)
