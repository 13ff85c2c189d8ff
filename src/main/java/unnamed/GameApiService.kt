/*
 * Declares a Retrofit interface of HTTP endpoints for a game app client. Each method takes its
 * full address through @Url, which is resolved against the Retrofit base URL, or replaces it when
 * absolute. Every other argument becomes a query parameter under the key named in its @Query
 * annotation. Each method returns an unexecuted retrofit2.Call, so the caller must run execute()
 * or enqueue(), and the configured converter then turns the body into the declared type. Even the
 * two @POST methods carry their data as query parameters, not in a request body.
 */
package unnamed

import com.gushenge.core.beans.SmsResult
import com.gushenge.core.beans.UserInfo
import com.tellerel.core.activities.kezi.DataBean.TestBean
import com.tellerel.core.http.bean.AppraiseAllBean
import com.tellerel.core.http.bean.AppraiseBean
import com.tellerel.core.http.bean.CategroyGameDetailBean
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.Code6
import com.tellerel.core.http.bean.Code7
import com.tellerel.core.http.bean.Code8
import com.tellerel.core.http.bean.Code9
import com.tellerel.core.http.bean.CodeCommonList
import com.tellerel.core.http.bean.Codes3
import com.tellerel.core.http.bean.Codes4
import com.tellerel.core.http.bean.Codes5
import com.tellerel.core.http.bean.CommentBean
import com.tellerel.core.http.bean.ExerciseBean
import com.tellerel.core.http.bean.ExerciseNewBean
import com.tellerel.core.http.bean.GameAccountBean
import com.tellerel.core.http.bean.GameDetail
import com.tellerel.core.http.bean.GameDetailBean
import com.tellerel.core.http.bean.GameDetailMiddle
import com.tellerel.core.http.bean.GameDetailsImgBean
import com.tellerel.core.http.bean.GameGiftBean
import com.tellerel.core.http.bean.GameGiftData
import com.tellerel.core.http.bean.GameLeftBean
import com.tellerel.core.http.bean.GameRightBean
import com.tellerel.core.http.bean.GameTodayBean
import com.tellerel.core.http.bean.GoodAccount
import com.tellerel.core.http.bean.HomeBeans
import com.tellerel.core.http.bean.HomeBiZhiBean
import com.tellerel.core.http.bean.HomeContentBean
import com.tellerel.core.http.bean.HomeContentTwoBean
import com.tellerel.core.http.bean.HomeOthersNewBean
import com.tellerel.core.http.bean.HomeYXWKGameBean
import com.tellerel.core.http.bean.HuoDongBean
import com.tellerel.core.http.bean.JiFenBean
import com.tellerel.core.http.bean.KaPaiBean
import com.tellerel.core.http.bean.LKKBRankBean
import com.tellerel.core.http.bean.LKKBSheQuBean
import com.tellerel.core.http.bean.NewsTaskBean
import com.tellerel.core.http.bean.ProvCityBean
import com.tellerel.core.http.bean.RebateBean
import com.tellerel.core.http.bean.RebateContentBean
import com.tellerel.core.http.bean.RecoverRedeem
import com.tellerel.core.http.bean.RecoverRuleBean
import com.tellerel.core.http.bean.RecoverSmallList
import com.tellerel.core.http.bean.RecoverSmallListItem
import com.tellerel.core.http.bean.SaveMoneyBean
import com.tellerel.core.http.bean.ServiceBean
import com.tellerel.core.http.bean.ServiceBeanTwo
import com.tellerel.core.http.bean.ServiceTimeBean
import com.tellerel.core.http.bean.ShareBean
import com.tellerel.core.http.bean.ShareData
import com.tellerel.core.http.bean.ShouChongData
import com.tellerel.core.http.bean.ShouYouTypeNewBean
import com.tellerel.core.http.bean.SmallTradeBean
import com.tellerel.core.http.bean.StrategyBean
import com.tellerel.core.http.bean.SubscribeGameBean
import com.tellerel.core.http.bean.TeQuanBean
import com.tellerel.core.http.bean.TopGameBean
import com.tellerel.core.http.bean.TopHomeGameDetailBean
import com.tellerel.core.http.bean.TopHomeGamesBean
import com.tellerel.core.http.bean.TryGameBean
import com.tellerel.core.http.bean.UnPayBean
import com.tellerel.core.http.bean.UpdateBean
import com.tellerel.core.http.bean.UserCardBean
import com.tellerel.core.http.bean.UserCenterBean
import com.tellerel.core.http.bean.UserGameListBean
import com.tellerel.core.http.bean.VipPriceBean
import com.tellerel.core.http.bean.VoucherBean
import com.tellerel.core.http.bean.WAWGameDetailsBean
import com.tellerel.core.http.bean.WenZhangNewBean
import com.tellerel.core.http.bean.YXKBDetailBean
import com.tellerel.core.http.bean.YouXiKuaiBaoBean
import com.tellerel.core.http.bean.ZhuanYouBean
import com.tellerel.core.http.bean.ZhuxiaoStatus

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GameApiService {
    /**
     * sign is passed through unchanged because nothing is signed here. Any value derived from uid,
     * type, point and t must be computed by the caller before the call, with the same t that is
     * sent.
     */
    @GET
    fun submitSignedPoints(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("type") type: Int,
        @Query("point") point: String,
        @Query("t") t: Long,
        @Query("sign") sign: String,
    ): Call<Codes3>

    /**
     * The key is user_id here, while most other methods send the user under uid.
     */
    @GET
    fun getUserGameStatus(
        @Url url: String,
        @Query("user_id") user_id: String,
        @Query("game_id") game_id: String
    ): Call<Codes3>

    @GET
    fun getTryGame(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<TryGameBean>

    /**
     * The Kotlin parameter is dos because do is a hard keyword in Kotlin; the annotation still
     * sends it under the key do.
     */
    @GET
    fun getVoucherList(
        @Url url: String,
        @Query("token") token: String,
        @Query("do") dos: String,
        @Query("member_id") member_id: String
    ): Call<Code<VoucherBean>>

    /**
     * Int arguments go out through toString. With id "5", p 2, sort 1 and uid "u", Retrofit
     * appends ?id=5&p=2&sort=1&uid=u to the url.
     */
    @GET
    fun getAppraisePage(
        @Url url: String,
        @Query("id") id: String,
        @Query("p") p: Int,
        @Query("sort") sort: Int,
        @Query("uid") uid: String,
    ): Call<AppraiseBean>

    /**
     * The Kotlin name aid is sent under the key id.
     */
    @GET
    fun getGoodAccount(
        @Url url: String,
        @Query("id") aid: Int
    ): Call<CodeCommonList<GoodAccount>>

    @GET
    fun getCommentDetail(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
    ): Call<Code<CommentBean>>

    @GET
    fun getExerciseList(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Code<ExerciseBean>>

    /**
     * Unlike getVoucherList, this method sends its action under the literal key dos, not do.
     */
    @GET
    fun operateItem(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("dos") dos: String
    ): Call<Codes3>

    /**
     * Its signature matches getLkkbSheQuList, so the url the caller passes is the only thing that
     * tells the two requests apart.
     */
    @GET
    fun getLkkbSheQuPage(
        @Url url: String
    ): Call<LKKBSheQuBean>

    /**
     * The response must convert straight into a java.util.ArrayList of strings, with no wrapper
     * object around it.
     */
    @GET
    fun getStringList(
        @Url url: String
    ): Call<ArrayList<String>>

    @GET
    fun getYouXiKuaiBao(
        @Url url: String
    ): Call<YouXiKuaiBaoBean>

    @GET
    fun getUserCodes(
        @Url url: String,
        @Query("user_id") user_id: String
    ): Call<Codes3>

    @GET
    fun getServiceTime(
        @Url url: String,
        @Query("create_time") create_time: String,
        @Query("id") id: String
    ): Call<ServiceTimeBean>

    @GET
    fun getTokenItem(
        @Url url: String,
        @Query("token") token: String,
        @Query("id") id: String
    ): Call<Codes3>

    @GET
    fun getRebate(
        @Url url: String,
        @Query("gid") gid: String,
    ): Call<Code<RebateBean>>

    /**
     * The response type comes from a different bean package than the rest, so it is written fully
     * qualified.
     */
    @GET
    fun getGameQianYou(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<Code<com.quamera.qianyou.http.bean.GameQianYouBean>>

    @GET
    fun getBtGame(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<Code<com.quamera.qianyou.http.bean.BtGameBean>>

    @GET
    fun reserve(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<Codes3>

    @GET
    fun checkRealName(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<Codes3>

    @GET
    fun getGameAccount(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<GameAccountBean>

    /**
     * member_id is sent beside uid, so a request for one game carries both identifiers.
     */
    @GET
    fun getGameDetail(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("member_id") member_id: String
    ): Call<Code<GameDetail>>

    @GET
    fun sendSms(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("type") type: String
    ): Call<Code<SmsResult>>

    @GET
    fun checkPhone(
        @Url url: String,
        @Query("phone") phone: String
    ): Call<Code8>

    /**
     * It shares its response type with getHomeBeansPage, which adds paging through p and type.
     */
    @GET
    fun getHomeBeans(
        @Url url: String
    ): Call<Code<HomeBeans>>

    @POST
    fun postAppraise(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("content") content: String,
        @Query("pingfen") pingfen: String
    ): Call<Codes3>

    @GET
    fun getRebateContent(
        @Url url: String,
        @Query("fid") fid: String
    ): Call<Code<RebateContentBean>>

    @GET
    fun joinGame(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("gid") gid: String
    ): Call<Codes3>

    /**
     * Unlike most paged methods, p is typed as String here, so the caller must format the page
     * number itself.
     */
    @GET
    fun getBiZhiList(
        @Url url: String,
        @Query("p") p: String,
        @Query("type") type: String
    ): Call<HomeBiZhiBean>

    /**
     * The game id is sent under the key "id".
     */
    @GET
    fun getServiceTwo(
        @Url url: String,
        @Query("id") gid: String
    ): Call<ServiceBeanTwo>

    @GET
    fun getHomeContent(
        @Url url: String,
        @Query("type") type: String
    ): Call<Code<HomeContentBean>>

    /**
     * type is an Int here, while getHomeContent and getHomeContentTwo take type as a String.
     */
    @GET
    fun getHomeOthersNew(
        @Url url: String,
        @Query("type") type: Int,
    ): Call<Code<HomeOthersNewBean>>

    @GET
    fun getTopGame(
        @Url url: String
    ): Call<TopGameBean>

    @GET
    fun getCategoryGameDetail(
        @Url url: String,
        @Query("id") id: String
    ): Call<CategroyGameDetailBean>

    /**
     * appid selects the item, and uid scopes the request to a user.
     */
    @GET
    fun getRecoverSmallItem(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("appid") appid: String
    ): Call<Code<RecoverSmallListItem>>

    /**
     * All four identifiers are non-null Strings, so Retrofit sends each key even when its value is
     * empty, for example imei= .
     */
    @GET
    fun reportDeviceInfo(
        @Url url: String,
        @Query("ip") ip: String,
        @Query("imei") imei: String,
        @Query("oaid") oaid: String,
        @Query("androidid") androidid: String
    ): Call<Codes3>

    @GET
    fun getShouYouTypeNew(
        @Url url: String,
        @Query("type") type: String
    ): Call<ShouYouTypeNewBean>

    @GET
    fun getWawGameDetails(
        @Url url: String,
        @Query("id") id: String,
        @Query("uid") uid: String
    ): Call<WAWGameDetailsBean>

    /**
     * As in getServiceTwo, the game id is sent under "id", and p goes out as an Int.
     */
    @GET
    fun getServiceList(
        @Url url: String,
        @Query("id") gid: String,
        @Query("p") p: Int
    ): Call<ServiceBean>

    @GET
    fun getGameLeft(
        @Url url: String
    ): Call<Code<GameLeftBean>>

    @GET
    fun getExerciseNew(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Code<ExerciseNewBean>>

    @GET
    fun getSaveMoney(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Codes5<SaveMoneyBean>>

    @GET
    fun removeRecord(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
    ): Call<Codes3>

    /**
     * id, pay, code and sms_code all go into the query string of a GET, so they appear in the
     * request URL.
     */
    @GET
    fun verifyPayment(
        @Url url: String,
        @Query("id") id: String,
        @Query("pay") pay: String,
        @Query("code") code: String,
        @Query("sms_code") sms_code: String
    ): Call<Codes3>

    /**
     * t is a String here, while getShareData sends t as a Long, so the two calls cannot share an
     * argument without conversion.
     */
    @GET
    fun getShare(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("t") t: String,
    ): Call<Code<ShareBean>>

    /**
     * The Kotlin name uid is sent under the key user_id.
     */
    @GET
    fun getUserGameList(
        @Url url: String,
        @Query("user_id") uid: String
    ): Call<UserGameListBean>

    /**
     * Eleven String parameters are appended in declaration order. Each one is non-null, so an
     * empty value still produces its key with nothing after the equals sign.
     */
    @GET
    fun reportUserProfile(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("address") address: String,
        @Query("oaid") oaid: String,
        @Query("mac") mac: String,
        @Query("android") android: String,
        @Query("channel") channel: String,
        @Query("apps") apps: String,
        @Query("reg_app") reg_app: String,
        @Query("prov") prov: String,
        @Query("city") city: String,
        @Query("brand") brand: String
    ): Call<Code9>

    /**
     * When the caller omits ct, Kotlin fills in "app" before Retrofit sees the call. Because ct
     * comes before required parameters, a caller who skips it must pass ac and the rest by name.
     */
    @GET
    fun dianzanYXKB(
        @Url url: String,
        @Query("ct") ct: String = "app",
        @Query("ac") ac: String,
        @Query("uid") uid: String,
        @Query("type") type: String,
        @Query("id") id: String
    ): Call<YXKBDetailBean>

    @GET
    fun getVipPrice(
        @Url url: String,
        @Query("id") id: String
    ): Call<Code<VipPriceBean>>

    @GET
    fun getLkkbRank(
        @Url url: String
    ): Call<LKKBRankBean>

    /**
     * This is the only method that returns Codes4.
     */
    @GET
    fun getCodeDetail(
        @Url url: String,
        @Query("id") id: String
    ): Call<Codes4>

    @GET
    fun getJiFen(
        @Url url: String,
        @Query("type") type: Int,
        @Query("uid") uid: String
    ): Call<Code<JiFenBean>>

    /**
     * The response type TestBean comes from an activity-side package rather than the shared bean
     * package.
     */
    @GET
    fun reportLocation(
        @Url url: String,
        @Query("city") city: String,
        @Query("prov") prov: String,
        @Query("channel") channel: String,
        @Query("oaid") oaid: String,
        @Query("android") android: String,
        @Query("uid") uid: String,
        @Query("host_address") host_address: String,
        @Query("reg_app") reg_app: String,
    ): Call<TestBean>

    @GET
    fun getBoundPhone(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<Code7>

    @GET
    fun getZhuxiaoStatus(
        @Url url: String
    ): Call<ZhuxiaoStatus>

    @GET
    fun getHomeContentTwo(
        @Url url: String,
        @Query("type") type: String
    ): Call<Code<HomeContentTwoBean>>

    @GET
    fun getUserCenter(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<Code<UserCenterBean>>

    @GET
    fun getRecoverRule(
        @Url url: String
    ): Call<RecoverRuleBean>

    @GET
    fun getTopHomeGameDetail(
        @Url url: String,
        @Query("id") id: String,
        @Query("uid") uid: String
    ): Call<TopHomeGameDetailBean>

    @GET
    fun getStrategy(
        @Url url: String,
        @Query("gid") gid: String
    ): Call<Code<StrategyBean>>

    @GET
    fun getZhuanYou(
        @Url url: String
    ): Call<ZhuanYouBean>

    @GET
    fun getGameDetailsImg(
        @Url url: String,
        @Query("type") type: String
    ): Call<GameDetailsImgBean>

    /**
     * The query key is channer, exactly as in the parameter name, and the server receives it under
     * that key.
     */
    @GET
    fun reportChannel(
        @Url url: String,
        @Query("channer") channer: String,
        @Query("appname") appname: String,
        @Query("uid") uid: String,
        @Query("androidid") androidid: String
    ): Call<Codes3>

    /**
     * Its arguments match getGameAccount and getGameDetail apart from member_id, but the response
     * converts into GameDetailMiddle wrapped in Code.
     */
    @GET
    fun getGameDetailMiddle(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<Code<GameDetailMiddle>>

    @GET
    fun getNewsTask(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Code<NewsTaskBean>>

    @GET
    fun getKaPai(
        @Url url: String,
        @Query("p") p: Int,
        @Query("type") type: Int,
    ): Call<Code<KaPaiBean>>

    @GET
    fun getSubscribeGame(
        @Url url: String
    ): Call<SubscribeGameBean>

    /**
     * keyword is URL-encoded by Retrofit, so characters such as & or = inside it stay in the one
     * parameter and cannot create new ones.
     */
    @GET
    fun searchSmallTrade(
        @Url url: String,
        @Query("sort") sort: Int,
        @Query("p") p: Int,
        @Query("system") system: Int,
        @Query("keyword") keyword: String,
    ): Call<Code<SmallTradeBean>>

    /**
     * It returns GameGiftData in the Codes5 wrapper, while getGameGiftBean returns a plain
     * GameGiftBean for a game id.
     */
    @GET
    fun getGameGift(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String
    ): Call<Codes5<GameGiftData>>

    @GET
    fun getShouChong(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<Codes5<ShouChongData>>

    /**
     * The response converts into the same CategroyGameDetailBean type that getCategoryGameDetail
     * returns.
     */
    @GET
    fun submitRecharge(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("gid") gid: String,
        @Query("money") money: String,
        @Query("name") name: String,
        @Query("shouyouid") shouyouid: String
    ): Call<CategroyGameDetailBean>

    /**
     * As in submitSignedPoints, t and sign are sent as given, so the caller must compute sign
     * before the call.
     */
    @GET
    fun verifyPhoneLogin(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("sessionid") sessionid: String,
        @Query("uid") uid: String,
        @Query("t") t: Long,
        @Query("sign") sign: String,
    ): Call<Codes3>

    @GET
    fun getHuoDong(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<Code<HuoDongBean>>

    @GET
    fun reportDevice(
        @Url url: String,
        @Query("imei") imei: String,
        @Query("androidid") androidid: String
    ): Call<Codes3>

    @GET
    fun getWenZhangNew(
        @Url url: String,
        @Query("id") id: String
    ): Call<WenZhangNewBean>

    @GET
    fun getProvCity(
        @Url url: String,
    ): Call<ProvCityBean>

    /**
     * The payload inside Code is a plain String, so the converter must accept a string value in
     * that position.
     */
    @GET
    fun getStringCode(
        @Url url: String,
    ): Call<Code<String>>

    @GET
    fun getUserCard(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Code<UserCardBean>>

    /**
     * p and type are Ints here, while getBiZhiList sends the same keys as Strings.
     */
    @GET
    fun getHomeBeansPage(
        @Url url: String,
        @Query("p") p: Int,
        @Query("type") type: Int,
    ): Call<Code<HomeBeans>>

    @GET
    fun getItemStatus(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
    ): Call<Codes3>

    @GET
    fun getGameDetailBean(
        @Url url: String,
        @Query("id") id: String
    ): Call<GameDetailBean>

    /**
     * Both id and gid are sent, so the query identifies an item and a game at once.
     */
    @GET
    fun getAppraiseAll(
        @Url url: String,
        @Query("id") id: String,
        @Query("p") p: Int,
        @Query("gid") gid: String,
        @Query("uid") uid: String,
    ): Call<AppraiseAllBean>

    /**
     * number is sent as a plain Int query value and limits nothing on the client side.
     */
    @GET
    fun getTopHomeGames(
        @Url url: String,
        @Query("number") number: Int
    ): Call<TopHomeGamesBean>

    @GET
    fun getLkkbSheQuList(
        @Url url: String
    ): Call<LKKBSheQuBean>

    /**
     * Query parameters follow declaration order, so type comes before p in the URL, the reverse of
     * getKaPai.
     */
    @GET
    fun getGameRight(
        @Url url: String,
        @Query("type") type: Int,
        @Query("p") p: Int
    ): Call<GameRightBean>

    /**
     * Call<Void> discards any response body, so only the HTTP status can be observed.
     */
    @GET
    fun reportOaid(
        @Url url: String,
        @Query("oaid") oaid: String,
        @Query("uid") uid: String
    ): Call<Void>

    @GET
    fun getRecoverSmallList(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("type") type: String
    ): Call<Code<RecoverSmallList>>

    /**
     * name and idcard are carried in the query string of a GET, so they appear in the full request
     * URL.
     */
    @GET
    fun verifyIdentity(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("name") name: String,
        @Query("idcard") idcard: String
    ): Call<Codes3>

    /**
     * t is a Long, so a value such as 1234 is sent as t=1234.
     */
    @GET
    fun getShareData(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("t") t: Long,
    ): Call<Code<ShareData>>

    @GET
    fun getGameToday(
        @Url url: String
    ): Call<GameTodayBean>

    @GET
    fun getRecoverRedeem(
        @Url url: String,
        @Query("uid") uid: String,
    ): Call<Code<RecoverRedeem>>

    @GET
    fun getYxkbDetail(
        @Url url: String,
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("uid") uid: String
    ): Call<YXKBDetailBean>

    /**
     * sign comes from the caller, as in the other signed calls, and value is sent beside it
     * unchanged.
     */
    @GET
    fun getUserInfo(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("t") t: Long,
        @Query("sign") sign: String,
        @Query("value") value: String
    ): Call<Code<UserInfo>>

    /**
     * Its arguments match getUserCodes, but the response converts into Code9 instead of Codes3.
     */
    @GET
    fun getCode9(
        @Url url: String,
        @Query("user_id") user_id: String
    ): Call<Code9>

    @GET
    fun getTeQuan(
        @Url url: String,
        @Query("uid") uid: String
    ): Call<TeQuanBean>

    /**
     * The Kotlin name gid is sent under the key id.
     */
    @GET
    fun getGameGiftBean(
        @Url url: String,
        @Query("id") gid: String
    ): Call<GameGiftBean>

    @POST
    fun getUnPayList(
        @Url url: String,
        @Query("user_id") uid: String?
    ): Call<Code6<UnPayBean>>

    @GET
    fun getHomeYxwkGame(
        @Url url: String,
    ): Call<HomeYXWKGameBean>

    /**
     * versionCode is a String with a case-sensitive key, so the caller formats the number itself.
     */
    @GET
    fun checkUpdate(
        @Url url: String,
        @Query("app_type") app_type: String,
        @Query("versionCode") versionCode: String
    ): Call<Code<UpdateBean>>

    /**
     * This is a GET despite its name, so content, zid and huifu_id all go URL-encoded in the query
     * string.
     */
    @GET
    fun postReply(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("content") content: String,
        @Query("zid") zid: String,
        @Query("huifu_id") huifu_id: String
    ): Call<Codes3>

}
