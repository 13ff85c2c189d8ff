/*
 * Singleton of network entry points, each starting a coroutine in a new RxLifeScope and reporting
 * back through a callback. The methods that build their own RxHttp GET requests parse the reply
 * into a Code or Codes wrapper. They call the listener only when code equals 1, and otherwise show
 * the server message as a toast. The other methods pass their arguments to request or loader
 * objects and call load() or send() on them. The login and registration methods check their input
 * first, and a failed check shows a toast with no request sent.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.gushenge.core.beans.Discuss
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Gift
import com.gushenge.core.beans.GoldDetail
import com.gushenge.core.beans.MyAssets
import com.gushenge.core.beans.Nav
import com.gushenge.core.beans.Notice
import com.gushenge.core.beans.SmallAccountGame
import com.gushenge.core.beans.SmsResult
import com.gushenge.core.beans.TaskTop
import com.gushenge.core.beans.UserCenter
import com.gushenge.core.beans.WealDoing
import com.rxlife.coroutine.RxLifeScope

import java.util.ArrayList

object AppApi {

    /**
     * Returns the object itself, so AppApi.instance and AppApi are the same instance.
     */
    val instance: AppApi
        get() = this

    /**
     * The uid is sent both as a plain parameter and as the input to httpSign. The result is handed
     * back through the Activity's runOnUiThread, so the listener and the toast run on the UI
     * thread.
     */
    fun loadGoldDetails(context: Activity, listener: (ArrayList<GoldDetail>?) -> Unit) {
        RxLifeScope().launch(block = {
            val codes = RxHttp.get("${HostConfig.endpoint.get()}?ct=app&ac=choujiang_log")
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(UserSession.uid())).toParser(GoldDetailCodesType()).await()
            context.runOnUiThread {
                // A code of 1 means success; any other value, including a failed parse that still
                // returns a wrapper, ends in a toast.
                if (codes.code == 1) {
                    listener(codes.data)
                } else {
                    ApiClient.showToast(codes.message)
                }
            }
        })
    }

    /**
     * Unlike loadGoldDetails, the listener and the toast run in the coroutine's own context, with
     * no explicit switch to the UI thread. On success the listener gets no data.
     */
    fun submitValue(value: String, id: String, listener: () -> Unit) {
        RxLifeScope().launch(block = {
            val code = RxHttp.get(ApiEndpoint.main.submitUrl())
                .add("id", id)
                .add("value", value)
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(UserSession.uid()))
                .toParser(StringCodeType()).await()
            if (code.code == 1) {
                listener()
            } else {
                ApiClient.showToast(code.message)
            }
        })
    }

    /**
     * Length is the only check on the phone. A string under 11 characters stops with a toast
     * before any request, and anything longer is sent as is.
     */
    fun sendSmsCode(phone: String, listener: (SmsResult) -> Unit) {
        if (phone.length < 11) {
            ApiClient.showToast("请输入正确的手机号")
        } else {
            RxLifeScope().launch(block = {
                var codes = RxHttp.get(ApiEndpoint.main.smsUrl())
                    .add("phone", phone)
                    .add("member_id", UserSession.memberId())
                    .toParser(SmsResultCodeType()).await()
                ApiClient.showToast(codes.message)
                if (codes.code == 1) {
                    // The server message has already been shown as a toast for every outcome. On
                    // code 1 the listener fires only if data is non-null, so a successful reply
                    // with null data ends after the toast.
                    codes.data?.let { listener(it) }
                }
            })
        }
    }

    /**
     * Besides the signed uid, this request carries a fixed Version of "3.0" and the member id.
     */
    fun loadSmallAccountGames(listener: (ArrayList<SmallAccountGame>?) -> Unit) {
        RxLifeScope().launch(block = {
            val codes = RxHttp.get(ApiEndpoint.main.smallAccountGamesUrl())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(UserSession.uid()))
                .add("Version", "3.0")
                .add("member_id", UserSession.memberId())
                .toParser(SmallAccountGamesType()).await()
            if (codes.code == 1) {
                listener(codes.data)
            } else {
                ApiClient.showToast(codes.message)
            }
        })
    }

    /**
     * This request is not signed. SafeCallWrapper turns any thrown failure into code 0 with the
     * error text, so errors reach the toast branch instead of escaping the coroutine.
     */
    fun searchGames(key: String, type: Int, page: Int, listener: (Int, Int, ArrayList<Game>?) -> Unit) {
        RxLifeScope().launch(block = {
            var codes = SafeCallWrapper(
                RxHttp.get(ApiEndpoint.main.searchUrl())
                    .add("type", type)
                    .add("keyword", key)
                    .add("p", page).toParser(GameCodesType())
            ).await()
            if (codes.code == 1) {
                // The page numbers come first, e.g. p 2 with max_p 5 tells the caller three more
                // pages remain.
                listener(codes.p, codes.max_p, codes.data)
            } else {
                ApiClient.showToast(codes.message)
            }
        })
    }

    fun loadGoldDetailPage(
        context: Activity,
        p: Int,
        listener: (ArrayList<GoldDetail>?, Int, Int) -> Unit
    ) {
        // The callback shape (list, page, max page) matches GoldDetailPageDelivery.
        RxLifeScope().launch { GoldListLoader(p, context, listener).load() }
    }

    fun checkFlag(listener: (Boolean) -> Unit) {
        RxLifeScope().launch { SignCheckLoader(listener).load() }
    }

    fun loadMyAssets(listener: (MyAssets) -> Unit) {
        RxLifeScope().launch { AssetsLoader(listener).load() }
    }

    fun loadDiscuss(p: Int, listener: (Int, Int, ArrayList<Discuss>?) -> Unit) {
        RxLifeScope().launch { DiscussPageLoader(p, listener).load() }
    }

    /**
     * applyById and redeemById take the same arguments but go through different objects, and call
     * load() and send() respectively.
     */
    fun applyById(id: String, listener: () -> Unit) {
        RxLifeScope().launch { IdActionRunner(id, listener).load() }
    }

    fun loadGifts(type: Int, p: Int, listener: (Int, Int, ArrayList<Gift>?) -> Unit) {
        RxLifeScope().launch { GiftPageLoader(p, type, listener).load() }
    }

    fun redeemById(id: String, listener: () -> Unit) {
        RxLifeScope().launch { IdActionRequest(id, listener).send() }
    }

    fun loadNotices(p: Int, listener: (Int, Int, ArrayList<Notice>?) -> Unit) {
        RxLifeScope().launch { PageQueryRequest(p, listener).send() }
    }

    fun claimReward(id: Int, listener: () -> Unit) {
        RxLifeScope().launch { IdToggleRequest(id, listener).send() }
    }

    fun confirmTask(id: Int, listener: () -> Unit) {
        RxLifeScope().launch { IdRemoveRequest(id, listener).send() }
    }

    fun loginOrRegister(
        phone: String,
        isRegister: Boolean,
        password: String,
        sessionid: String,
        code: String,
        share: String,
        listener: () -> Unit
    ) {
        // The checks run in order and the first failure wins. For example, a 10-character phone
        // with a blank code shows only the phone message. Password length is checked only when
        // isRegister is true.
        if (phone.length < 11) {
            ApiClient.showToast("请输入正确的手机号")
        } else if (isRegister && password.length < 6) {
            ApiClient.showToast("密码不能小于六位")
        } else if (sessionid.isBlank()) {
            ApiClient.showToast("请获取验证码")
        } else if (code.isBlank()) {
            ApiClient.showToast("请输入验证码")
        } else {
            // This is reached only after every check has passed. The share value is passed on
            // without any check.
            RxLifeScope().launch {
                RegisterRequest(
                    phone,
                    password,
                    sessionid,
                    code,
                    share,
                    listener
                ).send()
            }
        }
    }

    fun registerByUsername(
        userName: String,
        password: String,
        password2: String,
        code: String,
        listener: () -> Unit
    ) {
        // Blankness is tested before length, so an empty name gets its own message rather than the
        // length one.
        if (userName.isBlank()) {
            ApiClient.showToast("用户名不能为空")
        } else if (userName.length < 6) {
            ApiClient.showToast("用户名不能小于6位")
        } else if (password.isBlank()) {
            ApiClient.showToast("密码不能为空")
        } else if (password.length < 6) {
            ApiClient.showToast("密码不能小于6位")
        } else if (password != password2) {
            ApiClient.showToast("两次输入的密码不一致")
        } else {
            RxLifeScope().launch { LoginRequest(userName, password, code, listener).send() }
        }
    }

    fun bindById(id: String, listener: () -> Unit) {
        RxLifeScope().launch { SmallGameListRequest(id, listener).send() }
    }

    fun unbindSmallAccount(smallId: String, listener: () -> Unit) {
        RxLifeScope().launch { UnbindSmallAccountRequest(smallId, listener).load() }
    }

    /**
     * The Context is passed straight to TaskTopLoader, and the listener may receive null.
     */
    fun loadTaskTop(context: Context, listener: (TaskTop?) -> Unit) {
        RxLifeScope().launch { TaskTopLoader(context, listener).load() }
    }

    fun loadUserCenter(listener: (UserCenter) -> Unit) {
        RxLifeScope().launch { UserCenterLoader(listener).load() }
    }

    fun loadNav(listener: (ArrayList<Nav>) -> Unit) {
        RxLifeScope().launch { NavLoader(listener).load() }
    }

    fun loadWealDoing(listener: (ArrayList<WealDoing>) -> Unit) {
        RxLifeScope().launch { WealDoingLoader(listener).load() }
    }
}
