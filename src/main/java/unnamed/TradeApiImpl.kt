/*
 * Wraps each trade, sign-in, points, gift and customer-service request in one asynchronous call
 * and reports the result through callbacks. Every method builds a Retrofit call from service(),
 * with a path whose ac parameter selects the server action, then enqueues it. The response
 * callback treats code 1 as success and any other code as an error. A missing body is reported
 * separately, and a transport failure goes to onFailure. Most methods also sign the request: they
 * read a timestamp from OaidProvider and the uid from UserSession, then hash them with sign()
 * before sending. The object holds no state of its own, so calls may overlap, and each call
 * reports only to the listener it was given.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.DealProductDetail
import com.gushenge.core.beans.GiftList
import com.gushenge.core.beans.PointDetail
import com.gushenge.core.beans.PointMallBean
import com.gushenge.core.beans.Server
import com.gushenge.core.beans.Sign
import com.gushenge.core.beans.Task

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton implementation of TradeApi. Each method returns at once after enqueueing, so callers
 * get their results only through the listener they pass in.
 */
object TradeApiImpl : TradeApi {

    /**
     * Returns the singleton itself, so TradeApiImpl.instance and TradeApiImpl name the same
     * object.
     */
    val instance: TradeApiImpl
        get() = this
    /**
     * Sends only the uid and order id, with no timestamp or sign. Success calls onDone with no
     * payload.
     */
    override fun payOrder(oid: String, listener: ApiListener) {
        service().tradePay("/?ct=app&ac=trade_pay", UserSession.instance.uid(), oid)
            .enqueue(object : Callback<Code<String>> {
                // A transport error is reported as a bare onFail, and the Throwable is dropped.
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onFail()
                }
                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    // Retrofit leaves body() null for non-2xx replies or an empty body. The let
                    // below then does nothing, so onFail fires exactly once on this path.
                    if (response.body() == null) {
                        listener.onFail()
                    }
                    response.body()?.let {
                        when (it.code) {
                            // Only code 1 counts as paid. Every other code forwards the server's
                            // message to onError.
                            1 -> listener.onDone()
                            else -> listener.onError(it.message)
                        }
                    }
                }
            })
    }

    /**
     * Posts the given date to the bu_sign action, signed with the current uid and timestamp, and
     * reports plain completion or an error message.
     */
    override fun queryOrdersByDate(
        date: String,
        listener: ApiListener
    ) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        // The signature input is uid, then timestamp, then a fixed suffix, joined with no
        // separator. For example, uid "42" and timestamp "12345" give "4212345" followed by the
        // suffix. The server must rebuild the same string, so the order of the parts matters.
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().buSign(
            "/?ct=app&ac=bu_sign",
            uid,
            timestamp,
            sign,
            date
        ).enqueue(object : Callback<Codes<String>> {
            override fun onFailure(
                call: Call<Codes<String>>,
                t: Throwable
            ) {
                // Uses the exception message when there is one, otherwise a fixed fallback text.
                listener.onError(t.message?:"补签失败")
            }

            override fun onResponse(
                call: Call<Codes<String>>,
                response: Response<Codes<String>>
            ) {
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            listener.onDone()
                        }

                        else -> listener.onError(it.message)
                    }
                }
                // This null check runs after the let, but the two branches exclude each other, so
                // only one callback fires.
                if (response.body() == null) {
                    listener.onError("补签失败,请稍后重试")
                }
            }

        })
    }

    /**
     * Creates a purchase of goods_id at the given money amount. On success it hands the returned
     * Deal to onSuccess.
     */
    override fun createOrder(
        type: Int,
        goods_id: String,
        money: String,
        listener: ApiListener
    ) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        // Uses the same uid + timestamp + suffix signature as the other signed calls. A new
        // timestamp is read for each call, so a signature is never reused across requests.
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().tradeBuy(
            "/?ct=app&ac=trade_buy",
        uid,
            timestamp,
            sign,
            type,
            goods_id,
            money
        ).enqueue(object : Callback<Code<Deal?>> {
            override fun onFailure(
                call: Call<Code<Deal?>>,
                t: Throwable
            ) {
                // toString() includes the exception class name as well as its message, so the
                // error text may look technical.
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Code<Deal?>>,
                response: Response<Code<Deal?>>
            ) {
                if (response.body() == null) {
                    listener.onError("支付失败")

                }
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            // A null data field is replaced by an empty string, so onSuccess
                            // always receives a non-null value. That value may be a Deal or a
                            // String.
                            listener.onSuccess(it.data ?: "")
                        }

                        else -> listener.onError(it.message)
                    }
                }
            }
        })

    }

    /**
     * Fetches the task list for the signed-in user. On code 1 it passes both the data and the
     * server message to onLoaded.
     */
    override fun getTasks(listener: ApiListener) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().tasks(
            "/?ct=app&ac=renwu",
            uid,
            timestamp,
            sign
        ).enqueue(object : Callback<Codes<Task?>> {
            override fun onFailure(
                call: Call<Codes<Task?>>,
                t: Throwable
            ) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Codes<Task?>>,
                response: Response<Codes<Task?>>
            ) {
                if (response.body() == null) {
                    // Body missing: a fixed load-failure message is reported, and the let below is
                    // skipped.
                    listener.onError("加载失败")
                }
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            listener.onLoaded(
                                it.data,
                                it.message
                            )
                        }

                        else -> listener.onError(it.message)
                    }
                }
            }

        })
    }

    /**
     * Loads one page of point records of the given type for the current user.
     */
    override fun loadList(
        type: Int,
        page: Int,
        listener: ApiListener
    ) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        // The argument order here (uid, type, page, timestamp, sign) differs from the other signed
        // calls. It must match the parameter order of service().points.
        service().points(
            "/?ct=app&ac=point",
            uid,
            type,
            page,
            timestamp,
            sign
        ).enqueue(object :
            Callback<Codes<PointDetail?>> {
            override fun onFailure(
                call: Call<Codes<PointDetail?>>,
                t: Throwable
            ) {
                // Paged list methods report every failure as onFail with no message. Callers
                // cannot tell a network error from a server-side code.
                listener.onFail()
            }

            override fun onResponse(
                call: Call<Codes<PointDetail?>>,
                response: Response<Codes<PointDetail?>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            // p and max_p are passed through unchanged from the response, so the
                            // caller decides whether another page exists.
                            listener.onPageLoaded(
                                it.data,
                                it.p,
                                it.max_p
                            )
                        }

                        else -> listener.onFail()
                    }
                }
            }

        })
    }

    /**
     * Loads one page of public trade activity. No uid or signature is sent, so this works without
     * a signed-in session.
     */
    override fun loadPage(page: Int, listener: ApiListener) {
        service().tradeTrends(
            "/?ct=app&ac=trade_trends",
    page
        )
            .enqueue(object : Callback<Codes<Deal?>> {
                override fun onResponse(
                    call: Call<Codes<Deal?>>,
                    response: Response<Codes<Deal?>>
                ) {
                    if (response.body() == null) {
                        listener.onError("动态获取失败")
                    }
                    // Named result instead of it only for readability; the mapping matches the
                    // other paged calls: code 1 pages, anything else reports the message.
                    response.body()?.let { result ->
                        when(result.code) {
                            1 -> listener.onPageLoaded(
                                result.data,
                                result.p,
                                result.max_p
                            )

                            else ->  listener.onError(result.message)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Codes<Deal?>>,
                    t: Throwable
                ) {
                    listener.onError(t.toString())
                }

            })
    }

    /**
     * Publishes an account listing with its text, game and server names, images, price and system
     * flag. All of these are sent as given, with no checks on this side.
     */
    override fun publishPost(
        title: String,
        introduction: String,
        content: String,
        gname: String,
        sname: String,
        gid: String,
        twoPassword: String,
        images: String,
        xuid: String,
        money: String,
        system: Int,
        listener: ApiListener
    ) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        // Signature covers only uid and timestamp. The listing fields are not part of the signed
        // string.
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")

        service()
            .tradeAdd(
        "/?ct=app&ac=trade_add",
                uid,
                timestamp,
                sign,
                title,
                introduction,
                content,
                gname,
                sname,
                gid,
                twoPassword,
                images,
                xuid,
                money,
                system
            )
            .enqueue(object : Callback<Code<String>> {
                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    response.body()?.let {
                        when (it.code) {
                            1 -> listener.onSuccess(it.message)
                            // Code 2 is the only place in this object where a second non-success
                            // code is singled out. It calls onFail with no message, while other
                            // non-1 codes go to onError with the server text.
                            2 -> listener.onFail()
                            else -> listener.onError(it.message)
                        }
                    }
                    // Runs after the let, and only when the body is missing, so it never doubles a
                    // callback from the when above.
                    if (response.body() == null) {
                        listener.onError("账号发布,请检查网络是否正常")
                    }
                }

                override fun onFailure(
                    call: Call<Code<String>>,
                    t: Throwable
                ) {
                    listener.onError(t.toString())
                }
            })
    }

    /**
     * Unlike the others, this method takes a configuration lambda instead of an ApiListener. It
     * builds a TradeDetailListener and lets the caller set it up before the request starts.
     */
    override fun observeDetail(
        id: String,
        listener: (TradeDetailListener) -> Unit
    ) {
        val result = TradeDetailListener()
        // The lambda runs synchronously, before enqueue, so whatever it sets on result is in place
        // before any response callback can reach it.
        listener.invoke(result)
        service().tradeInfo(
            "/?ct=app&ac=trade_info",
            UserSession.instance.uid(),
            id
        ).enqueue(object : Callback<Code<DealProductDetail?>> {
            override fun onResponse(
                call: Call<Code<DealProductDetail?>>,
                response: Response<Code<DealProductDetail?>>
            ) {
                if (response.body() == null) {
                    result.onError("数据获取失败")
                }
                response.body()?.let {
                    when (it.code) {
                        // A null detail becomes an empty string, matching createOrder, so
                        // onSuccess always gets a value.
                        1 -> result.onSuccess(it.data ?: "")
                        else -> {
                            result.onError(it.message)
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<Code<DealProductDetail?>>,
                t: Throwable
            ) {
                // Failures go to the same result object the caller configured, never to a separate
                // listener.
                result.onError(t.toString())
            }
        })
    }

    /**
     * Deletes one of the user's own listings by id. The server's message is passed to onSuccess on
     * code 1.
     */
    override fun deletePost(id: String, listener: ApiListener) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().tradeMyDel(
            "/?ct=app&ac=trade_my_del",
            uid,
            timestamp,
            sign,
            id
        )
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(
                    call: Call<Code<String>>,
                    t: Throwable
                ) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        // Fixed delete-failure text for a missing body. Non-1 codes use the
                        // server's message instead.
                        listener.onError("删除失败")
                    }
                    response.body()?.let {
                        when (it.code) {
                            1 -> listener.onSuccess(it.message)
                            else -> {listener.onError(it.message) }
                        }
                    }
                }
            })
    }

    /**
     * Loads one page of the user's own trades, filtered by type. The error handling matches
     * loadList: every failure collapses to onFail.
     */
    override fun loadFollowList(type: Int, page: Int, listener: ApiListener) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().tradeMy(
            "/?ct=app&ac=trade_my",
            uid,
            timestamp,
            sign,
            type,
            page
        ).enqueue(object :
            Callback<Codes<Deal?>> {
            override fun onFailure(
                call: Call<Codes<Deal?>>,
                t: Throwable
            ) {
                listener.onFail()
            }

            override fun onResponse(
                call: Call<Codes<Deal?>>,
                response: Response<Codes<Deal?>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            listener.onPageLoaded(
                                it.data,
                                it.p,
                                it.max_p
                            )
                        }

                        else -> listener.onFail()
                    }
                }
            }

        })
    }

    /**
     * Queries the user's sign-in status and returns the Sign object on success.
     */
    override fun getMySign(listener: ApiListener) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().mySign(
            "/?ct=app&ac=my_sign",
            uid,
            timestamp,
            sign
        ).enqueue(object :
            Callback<Code<Sign?>> {
            override fun onFailure(
                call: Call<Code<Sign?>>,
                t: Throwable
            ) {
                listener.onError(t.message?:"查询失败")
            }

            override fun onResponse(
                call: Call<Code<Sign?>>,
                response: Response<Code<Sign?>>
            ) {
                response.body()?.let {
                    when(it.code) {
                        // With code 1 but null data, no listener method is called at all. The
                        // null-body branch below does not cover that case.
                        1 -> it.data?.let { data -> listener.onSuccess(data) }
                        else -> listener.onError(it.message)
                    }

                }
                if (response.body() == null) {
                    listener.onError("查询失败")
                }
            }
        })

    }

    /**
     * Performs a sign-in for the current user. Success passes the server's message text, not a
     * data object.
     */
    override fun signIn(listener: ApiListener) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().signIn(
            "/?ct=app&ac=sign",
            uid,
            timestamp,
            sign
        ).enqueue(object : Callback<Code<String>> {
            override fun onFailure(
                call: Call<Code<String>>,
                t: Throwable
            ) {
                // Falls back to a fixed sign-in failure text when the exception carries no
                // message.
                listener.onError(t.message?:"签到失败")
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                response.body()?.let {
                    when (it.code) {
                        1 -> listener.onSuccess(it.message)
                        else -> listener.onError(it.message)
                    }
                }
                if (response.body() == null) {
                    listener.onError("签到失败")
                }
            }
        })
    }

    /**
     * Loads one page of customer-service entries of the given type. The request is unsigned and
     * carries no uid.
     */
    override fun loadCustomerService(
        type: Int,
        page: Int,
        listener: ApiListener
    ) {
        service().customerService(
            "/?ct=app&ac=kf",
            type,
            page
        )
            .enqueue(object : Callback<Codes<Server?>> {
                override fun onResponse(
                    call: Call<Codes<Server?>>,
                    response: Response<Codes<Server?>>
                ) {
                    if (response.body() == null) {
                        // Missing body and error codes both end in onFail, so the caller sees a
                        // single failure signal.
                        listener.onFail()
                    }
                    response.body()?.let {
                        when (it.code) {
                            1 -> listener.onPageLoaded(
                                it.data,
                                it.p,
                                it.max_p
                            )
                            else -> listener.onFail()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Codes<Server?>>,
                    t: Throwable
                ) {
                    listener.onFail()
                }
            })
    }

    /**
     * Searches listings by sort order, system, a price range from smoney to emoney, and a keyword.
     * The price bounds are sent as strings, exactly as given.
     */
    override fun searchGames(
        sort: Int,
        system: Int,
        smoney: String,
        emoney: String,
        keyword: String,
        page: Int,
        listener: ApiListener
    ) {
        service().trade(
            "/?ct=app&ac=trade",
            sort,
            system,
            smoney,
            emoney,
            keyword,
            page
        )
            .enqueue(object : Callback<Codes<Deal?>> {
                override fun onFailure(
                    call: Call<Codes<Deal?>>,
                    t: Throwable
                ) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Codes<Deal?>>,
                    response: Response<Codes<Deal?>>
                ) {
                    if (response.body() == null) {
                        // The message points to the network because a null body is the only sign
                        // of failure here. An HTTP error status also ends up in this branch.
                        listener.onError("数据请求失败,请检查网络是否正常")
                    }
                    response.body()?.let {
                        when (it.code) {
                            1 -> listener.onPageLoaded(
                                it.data,
                                it.p,
                                it.max_p
                            )

                            else -> listener.onError(it.message)
                        }
                    }

                }
            })
    }

    /**
     * Loads one page of point-mall items. The request path comes from ApiConfig, not a literal, so
     * the endpoint changes with that configuration.
     */
    override fun loadGifts(
        type: Int,
        page: Int,
        listener: ApiListener
    ) {
        val timestamp = OaidProvider.instance.timestamp()
        val uid = UserSession.instance.uid()
        val sign = sign(uid + timestamp + "SIGN_SALT_PLACEHOLDER")
        service().endpointList(
            ApiConfig.instance.path(),
            uid,
            type,
            page,
            timestamp,
            sign
        ).enqueue(object :
            Callback<Codes<PointMallBean?>> {
            override fun onFailure(
                call: Call<Codes<PointMallBean?>>,
                t: Throwable
            ) {
                listener.onFail()
            }

            override fun onResponse(
                call: Call<Codes<PointMallBean?>>,
                response: Response<Codes<PointMallBean?>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }
                response.body()?.let {
                    when (it.code) {
                        1 -> {
                            // onMallPage also receives the server message alongside the page data
                            // and page numbers.
                            listener.onMallPage(
                                it.data,
                                it.p,
                                it.max_p,
                                it.message
                            )
                        }

                        else -> listener.onFail()
                    }
                }
            }

        })
    }

    /**
     * Searches gift lists by keyword, one page at a time, with no user or signature parameters.
     */
    override fun searchByKeyword(
        page: Int,
        keyword: String,
        listener: ApiListener
    ) {
        service().byKeyword(
            "/?ct=app&ac=lb",
            page,
            keyword
        )
            .enqueue(object : Callback<Codes<GiftList?>> {
                override fun onFailure(
                    call: Call<Codes<GiftList?>>,
                    t: Throwable
                ) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Codes<GiftList?>>,
                    response: Response<Codes<GiftList?>>
                ) {
                    if (response.body() == null) {
                        listener.onError("查询失败")
                    }
                    response.body()?.let {
                        when (it.code) {

                            // Code 1 hands the GiftList data and page numbers to onPageLoaded.
                            // Other codes forward the server message to onError.
                            1 -> {
                                listener.onPageLoaded(
                                    it.data,
                                    it.p,
                                    it.max_p
                                )
                            }

                            else -> listener.onError(it.message)
                        }
                    }
                }

            })
    }

}
