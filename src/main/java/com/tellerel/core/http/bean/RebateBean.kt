/*
 * Names a list type of RebateBeanItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class RebateBean : ArrayList<RebateBeanItem>()
