package unnamed

/**
 * API接口路径集合
 */
object ApiEndpoints {

    /**
     * Values come in three shapes: a query string starting with "?", a relative path, or a path
     * with a leading "/". Keep each value's exact shape when editing, since the leading character
     * changes how it joins to any base.
     */
    val mobileCodeNew = "?ct=app&ac=mobile_code_new"
    val unbindIdCard = "?ct=app&ac=unbind_idcard"
    val lyscDetails = "?ct=appflzx&ac=lysc_details"
    val removeAllMobiles = "?ct=app&ac=remove_mobile_all"
    val gameTypeNew = "shouyou/shouyou_type_new"
    val checkMobile = "?ct=app&ac=check_mobile"
    val hasPhone = "?ct=appnew&ac=has_phone"
    val collectUs = "collect_us"
    /**
     * This is the only SMS entry here with a third parameter, type.
     */
    val sendSmsRecycle = "?ct=appnew&ac=sendsms&type=huishou"
    val collectU = "collect_u"
    val trade = "?ct=appnew&ac=trade"
    val addPinglun = "?ct=appnew&ac=add_pingluns"
    val giftList = "?ct=appflzx&ac=tqlb"
    val userData = "?ct=app&ac=user_datas"
    val taskGet = "?ct=appflzx&ac=renwu_get"
    val appChannel = "?ct=appnew&ac=app_channer"
    val taskReward = "?ct=appflzx&ac=renwu_jiangli"
    val activateUc2 = "?ct=jihuo&ac=uc2"
    val idCard = "?ct=app&ac=get_idcard"
    val addPinglunReply = "?ct=appnew&ac=add_pingluns_huifu"
    val similarGames = "shouyou/similar"
    val gameVip = "?ct=appnew&ac=game_vip"
    val wallpaper = "kuaibao/wallpaper_sj"
    val yddNewsData = "ydd_news_data"
    val kuaibaoHots = "/kuaibao/hots"
    val exclusive = "?ct=appnew&ac=zhuanyou"
    val kuaibaoDiscuss = "/kuaibao/discuss"
    val reInfo = "?ct=app&ac=re_info_zswh"
    val userList = "?ct=appfl&ac=user_list"
    val discoveryPay = "discovering/pay"
    val pinglunLike = "?ct=appnew&ac=pinglun_zan"
    val pinglunReplyLike = "?ct=appnew&ac=pinglun_huifu_zan"
    val details = "?ct=appnew&ac=details"
    /**
     * detailsAlt holds the same ct and ac values as details in the other order. As text the two
     * strings differ, so comparing them as strings treats them as distinct.
     */
    val detailsAlt = "?ac=details&ct=appnew"
    val indexBottom = "?ct=appnew&ac=index_bottom"
    val indexZk = "?ct=appnew&ac=index_zk"
    val indexInfo = "?ct=appnew&ac=index_info"
    val index = "?ct=appnew&ac=index"
    val indexNewImg = "?ct=appnew&ac=index_new_img_new"
    val huodong = "?ct=app_huodong&ac=huodong"
    val account = "?ct=appnew&ac=account"
    val userCancel = "?ct=app&ac=user_cancel"
    val newActivity = "?ct=appnew&ac=new_huodong"
    val oneyBackup = "oney_backup12"
    val gameLysc = "?ct=appnew&ac=shouyou_lysc"
    /**
     * This entry, huodongNew and points put ac before ct, unlike most entries.
     */
    val isUpdate = "?ac=isupdate&ct=appnew"
    val categoryXsfl = "?ct=appflzx&ac=xsfl"
    val mobileCodeType = "?ct=app&ac=mobile_code_type"
    val fanliList = "?ct=appnew&ac=fanli_list"
    val huodongNew = "?ac=huodong_new&ct=appnew"
    val fanliContent = "?ct=appnew&ac=fanli_content"
    val gamePinglunReply = "?ct=appnew&ac=game_pinglun_huifu"
    val pointCard = "?ct=appflzx&ac=jifenka"
    val pinglunDetails = "?ct=appnew&ac=pinglun_details"
    val gameInfo2 = "?ct=appnew&ac=game_info2"
    val gamePinglun = "?ct=appnew&ac=game_pinglun"
    val gameInfo4 = "?ct=appnew&ac=game_info4"
    val gameInfo = "?ct=appnew&ac=game_info"
    val gameInfo5 = "?ct=appnew&ac=game_info5"
    val introduce = "shouyou/lkqw/introduce"
    val server = "?ct=appnew&ac=server"
    val gameInfo1 = "?ct=appnew&ac=game_info1"

    val gameAccount = "?ct=appnew&ac=game_account"
    val gameQianYou = "?ct=appnew&ac=game_qianyou"
    val realNameCheck = "?ct=app&ac=realname_check"
    val yuyueList = "?ct=app&ac=yuyue_list"
    val yuyue = "?ct=app&ac=yuyue"
    val invite = "?ct=app&ac=invite"
    val category = "?ct=appnew&ac=fenlei"
    val inviteNew = "?ct=appnew&ac=invite"
    val categoryGame = "?ct=appnew&ac=fenlei_game"
    val signContent = "?ct=appnew&ac=sign_content"
    val couponNew = "?ct=appnew&ac=coupon_new"
    val nonRecycleList = "?ct=appnew&ac=noshuhui_list"
    val couponGet = "?ct=appnew&ac=get_coupon"
    val recyclableList = "?ct=appnew&ac=shuhui_list"
    val discoveryDetails = "discovering/details"
    val recycleApp = "?ct=appnew&ac=huishou_app"
    val giftDetails = "?ct=appnew&ac=lb_details"
    val recycleSmallAccount = "?ct=appnew&ac=xiaohao_huishou"
    val indexNew = "?ct=appnew&ac=index_xiny"
    val recycleRule = "?ct=appnew&ac=huishou_rule"
    val indexHot = "?ct=appnew&ac=index_jin"
    val recycleList = "?ct=appnew&ac=huishou_list"
    val indexTop = "?ct=appnew&ac=index_xtop"
    /**
     * This is the only value that starts with "/?", combining a leading slash with a query string.
     */
    val recycleReturn = "/?ct=appnew&ac=huishou_fan"
    val gameNew = "shouyou/shouyou_new"
    val gonglue = "?ct=appnew&ac=gonglue"
    val tyImages = "ty/ty_imgs"
    val taskAchievement = "?ct=appflzx&ac=cjrw"
    val pointCardRights = "?ct=appflzx&ac=jifenka_rights"
    val dailyTask = "?ct=appflzx&ac=mrrw"
    val kuaibaoRanking = "kuaibao/ranking"
    val kuaibaoDetails = "kuaibao/details"
    val yddNews = "ydd_newss"
    val gameIndex = "shouyou/index"
    val points = "?ac=point&ct=appflzx"
    val taskList = "?ct=appflzx&ac=renwu_list"
    val homeContent = "?ct=appnew&ac=home_content"
    val stringCode = "?ct=appnew&ac=string_code"
    val subscribeGame = "?ct=appnew&ac=subscribe_game"
    val LAUNCH = "?ct=app&ac=launch"
    val APP_CONFIG = "?ct=app&ac=app_config"
    val ABOUT_INFO = "?ct=app&ac=about"
    val GETMEMBERID = "?ct=app&ac=member_id"
    val UPDATE_APP = "?ct=app&ac=update_app"
    val UPLOAD_IMAGE = "?ct=app&ac=upload_image"
    val actionUrl = "?ct=app&ac=redeem"
    val loginUrl = "?ct=app&ac=user_register"
    val pageUrl = "?ct=app&ac=notice"
    val registerUrl = "?ct=app&ac=register"
    val removeUrl = "?ct=app&ac=task_confirm"
    val smallGameListUrl = "?ct=app&ac=bind_xiaohao"
    val toggleUrl = "?ct=app&ac=task_reward"
    val coupons = "?ct=app&ac=my_coupon"
    val orders = "?ct=azmall&ac=my_order"
    val pointProducts = "?ct=azmall&ac=goods_list"
    val productDetail = "?ct=azmall&ac=goods_details"
    val share = "?ct=app&ac=share"

    /** GameApi's requests. */
    fun chosenPath() = "?ct=app&ac=jingxuan"
    fun discussPath() = "?ct=app&ac=game_discuss"
    fun giftPath() = "?ct=app&ac=game_gift"
    fun gameListPath() = "?ct=app&ac=game_list"
    fun appointmentsPath() = yuyueList
    fun cancelAppointmentPath() = "?ct=app&ac=yuyue_cancel"
}
