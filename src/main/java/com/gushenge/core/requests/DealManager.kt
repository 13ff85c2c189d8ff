package com.gushenge.core.requests

import com.gushenge.core.beans.Deal
import com.gushenge.core.listeners.ResultListener
import unnamed.ApiListener
import unnamed.TradeApiImpl

/** The user's deals, through the app's trading requests. */
object DealManager {
    /** A page of the deals of a tab (0 all, 1 in review, 2 on sale, 3 sold, 4 bought). */
    fun myDeals(type: Int, page: Int, listener: ResultListener) {
        TradeApiImpl.loadFollowList(type, page, object : ApiListener {
            override fun onPageLoaded(data: Any?, p: Int, maxP: Int) = listener.success(data ?: ArrayList<Deal>(), p, maxP)

            override fun onFail() = listener.error()
        })
    }
}
