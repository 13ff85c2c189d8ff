/*
 * Names a list type of RebateContentBeanItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class RebateContentBean : ArrayList<RebateContentBeanItem>()
