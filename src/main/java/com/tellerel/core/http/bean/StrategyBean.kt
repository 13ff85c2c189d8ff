/*
 * An ordered list of strategy articles: an ArrayList of StrategyBeanItem.
 */
package com.tellerel.core.http.bean

class StrategyBean : ArrayList<StrategyBeanItem>()
