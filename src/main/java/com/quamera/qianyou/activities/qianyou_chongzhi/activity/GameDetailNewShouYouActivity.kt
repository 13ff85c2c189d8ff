/*
 * Shows a detail screen for one mobile game, filled from a single detail request to
 * HomeRepository. onCreate sets the layout and starts that request, and its callback stores the
 * result in the lateinit fields before calling initView. Every widget binding and click listener
 * is set up in initView, so none of them exists until the data has arrived. Two buttons lead to
 * login, identity verification, an external download link or an account dialog, based on the login
 * state and on server replies. A small nested adapter shows the game's screenshots in a horizontal
 * list.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.atools.ui.ArcButton
import com.gushenge.core.beans.Safety
import com.gushenge.core.listeners.ResultCallback
import com.gushenge.core.requests.UserRequest
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import com.tellerel.core.activities.LoginZyxActivity as LoginActivity
import com.tellerel.core.activities.VerifiedActivity
import unnamed.ApiClient.HomeRepository
import com.quamera.qianyou.dialogs.GameAccountDialogs
import com.quamera.qianyou.dialog.GiftDialog
import com.quamera.qianyou.http.bean.BtGame
import com.quamera.qianyou.http.bean.BtGameBean
import com.quamera.qianyou.http.bean.BtImg
import com.quamera.qianyou.uis.TitleView
import com.quamera.qianyou.utils.ActivityLauncher
import com.quamera.qianyou.utils.AppUtils
import com.quamera.qianyou.utils.ImageLoader
import com.tellerel.core.utils.JzvdStdVolume

/**
 * The activity is passed as a ResultCallback type, but the shared UserRequest call below uses its
 * own anonymous callback instead.
 */
class GameDetailNewShouYouActivity : BaseActivity(), ResultCallback {

    /**
     * The three lateinit fields are assigned only inside the gameDetail callback, so reading them
     * before it runs throws UninitializedPropertyAccessException.
     */
    lateinit var beans: BtGameBean

    lateinit var btImg: ArrayList<BtImg>
    lateinit var btGame: ArrayList<BtGame>
    /**
     * Keeps a reference to the activity for lambdas whose receiver replaces this, such as the
     * gameDetail callback, where this is the returned bean.
     */
    val self = this
    /**
     * Starts empty and is filled from beans.id in initView, which runs before any account request
     * can be sent.
     */
    var gameId: String = ""

    private fun setupGameImages() {
        val gameimgRv = findViewById<RecyclerView>(R.id.gameimgRv)
        gameimgRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the same btImg list that the callback stored, so the list is not copied
        // here.
        val adapter = GameDetailSyAdapter(R.layout.item_game_detail_sy_item,btImg)
        gameimgRv.setAdapter(adapter)
    }

    private fun getApplicationMetaValue(key: String): String {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // If the manifest entry is missing, getString returns null and StringBuilder.append
            // writes the text "null", so the result is never null.
            StringBuilder().append(applicationInfo.metaData.getString(key)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    private fun initData() {
        val channel = StringBuilder().append(self.getApplicationMetaValue("UMENG_CHANNEL")).toString()

        // The lambda runs with the response bean as its receiver, which is why this.imgs and
        // this.game refer to the bean.
        HomeRepository.gameDetail("") {
            beans = this
            btImg = this.imgs
            btGame = this.game
            initView()
        }
    }

    private fun initView() {
        // 类型不含“热血”时显示 zktvview 和 zkredtvview
        if (beans.types != null){
            if (!beans.types.contains("热血")){
                findViewById<TextView>(R.id.zktvview).visibility = View.VISIBLE
                findViewById<TextView>(R.id.zkredtvview).visibility = View.VISIBLE
            }
        }
        gameId = beans.id

        // A viewtype of "2" shows the video player with a poster image and starts playback through
        // its start button. Any other value, null included, shows only the static image.
        if (beans.video.viewtype.equals("2")) {
            findViewById<JzvdStdVolume>(R.id.jzvideo).setUp(
                beans.video.video,
                "",
                Jzvd.SCREEN_NORMAL
            )
            Glide.with(self)
                .asDrawable()
                .load(beans.video.image)
                .into(findViewById<JzvdStdVolume>(R.id.jzvideo).posterImageView)
            findViewById<ImageView>(R.id.gameImg).visibility = View.GONE
            findViewById<JzvdStdVolume>(R.id.jzvideo).visibility = View.VISIBLE
            findViewById<JzvdStdVolume>(R.id.jzvideo).startButton.performClick()
        } else {
            findViewById<ImageView>(R.id.gameImg).visibility = View.VISIBLE
            ImageLoader.load(findViewById<ImageView>(R.id.gameImg), beans.video.image)
            findViewById<JzvdStdVolume>(R.id.jzvideo).visibility = View.GONE
        }

        findViewById<TextView>(R.id.biaoqian).text = beans.name
        findViewById<TextView>(R.id.gamename).text = beans.name
        Glide.with(self).load(beans.icon).into(findViewById<ImageView>(R.id.gameicon))
        findViewById<TitleView>(R.id.mytitleView).setText(beans.name)
        findViewById<TextView>(R.id.adminname).text = beans.client
        findViewById<TextView>(R.id.gametype).text = beans.types
        findViewById<TextView>(R.id.gameserver).text = beans.server
        findViewById<TextView>(R.id.liucheng).text = Html.fromHtml(beans.liucheng)
        // Each carriage return becomes a newline, so "a\rb" displays as two lines.
        findViewById<TextView>(R.id.fuli_info).setText(beans.fuli_info.replace("\r", "\n"))
        // The label text is the toggle state: 展开 raises the line cap to 100 and changes the label
        // to 收起, and any other label sets the cap back to 6.
        findViewById<TextView>(R.id.fuli_info_zk).setOnClickListener {
            if (findViewById<TextView>(R.id.fuli_info_zk).text == "展开") {
                findViewById<TextView>(R.id.fuli_info).maxLines = 100
                findViewById<TextView>(R.id.fuli_info_zk).text = "收起"
            } else {
                findViewById<TextView>(R.id.fuli_info).maxLines = 6
                findViewById<TextView>(R.id.fuli_info_zk).text = "展开"
            }

        }
        findViewById<TextView>(R.id.type_libao).setOnClickListener {
            GiftDialog(this).show()
        }
        // The price is put into the text as it is, so a jinquan_price of "10" gives "赠送10元优惠券".
        findViewById<TextView>(R.id.zengsong).text = "赠送${beans.jinquan_price}元优惠券"

        setupGameImages()

        findViewById<ArcButton>(R.id.linghao).setOnClickListener {
            if (AppUtils.checkLogin(this)) {
                UserRequest.safety(object : ResultCallback {
                    // The link opens only when the first nav entry has that name and that status.
                    // A first entry with another name does nothing.
                    override fun success(bean: Any) {

                        if (bean is Safety) {
                            if (bean.nav[0].name == "实名认证") {
                                if (bean.nav[0].status == "已认证") {
                                    // Inside the anonymous object, this means the callback, so
                                    // startActivity resolves to the enclosing activity.
                                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(beans.aurl)))
                                } else {
                                    ActivityLauncher.start(this@GameDetailNewShouYouActivity, VerifiedActivity::class.java)
                                }
                            }
                        }
                    }

                    override fun error(error: String) {
                        AppUtils.toast(error)
                    }
                })
            }
        }
        // Sets the button label after attaching the listener. onDestroy clears this label again.
        findViewById<ArcButton>(R.id.linghao).setText("下载")
        findViewById<ArcButton>(R.id.kefu).setOnClickListener {
            if (!AppUtils.isLogin()) {
                ActivityLauncher.start(this, LoginActivity::class.java)
            } else {
                // The lambda's receiver supplies code, message and data, and gameId must already
                // hold beans.id.
                HomeRepository.gameAccount(this,gameId){
                    when (code){
                        1->{
                            GameAccountDialogs.show(this@GameDetailNewShouYouActivity,data.uname,data.pwd,data.msg,data.game)
                        }
                        2->{
                            ActivityLauncher.start(this@GameDetailNewShouYouActivity,
                                VerifiedActivity::class.java)
                        }else->{
                        if (!message.contains("已")){
                            AppUtils.toast(message)
                        }else{
                            val intent =  Intent(this@GameDetailNewShouYouActivity, MainQianYouActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("pageIndex", 3)
                            startActivity(intent)
                            finish()
                        }
                    }
                    }
                }
            }
        }

        findViewById<TextView>(R.id.top_lingfuli).setOnClickListener {
            // Runs the same account flow as the kefu button by calling its listener directly.
            findViewById<ArcButton>(R.id.kefu).callOnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, because initView looks up every view by id.
        setContentView(R.layout.activity_game_ldy_detail)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ArcButton>(R.id.linghao).setText("")
    }

    class GameDetailSyAdapter(layoutId: Int, beans: ArrayList<BtImg>) :
        BaseQuickAdapter<BtImg, BaseViewHolder>(layoutId, beans) {
        override fun convert(holder: BaseViewHolder, item: BtImg) {
            // Each row loads its image URL into the row's image view. Glide uses the adapter's
            // context here.
            Glide.with(context).load(item.imageurl).into(holder.getView<ImageView>(R.id.image))
        }
    }
}
