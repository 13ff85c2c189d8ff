package com.gushenge.core.api

import com.gushenge.core.beans.YuYue
import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiEndpoints
import unnamed.GameApi
import unnamed.HttpHelper
import unnamed.UserSession
import unnamed.showToast

/** The reservation list and the reserve request of the signed-in user. */
object YuYueApi {

    fun getYuYueList(success: (ArrayList<YuYue>) -> Unit) = GameApi.getAppointments(success)

    /** Reserves game [id]; [done] runs once the server has it. */
    fun reserve(id: String, done: () -> Unit) =
        HttpHelper.createRxApi().reserve(ApiEndpoints.yuyue, UserSession.getUid(), id)
            .enqueue(answer<Codes3> { if (code == 1) done() else showToast(message) })

    private fun <T> answer(success: T.() -> Unit) = object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) = showToast(t.message)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            response.body()?.let(success)
        }
    }
}
