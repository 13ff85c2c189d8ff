package unnamed

import android.app.Activity
import com.tellerel.core.MyApplication
import com.tellerel.core.activities.kezi.DataBean.TestBean
import com.quamera.qianyou.http.bean.BtGameBean
import com.quamera.qianyou.http.bean.GameQianYouBean
import com.tellerel.core.http.bean.CommentBeanItem
import com.tellerel.core.http.bean.Codes3
import com.tellerel.core.http.bean.GameAccountBean
import com.tellerel.core.http.bean.GameDetail
import com.tellerel.core.http.bean.GameDetailMiddle
import com.tellerel.core.http.bean.GameLeftBean
import com.tellerel.core.http.bean.GameRightBean
import com.tellerel.core.http.bean.HomeBeans
import com.tellerel.core.http.bean.HomeContentBean
import com.tellerel.core.http.bean.KaPaiBean
import com.tellerel.core.http.bean.ProvCityBean
import com.tellerel.core.http.bean.UserCenterBean
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Helpers that the requests share: the time and sign parameters and the error toast.
 */
object ApiClient {

    fun toast(message: String?) = showToast(message)

    fun showToast(message: String?) = message.showToast()

    fun showError(message: String?) = showToast(message)

    fun showMessage(message: String?) = showToast(message)

    /** Seconds since the epoch, sent as t. */
    fun time() = (System.currentTimeMillis() / 1000).toString()

    fun timestamp() = time()

    fun sign(vararg params: String) = HttpHelper.signParams(*params)

    fun httpSign(uid: String) = sign(uid)

    fun hash(text: String) = md5(text)

    fun encode(value: String) = HttpHelper.encryptAes(value)

    /** The service of the search requests, on the server's host. */
    fun service(): AppService = Retrofit.Builder()
        .baseUrl("${BaseUrlHolder.host}/")
        .client(HttpHelper.getClient())
        .callbackExecutor(HttpHelper.mainExecutor)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AppService::class.java)

    /** The user centre of the signed-in user, or a visitor's. */
    fun getUserCenter(success: UserCenterBean.() -> Unit) = GameRepository.getUserCenter(success)

    /** Deletes the signed-in user's account. */
    fun deleteAccount(done: () -> Unit) = GameRepository.getRewardCodes { done() }

    /** The channel's main screen, as the launcher checks it. */
    fun checkChannel(channel: String, success: TestBean.() -> Unit) = HomeRepository.checkChannel(channel, success)

    /** The free-account page of game [gid]. */
    fun getGameInfo(gid: String, success: GameQianYouBean.() -> Unit) =
        HttpHelper.createRxApi().getGameQianYou(ApiEndpoints.gameQianYou, UserSession.getUid(), gid).enqueue(answer { success(data) })

    /** Whether the signed-in user may take gifts: code 2 without a real name, 3 under 18. */
    fun checkRealName(success: Codes3.() -> Unit) =
        HttpHelper.createRxApi().checkRealName(ApiEndpoints.realNameCheck, UserSession.getUid()).enqueue(answer { success() })

    /** Rents game [gid]'s account for the signed-in user: its codes are those of the game account. */
    fun rentAccount(gid: String, result: (GameAccountBean) -> Unit) = GameRepository.getGameAccount(gid, result)

    /** Page [p] of the home page's card grid of kind [type]. */
    fun getKaPaiList(p: Int, type: Int, success: (KaPaiBean) -> Unit) = GameRepository.getKaPai(p, type, success)

    private fun <T> answer(success: T.() -> Unit) = object : retrofit2.Callback<T> {
        override fun onFailure(call: retrofit2.Call<T>, t: Throwable) = showToast(t.message)

        override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
            response.body()?.let(success)
        }
    }

    /** The requests of the channel launcher and its main screen, by the names that they call. */
    object HomeRepository {

        fun loadCity(success: ProvCityBean.() -> Unit) = GameRepository.getProvCity(success)

        /** Brings the session up to date when the main screen starts. */
        fun initialize() = UserSession.refresh()

        fun getLeftList(success: GameLeftBean.() -> Unit) = GameRepository.getGameLeft(success)

        fun getRightList(type: Int, page: Int, success: GameRightBean.() -> Unit) =
            GameRepository.getGameRight(type, page, success)

        /** The header of the game whose id UserSession holds. */
        fun gameDetail(activity: Activity, success: GameDetail.() -> Unit) = GameRepository.getGameDetail2(activity, success)

        /** The mobile-game detail page of game [id]; an empty id asks for the game that this build is for. */
        fun gameDetail(id: String, success: BtGameBean.() -> Unit) =
            HttpHelper.createRxApi().getBtGame(ApiEndpoints.gameLdy, UserSession.getUid(), id).enqueue(answer { success(data) })

        /** Its download address, pictures, the user's favourite and its introduction. */
        fun gameDetailMiddle(activity: Activity, success: GameDetailMiddle.() -> Unit) =
            GameRepository.getGameDetailMiddle(activity, success)

        fun gameComments(activity: Activity, success: (ArrayList<CommentBeanItem>) -> Unit) =
            GameRepository.getCommentList(activity) { success(this) }

        /** The game account that the signed-in user plays game [gid] with. */
        fun gameAccount(activity: Activity, gid: String, success: GameAccountBean.() -> Unit) =
            GameRepository.getGameAccount(gid, success)

        /** A home topic page of [type]: its background, message and games. */
        fun getHomeContent(type: String, success: HomeContentBean.() -> Unit) = GameRepository.getHomeContent(type, success)

        /** The home page's sections, all in one answer. */
        fun loadHome(success: HomeBeans.() -> Unit) = GameRepository.getHomeRecommend(success)

        fun loadKaPai(page: Int, type: Int, success: KaPaiBean.() -> Unit) = GameRepository.getKaPai(page, type, success)

        fun checkChannel(channel: String, success: TestBean.() -> Unit) =
            GameRepository.checkChannelTest(channel, MyApplication.getInstance().packageName, success)
    }
}
