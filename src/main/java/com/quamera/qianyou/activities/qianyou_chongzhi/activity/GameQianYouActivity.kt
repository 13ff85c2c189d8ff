/*
 * Shows one game's detail screen and picks between two flows by asking ApiClient.checkChannel
 * about the app's UMENG_CHANNEL meta-data value. In onCreate, an answer of "1" saves the gid and
 * hands off to GameDetailNewActivity. Any other answer inflates the layout and runs initView,
 * which loads the game by the intent's gid and fills the views inside the game-info callback. A
 * second channel check then sets up either the rent-account button, whose results go through
 * AccountResultHandler, or a tabbed pager with a download button gated on login and real-name
 * status. onPause stops all Jzvd playback.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.gushenge.core.beans.Safety
import unnamed.UserSession
import com.gushenge.core.listeners.RequestListener
import com.gushenge.core.requests.UserRequest
import com.tellerel.core.MyApplication
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.tellerel.core.activities.LoginZyxActivity as LoginActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.activities.KeFuLKKBActivity as ContactServiceActivity
import com.calnerix.appb.activitys.AppraiseActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.dialog.showFuLiDialog
import unnamed.TabPagerAdapter
import unnamed.GameInfoFragment as GameDetailsFragment
import com.quamera.qianyou.fragments.GameEventsFragment
import unnamed.GiftFragment as GiftPackFragment
import unnamed.OpenServerFragment
import com.tellerel.core.http.bean.GameAccountBean
import com.quamera.qianyou.http.bean.GameQianYouBean
import com.quamera.qianyou.http.bean.QianYouImg
import unnamed.ApiClient
import com.quamera.qianyou.utils.AppUtils
import com.quamera.qianyou.utils.ImageLoader
import com.tellerel.core.utils.JzvdStdVolume

import unnamed.startActivity

import java.util.ArrayList

class GameQianYouActivity : BaseActivity(), RequestListener {

    /**
     * Binds each QianYouImg's imageurl into the row's image view through ImageLoader, and feeds
     * the horizontal screenshot strip built in initView.
     */
    class GameDetailBannerAdapter(layoutResId: Int, data: ArrayList<QianYouImg>) :
        BaseQuickAdapter<QianYouImg, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: QianYouImg) {
            ImageLoader.load(holder.getView<ImageView>(R.id.image), item.imageurl)
        }
    }

    /**
     * Callback given to ApiClient.rentAccount that turns the result code into the next screen. It
     * holds the bean captured when the button was clicked, so the purchase screen gets that game's
     * tags, poster image and id.
     */
    private inner class AccountResultHandler(
        private val activity: GameQianYouActivity,
        private val gameBean: GameQianYouBean
    ) : (GameAccountBean) -> Unit {
        override fun invoke(result: GameAccountBean) {
            when (result.code) {
                // Code 1 opens BuyGameYiYuanActivity with a fixed price string of "1" plus the
                // bean's biaoqian, video poster and id.
                1 -> {
                    activity.startActivity<BuyGameYiYuanActivity>(
                        "titles" to gameBean.biaoqian,
                        "img" to gameBean.video.image,
                        "price" to "1",
                        "gameId" to gameBean.id
                    )
                }

                // Code 2 sends the user to real-name verification.
                2 -> {
                    activity.startActivity<VerifiedActivity>()
                }

                else -> {
                    // Any other code is decided by its message. If the message contains 已, the
                    // handler opens MainQianYouActivity at pageIndex 3 and closes this screen.
                    // Otherwise it only toasts the message. For example, code 0 with a message
                    // containing 已 leads to page 3 of the main screen.
                    if (result.message.contains("已")) {
                        val intent = Intent(activity, MainQianYouActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("pageIndex", 3)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        AppUtils.toast(result.message)
                    }
                }
            }
        }

    }

    /**
     * Alias for the activity, used inside lambdas whose receiver is the game bean or a result
     * object, where `this` does not refer to the activity.
     */
    val self: GameQianYouActivity = this
    /**
     * Set from the intent extra in initView and saved to UserSession; it stays empty until then.
     */
    var gid = ""
    var ready = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = getApplicationMetaValue("UMENG_CHANNEL")
        // No content view is set until this callback answers. On "1" the new activity is started
        // without extras, so the gid reaches it only through UserSession.
        ApiClient.checkChannel(channel) {
            if (this.result.data == "1") {
                UserSession.saveGid(intent.getStringExtra("gid").toString())
                startActivity<GameDetailNewActivity>()
                finish()
            } else {
                setContentView(R.layout.activity_game_qianyou)
                initView()
            }
        }
    }

    /**
     * Reads the named string from the application's manifest meta-data. A NameNotFoundException is
     * caught and printed, and "" is returned.
     */
    private fun getApplicationMetaValue(metaName: String?): String {
        var value = ""
        try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            value = appInfo.metaData.getString(metaName)!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }

    private fun initView() {
        gid = intent.getStringExtra("gid").toString()
        UserSession.saveGid(gid)
        findViewById<RelativeLayout>(R.id.gamePingrl).setOnClickListener {
            startActivity<AppraiseActivity>("gid" to gid)
        }

        val channel = getApplicationMetaValue("UMENG_CHANNEL")
        findViewById<TextView>(R.id.lxkfll).text = "联系客服"
        findViewById<LinearLayout>(R.id.kefu).setOnClickListener {
            startActivity<ContactServiceActivity>()
        }
        // The lambda's receiver is the game bean, labelled game, so name, client, imgs and the
        // other bare names are bean fields. Nested lambdas use this@game because their own
        // receivers shadow the bean.
        ApiClient.getGameInfo(gid) game@{
            findViewById<TextView>(R.id.gamename).text = AppUtils.formatName(name)
            findViewById<TextView>(R.id.adminname).text = client
            findViewById<TextView>(R.id.gametype).text = types
            findViewById<TextView>(R.id.biaoqiantxt).text = biaoqian
            findViewById<TextView>(R.id.gameserver).text = server
            findViewById<TextView>(R.id.liucheng).text = "1、点击免费领号；\n2、成功后，你将直接获得拥有该商品信息的账号密码，账号为无绑定资料的新注册账号，可自行绑定信息；\n3、可在个人中心查看账号信息；\n" +
                    "4、领号后24小时内未进行游戏登录，账号将进行回收，提供给其他用户；\n" +
                    "5、根据国家相关法律规定，未成年人不能参与虚拟物品交易；"
            findViewById<TextView>(R.id.gameName).text = AppUtils.formatName(name)
            findViewById<TextView>(R.id.gameType).text = types
            findViewById<TextView>(R.id.gameBiaoQian).text = biaoqian
            // The video URL goes through the application's proxy, Glide loads the poster into the
            // player, and performClick on startButton starts playback without a tap.
            findViewById<JzvdStdVolume>(R.id.jzvideo)!!.setUp(
                MyApplication.getProxy(self)!!.getProxyUrl(video.video), "", 0
            )
            Glide.with(self).asDrawable().load(video.image)
                .into(findViewById<JzvdStdVolume>(R.id.jzvideo)!!.posterImageView)
            Glide.with(self).asDrawable().load(icon).into(findViewById<ImageView>(R.id.gameIcon))
            findViewById<JzvdStdVolume>(R.id.jzvideo)!!.startButton.performClick()
            // A horizontal strip; vertical scrolling is turned off so it does not take vertical
            // drags.
            val layoutManager = object : LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            findViewById<RecyclerView>(R.id.myrecycler).layoutManager = layoutManager
            val gameDetailAdapter = GameDetailBannerAdapter(R.layout.game_detail_banner_item, imgs)
            findViewById<RecyclerView>(R.id.myrecycler).adapter = gameDetailAdapter
            // The URL list is built in the same order as imgs, so the clicked adapter position
            // points at the same image in the preview.
            val imageUrls = arrayListOf<String>()
            for (item in imgs) {
                imageUrls.add(item.imageurl)
            }
            gameDetailAdapter.setOnItemClickListener { _, _, position ->
                ImageLoader.preview(self, imageUrls, position)
            }
            findViewById<LinearLayout>(R.id.copyurl).setOnClickListener {
                AppUtils.copy(this@game.aurl)
            }
            findViewById<TextView>(R.id.lingqu).setOnClickListener {
                showFuLiDialog(self, this@game.fuli_info) {
                }
            }
            // A logged-out user is sent to login. Otherwise checkRealName decides: code 2 opens
            // verification, code 3 shows a long toast and goes no further, and any other code
            // opens GiftQianYouActivity with the bean's id and aurl.
            findViewById<RelativeLayout>(R.id.gameGift).setOnClickListener {
                if (!AppUtils.isLogin()) {
                    startActivity<LoginActivity>()
                } else {
                    ApiClient.checkRealName {
                        if (code == 2) {
                            val intent = Intent(self, VerifiedActivity::class.java)
                            self.startActivity(intent)
                        } else if (code == 3) {
                            Toast.makeText(self, "您已通过实名认证，未满18岁禁止买卖账号", Toast.LENGTH_LONG).show()
                        } else {
                            startActivity<GiftQianYouActivity>("gid" to this@game.id, "aurl" to this@game.aurl)
                        }
                    }
                }
            }
            // The channel is checked again inside the game callback so the button listeners can
            // capture the loaded bean. "0" shows the info and purchase layouts with the rent
            // button. "1" shows the tabbed pager with the download button. Any other value sets no
            // text or listener on linghao.
            ApiClient.checkChannel(channel) {
                if (this.result.data == "0") {
                    findViewById<LinearLayout>(R.id.gameinfolo).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.goumaill).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.linghao).text = "立即租号"
                    findViewById<TextView>(R.id.linghao).setOnClickListener {
                        // Each click builds a new handler bound to this activity and the current
                        // bean.
                        ApiClient.rentAccount(this@game.id, AccountResultHandler(self, this@game))
                    }
                } else if (this.result.data == "1") {
                    findViewById<LinearLayout>(R.id.kaivp).visibility = View.VISIBLE
                    // The fragments and titles are paired by index in TabPagerAdapter, so the two
                    // lists must stay in the same order: details, events, open server, gift.
                    val systems = arrayListOf<Fragment>(
                        GameDetailsFragment(),
                        GameEventsFragment(),
                        OpenServerFragment(),
                        GiftPackFragment()
                    )
                    val titles = arrayListOf<String>("详情", "活动", "开服", "礼包")
                    findViewById<ViewPager>(R.id.viewpagers).adapter = TabPagerAdapter(
                        supportFragmentManager,
                        systems,
                        titles
                    )
                    // The tabs are linked only when the layout contains a tabs view; the safe call
                    // skips this otherwise.
                    findViewById<TabLayout>(R.id.tabs)?.setupWithViewPager(findViewById<ViewPager>(R.id.viewpagers))
                    findViewById<TextView>(R.id.linghao).text = "下载"
                    findViewById<TextView>(R.id.linghao).setOnClickListener {
                        if (!AppUtils.isLogin()) {
                            startActivity<LoginActivity>()
                        } else {
                            // When logged in, getSafety decides the download. Only when the first
                            // nav entry is named 实名认证 is its status read. A status of 已认证 opens
                            // aurl through ACTION_VIEW, and any other status opens verification. A
                            // success bean that is not Safety, or whose first entry has another
                            // name, does nothing. Errors are toasted.
                            UserRequest.getSafety(object : RequestListener {
                                override fun error(error: String) {
                                    AppUtils.toast(error)
                                }

                                override fun success(bean: Any) {
                                    if (bean is Safety) {
                                        if (bean.nav[0].name == "实名认证") {
                                            if (bean.nav[0].status == "已认证") {
                                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this@game.aurl)))
                                            } else {
                                                startActivity<VerifiedActivity>()
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Each pause releases every Jzvd video, then calls goOnPlayOnPause and sets the library's
     * static VIDEO_IMAGE_DISPLAY_TYPE to 1, in that order.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        Jzvd.goOnPlayOnPause()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 1
    }

    override fun onRestart() {
        super.onRestart()
    }
}
