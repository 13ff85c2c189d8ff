package com.gushenge.core.requests

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Game
import com.gushenge.core.listeners.ResultCallback
import com.gushenge.core.listeners.ResultListener
import com.rxlife.coroutine.RxLifeScope
import unnamed.ApiEndpoints
import unnamed.GameApi
import unnamed.RxHttp
import unnamed.SimpleParser
import unnamed.TradeApiImpl
import unnamed.UserSession

/** The points history, a game's detail and the pages of servers that open. */
object GameRequest {

    /** A page of the user's points history of the tab [type]. */
    fun pointDetails(type: Int, page: Int, listener: ResultListener) =
        TradeApiImpl.loadList(type, page, UserRequest.pages(listener))

    private class GameType : SimpleParser<Code<Game>>()

    /** The game whose id UserSession holds, with the user's favourite of it (shoucang, shoucang_id). */
    fun gameInfo(listener: ResultCallback) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.gameInfo1).add("uid", UserSession.getUid()).add("id", UserSession.getGid())
            val answer = request.toParser(GameType()).await()
            if (answer.code == 1) listener.success(answer.data) else listener.error(answer.message)
        }
    }

    /** A page of the servers that open, of the tab [type]; error() when none came. */
    fun servers(type: Int, page: Int, listener: ResultListener) =
        GameApi.getServers(page, type, { listener.error() }) { p, maxPage, rows -> listener.success(rows, p, maxPage) }
}
