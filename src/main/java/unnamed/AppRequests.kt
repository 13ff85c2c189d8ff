/*
 * Wraps the app's startup and account network calls, such as the about and config data, the
 * dynamic base URL, the member ID, the launch page, the update check and the image upload. Each
 * function starts its own RxLifeScope coroutine and sends an RxHttp request. Most parse the reply
 * into a Code wrapper and pass data to the caller's callback only when code is 1.
 * SpConsts.memberId is sent with most requests and is written by fetchMemberId. fetchToken writes
 * BaseUrlHolder and the baseUrlLoaded flag.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.gushenge.core.beans.AboutInfo
import com.gushenge.core.beans.AppConfig
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Launch
import com.gushenge.core.beans.UpdateAppBean
import com.rxlife.coroutine.RxLifeScope

/**
 * 管理应用启动相关的网络请求（token、会员ID、版本更新等）
 */
object AppRequests {

    /**
     * Returns the object itself, giving callers an instance-style accessor to the singleton.
     */
    val instance: AppRequests
        get() = this

    /**
     * Each empty subclass fixes a concrete Code or String type argument for the parser handed to
     * toParser.
     */
    private class AboutInfoType : SimpleParser<Code<AboutInfo>>()
    private class AppConfigType : SimpleParser<Code<AppConfig>>()
    private class TokenType : SimpleParser<String>()
    private class MemberIdType : SimpleParser<Code<String>>()
    private class LaunchType : SimpleParser<Code<Launch>>()
    private class UpdateType : SimpleParser<Code<UpdateAppBean>>()

    /** 获取「关于」信息 */
    fun getAboutInfo(listener: (AboutInfo) -> Unit) {
        RxLifeScope().launch{
            val request = RxHttp.get(ApiEndpoints.ABOUT_INFO)
                .add("member_id", SpConsts.memberId)
            val res: Code<AboutInfo> = request.toParser(AboutInfoType()).await()
            if (res.code == 1) {
                // When code is 1 but data is null, no callback runs at all.
                res.data?.let { listener.invoke(it) }
            } else {
                ApiClient.toast(res.message)
            }
        }
    }

    /** 获取应用配置 */
    fun getAppConfig(listener: AppConfig.() -> Unit, error: () -> Unit) {
        RxLifeScope().launch{
            val request = RxHttp.get(ApiEndpoints.APP_CONFIG)
                .add("member_id", SpConsts.memberId)
            val res: Code<AppConfig> = request.toParser(AppConfigType()).await()
            if (res.code == 1) {
                // A null data with code 1 calls neither listener nor error.
                res.data?.let { listener.invoke(it) }
            } else {
                ApiClient.toast(res.message)
                error.invoke()
            }
        }
    }

    /** 获取动态 baseUrl */
    fun fetchToken(key: String, listener: () -> Unit) {
        // When the flag is already set, the listener runs at once on the calling thread; otherwise
        // it runs only after the request finishes.
        if (SpConsts.baseUrlLoaded.not()) {
            RxLifeScope().launch{
                val request = RxHttp.get(AppConfig2.TOKEN_URL)
                    .add("author", key)
                val token: String = request.toParser(TokenType()).await()
                // The raw response body is used as the host, and apiUrl appends a fixed path, e.g.
                // a body "X" gives "X/api/app/v3/".
                BaseUrlHolder.host = token
                BaseUrlHolder.apiUrl = "${token}/api/app/v3/"
                // The flag is set only after a successful request, so a failed request leaves it
                // false and never calls the listener.
                SpConsts.baseUrlLoaded = true
                listener.invoke()
            }
        } else {
            listener.invoke()
        }
    }

    /** 获取会员ID */
    fun fetchMemberId() {
        RxLifeScope().launch{
            val request = RxHttp.get(ApiEndpoints.GETMEMBERID)
            val res: Code<String> = request.toParser(MemberIdType()).await()
            if (res.code == 1) {
                // A null data is stored as the string "0".
                SpConsts.memberId = res.data ?: "0"
            } else {
                ApiClient.toast(res.message)
            }
        }
    }

    /** 获取启动页 Launch 信息 */
    fun getLaunch(listener: Launch.() -> Unit) {
        RxLifeScope().launch{
            val request = RxHttp.get(ApiEndpoints.LAUNCH)
                .add("member_id", SpConsts.memberId)
            val res: Code<Launch> = request.toParser(LaunchType()).await()
            if (res.code == 1) {
                // Any other code is ignored without a toast or callback.
                res.data?.let { listener.invoke(it) }
            }

        }
    }

    /** 检查应用更新 */
    fun checkUpdate(
        versionCode: Long,
        listener: (UpdateAppBean) -> Unit,
        error: (String) -> Unit
    ) {
        RxLifeScope().launch{
            val request = RxHttp.get(ApiEndpoints.UPDATE_APP)
                .add("versionCode", versionCode)
                .add("member_id", SpConsts.memberId)
            val res: Code<UpdateAppBean> = request.toParser(UpdateType()).await()
            if (res.code == 1) {
                res.data?.let { listener.invoke(it) }
            } else {
                // The failure path passes the server message to the error callback instead of
                // toasting it.
                error.invoke(res.message)
            }

        }
    }

    /** 上传图片  return String*/
    fun uploadImage(context: Activity,uri: Uri, listener: (String) -> Unit) {
        RxLifeScope().launch{
            // The request is signed from uid and the current time, the progress callback is empty,
            // and the raw response string goes to the listener unparsed.
            val answer = RxHttp.postForm(ApiEndpoints.UPLOAD_IMAGE)
                .add("uid", SpConsts.uid)
                .add("t", ApiClient.time())
                .add("sign", ApiClient.sign(SpConsts.uid))
                .addPart(context,"image",uri)
                .upload(this) { }.awaitString()
            listener.invoke(answer)
        }
    }
}
