/*
 * Names a list type of HomeOthersNewBeanItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class HomeOthersNewBean : ArrayList<HomeOthersNewBeanItem>()
