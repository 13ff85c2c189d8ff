/*
 * A list type: an ArrayList whose elements are VipPriceBeanItem values.
 */
package com.tellerel.core.http.bean

class VipPriceBean : ArrayList<VipPriceBeanItem>()
