/*
 * Shows one game's detail screen, filled by three HomeRepository requests started in initData: the
 * detail reply, the middle-section reply and the comments reply. The middle reply sets downloadUrl
 * and the collect state. After a 100 ms timer it decides isInstalled and binds the download click,
 * and then calls bindClickListeners to wire the start, discuss and collect controls. A main-looper
 * Handler reposts a download-button state check every second until onDestroy clears it, and
 * onResume repeats the installed-package check. initView drives the toolbar's look from the
 * AppBarLayout state, and two nested adapters bind comment rows and a mixed image and video list.
 */
package com.quamera.qianyou.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.VectorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gushenge.atools.ui.ArcButton
import unnamed.StatusBarUtils
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Safety
import com.gushenge.core.common.UserSession
import com.gushenge.core.listeners.ResultCallback
import com.gushenge.core.requests.GameRequest
import com.gushenge.core.requests.UserRequest
import com.tellerel.core.MyApplication
import com.quamera.qianyou.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.GameDetailActivity.AppBarStateListener.AppBarState
import com.tellerel.core.activities.LoginZyxActivity as LoginActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.activities.kezi.ui.utils.RadiuImageView
import unnamed.TabPagerAdapter as FragmentTabAdapter
import com.quamera.qianyou.dialogs.AddDiscussDialog
import com.quamera.qianyou.dialogs.GameAccountDialogs
import com.tellerel.core.download.AnimButtonState
import unnamed.GameInfoFragment as GameDetailInfoFragment
import com.tellerel.core.http.bean.CommentBeanItem
import com.tellerel.core.http.bean.Img
import unnamed.ApiClient.HomeRepository
import com.tellerel.core.uis.AnimDownloadProgressButton
import com.quamera.qianyou.utils.AppUtils
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.DownloadManager
import unnamed.DownloadTaskManager
import org.jetbrains.anko.dip
import unnamed.startActivity
import org.jetbrains.anko.textColorResource
import org.litepal.LitePal

/**
 * Keeps view references and reply values in mutable fields, so the asynchronous callbacks, the
 * one-shot timers, the repost loop and the click listeners all read and write the same state.
 */
class GameDetailNewActivity : BaseActivity(), ResultCallback {
    /**
     * Alias for the activity, used inside anonymous objects and receiver lambdas, where a plain
     * this would name the inner object or the reply instead of the screen.
     */
    val self: GameDetailNewActivity = this@GameDetailNewActivity
    var priceInfoView: TextView? = null
    var giftBenefitView: TextView? = null
    var numVoucherView: TextView? = null
    var numLabelView: TextView? = null
    private var autoFullscreenListener: Jzvd.JZAutoFullscreenListener? = null
    var closeLayout: LinearLayout? = null
   
    var fanliView: TextView? = null
    /**
     * Assigned near the end of initData; until then the safe call in scheduleStateCheck posts
     * nothing.
     */
    private var mainHandler: Handler? = null
    /**
     * Stays empty until the middle-section reply copies its aurl here. The one-second check,
     * onResume's check and the download click all read it.
     */
    var downloadUrl = ""
    var giftLayout: RelativeLayout? = null
    var fanliLayout: RelativeLayout? = null
    var vipPriceLayout: RelativeLayout? = null
    var voucherLayout: RelativeLayout? = null
    lateinit var commentAdapter: CommentAdapter
    var commentEmptyView: TextView? = null
    var imageList: List<Img>? = null
    private lateinit var sensorManager: SensorManager
    var gameNameDefault = "游戏名字"

    var gid: String = ""
    var gameName: String = ""
    /**
     * Size text from the detail reply. It appears in the download label as 下载(size MB) and is
     * passed to every checkState call.
     */
    var gameSize: String = ""
    var detailTextView: TextView? = null
    var downloadButton: AnimDownloadProgressButton? = null
    var gameNameView: TextView? = null
    var iconImage: RadiuImageView? = null
    var descView: TextView? = null
    var scoreView: TextView? = null
    var iconRef: String = ""
    var contentRef: String = ""
    var contentView: TextView? = null
    var benefitView: TextView? = null
    var labelView: TextView? = null
    var kefuTimeView: TextView? = null
    var startButton: ArcButton? = null
    var commentRecyclerView: RecyclerView? = null
    var tabLayout: TabLayout? = null
    var collectView: TextView? = null
    var isCollectedFlag = false
    var addDiscussView: TextView? = null
    var comments: ArrayList<CommentBeanItem>? = null
    var myRecyclerView: RecyclerView? = null
    /**
     * Shown as the toolbar title only while the app bar is collapsed.
     */
    var gameTitle = ""
    var appBar: AppBarLayout? = null
    var topLayout: LinearLayout? = null
    var shareImage: ImageView? = null
    var titleView: TextView? = null
    /**
     * Set by initData's timer and again by onResume's timer. The download click launches the game
     * when it is true and starts a download when it is false.
     */
    var isInstalled = false
    var toolbar: Toolbar? = null
    /**
     * Kept from the detail reply so startDownload can receive the icon together with gameName.
     */
    var iconUrl: String = ""
    var pendingUrl: String = ""
    /**
     * bindClickListeners treats the text "1" as collected and any other value as not collected.
     * collectId is the value sent to cancelCollect.
     */
    var collectStatus = ""
    var collectId = ""

    /**
     * Shown when initData starts and dismissed only at the end of the detail callback, not by the
     * other two replies.
     */
    var loadingDialog: androidx.appcompat.app.AlertDialog? = null


    /**
     * 进入游戏详情页面的，延时状态检查 -- 用以更新进度状态
     */
    private fun scheduleStateCheck() {
        // Reposts itself every 1000 ms on the main looper until onDestroy removes it, so the
        // download button is re-synced once a second while the screen lives. The ?. means
        // nothing is scheduled while mainHandler is still null.
        mainHandler?.postDelayed(
            {
                // downloadUrl and gameSize are read afresh on every pass, so values that arrive
                // with later replies are picked up without restarting the loop.
                AnimButtonState().checkState(downloadUrl,
                    downloadButton!!,
                    gameSize)
                scheduleStateCheck()  // 递归检查
            },
            1000,
        )  // 1秒后再检查一次
    }

    /**
     * Issues the three requests, then creates the handler and starts the loop. scheduleStateCheck
     * must come after the handler is assigned, or its safe call posts nothing and the loop never
     * starts.
     */
    private fun initData() {
        loadingDialog?.show()

        // The block runs with the detail reply as its receiver, so name, icon, size and the other
        // unqualified names are fields of that reply.
        HomeRepository.gameDetail(self) {
            gameName = name
            iconUrl = icon
            gameNameView?.text = name
            gameTitle = name
            Glide.with(self).load(icon).into(iconImage!!)
            //  游戏标签
            numLabelView?.text = lb
            //  赠送代金券数量
            numVoucherView?.text = jinquan
            // 消费多少获代金券
            detailTextView?.text = "共￥" + jinquan_price + "元"
            kefuTimeView?.text = time
            // With num_a 120, type "RPG" and size "350", descView reads "120人玩过  | RPG | 350MB".
            descView?.text = "${num_a}人玩过  | ${type} | ${size}MB"
            scoreView?.text = point
            fanliView?.text = fanli
            // Stored here so the repost loop and onResume can build the same size label.
            gameSize = size
            // Only system_type "1" shows the progress download button, labelled for example 下载(350
            // MB). Every other value shows startButton instead, which bindClickListeners wires to
            // the game-account flow.
            if (system_type == "1") {
                startButton?.visibility = View.GONE
                downloadButton?.visibility = View.VISIBLE

                downloadButton?.currentText = "下载(${size} MB)"
            } else {
                startButton?.visibility = View.VISIBLE
                downloadButton?.visibility = View.GONE
            }
            loadingDialog?.dismiss()


        }
        // The middle-section reply fills the download state, the collect state, the tabs and the
        // HTML texts, and it ends by binding the click listeners.
        HomeRepository.gameDetailMiddle(self) {
            // Assigned first so the running state check and the later download click use this
            // reply's aurl.
            downloadUrl = aurl
            imageList = imgs

            // The string template turns shoucang into text whatever its type, so the comparison
            // with "1" in bindClickListeners works on its string form.
            collectStatus = "${shoucang}"
            collectId = shoucang_id

            XLinearLayoutManager(self).apply { this.orientation = RecyclerView
                .HORIZONTAL }

            // A single tab titled 详情, backed by GameDetailInfoFragment, goes into the ViewPager,
            // and the ViewPager is then linked to tabLayout.
            val fragments = ArrayList<Fragment>().apply {
                add(GameDetailInfoFragment())
            }
            val titles = arrayListOf("详情")

            findViewById<ViewPager>(R.id.viewpagers).adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)

            //为TabLayout与ViewPager添加关联
            tabLayout?.setupWithViewPager(findViewById(R.id.viewpagers))


            findViewById<ViewPager>(R.id.viewpagers).addOnPageChangeListener(object :  ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Calendar read and write permissions are requested with request code 1 when
                    // page index 2 is selected and write access is not yet granted.
                    if(position==2) {
                        //Android6.0后的权限处理
                        if (ContextCompat.checkSelfPermission(
                                self,
                                Manifest.permission.WRITE_CALENDAR
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            //请求授权
                            ActivityCompat.requestPermissions(
                                self,
                                arrayOf(
                                    Manifest.permission.WRITE_CALENDAR,
                                    Manifest.permission.READ_CALENDAR
                                ),
                                1
                            )//自定义的code
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {


                }

            })
            findViewById<ViewPager>(R.id.viewpagers).setCurrentItem(0)


            // content and fuli_info arrive as HTML markup and are rendered with Html.fromHtml, not
            // shown as raw text.
            contentView?.text = Html.fromHtml(content)
            benefitView?.text= Html.fromHtml(fuli_info)

            // A one-shot timer: total and interval are both 100 ms, so onFinish runs once after
            // about 100 ms. The install check and the download click binding happen there.
            object : CountDownTimer(100, 100) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {

                    // Looks up the locally stored Game rows whose aurl matches. games is a var so
                    // the click handler can query again when the list is empty.
                    var games: MutableList<Game> = LitePal.where("aurl = ?", aurl).find(
                        Game::class.java)
                    // isInstalled becomes true only when a row exists and the package manager
                    // knows its packageName. For an unknown package getPackageInfo throws
                    // NameNotFoundException, which lands in the catch and hands the button to
                    // checkState with false.
                    isInstalled = if (games.isNotEmpty()) {
                        try {
                            if (packageManager.getPackageInfo(games.get(0).packageName, 0) == null) {
                                // 检查游戏安装状态
                                AnimButtonState().checkState(aurl, downloadButton!!, gameSize)
                                false
                            } else {
                                downloadButton?.setCurrentText("打开")
                                true
                            }
                        } catch (e: Exception) {
                            // 检查游戏安装状态
                            AnimButtonState().checkState(aurl, downloadButton!!, gameSize)
                            false
                        }
                    } else {
                        // 检查游戏安装状态
                        AnimButtonState().checkState(aurl, downloadButton!!, gameSize)
                        false
                    }
                    
                    // 设置点击监听器
                    downloadButton?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (AppUtils.checkLogin(self)) {
                                UserRequest.safety(object : ResultCallback {
                                    override fun error(error: String) {
                                        AppUtils.toast(error)
                                    }

                                    override fun success(bean: Any) {
                                        if (bean is Safety) {
                                            if (bean.nav[0].name == "实名认证") {
                                                if (bean.nav[0].status == "已认证") {
                                                    // For a verified user there are three cases. An
                                                    // empty URL only shows a toast, an installed game is
                                                    // launched, and otherwise a download starts with the
                                                    // name and icon kept from the detail reply.
                                                    if (downloadUrl.isEmpty()) {
                                                        Toast.makeText(self,
                                                            "当前游戏不支持下载,请联系客服添加游戏包",
                                                            Toast.LENGTH_SHORT).show()
                                                    } else if (isInstalled) {
                                                        // 实现打开已安装游戏的逻辑
                                                        if (games.size == 0) {
                                                            games = LitePal.where("aurl = ?", aurl).find(
                                                                Game::class.java)
                                                        }
                                                        // Launches through the stored packageName. A package
                                                        // without a launch intent gives null, and then
                                                        // nothing is started.
                                                        val intent = packageManager.getLaunchIntentForPackage(games[0].packageName)
                                                        if (intent != null) {
                                                            // 设置Intent的标志，允许从Activity外部启动新任务
                                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                            startActivity(intent)
                                                        }
                                                    } else {
                                                        // 实现下载逻辑
                                                        AnimButtonState().startDownload(self, aurl, gameName, iconUrl, downloadButton)
                                                    }
                                                } else {
                                                    // 跳转到认证页
                                                    startActivity<VerifiedActivity>()
                                                }
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    })
                }
            }.start()
            // Called here, after collectStatus and collectId are assigned, so the collect icon
            // drawn by bindClickListeners matches this reply.
            bindClickListeners()
        }

        HomeRepository.gameComments(self) { list ->
            if (list.size != 0) {
                commentEmptyView?.visibility = View.GONE
                // The lateinit property is only initialized
                // when the list is non-empty, so reading it after an empty reply throws
                // UninitializedPropertyAccessException.
                commentAdapter = CommentAdapter(R.layout.item_game_discuss_new,
                    list)
                // The vertical layout manager and the adapter are set together, and only when the
                // reply has at least one comment.
                commentRecyclerView?.layoutManager =
                    XLinearLayoutManager(self).apply { this.orientation =
                        LinearLayoutManager.VERTICAL }
                commentRecyclerView?.adapter = commentAdapter
            } else {
                // An empty comment reply only reveals the placeholder text and leaves the list
                // without an adapter.
                commentEmptyView?.visibility = View.VISIBLE
            }
        }
        mainHandler = Handler(Looper.getMainLooper())

        scheduleStateCheck()
    }

    /**
     * Styles the status bar and pushes the toolbar below it, then changes icon tint, title and
     * elevation as the app bar moves between its three states.
     */
    private fun initView() {
        val helper = StatusBarUtils
        helper.setStatusBarStyle(self, false)
        // The toolbar's top margin equals the status bar height, so the toolbar starts just under
        // the status bar.
        helper.setMargins(toolbar!!, 0, helper.getStatusBarHeight(self), 0, 0)

        downloadButton?.setTextSize(35f) // 设置下载按钮字体大小
        appBar?.addOnOffsetChangedListener(object : GameDetailActivity.AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                when (state) {
                    // Expanded: status bar style false, black close and share icons, the fixed
                    // title 游戏详情 in black, and a 10 dp elevation on topLayout.
                    AppBarState.EXPANDED -> {
                        StatusBarUtils.setStatusBarStyle(self, false)
                        val closeImg = findViewById<ImageView>(R.id.closeImg)
                        (closeImg.drawable as VectorDrawable).setTint(Color.BLACK)
                        shareImage?.imageTintList = ColorStateList.
                        valueOf(
                            resources.getColor(R.color.black))
                        titleView?.text = "游戏详情"
                        titleView?.textColorResource = R.color.black
                        topLayout?.elevation = dip(10).toFloat()

                        findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
                    }

                    // Collapsed: status bar style true, close and share icons and title tinted
                    // font_33, the game's name as title, and no elevation.
                    AppBarState.COLLAPSED -> {
                        StatusBarUtils.setStatusBarStyle(self, true)
                        val closeImg = findViewById<ImageView>(R.id.closeImg)
                        (closeImg.drawable as VectorDrawable).setTint(resources.getColor(R.color.font_33))
                        shareImage?.imageTintList = ColorStateList.
                        valueOf(
                            resources.getColor(R.color.font_33))

                        titleView?.text = gameTitle
                        titleView?.textColorResource = R.color.font_33
                        topLayout?.elevation = dip(0).toFloat()

                        findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
                    }

                    // Between the two states the close icon is hidden, share is tinted white and
                    // the title is cleared. Both other branches make the close icon visible again.
                    AppBarState.INTERMEDIATE -> {
                        StatusBarUtils.setStatusBarStyle(self, true)
                        val closeImg = findViewById<ImageView>(R.id.closeImg)
                        closeImg.visibility = View.GONE
                        shareImage?.imageTintList = ColorStateList.
                        valueOf(
                            resources.getColor(R.color.white))

                        titleView?.text = ""
                        titleView?.textColorResource = R.color.white
                        topLayout?.elevation = dip(0).toFloat()
                    }
                }
            }
        })

        // topLayout's top margin is the status bar height plus 45 dp. With a 72 px status bar at
        // density 3.0 that is 72 + 135 = 207 px.
        helper.setMargins(topLayout!!,
            0,
            helper.getStatusBarHeight(self) + dip(
                45),
            0,
            0)

        // The close area simply finishes the activity.
        closeLayout?.setOnClickListener { finish() }

    }

    /**
     * Reads the default display's metrics and builds a text summary of pixel size, density and dp
     * size.
     */
    private fun checkScreenMetrics() {
        val display: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val height: Int = displayMetrics.heightPixels
        val density: Float = displayMetrics.density
        val densityDpi: Int = displayMetrics.densityDpi
        var screenInfo = "宽度:" + width + " 高度:" + height + " 密度:" + density + " 密度DPI:" + densityDpi
        // Each pixel count is divided by density and truncated, so 1080 x 2340 at density 3.0
        // gives a dp size of 360 x 780.
        screenInfo = screenInfo + "\r\n" + "屏幕dp宽度：" + (width / density).toInt() + " 屏幕dp高度：" + (height / density).toInt()
        val orientation = resources.configuration.orientation
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // 竖屏
        }
    }

    /**
     * Draws the initial collect icon from collectStatus and attaches listeners to the start,
     * discuss and collect views. It is called from the middle-section callback.
     */
    private fun bindClickListeners() {
        // 启动游戏
        startButton?.setOnClickListener {
            // A logged-out user is sent to the login screen. Otherwise the account request is made
            // with UserSession.gid.
            if (!AppUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                HomeRepository.gameAccount(self, UserSession.gid) {
                    // Code 2 opens VerifiedActivity, code 1 shows GameAccountDialogs with uname,
                    // pwd, msg and game from the reply's data, and any other code toasts the
                    // reply's message.
                    when (code) {
                        2 -> startActivity<VerifiedActivity>()
                        1 -> {
                            GameAccountDialogs.show(self,
                                data.uname,
                                data.pwd,
                                data.msg,
                                data.game)
                        }
                        else -> AppUtils.toast(message)
                    }
                }
            }
        }
        // 添加讨论
        addDiscussView?.setOnClickListener {
            // Adding a discussion needs a login; otherwise the user goes to the login screen
            // first.
            if (!AppUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                AddDiscussDialog(self).show()
            }
        }
        // Initial icon: ic_collect for "1", ic_collect_no for anything else, placed as the top
        // compound drawable.
        if (collectStatus == "1") {
            collectView?.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(self,
                    R.drawable.ic_collect),
                null,
                null)
        } else {
            collectView?.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(self,
                    R.drawable.ic_collect_no),
                null,
                null)
        }
        collectView?.setOnClickListener {
            if (AppUtils.checkLogin(self)) {
                // A tap cancels when the state is "1" and adds otherwise. Each branch updates the
                // icon only in its success callback, and checkLogin gates both.
                if (collectStatus == "1") {
                    UserRequest.cancelCollect(collectId,
                        0,
                        object : ResultCallback {
                            override fun success() {
                                collectView!!.setCompoundDrawablesWithIntrinsicBounds(null,
                                    ContextCompat.getDrawable(self,
                                        R.drawable.ic_collect_no),
                                    null,
                                    null)
                                // After a cancel the status and id are cleared, so the next tap
                                // takes the add branch.
                                collectStatus = "0"
                                collectId = ""
                            }

                            override fun error(error: String) {
                                Toast.makeText(self, error, Toast.LENGTH_SHORT).show()
                            }
                        })
                } else {
                    // Adding uses UserSession.gid rather than collectId, and the icon switches to
                    // collected as soon as the add succeeds.
                    UserRequest.addCollect(UserSession.gid,
                        0,
                        object : ResultCallback {
                            override fun success() {
                                collectView!!.setCompoundDrawablesWithIntrinsicBounds(null,
                                    ContextCompat.getDrawable(self,
                                        R.drawable.ic_collect),
                                    null,
                                    null)
                                // success() brings no id back, so gameInfo is fetched and its
                                // shoucang and shoucang_id are stored. A later cancel then has an
                                // id to send.
                                GameRequest.gameInfo(object : ResultCallback {
                                    override fun success(bean: Any) {
                                        val game = bean as Game
                                        collectStatus = game.shoucang
                                        collectId = game.shoucang_id
                                    }
                                })
                            }

                            override fun error(error: String) {
                                Toast.makeText(self, error, Toast.LENGTH_SHORT).show()
                            }
                        })
                }
            }
        }
    }

    override fun onBackPressed() {
        // A fullscreen video takes the back press first and leaves fullscreen.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Pushes the download manager's list into DownloadTaskManager, starts the requests, binds the
     * views and finally configures the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_new_detail_test)

        val progressManager = DownloadManager.getInstance()

        // The same sync runs in onResume, so download changes made while the screen was away are
        // seen on return.
        DownloadTaskManager.setDownloads(progressManager!!.downloadList)

        initData()

        gameNameView = findViewById(R.id.game_name)
        myRecyclerView = findViewById(R.id.myrecycler)
        commentRecyclerView = findViewById(R.id.commentRecyclerView)
        commentEmptyView = findViewById(R.id.commentEmptyView)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        appBar = findViewById(R.id.appbar)
        topLayout = findViewById(R.id.topbg)
        shareImage = findViewById(R.id.ivShare)
        titleView = findViewById(R.id.tvTitle)
        toolbar = findViewById(R.id.toolbar)
        contentView = findViewById(R.id.content)
        iconImage = findViewById(R.id.icon_img)
        descView = findViewById(R.id.desc)
        scoreView = findViewById(R.id.score)
        fanliView = findViewById(R.id.finli)
        kefuTimeView = findViewById(R.id.kefu_time)
        closeLayout = findViewById(R.id.close)
        downloadButton = findViewById(R.id.download) // 下载按钮
        startButton = findViewById(R.id.start)
        collectView = findViewById(R.id.tvCollect)
        giftLayout = findViewById(R.id.game_gift)
        addDiscussView = findViewById(R.id.tvAddDiscuss)
        voucherLayout = findViewById(R.id.goto_voucher)   // 领代金券
        numLabelView = findViewById(R.id.num_lb)
        numVoucherView = findViewById(R.id.num_djq)
        detailTextView = findViewById(R.id.txt_detail)
        vipPriceLayout = findViewById(R.id.vip_price)
        fanliLayout = findViewById(R.id.fanli_rela)
        tabLayout = findViewById(R.id.tabs)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        autoFullscreenListener = Jzvd.JZAutoFullscreenListener()
        checkScreenMetrics()
        // initView runs last because it dereferences toolbar and topLayout with !!, and both are
        // bound just above.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post on this handler, which stops scheduleStateCheck
        // from posting again.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Releases all players and pauses playback when the screen leaves.
        // VIDEO_IMAGE_DISPLAY_TYPE is set to the same value here and in onResume.
        Jzvd.releaseAllVideos()
        Jzvd.goOnPlayOnPause()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 1
    }

    override fun onResume() {
        super.onResume()

        val progressManager = DownloadManager.getInstance()

        DownloadTaskManager.setDownloads(progressManager!!.downloadList)

        Jzvd.goOnPlayOnResume()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 1

        // Repeats the install decision about 100 ms after each resume, so installs or uninstalls
        // done elsewhere change the button.
        object : CountDownTimer(100, 100) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val games: MutableList<Game> = LitePal.where("aurl = ?", downloadUrl).find(
                    Game::class.java)

                if (games.isNotEmpty()) {
                    // Unlike initData, this check scans the whole installed-package list and
                    // counts entries whose packageName equals the stored row's.
                    val packages: List<PackageInfo> =
                        packageManager.getInstalledPackages(0)

                    var isInstalledInternal = 0
                    for (packageInfo: PackageInfo in packages) {
                        // 判断安装列表中是否有游戏的包名
                        if (packageInfo.packageName == games.get(0).packageName) {
                            isInstalledInternal++
                        }
                    }

                    // 没有安装
                    if (isInstalledInternal == 0) {
                        downloadButton?.setCurrentText("下载(${gameSize} MB)")
                        AnimButtonState().checkState(downloadUrl, downloadButton!!, gameSize)
                        isInstalled = false
                        // 安装过
                    } else {
                        downloadButton?.setCurrentText("打开")
                        isInstalled = true
                    }
                }else{
                    // 检查游戏安装状态
                    AnimButtonState().checkState(downloadUrl, downloadButton!!, gameSize)
                    isInstalled = false
                }

            }
        }.start()
    }

    /**
     * Binds one CommentBeanItem per row: user_name, time and content go into the three text views,
     * and face is loaded as the avatar through Glide with the adapter's context.
     */
    class CommentAdapter(layoutRes: Int, beans: ArrayList<CommentBeanItem>) :
        BaseQuickAdapter<CommentBeanItem,
                BaseViewHolder>(layoutRes, beans
    ) {

        override fun convert(helper: BaseViewHolder, item: CommentBeanItem) {
            helper
                .setText(R.id.tvName, item.user_name)
                .setText(R.id.com_time, item.time)
                .setText(R.id.summary, item.content)
            Glide.with(context).load(item.face).into(helper.getView<ImageView>(R.id.ivIcon))
        }
    }

    /**
     * Adapter over Img items in which viewtype 1 selects a video row and any other value selects
     * an image row. The holder stored in each view's tag lets a recycled row skip findViewById.
     */
    internal class VideoListAdapter(var context: Context, imgList: List<Img>) : BaseAdapter() {

        var imgList: List<Img>
        var inflater: LayoutInflater

        /**
         * 标识列表中每种布局类型
         */
        var viewTypes = intArrayOf(
            0,
            0,
            0,
            1,
            0,
            0,
            0,
            1,
            0,
            0
        )// 1 代表含有视频类型的布局  0  代表其他的布局
        override fun getCount(): Int {
            return imgList.size
        }

        override fun getItem(position: Int): Any {
            return imgList.get(position)
        }

        override fun getViewTypeCount(): Int {
            // viewType 从 0 开始，共 2 种类型
            return 2
        }

        /**
         * Returns Img.viewtype directly. Adapter recycling requires a value from 0 up to
         * getViewTypeCount minus one, so only 0 and 1 are valid here.
         */
        override fun getItemViewType(position: Int): Int {
            return imgList.get(position).viewtype
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val itemViewType = getItemViewType(position)
            if (itemViewType == 1) {
                var holder: VideoHolder
                // The is-check on the tag stops a row built for the image type from being reused
                // as a video row. A null convertView or a foreign tag inflates a fresh video row.
                if (convertView?.tag is VideoHolder) {
                    holder = convertView.tag as VideoHolder
                } else {
                    holder = VideoHolder()
                    convertView = inflater.inflate(R.layout.ltem_video_common, null)
                    holder.jzvd = convertView
                        .findViewById(R.id.jzvideo) as JzvdStdVolume
                    convertView.tag = holder
                }

                // The video URL is passed through the application's proxy with getProxyUrl.
                // positionInList ties the player to its row, and the poster comes from image1.
                holder.jzvd?.setUp(MyApplication.getProxy(context)!!.getProxyUrl(imgList.get(position).imageurl), "", 0)
                holder.jzvd?.positionInList = position
                Glide.with(context).asDrawable().load(imgList.get(position).image1)
                    .into(holder.jzvd?.posterImageView!!)
            } else {
                var holder: TextViewHolder
                if (convertView?.tag is TextViewHolder) {
                    holder = convertView.tag as TextViewHolder
                } else {
                    holder = TextViewHolder()
                    convertView = LayoutInflater.from(context).inflate(R.layout.game_detail_banner_item, null)
                    holder.image = convertView.findViewById(R.id.image) as ImageView
                    convertView.tag = holder
                }

                // Image rows load imageurl, the same field that video rows hand to the proxy.
                Glide.with(context).load(imgList.get(position).imageurl)
                    .into(holder.image!!)
            }
            // Never null here, because each branch inflates a new view whenever none could be
            // reused.
            return convertView!!
        }


        inner class VideoHolder {
            var jzvd: JzvdStdVolume? = null
        }

        inner class TextViewHolder {
            var image: ImageView? = null
        }

        /**
         * The inflater is created once from the given context and reused by the video branch.
         */
        init {
            this.imgList = imgList
            inflater = LayoutInflater.from(context)
        }
    }

}
