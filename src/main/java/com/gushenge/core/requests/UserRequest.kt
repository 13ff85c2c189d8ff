package com.gushenge.core.requests

import com.gushenge.core.listeners.RequestListener
import com.gushenge.core.listeners.ResultCallback
import com.gushenge.core.listeners.ResultListener
import unnamed.ApiListener
import unnamed.UserRepositoryImpl
import unnamed.showToast

/** The signed-in user's requests, by the names that the trading and detail screens call, over UserRepositoryImpl. */
object UserRequest {

    private fun forward(callback: ResultCallback) = object : ApiListener {
        override fun onSuccess(data: Any) = callback.success(data)

        override fun onComplete() = callback.success()

        override fun onError(message: String) = callback.error(message)
    }

    /** Hands a page on to [listener]: its rows, the next page to ask for and the last page; error() when none came. */
    internal fun pages(listener: ResultListener) = object : ApiListener {
        override fun onPageLoaded(data: Any?, p: Int, maxP: Int) = listener.success(data ?: ArrayList<Any>(), p, maxP)

        override fun onFail() = listener.error()
    }

    /** A page of the user's favourites of the type [type] (0 games, 1 products). */
    fun collections(type: Int, page: Int, listener: ResultListener) = UserRepositoryImpl.loadCollections(type, page, pages(listener))

    /** A page of the user's bill of the tab [type]. */
    fun pointDetails(type: Int, page: Int, listener: ResultListener) = UserRepositoryImpl.loadOrders(type, page, pages(listener))

    /** The account's security items; the first is the real-name check. */
    fun safety(callback: ResultCallback) = UserRepositoryImpl.checkSecurity(forward(callback))

    fun addCollect(gid: String, type: Int, callback: ResultCallback) = UserRepositoryImpl.addFavorite(gid, type, forward(callback))

    fun cancelCollect(id: String, type: Int, callback: ResultCallback) =
        UserRepositoryImpl.removeCollection(id, type, forward(callback))

    /** The account's security items, for the trading hall's sell button; an error is shown. */
    fun getSafetyInfo(listener: ResultListener) = UserRepositoryImpl.checkSecurity(object : ApiListener {
        override fun onSuccess(data: Any) = listener.onSuccess(data)

        override fun onError(message: String) = showToast(message)
    })

    /** The security items of the signed-in user, as a Safety, or the server's message. */
    fun getSafety(listener: RequestListener) = UserRepositoryImpl.checkSecurity(object : ApiListener {
        override fun onSuccess(data: Any) = listener.success(data)

        override fun onError(message: String) = listener.error(message)
    })
}
