package com.gushenge.core.requests

import com.gushenge.core.listeners.ResultListener
import unnamed.IdCardAuthListener
import unnamed.UserRepositoryImpl
import unnamed.showToast

/** The account requests that the trading screens make, through the app's user repository. */
object UserRequest {
    /** The account's security items ([com.gushenge.core.beans.Safety]); an error is shown. */
    fun getSafetyInfo(listener: ResultListener) {
        UserRepositoryImpl.checkSecurity(object : IdCardAuthListener {
            override fun onSuccess(data: Any) = listener.onSuccess(data)

            override fun onError(message: String) = showToast(message)
        })
    }
}
