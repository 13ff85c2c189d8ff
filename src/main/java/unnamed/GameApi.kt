/*
 * Groups the app's game, group-chat, server, category and appointment queries as HTTP GET calls.
 * Each function builds its request with query parameters, starts it in a new RxLifeScope coroutine
 * and parses the response with one of the private SimpleParser subclasses at the bottom. Callers
 * receive results only through callbacks: a response code of 1 passes the payload to the listener,
 * and any other code shows the server message as a toast. Signed calls add the uid, a timestamp
 * and a signature computed from that uid.
 */
package unnamed

import com.gushenge.core.beans.Chosen
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.GameDiscuss
import com.gushenge.core.beans.GameGift
import com.gushenge.core.beans.GroupChat
import com.gushenge.core.beans.GroupChatItem
import com.gushenge.core.beans.ServerV3
import com.gushenge.core.beans.Sort
import com.gushenge.core.beans.YuYue
import com.rxlife.coroutine.RxLifeScope

object GameApi {

    /**
     * Joins the group with the given id. The listener takes no arguments, so callers learn only
     * that the join succeeded and must reload any group data they need.
     */
    fun joinGroup(id: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(BaseUrlHolder.baseUrl() + "/?ct=app&ac=join_qun")
                .add("id", id)
                .add("uid", AppConfig2.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(AppConfig2.uid()))
            // JoinGroupResultType carries Code<GroupChat> in its supertype, so the parser builds
            // that nested type rather than a raw Code.
            val call = RxHttpParser.parse<Code<GroupChat>>(request, JoinGroupResultType())
            // Errors while waiting for the response become a failed result carrying the error text
            val code: Code<GroupChat> = try {
                call.await()
            } catch (e: Throwable) {
                Code(0, GroupChat(), e.toString())
            }
            // Any code other than 1 shows a toast, including the code 0 built in the catch, whose
            // message is the exception's toString().
            if (code.code == 1) listener()
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Unlike most calls here, await is not wrapped in try/catch. A network or parse error
     * therefore propagates out of the coroutine body instead of showing a toast. A success with
     * null data calls nothing and shows no toast.
     */
    fun getChosen(listener: (Chosen) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.chosenPath())
                .add("fenlei_id", 0)
                .add("member_id", AppConfig2.memberId())
            val code = RxHttpParser.parse<Code<Chosen>>(request, ChosenTypeToken()).await()
            if (code.code == 1) code.data?.let { listener(it) }
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * The page number and last page passed to the listener are read from the response, not copied
     * from the p argument. A caller can compare them to decide whether another page exists.
     */
    fun getDiscussPage(gid: String, p: Int, listener: (Int, Int, ArrayList<GameDiscuss>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.discussPath())
                .add("id", gid)
                .add("uid", AppConfig2.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(AppConfig2.uid()))
                .add("p", p)
            val call = RxHttpParser.parse<Codes<GameDiscuss>>(request, DiscussPageTypeToken())
            val code: Codes<GameDiscuss> = try {
                call.await()
            } catch (e: Throwable) {
                // The fallback has code 0 and an empty list, so the listener is skipped and only
                // the toast runs.
                Codes<GameDiscuss>(0, ArrayList(), e.toString())
            }
            if (code.code == 1) listener(code.p, code.max_p, code.data)
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Sends only the game id, with no uid or signature.
     */
    fun getGameGift(gid: String, listener: (GameGift) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.giftPath())
                .add("gid", gid)
            val call = RxHttpParser.parse<Code<GameGift>>(request, GiftTypeToken())
            val code: Code<GameGift> = try {
                call.await()
            } catch (e: Throwable) {
                Code(0, GameGift(), e.toString())
            }
            // Failures, including the fallback built in the catch, toast their message.
            if (code.code == 1) code.data?.let { listener(it) }
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Unlike the other paged calls, the paging values and both lists are read from the GroupChat
     * payload, not the response wrapper. The fourth listener argument, tuijian, may be null, while
     * list is passed as it stands.
     */
    fun getRecommendGroups(type: Int, p: Int, listener: (Int, Int, ArrayList<GroupChatItem>, ArrayList<GroupChatItem>?) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(BaseUrlHolder.baseUrl() + "/?ct=app&ac=qun_tuijian")
                .add("type", type)
                .add("uid", AppConfig2.uid())
                .add("p", p)
            val call = RxHttpParser.parse<Code<GroupChat>>(request, RecommendTypeToken())
            val code: Code<GroupChat> = try {
                call.await()
            } catch (e: Throwable) {
                Code(0, GroupChat(), e.toString())
            }
            // A success whose data is null calls neither the listener nor the toast.
            if (code.code == 1) code.data?.let { listener(it.p, it.max_p, it.list, it.tuijian) }
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Requests one page of games filtered by the type string, without user parameters.
     */
    fun getGamesByType(type: String, p: Int, listener: (Int, Int, ArrayList<Game>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.gameListPath())
                .add("type", type)
                .add("p", p)
            val call = RxHttpParser.parse<Codes<Game>>(request, GameListTypeToken())
            val code: Codes<Game> = try {
                call.await()
            } catch (e: Throwable) {
                Codes<Game>(0, ArrayList(), e.toString())
            }
            if (code.code == 1) listener(code.p, code.max_p, code.data)
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * This is the only function with a failure callback. Because error comes before listener, the
     * listener can still be passed as a trailing lambda, and type may be left at its default of 0.
     */
    fun getServers(p: Int, type: Int = 0, error: () -> Unit, listener: (Int, Int, ArrayList<ServerV3>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(BaseUrlHolder.baseUrl() + "/?ct=app&ac=servers")
                .add("p", p)
                .add("type", type)
            val call = RxHttpParser.parse<Codes<ServerV3>>(request, ServerListTypeToken())
            val code: Codes<ServerV3> = try {
                call.await()
            } catch (e: Throwable) {
                Codes<ServerV3>(0, ArrayList(), e.toString())
            }
            if (code.code == 1) listener(code.p, code.max_p, code.data)
            else {
                ApiClient.showToast(code.message)
                // Runs after the toast on every non-success path, including caught exceptions.
                // Callers can use it to reset paging or loading state.
                error()
            }
        }
    }

    fun getSortList(listener: (ArrayList<Sort>) -> Unit) {
        RxLifeScope().launch {
            // Unlike the other calls here, this one is built on rootUrl rather than baseUrl.
            val request = RxHttp.get(BaseUrlHolder.rootUrl() + "/?ct=app&ac=fenlei")
            val call = RxHttpParser.parse<Codes<Sort>>(request, SortListTypeToken())
            val code: Codes<Sort> = try {
                call.await()
            } catch (e: Throwable) {
                Codes<Sort>(0, ArrayList(), e.toString())
            }
            // Only the list is delivered. The response's p and max_p are ignored for categories.
            if (code.code == 1) listener(code.data)
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Signed request for the user's appointments. It has no try/catch around await, so errors
     * escape the coroutine body instead of showing a toast.
     */
    fun getAppointments(listener: (ArrayList<YuYue>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.appointmentsPath())
                .add("uid", AppConfig2.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(AppConfig2.uid()))
                .add("member_id", AppConfig2.memberId())
            val code = RxHttpParser.parse<Codes<YuYue>>(request, AppointmentListTypeToken()).await()
            if (code.code == 1) listener(code.data)
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Cancels the appointment for gid. Only the response code is checked; the parsed YuYue payload
     * is never read.
     */
    fun cancelAppointment(gid: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.cancelAppointmentPath())
                .add("uid", AppConfig2.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(AppConfig2.uid()))
                .add("gid", gid)
                .add("member_id", AppConfig2.memberId())
            // As in getAppointments, failures thrown by await are not converted into a toast.
            val code = RxHttpParser.parse<Code<YuYue>>(request, AppointmentActionTypeToken()).await()
            if (code.code == 1) listener()
            else ApiClient.showToast(code.message)
        }
    }

    /**
     * Each concrete subclass fixes SimpleParser's generic argument in its declared supertype, so the
     * full nested type stays readable through reflection despite erasure. Two subclasses with the
     * same argument are kept separate, one for each call.
     */
    private class JoinGroupResultType : SimpleParser<Code<GroupChat>>()
    private class ChosenTypeToken : SimpleParser<Code<Chosen>>()
    private class DiscussPageTypeToken : SimpleParser<Codes<GameDiscuss>>()
    private class GiftTypeToken : SimpleParser<Code<GameGift>>()
    private class RecommendTypeToken : SimpleParser<Code<GroupChat>>()
    private class GameListTypeToken : SimpleParser<Codes<Game>>()
    private class ServerListTypeToken : SimpleParser<Codes<ServerV3>>()
    private class SortListTypeToken : SimpleParser<Codes<Sort>>()
    private class AppointmentListTypeToken : SimpleParser<Codes<YuYue>>()
    private class AppointmentActionTypeToken : SimpleParser<Code<YuYue>>()
}
