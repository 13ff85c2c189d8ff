package com.tellerel.core.http.bean

import com.gushenge.core.beans.Deal

/** A page of small accounts on sale: p is the page loaded, max_p the last page. */
data class SmallTradeBean(val list: ArrayList<Deal>, val p: Int, val max_p: Int)
