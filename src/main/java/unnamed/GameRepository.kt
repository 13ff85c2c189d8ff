/*
 * Wraps each server request the app makes in a short method on a singleton, so screens pass a few
 * arguments and a listener instead of building calls themselves. Almost every method picks one of
 * three clients from HttpHelper (createRxApi, createRxApiAlternate or createPlainApi) and passes
 * an endpoint path, either an ApiEndpoints constant or a literal. Many also add the uid or gid
 * read from UserSession at call time, then enqueue the call with a callback class that wraps the
 * listener. No method returns data; results reach the listener only through those callbacks,
 * except when checkChannelTest answers locally. The object has no fields of its own, so shared
 * state lives in UserSession, AppConfig2 and SPUtil, and only redeemIdCard reads something an
 * earlier call wrote.
 */
package unnamed

import android.app.Activity

import com.gushenge.core.beans.SmsResult
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.activities.kezi.DataBean.TestBean
import com.tellerel.core.activities.kezi.ui.utils.SPUtil
import com.tellerel.core.http.bean.AppraiseAllBean
import com.tellerel.core.http.bean.AppraiseBean
import com.tellerel.core.http.bean.CategroyGameDetailBean
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.Code6
import com.tellerel.core.http.bean.Code7
import com.tellerel.core.http.bean.Code8
import com.tellerel.core.http.bean.Code9
import com.tellerel.core.http.bean.Codes3
import com.tellerel.core.http.bean.Codes4
import com.tellerel.core.http.bean.CommentBeanItem
import com.tellerel.core.http.bean.ExerciseBean
import com.tellerel.core.http.bean.ExerciseNewBean
import com.tellerel.core.http.bean.GameDetail
import com.tellerel.core.http.bean.GameDetailBean
import com.tellerel.core.http.bean.GameAccountBean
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
import com.tellerel.core.http.bean.RebateBeanItem
import com.tellerel.core.http.bean.RebateContentBeanItem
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
import com.tellerel.core.http.bean.VipPriceBeanItem
import com.tellerel.core.http.bean.VoucherBeanItem
import com.tellerel.core.http.bean.WAWGameDetailsBean
import com.tellerel.core.http.bean.WenZhangNewBean
import com.tellerel.core.http.bean.YXKBDetailBean
import com.tellerel.core.http.bean.YouXiKuaiBaoBean
import com.tellerel.core.http.bean.ZhuanYouBean
import com.tellerel.core.http.bean.ZhuxiaoStatus

object GameRepository {

    /**
     * Returns the object itself, so GameRepository.instance.getTopGames(...) and
     * GameRepository.getTopGames(...) reach the same singleton; the getter adds no state or setup.
     */
    val instance: GameRepository
        get() = this


    /**
     * Listeners here are lambdas with the response bean as receiver, so code inside the block
     * reads bean fields directly through this; the method only hands the listener to
     * TopGameCallback, so what the listener gets and when is decided there.
     */
    fun getTopGames(listener: TopGameBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getTopGame(
            ApiEndpoints.indexTop
        )
        call.enqueue(TopGameCallback(listener))
    }

    /**
     * The uid is taken from UserSession.getUid() when this method runs, so a login change after
     * the call is enqueued does not alter what was sent.
     */
    fun getTryGames(listener: TryGameBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getTryGame(
            ApiEndpoints.taskList,
            UserSession.getUid()
        )
        call.enqueue(TryGameCallback(listener))
    }

    /**
     * Posts the uid and appraise_id through removeRecord to the pinglunLike path;
     * submitAppraiseReply and postReply enqueue the same Codes3ResultCallback class, so all three
     * turn a reply into a listener call the same way.
     */
    fun loadAppraise(appraise_id: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().removeRecord(
            ApiEndpoints.pinglunLike,
            UserSession.getUid(), appraise_id
        )
        call.enqueue(Codes3ResultCallback(listener))
    }

    /**
     * loadGameCodes and loadGameCodesAlt send identical arguments through getItemStatus and differ
     * only in path (taskGet versus taskReward) and callback class, so swapping them changes which
     * server action runs and how its reply reaches the listener.
     */
    fun loadGameCodes(gid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().getItemStatus(
            ApiEndpoints.taskGet,
            UserSession.getUid(), gid
        )
        call.enqueue(Codes3MessageCallback(listener))
    }

    /**
     * dos is passed unchanged as the last argument of operateItem, after the uid and appraise_id;
     * no value check is made here.
     */
    fun submitAppraiseReply(appraise_id: String, dos: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().operateItem(
            ApiEndpoints.pinglunReplyLike,
            UserSession.getUid(), appraise_id, dos
        )
        call.enqueue(Codes3ResultCallback(listener))
    }

    fun loadGameCodesAlt(gid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().getItemStatus(
            ApiEndpoints.taskReward,
            UserSession.getUid(), gid
        )
        call.enqueue(Codes3OneCallback(listener))
    }

    /**
     * Uses the alternate client and a literal path instead of an ApiEndpoints constant; aid is
     * sent as an Int, and the listener receives the decoded list of GoodAccount items as its
     * receiver.
     */
    fun getGoodAccounts(aid: Int, listener: ArrayList<GoodAccount>.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getGoodAccount(
            "/admin/goods_new_data",
            aid
        )
        call.enqueue(GoodAccountListCallback(listener))
    }

    /**
     * Like deleteGoods, this uses the alternate client with a literal admin path and the current
     * uid.
     */
    fun getUnpaidGoods(listener: Code6<UnPayBean>.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getUnPayList(
            "admin/goods_new_data_unpaid",
            UserSession.getUid()
        )
        call.enqueue(UnPayCallback(listener))
    }

    /**
     * type is sent as given; getHomeContentTwo makes the same kind of call to
     * ApiEndpoints.detailsAlt with its own client method and callback.
     */
    fun getHomeContent(type: String, listener: HomeContentBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getHomeContent(
            ApiEndpoints.homeContent, type
        )
        call.enqueue(HomeContentCallback(listener))
    }

    /**
     * The listener receives the Code wrapper around UserCardBean, not the card bean directly.
     */
    fun getUserCards(listener: Code<UserCardBean>.() -> Unit) {
        val call = HttpHelper.createRxApi().getUserCard(
            ApiEndpoints.idCard,
            UserSession.getUid()
        )
        call.enqueue(UserCardCallback(listener))
    }

    fun getHomeContentTwo(type: String, listener: HomeContentTwoBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getHomeContentTwo(
            ApiEndpoints.detailsAlt, type
        )
        call.enqueue(HomeContentTwoCallback(listener))
    }

    fun getWawGameDetails(id: String, listener: WAWGameDetailsBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getWawGameDetails(
            ApiEndpoints.similarGames, id,
            UserSession.getUid()
        )
        call.enqueue(WawGameDetailsCallback(listener))
    }

    /**
     * page and type are sent as Int values in that order after the path; getHomeBeans uses the
     * same order for its paged request.
     */
    fun getKaPai(page: Int, type: Int, listener: KaPaiBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getKaPai(
            ApiEndpoints.indexBottom, page, type
        )
        call.enqueue(KaPaiCallback(listener))
    }

    /**
     * getLkkbSheQu and getLkkbSheQuAlt hit the same yddNews path and enqueue the same
     * SheQuBeanCallback class; they differ only in the client method called, getLkkbSheQuList
     * versus getLkkbSheQuPage.
     */
    fun getLkkbSheQu(listener: LKKBSheQuBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getLkkbSheQuList(
            ApiEndpoints.yddNews
        )
        call.enqueue(SheQuBeanCallback(listener))
    }

    /**
     * Paged request; getHomeRecommend also delivers a HomeBeans, but from the unpaged getHomeBeans
     * API method and through a different callback class.
     */
    fun getHomeBeans(page: Int, type: Int, listener: HomeBeans.() -> Unit) {
        val call = HttpHelper.createRxApi().getHomeBeansPage(
            ApiEndpoints.indexZk, page, type
        )
        call.enqueue(HomeBeansCallback(listener))
    }

    /**
     * page arrives as an Int and is converted with toString before sending, so page 2 goes out as
     * the text "2"; type is already a String and is sent unchanged.
     */
    fun getHomeBiZhi(page: Int, type: String, listener: HomeBiZhiBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getBiZhiList(
            ApiEndpoints.wallpaper, page.toString(), type
        )
        call.enqueue(HomeBiZhiCallback(listener))
    }

    fun getHomeOthersNew(type: Int, listener: HomeOthersNewBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getHomeOthersNew(
            ApiEndpoints.indexInfo, type
        )
        call.enqueue(HomeOthersNewCallback(listener))
    }

    fun getWenZhangNew(id: String, listener: WenZhangNewBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getWenZhangNew(
            ApiEndpoints.yddNewsData, id
        )
        call.enqueue(WenZhangNewCallback(listener))
    }

    /**
     * Takes no paging arguments; the callback is HomeBeansListCallback, not the HomeBeansCallback
     * used by getHomeBeans, even though both listeners receive HomeBeans.
     */
    fun getHomeRecommend(listener: HomeBeans.() -> Unit) {
        val call = HttpHelper.createRxApi().getHomeBeans(
            ApiEndpoints.indexNewImg
        )
        call.enqueue(HomeBeansListCallback(listener))
    }

    fun getYouXiKuaiBao(listener: YouXiKuaiBaoBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getYouXiKuaiBao(
            ApiEndpoints.kuaibaoDiscuss
        )
        call.enqueue(YouXiKuaiBaoCallback(listener))
    }

    fun getHomeYxwkGames(listener: HomeYXWKGameBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getHomeYxwkGame(
            ApiEndpoints.gameNew
        )
        call.enqueue(HomeYXWKGameCallback(listener))
    }

    //游戏快报详情
    fun getYxkbDetail(id: String, type: String, listener: YXKBDetailBean.() -> Unit) {
        // Sends id, type and then the uid to the kuaibaoHots path; getYxkbDetailByType delivers
        // the same YXKBDetailBean type through a different API method and callback.
        val call = HttpHelper.createRxApiAlternate().getYxkbDetail(
            ApiEndpoints.kuaibaoHots,
            id, type, UserSession.getUid()
        )
        call.enqueue(YXKBDetailCallback(listener))
    }

    /**
     * The listener receives a HuoDongBean, which is decoded by ActivityBeanCallback.
     */
    fun getHuoDong(listener: HuoDongBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getHuoDong(
            ApiEndpoints.huodong,
            UserSession.getUid()
        )
        call.enqueue(ActivityBeanCallback(listener))
    }

    fun getUserGameList(listener: UserGameListBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getUserGameList(
            ApiEndpoints.userList,
            UserSession.getUid()
        )
        call.enqueue(UserGameListCallback(listener))
    }

    /**
     * url is used directly as the request path instead of an ApiEndpoints constant. fail defaults
     * to null, and both fail and listener go to Code9Callback, so a caller that passes no fail
     * handler leaves failure handling entirely to that callback.
     */
    fun fetchUrl(url: String, fail: ((String?) -> Unit)? = null, listener: Code9.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getCode9(
            url,
            UserSession.getUid()
        )
        call.enqueue(Code9Callback(fail, listener))
    }

    fun getZhuanYou(listener: ZhuanYouBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getZhuanYou(
            ApiEndpoints.exclusive
        )
        call.enqueue(ZhuanYouCallback(listener))
    }

    /**
     * Reads both uid and gid from UserSession, so the reply is tied to whatever game is current in
     * the session when this runs; zid and huifu_id are sent unchanged.
     */
    fun postReply(content: String, zid: String, huifu_id: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().postReply(
            ApiEndpoints.addPinglunReply,
            UserSession.getUid(),
            UserSession.getGid(), content, zid, huifu_id
        )
        call.enqueue(Codes3ResultCallback(listener))
    }

    /**
     * The second argument is a fixed "1" on every call.
     */
    fun getGameDetailsImg(listener: GameDetailsImgBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getGameDetailsImg(
            ApiEndpoints.tyImages,
            "1"
        )
        call.enqueue(GameDetailsImgCallback(listener))
    }

    /**
     * time and sign come from the caller and are sent as they are; nothing here computes or checks
     * the signature, unlike redeemIdCard, which builds its own token.
     */
    fun verifyPhoneCode(
        phone: String,
        codes: String,
        sessionid: String,
        time: Long,
        sign: String,
        listener: Codes3.() -> Unit
    ) {
        val call = HttpHelper.createRxApi().verifyPhoneLogin(
            ApiEndpoints.removeAllMobiles,
            phone,
            codes,
            sessionid,
            UserSession.getUid(), time, sign
        )
        call.enqueue(Codes3ReplyCallback(listener))
    }

    /**
     * type goes before the uid in this request.
     */
    fun getJiFen(type: Int, listener: JiFenBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getJiFen(
            ApiEndpoints.pointCardRights,
            type, UserSession.getUid()
        )
        call.enqueue(PointsCallback(listener))
    }

    /**
     * Same request as verifyPhoneCode, with the same verifyPhoneLogin method and argument order,
     * but sent to the checkMobile path and handled by Codes3FeedbackCallback; which one to call
     * depends on which server action is wanted.
     */
    fun verifyPhoneCodeBind(
        phone: String,
        codes: String,
        sessionid: String,
        time: Long,
        sign: String,
        listener: Codes3.() -> Unit
    ) {
        val call = HttpHelper.createRxApi().verifyPhoneLogin(
            ApiEndpoints.checkMobile,
            phone,
            codes,
            sessionid,
            UserSession.getUid(), time, sign
        )
        call.enqueue(Codes3FeedbackCallback(listener))
    }

    fun getLkkbRank(listener: LKKBRankBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getLkkbRank(
            ApiEndpoints.kuaibaoRanking
        )
        call.enqueue(RankCallback(listener))
    }

    /**
     * cards and numbers go out after the uid through verifyIdentity to the unbindIdCard path; no
     * format check is made here.
     */
    fun submitCardNumbers(cards: String, numbers: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().verifyIdentity(
            ApiEndpoints.unbindIdCard,
            UserSession.getUid(),
            cards, numbers
        )
        call.enqueue(Codes3NoticeCallback(listener))
    }

    fun getLkkbSheQuAlt(listener: LKKBSheQuBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getLkkbSheQuPage(
            ApiEndpoints.yddNews
        )
        call.enqueue(SheQuBeanCallback(listener))
    }

    /**
     * Takes no listener and enqueues VoidCallback, so callers get no signal of success or failure;
     * AppConfig2.OAID and the uid are read at the moment of the call.
     */
    fun reportOppoRegister() {
        val call = HttpHelper.createRxApiAlternate().reportOaid(
            "send_oppo_lksyfl_register",
            AppConfig2.OAID, UserSession.getUid()
        )
        call.enqueue(VoidCallback())
    }

    fun getUserCenter(listener: UserCenterBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getUserCenter(
            ApiEndpoints.account,
            UserSession.getUid()
        )
        call.enqueue(UserCenterCallback(listener))
    }

    /**
     * Sends the same twelve-argument profile as submitAddressAlt; the two differ only in path
     * (collectUs versus collectU) and callback class. Two positional slots hold empty strings, so
     * any new field must keep the order aligned with reportUserProfile.
     */
    fun submitAddress(address: String, reg_app: String, listener: Code9.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().reportUserProfile(
            ApiEndpoints.collectUs,
            UserSession.getUid(),
            address,
            AppConfig2.OAID,
            "",
            AppConfig2.ANDROID_ID,
            AppConfig2.CHANNEL,
            "",
            reg_app,
            AppConfig2.IPPROV,
            AppConfig2.IPCITY,
            AppConfig2.PHONE_MODEL
        )
        call.enqueue(Code9NotifyCallback(listener))
    }

    fun getExerciseNew(listener: ExerciseNewBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getExerciseNew(
            ApiEndpoints.newActivity,
            UserSession.getUid()
        )
        call.enqueue(ExerciseNewCallback(listener))
    }

    fun submitAddressAlt(address: String, reg_app: String, listener: Code9.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().reportUserProfile(
            ApiEndpoints.collectU,
            UserSession.getUid(),
            address,
            AppConfig2.OAID,
            "",
            AppConfig2.ANDROID_ID,
            AppConfig2.CHANNEL,
            "",
            reg_app,
            AppConfig2.IPPROV,
            AppConfig2.IPCITY,
            AppConfig2.PHONE_MODEL
        )
        call.enqueue(Code9AnyCodeCallback(listener))
    }

    /**
     * Calls joinGame on the gameLysc path with the uid and gid; the reply handling is in
     * Codes3ToastCallback.
     */
    fun getGameCodes(gid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().joinGame(
            ApiEndpoints.gameLysc,
            UserSession.getUid(), gid
        )
        call.enqueue(Codes3ToastCallback(listener))
    }

    /**
     * The "发表中..." loading dialog is shown on context before the request is built.
     * Codes3LoadingCallback gets only the listener, not the context. The uid and gid come from
     * UserSession, and pingfen is sent as the string passed in.
     */
    fun publishComment(context: Activity, content: String, pingfen: String, listener: Codes3.() -> Unit) {
        DialogUtil.showLoading(context, "发表中...")
        val call = HttpHelper.createRxApi().postAppraise(
            ApiEndpoints.addPinglun,
            UserSession.getUid(),
            UserSession.getGid(), content, pingfen
        )
        call.enqueue(Codes3LoadingCallback(listener))
    }

    fun getGameDetail(id: String, listener: GameDetailBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getGameDetailBean(
            ApiEndpoints.introduce, id
        )
        call.enqueue(GameDetailBeanCallback(listener))
    }

    /**
     * Uses createPlainApi instead of the Rx clients and sends imui and androidid without adding
     * the uid.
     */
    fun uploadDeviceInfo(imui: String, androidid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createPlainApi().reportDevice(
            ApiEndpoints.userData,
            imui, androidid
        )
        call.enqueue(Codes3SilentCallback2(listener))
    }

    /**
     * getNewsTask, getNewsTaskAlt and getNewsTaskTwo call the same getNewsTask API method with the
     * uid. They differ in path (categoryXsfl, taskAchievement, dailyTask) and in callback class;
     * this one uses NewsTaskRetryCallback.
     */
    fun getNewsTask(listener: NewsTaskBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getNewsTask(
            ApiEndpoints.categoryXsfl,
            UserSession.getUid()
        )
        call.enqueue(NewsTaskRetryCallback(listener))
    }

    /**
     * Takes uid as a parameter instead of reading UserSession, so the caller decides which id is
     * reported; channer, appname and androidid are sent unchanged.
     */
    fun reportChannel(channer: String, appname: String, uid: String, androidid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().reportChannel(
            ApiEndpoints.appChannel,
            channer,
            appname,
            uid,
            androidid
        )
        call.enqueue(Codes3PassiveCallback(listener))
    }

    /**
     * sign is declared before time here, but the call sends time before sign to match
     * submitSignedPoints. Example: submitPoint(1, "10", s, t, l) sends type 1, point "10", time t
     * and then sign s, so positional callers must follow this method's order, not the request's.
     */
    fun submitPoint(type: Int, point: String, sign: String, time: Long, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().submitSignedPoints(
            ApiEndpoints.points, UserSession.getUid(),
            type, point, time, sign
        )
        call.enqueue(Codes3InvokeCallback(listener))
    }

    /**
     * Sends ip, imei, oaid and androidid exactly as the caller supplies them, with no uid, and
     * reads nothing from AppConfig2.
     */
    fun reportDeviceIds(ip: String, imei: String, oaid: String, androidid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().reportDeviceInfo(
            ApiEndpoints.activateUc2,
            ip, imei, oaid, androidid
        )
        call.enqueue(Codes3Callback(listener))
    }

    /**
     * getRecoverRedeem, getRecoverRedeemAlt and getRecoverCode all call the same getRecoverRedeem
     * API method with the uid. They differ in path (nonRecycleList, recyclableList, recycleList)
     * and callback, and getRecoverCode gives its listener the bean wrapped in Code.
     */
    fun getRecoverRedeem(listener: RecoverRedeem.() -> Unit) {
        val call = HttpHelper.createRxApi().getRecoverRedeem(
            ApiEndpoints.nonRecycleList,
            UserSession.getUid()
        )
        call.enqueue(RecoverRedeemCallback(listener))
    }

    /**
     * Builds a signed request: time comes from OaidProvider.getTime(), and the token is
     * ApiClient.hash over uid, time and a salt joined as one string. The token only matches the
     * time value sent beside it, so both must come from this same call; value goes through
     * ApiClient.encode before sending.
     */
    fun redeemIdCard(context: Activity, value: String, listener: ApiListener) {
        val time = OaidProvider.getTime()
        val token =
            ApiClient.hash(UserSession.getUid() + time + "YOUR_SIGN_SALT")
        // Throttle repeated submissions from the verification screen
        if (context is VerifiedActivity) {
            val now = System.currentTimeMillis()
            // 0L is passed as the fallback, and when it comes back, now minus 0 is far above 5000,
            // so the first submission always passes the throttle.
            val lastTime = SPUtil.get(context, "idcardAuth", 0L) as Long
            // Example: a stored time of 100000 and a now of 103000 give 3000, which is under 5000,
            // so the toast shows and the method returns without updating the stored time; at
            // 105000 the gap is 5000, not under 5000, so the request goes ahead.
            if (now - lastTime < 5000) {
                showToast("请在5秒钟后重试")
                return
            }
        }
        // The timestamp is saved for every context type, not only VerifiedActivity, so a
        // submission from another screen also starts the five-second window for the verification
        // screen; it is saved before the call is enqueued, so a request that later fails still
        // counts.
        SPUtil.put(context, "idcardAuth", System.currentTimeMillis())
        val call = HttpHelper.createRxApi().getUserInfo(
            ApiEndpoints.reInfo,
            UserSession.getUid(), time, token, ApiClient.encode(value)
        )
        // UserInfoCallback wraps an ApiListener object instead of a receiver lambda, unlike the
        // other methods here.
        call.enqueue(UserInfoCallback(listener))
    }

    fun getRecoverRedeemAlt(listener: RecoverRedeem.() -> Unit) {
        val call = HttpHelper.createRxApi().getRecoverRedeem(
            ApiEndpoints.recyclableList,
            UserSession.getUid()
        )
        call.enqueue(RecoverRedeemAltCallback(listener))
    }

    /**
     * Sends the uid, gid, money and name as strings; money is passed without parsing. The reply
     * goes to CategroyGameDetailCallback2, while getCategoryGameDetail uses
     * CategroyGameDetailCallback for the same bean type.
     */
    fun buyGame(gid: String, money: String, name: String, listener: CategroyGameDetailBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().submitRecharge(
            ApiEndpoints.discoveryPay,
            UserSession.getUid(),
            gid, money, name, UserSession.getGid()
        )
        call.enqueue(CategroyGameDetailCallback2(listener))
    }

    fun checkChannelTest(channel: String, packageName: String, listener: TestBean.() -> Unit) {
        val opend = AppConfig2.FIRST_CHECK_OPEN
        if (opend) { // answer locally with a passing result instead of asking the server
            // In this branch the listener runs synchronously on the caller's thread before
            // checkChannelTest returns, while the network branch delivers later through
            // TestBeanCallback.
            val testBean = TestBean()
            // result is created first because the next line reads it back from testBean.result to
            // set data.
            testBean.result = TestBean.ResultBean()
            val resultBean = testBean.result
            resultBean.data = "1"
            listener.invoke(testBean)
            return
        }
        // Sends city, province, channel, OAID, Android ID, uid, host address and packageName in
        // that order; city comes before province here, the reverse of the IPPROV, IPCITY order
        // used by submitAddress.
        val call = HttpHelper.createRxApiAlternate().reportLocation(
            ApiEndpoints.oneyBackup,
            AppConfig2.IPCITY,
            AppConfig2.IPPROV,
            channel,
            AppConfig2.OAID,
            AppConfig2.ANDROID_ID,
            UserSession.getUid(),
            AppConfig2.HOST_ADDRESS,
            packageName
        )
        call.enqueue(TestBeanCallback(listener))
    }

    fun getRecoverCode(listener: Code<RecoverRedeem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getRecoverRedeem(
            ApiEndpoints.recycleList,
            UserSession.getUid()
        )
        call.enqueue(RecoverRedeemCodeCallback(listener))
    }

    /**
     * Calls getUserCodes on the userCancel path with only the uid, and Codes3ZeroCallback handles
     * the reply.
     */
    fun getRewardCodes(listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().getUserCodes(
            ApiEndpoints.userCancel,
            UserSession.getUid()
        )
        call.enqueue(Codes3ZeroCallback(listener))
    }

    /**
     * sid is the only value sent besides the path; no uid is added.
     */
    fun getCodes4(sid: String, listener: Codes4.() -> Unit) {
        val call = HttpHelper.createRxApi().getCodeDetail(
            ApiEndpoints.recycleReturn,
            sid
        )
        call.enqueue(Codes4Callback(listener))
    }

    //检查更新
    fun checkUpdate(context: Activity, versionCode: String, isShow: Boolean, listener: UpdateBean.() -> Unit) {
        // versionCode is sent after a fixed "1"; isShow is not used in the request but is handed
        // to UpdateCallback along with the listener.
        val call = HttpHelper.createRxApi().checkUpdate(
            ApiEndpoints.isUpdate,
            "1", versionCode
        )
        call.enqueue(UpdateCallback(isShow, listener))
    }

    fun getRecoverRules(listener: RecoverRuleBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getRecoverRule(
            ApiEndpoints.recycleRule
        )
        call.enqueue(RecoverRuleCallback(listener))
    }

    //注销状态
    fun getLogoutStatus(listener: ZhuxiaoStatus.() -> Unit) {
        // Sends only the literal path "is_logouts" through the alternate client, with no uid or
        // gid.
        val call = HttpHelper.createRxApiAlternate().getZhuxiaoStatus(
            "is_logouts"
        )
        call.enqueue(ZhuxiaoStatusCallback(listener))
    }

    /**
     * type follows the uid in this request.
     */
    fun getRecoverSmallList(type: String, listener: Code<RecoverSmallList>.() -> Unit) {
        val call = HttpHelper.createRxApi().getRecoverSmallList(
            ApiEndpoints.recycleApp, UserSession.getUid(), type
        )
        call.enqueue(RecoverSmallListCallback(listener))
    }

    /**
     * sendSms and sendSmsAlt both send the phone with a fixed "1", but differ in client
     * (createRxApi versus createPlainApi), path (mobileCodeType versus mobileCodeNew) and callback
     * class.
     */
    fun sendSms(phone: String, listener: SmsResult.() -> Unit) {
        val call = HttpHelper.createRxApi().sendSms(
            ApiEndpoints.mobileCodeType, phone, "1"
        )
        call.enqueue(SmsResultCallback(listener))
    }

    /**
     * Sends small_id, payMoney, codes and sms_code in that order, without the uid.
     */
    fun submitPayment(small_id: String, payMoney: String, codes: String, sms_code: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().verifyPayment(
            ApiEndpoints.recycleSmallAccount,
            small_id, payMoney, codes, sms_code
        )
        call.enqueue(Codes3SuccessCallback(listener))
    }

    /**
     * The API method is named getUserGameStatus but here it is sent to a literal delete path with
     * the uid and lid; the reply goes to Codes3NonZeroCallback.
     */
    fun deleteGoods(lid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getUserGameStatus(
            "admin/goods_new_data_delete",
            UserSession.getUid(), lid
        )
        call.enqueue(Codes3NonZeroCallback(listener))
    }

    /**
     * The phone number is sent to the server and also handed to Code8Callback, so the callback
     * still has it when the reply arrives.
     */
    fun getRecoverCodeByPhone(phone: String, listener: Code8.() -> Unit) {
        val call = HttpHelper.createRxApi()
            .checkPhone(ApiEndpoints.sendSmsRecycle, phone)
        call.enqueue(Code8Callback(phone, listener))
    }

    /**
     * No ApiEndpoints constant is used; fixed literals fill the first, second and fifth slots, and
     * leixing, the uid and id fill the rest.
     */
    fun getYxkbDetailByType(leixing: String, id: String, listener: YXKBDetailBean.() -> Unit) {
        val call = HttpHelper.createRxApi().dianzanYXKB(
            "", "app", leixing,
            UserSession.getUid(), "0", id
        )
        call.enqueue(FavoriteDetailCallback(listener))
    }

    fun getBoundPhone(listener: Code7.() -> Unit) {
        val call = HttpHelper.createRxApi().getBoundPhone(
            ApiEndpoints.hasPhone,
            UserSession.getUid()
        )
        call.enqueue(Code7Callback(listener))
    }

    /**
     * The gid goes first, then page and sort as Ints, and the uid last.
     */
    fun getAppraise(page: Int, sort: Int, listener: AppraiseBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getAppraisePage(
            ApiEndpoints.gamePinglunReply,
            UserSession.getGid(), page, sort, UserSession.getUid()
        )
        call.enqueue(AppraiseCallback(listener))
    }

    /**
     * Uses a literal query path, and sends eUid and eAppid as given instead of the session uid.
     */
    fun getRecoverSmallListItem(eUid: String, eAppid: String, listener: Code<RecoverSmallListItem>.() -> Unit) {
        val api = HttpHelper.createRxApi()
        val call = api.getRecoverSmallItem("?ct=appnew&ac=huishou_app_pay", eUid, eAppid)
        call.enqueue(RecoverSmallListItemCallback(listener))
    }

    /**
     * id and page come before the gid and uid in this request.
     */
    fun getAppraiseAll(id: String, page: Int, listener: AppraiseAllBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getAppraiseAll(
            ApiEndpoints.pinglunDetails, id,
            page,
            UserSession.getGid(), UserSession.getUid()
        )
        call.enqueue(AppraiseAllCallback(listener))
    }

    fun sendSmsAlt(phone: String, listener: SmsResult.() -> Unit) {
        val call = HttpHelper.createPlainApi().sendSms(
            ApiEndpoints.mobileCodeNew, phone, "1"
        )
        call.enqueue(SmsResultCallback2(listener))
    }

    /**
     * Sends the uid and then the gid to the gamePinglun path; the listener receives the decoded
     * list of CommentBeanItem.
     */
    fun getCommentList(context: Activity, listener: ArrayList<CommentBeanItem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getCommentDetail(
            ApiEndpoints.gamePinglun, UserSession.getUid(),
            UserSession.getGid()
        )
        call.enqueue(CommentCallback(listener))
    }

    fun getSaveMoney(listener: SaveMoneyBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getSaveMoney(
            ApiEndpoints.pointCard,
            UserSession.getUid()
        )
        call.enqueue(SaveMoneyCallback(listener))
    }

    fun getGameDetailMiddle(context: Activity, listener: GameDetailMiddle.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameDetailMiddle(
            ApiEndpoints.gameInfo1,
            UserSession.getUid(), UserSession.getGid()
        )
        call.enqueue(GameDetailMiddleCallback(listener))
    }

    /**
     * page is sent with the gid only; no uid is added.
     */
    fun getServiceBean(page: Int, listener: ServiceBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getServiceList(
            ApiEndpoints.gameInfo2,
            UserSession.getGid(), page
        )
        call.enqueue(ServiceCallback(listener))
    }

    fun getGameDetail2(context: Activity, listener: GameDetail.() -> Unit) {
        // The loading dialog opens before the call. The same context is handed to
        // GameDetailLoadingCallback along with the listener.
        DialogUtil.showLoading(context, "加载中...")
        val call = HttpHelper.createRxApi().getGameDetail(
            ApiEndpoints.gameInfo, UserSession.getUid(), UserSession.getGid(), "1"
        )
        call.enqueue(GameDetailLoadingCallback(context, listener))
    }

    fun getServiceBeanTwo(listener: ServiceBeanTwo.() -> Unit) {
        val call = HttpHelper.createRxApi().getServiceTwo(
            ApiEndpoints.inviteNew,
            UserSession.getGid()
        )
        call.enqueue(ServiceTwoCallback(listener))
    }

    /**
     * Only the gid is sent, so the list depends on the current game, not the user.
     */
    fun getRebateList(context: Activity, listener: ArrayList<RebateBeanItem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getRebate(
            ApiEndpoints.fanliList, UserSession.getGid()
        )
        call.enqueue(RebateCallback(listener))
    }

    fun getGameGift(listener: GameGiftBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameGiftBean(
            ApiEndpoints.gameInfo5, UserSession.getGid()
        )
        call.enqueue(GameGiftCallback(listener))
    }

    /**
     * fid is the only value sent besides the path.
     */
    fun getRebateContent(fid: String, listener: ArrayList<RebateContentBeanItem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getRebateContent(
            ApiEndpoints.fanliContent, fid
        )
        call.enqueue(RebateContentCallback(listener))
    }

    /**
     * createTime goes before the gid.
     */
    fun getServiceTime(createTime: String, listener: ServiceTimeBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getServiceTime(
            ApiEndpoints.server, createTime, UserSession.getGid()
        )
        call.enqueue(ServiceTimeCallback(listener))
    }

    fun getVipPrices(context: Activity, listener: ArrayList<VipPriceBeanItem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getVipPrice(
            ApiEndpoints.gameVip, UserSession.getGid()
        )
        call.enqueue(VipPriceCallback(listener))
    }

    /**
     * Uses createPlainApi; t follows the uid.
     */
    fun getShare(t: String, listener: ShareBean.() -> Unit) {
        val call = HttpHelper.createPlainApi().getShare(
            ApiEndpoints.invite,
            UserSession.getUid(), t
        )
        call.enqueue(ShareBeanCallback(listener))
    }

    /**
     * After the uid, the second and third values are a fixed "1" and an empty string.
     */
    fun getVouchers(context: Activity, listener: ArrayList<VoucherBeanItem>.() -> Unit) {
        val call = HttpHelper.createRxApi().getVoucherList(
            ApiEndpoints.couponNew, UserSession.getUid(), "1", ""
        )
        call.enqueue(VoucherCallback(listener))
    }

    /**
     * time comes from the caller and is sent as a Long after the uid.
     */
    fun getShareData(time: Long, listener: ShareData.() -> Unit) {
        val call = HttpHelper.createRxApi().getShareData(
            ApiEndpoints.indexNew,
            UserSession.getUid(), time
        )
        call.enqueue(ShareDataCallback(listener))
    }

    fun getOrderCodes(oid: String, listener: Codes3.() -> Unit) {
        val call = HttpHelper.createRxApi().getTokenItem(
            ApiEndpoints.couponGet, UserSession.getUid(), oid
        )
        call.enqueue(Codes3SilentCallback(listener))
    }

    fun getShouChong(listener: ShouChongData.() -> Unit) {
        val call = HttpHelper.createRxApi().getShouChong(
            ApiEndpoints.lyscDetails,
            UserSession.getUid()
        )
        call.enqueue(FirstRechargeCallback(listener))
    }

    fun getCategoryGameDetail(id: String, listener: CategroyGameDetailBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getCategoryGameDetail(
            ApiEndpoints.discoveryDetails,
            id
        )
        call.enqueue(CategroyGameDetailCallback(listener))
    }

    fun getShouYouType(type: String, listener: ShouYouTypeNewBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getShouYouTypeNew(
            ApiEndpoints.gameTypeNew, type
        )
        call.enqueue(ShouYouTypeCallback(listener))
    }

    /**
     * Uses a literal query path and sends no uid or gid.
     */
    fun getProvCity(listener: ProvCityBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getProvCity(
            "?ct=changer&ac=city_name_new"
        )
        call.enqueue(ProvCityCallback(listener))
    }

    /**
     * The listener receives a single String decoded by StringCodeCallback; getIps is the method
     * that delivers a list of strings.
     */
    fun getStringList(listener: String.() -> Unit) {
        val call = HttpHelper.createRxApi().getStringCode(
            ApiEndpoints.stringCode
        )
        call.enqueue(StringCodeCallback(listener))
    }

    fun getExerciseList(listener: ExerciseBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getExerciseList(
            ApiEndpoints.huodongNew,
            UserSession.getUid()
        )
        call.enqueue(ExerciseCallback(listener))
    }

    /**
     * sort, page and system are sent as Ints in parameter order, and keyword is sent unchanged,
     * with no trimming.
     */
    fun searchTrade(sort: Int, page: Int, system: Int, keyword: String, listener: SmallTradeBean.() -> Unit) {
        val call = HttpHelper.createRxApi().searchSmallTrade(
            ApiEndpoints.trade, sort, page, system, keyword
        )
        call.enqueue(SmallTradeCallback(listener))
    }

    /**
     * Uses a literal query path; the listener receives the decoded ArrayList of strings.
     */
    fun getIps(listener: ArrayList<String>.() -> Unit) {
        val call = HttpHelper.createRxApi().getStringList(
            "?ct=changer&ac=ips"
        )
        call.enqueue(StringListCallback(listener))
    }

    fun getStrategy(listener: StrategyBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getStrategy(
            ApiEndpoints.gonglue, UserSession.getGid()
        )
        call.enqueue(StrategyCallback(listener))
    }

    fun getGameGiftData(id: String, listener: GameGiftData.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameGift(
            ApiEndpoints.giftDetails,
            UserSession.getUid(), id
        )
        call.enqueue(GameGiftDataCallback(listener))
    }

    fun getNewsTaskAlt(listener: NewsTaskBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getNewsTask(
            ApiEndpoints.taskAchievement,
            UserSession.getUid()
        )
        call.enqueue(NewsTaskCallback(listener))
    }

    fun getGameAccount(gid: String, listener: GameAccountBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameAccount(
            ApiEndpoints.gameAccount, UserSession.getUid(), gid
        )
        call.enqueue(GameAccountCallback(listener))
    }

    /**
     * Takes no arguments besides the path; getGameRight pages within the category listing by type
     * and page.
     */
    fun getGameLeft(listener: GameLeftBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameLeft(
            ApiEndpoints.category
        )
        call.enqueue(GameLeftCallback(listener))
    }

    fun getTeQuan(listener: TeQuanBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getTeQuan(
            ApiEndpoints.giftList, UserSession.getUid()
        )
        call.enqueue(TeQuanCallback(listener))
    }

    /**
     * type is sent before page here, the reverse of getKaPai and getHomeBeans, which send page
     * first.
     */
    fun getGameRight(type: Int, page: Int, listener: GameRightBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameRight(
            ApiEndpoints.categoryGame, type, page
        )
        call.enqueue(GameRightCallback(listener))
    }

    fun getNewsTaskTwo(listener: NewsTaskBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getNewsTask(
            ApiEndpoints.dailyTask,
            UserSession.getUid()
        )
        call.enqueue(NewsTaskCallback2(listener))
    }

    fun getSubscribeGames(listener: SubscribeGameBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getSubscribeGame(
            ApiEndpoints.subscribeGame
        )
        call.enqueue(SubscribeGameCallback(listener))
    }

    /**
     * id may be null, and Kotlin's toString on a null reference gives the text "null", so a null
     * id is sent as that four-letter string rather than left out.
     */
    fun getTopHomeGameDetail(id: String?, listener: TopHomeGameDetailBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getTopHomeGameDetail(
            ApiEndpoints.kuaibaoDetails,
            id.toString(), UserSession.getUid()
        )
        call.enqueue(TopHomeGameDetailCallback(listener))
    }

    fun getGameToday(listener: GameTodayBean.() -> Unit) {
        val call = HttpHelper.createRxApi().getGameToday(
            ApiEndpoints.indexHot
        )
        call.enqueue(GameTodayCallback(listener))
    }

    /**
     * The second argument is a fixed 15 on every call.
     */
    fun getTopHomeGames(listener: TopHomeGamesBean.() -> Unit) {
        val call = HttpHelper.createRxApiAlternate().getTopHomeGames(
            ApiEndpoints.gameIndex,
            15
        )
        call.enqueue(TopHomeGamesCallback(listener))
    }
}
