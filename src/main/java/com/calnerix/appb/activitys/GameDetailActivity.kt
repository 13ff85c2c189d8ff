/*
 * Shows one game's detail page: a collapsing header whose toolbar restyles itself by scroll state,
 * the game's name, icon, tags and stats, four tabbed fragments, and a download button that either
 * downloads the game or launches it. Two GameRepository callbacks fill the page, and only the
 * middle-detail one sets url, which both updateInstallState and checkDownloadStateInternal need
 * before they do anything. checkDownloadStateInternal matches url against saved LitePal Game rows
 * and caches them in games. It sets isPackageReady from whether that row's package is installed,
 * then binds the button taps. Each tap must pass login and a real-name check before isPackageReady
 * picks download or launch, and onResume re-runs updateInstallState so the button follows installs
 * made while the page was away.
 */
package com.calnerix.appb.activitys

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.VectorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Safety
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.download.AnimButtonState
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.calnerix.appb.R
import org.litepal.LitePal
import unnamed.GameDetailBinding as ActivityGameDetailBinding
import unnamed.AppraiseFragment
import unnamed.DensityUtils
import unnamed.DownloadManager
import unnamed.DownloadTaskManager
import unnamed.GameInfoFragment
import unnamed.GiftFragment
import unnamed.GameRepository
import unnamed.ApiListener
import unnamed.OpenServerFragment
import unnamed.StatusBarUtils
import unnamed.TabPagerAdapter
import unnamed.ColorUtils
import unnamed.UserRepositoryImpl
import unnamed.UserSession
import unnamed.isLoggedIn
import unnamed.showToast
import unnamed.startActivityWithExtras
import unnamed.startLogin

/**
 * Holds state that the repository callbacks write and that the install checks and tap handlers
 * read later, often after the callbacks have finished.
 */
class GameDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityGameDetailBinding

    private var sensorManager: SensorManager? = null
    private var autoFullscreenListener: Jzvd.JZAutoFullscreenListener? = null

    /**
     * Toolbar title shown only while the app bar is fully collapsed; it stays empty until the
     * detail callback sets it.
     */
    var titleText = ""
    var icon = ""

    /**
     * Both favourite fields are filled by the middle callback from shoucang and shoucang_id.
     */
    var favoriteCount = ""
    var favoriteId = ""
    /**
     * Cached LitePal rows for the current url; null makes the next checkDownloadStateInternal
     * query again.
     */
    var games: List<Game>? = null

    /**
     * True only when a saved row names a package that PackageManager finds; taps then launch the
     * game instead of downloading it.
     */
    var isPackageReady = false
    var loadingDialog: AlertDialog? = null

    /**
     * Turns raw offsets into three states and calls onStateChanged only when the state changes, so
     * subclasses do not restyle on every scrolled pixel. It starts as INTERMEDIATE, so a first
     * offset in the middle range produces no callback.
     */
    abstract class AppBarStateListener : com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
        private var currentState = AppBarState.INTERMEDIATE

        enum class AppBarState {
            EXPANDED,
            COLLAPSED,
            INTERMEDIATE
        }

        override fun onOffsetChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout, verticalOffset: Int) {
            when {
                // Offset 0 means the bar is fully expanded.
                verticalOffset == 0 -> {
                    if (currentState != AppBarState.EXPANDED) {
                        onStateChanged(appBarLayout, AppBarState.EXPANDED)
                    }
                    currentState = AppBarState.EXPANDED
                }

                // Offsets are zero or negative, so the absolute value is compared with the range.
                // Example: with totalScrollRange 300, offset -300 gives COLLAPSED and offset -150
                // gives INTERMEDIATE.
                Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                    if (currentState != AppBarState.COLLAPSED) {
                        onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                    }
                    currentState = AppBarState.COLLAPSED
                }

                else -> {
                    if (currentState != AppBarState.INTERMEDIATE) {
                        onStateChanged(appBarLayout, AppBarState.INTERMEDIATE)
                    }
                    currentState = AppBarState.INTERMEDIATE
                }
            }
        }
        abstract fun onStateChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout, state: AppBarState)
    }

    var gameName = ""
    var size = ""
    var url = ""
    /**
     * Passed to startDownload alongside url and gameName when a tap starts a download.
     */
    var downloadPath: String = ""

    var isInstalled: Boolean = false

    /**
     * Refreshes the button from the saved row and the device's installed packages. When the game
     * is installed, it also clears the cache and re-runs checkDownloadStateInternal so
     * isPackageReady and the tap handlers match.
     */
    private fun updateInstallState() {
        if (url.isEmpty()) return
        // Finds saved Game rows whose aurl equals url; with no row there is no package name to
        // check, so the button shows its download state.
        val list: List<Game> = LitePal.where("aurl = ?", url)
            .find(Game::class.java)
        if (list.isNullOrEmpty()) {
            AnimButtonState().checkState(this, url, binding.download, size)
            isInstalled = false
        } else {
            val installedApps = packageManager.getInstalledPackages(0)
            // Scans every installed package for the first row's packageName; any later rows are
            // ignored.
            val packageInstalled = installedApps.count { it.packageName == list[0].packageName } > 0
            if (!packageInstalled) {
                // Example: size "85" gives 下载(85 MB), set before checkState runs.
                binding.download.currentText = "下载" + "(${size} MB)"
                AnimButtonState().checkState(this, url, binding.download, size)
                isInstalled = false
            } else {
                binding.download.currentText = "打开"
                isInstalled = true
                // The taps read the package that checkDownloadStateInternal found: look it up anew.
                games = null
                checkDownloadStateInternal()
            }
        }
    }

    /**
     * Uses the system display metrics rather than this activity's resources and truncates the
     * result. Example: 14 sp at scaledDensity 2.75 gives 38.5, returned as 38.
     */
    fun sp2px(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        StatusBarUtils.applyPadding(binding.toolbar,0,StatusBarUtils.getStatusBarHeight(this),0,0,)
        // The value passed here comes from sp2px, so it has already been scaled by the system font
        // scale.
        binding.download.setTextSize(sp2px(14.0f))
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        autoFullscreenListener = Jzvd.JZAutoFullscreenListener()
        // Hands DownloadManager's current list to DownloadTaskManager before
        // checkDownloadStateInternal later calls findTask.
        DownloadTaskManager.setDownloads(DownloadManager.getInstance().downloadList)
        checkOrientation()
        setupAppBar()
        // Starts both loads only after binding and the app bar listener exist, because their
        // callbacks write to binding.
        loadGameDetail()
        // A user who is not logged in gets the login screen; otherwise the game id from
        // UserSession goes along as gid.
        binding.gotoVoucher.setOnClickListener {
            if (!isLoggedIn()){
                startActivityWithExtras(this, LoginZyxActivity::class.java)
            }else {
                startActivityWithExtras(this, VouchersActivity::class.java, "gid" to UserSession.gameId())
            }
        }
        // Opens the VIP price page with the same gid and no login check.
        binding.vipPrice.setOnClickListener {
            startActivityWithExtras(this, VipPriceActivity::class.java, "gid" to UserSession.gameId())
        }
    }

    override fun onBackPressed() {
        // When Jzvd consumes the back press it returns true, and the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }
    private fun checkOrientation() {
        DisplayMetrics().run {
            windowManager.defaultDisplay.getMetrics(this)
            resources.configuration?.orientation?.let { orientation ->
                if (orientation != Configuration.ORIENTATION_LANDSCAPE) return
            }
        }
    }
    private fun setupAppBar() {
        // Restyles the toolbar for each scroll state so it reads well over the header at every
        // position.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(
                appBarLayout: com.google.android.material.appbar.AppBarLayout,
                state: AppBarStateListener.AppBarState
            ) {
                when (state) {
                    AppBarStateListener.AppBarState.EXPANDED -> {
                        // Expanded: black close icon, the fixed title 详情 and a 10dp shadow under
                        // topbg.
                        binding.closeImg.drawable.let { (it as VectorDrawable).setTint(Color.BLACK) }
                        binding.tvTitle.text = "详情"
                        ColorUtils.setTextColor(binding.tvTitle, R.color.black)
                        binding.topbg.elevation = DensityUtils.dp2px(this@GameDetailActivity, 10).toFloat()
                        binding.closeImg.visibility = View.VISIBLE
                    }
                    AppBarStateListener.AppBarState.COLLAPSED -> {
                        // Collapsed: the game title from titleText replaces 详情, and the shadow
                        // drops to 0.
                        binding.closeImg.drawable.let { (it as VectorDrawable).setTint(resources.getColor(R.color.font_33)) }
                        binding.tvTitle.text = titleText
                        ColorUtils.setTextColor(binding.tvTitle, R.color.font_33)
                        binding.topbg.elevation = DensityUtils.dp2px(this@GameDetailActivity, 0).toFloat()
                        binding.closeImg.visibility = View.VISIBLE
                    }
                    AppBarStateListener.AppBarState.INTERMEDIATE -> {
                        // Mid-scroll: the close icon and the title are both hidden.
                        binding.closeImg.visibility = View.GONE
                        binding.tvTitle.text = ""
                        ColorUtils.setTextColor(binding.tvTitle, R.color.white)
                        binding.topbg.elevation = DensityUtils.dp2px(this@GameDetailActivity, 0).toFloat()
                    }
                }
            }
        })
        StatusBarUtils.run {
            // Top padding is the status bar height plus 45dp. Example: a 72px status bar at
            // density 3 gives 72 + 135 = 207px.
            applyPadding(
                binding.topbg,
                paddingLeft = 0,
                paddingTop = getStatusBarHeight(this@GameDetailActivity) + DensityUtils.dp2px(this@GameDetailActivity, 45),
                paddingRight = 0,
                paddingBottom = 0
            )
        }
        binding.closeLayout.setOnClickListener { finish() }
    }

    private fun loadGameDetail() {
        // Both loadingDialog calls are null-safe, so they act only once a dialog has been
        // assigned.
        loadingDialog?.show()
        // The callback reads the game's fields as its receiver, which is why
        // this@GameDetailActivity is needed to reach the activity's own fields of the same name.
        GameRepository.getGameDetail2(this) {
            this@GameDetailActivity.gameName = name
            this@GameDetailActivity.icon = icon
            binding.gameName.text = name
            this@GameDetailActivity.titleText = name
            Glide.with(this@GameDetailActivity).load(icon).into(binding.iconImg)
            // One, two or three tags fill that many labels in order.
            if (biaoqian.size == 1) {
                binding.bq1Text.text = biaoqian[0]
            } else if (biaoqian.size == 2) {
                binding.bq1Text.text = biaoqian[0]
                binding.bq2Text.text = biaoqian[1]
            } else if (biaoqian.size == 3) {
                binding.bq1Text.text = biaoqian[0]
                binding.bq2Text.text = biaoqian[1]
                binding.bq3Text.text = biaoqian[2]
            }
             binding.numDjq.text= jinquan
             // Example: jinquan_price "30" shows 共￥30元.
             binding.txtDetail.text="共￥"+jinquan_price+"元"

            // Example: num_a "1200", type "RPG" and size "85" give 1200人玩过  | RPG | 85MB.
            binding.desc.text = num_a + "人玩过  | " + type + " | " + size + "MB"
            binding.score.text = point
            this@GameDetailActivity.size = size
            // url is set only by the middle callback, so if this callback runs first,
            // updateInstallState returns at once and the middle callback's
            // checkDownloadStateInternal sets the button instead.
            updateInstallState()
            loadingDialog?.dismiss()
        }
        // Supplies url, size and favourites, then builds the tabs and binds the download button.
        GameRepository.getGameDetailMiddle(this) {
            this@GameDetailActivity.size = size
            this@GameDetailActivity.url = aurl
            this@GameDetailActivity.favoriteCount = shoucang.toString()
            this@GameDetailActivity.favoriteId = shoucang_id

            XLinearLayoutManager(this@GameDetailActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }

            // The fragment order must match the tab titles, with index 0 as 详情 through index 3 as
            // 礼包; both vItemIndex and the position 2 check below rely on this order.
            ArrayList<Fragment>().apply {
                add(GameInfoFragment())
                add(AppraiseFragment())
                add(OpenServerFragment())
                add(GiftFragment())
                binding.viewpagers.adapter = TabPagerAdapter(
                    supportFragmentManager,
                    this,
                    arrayListOf("详情","评价","开服","礼包")
                )
            }
            binding.tabs.setupWithViewPager(binding.viewpagers)
            // With four pages, a limit of 4 keeps every page created while the user switches tabs.
            binding.viewpagers.offscreenPageLimit=4
            binding.viewpagers.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Page 2 is 开服. Entering it asks for calendar write and read access, with
                    // request code 1, whenever write access is not yet granted.
                    if (position== 2){
                        if (ContextCompat.checkSelfPermission(this@GameDetailActivity, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(this@GameDetailActivity, arrayOf(android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR), 1)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            // Opens on the tab index passed as vItemIndex, or 0 when the extra is absent.
            binding.viewpagers.currentItem =intent.getIntExtra("vItemIndex", 0)
            // Runs after url and size are set, because it returns early on an empty url and passes
            // size to the button.
            checkDownloadStateInternal()
        }
    }

    /**
     * Decides the button's state and isPackageReady from the saved row and the installed package,
     * then binds the tap handlers. Any failure in the lookup or setup shows 初始化失败 and leaves the
     * previous handlers in place.
     */
    private fun checkDownloadStateInternal() {
        if (url.isEmpty()) return
        val list: List<Game> = try {
            // The LitePal lookup only runs while games is null. Later calls reuse the first result
            // until updateInstallState finds the game installed and clears it.
            if (games==null){
                games = LitePal.where("aurl = ?", url)
                    .find(Game::class.java)
            }
            games!!
        }catch (e: Exception) {
            showToast("初始化失败" )
            return
        }


        // No saved row: the button shows the task's download state only when a task exists for url
        // and its status is not -1; otherwise the button is just made visible.
        if (list.isEmpty()) {
            try {
                val task = DownloadTaskManager.getInstance().findTask(url)
                val status = task?.info?.status
                if (task!=null&&(status==null ||status != -1)){
                    binding.download.visibility = View.VISIBLE
                    binding.download1.visibility = View.GONE
                    AnimButtonState().checkState(
                        this,
                        url,
                        binding.download,
                        size
                    )
                }else{
                    binding.download.visibility = View.VISIBLE
                    binding.download1.visibility = View.GONE
                }
                isPackageReady=false
            } catch (e: Exception) {
                showToast("初始化失败" )
                return
            }
        } else {
            // 有包名，检查是否安装
            try {
                val packageName = list[0].packageName
                // A row without a package name cannot be checked for installation, so it is
                // treated as not installed.
                if (packageName.isNullOrEmpty()){
                    binding.download.visibility = View.VISIBLE
                    binding.download1.visibility = View.GONE
                    AnimButtonState().checkState(
                        this,
                        url,
                        binding.download,
                        size
                    )
                    isPackageReady=false
                } else {
                    // getPackageInfo throws when the package is absent, and that case becomes null
                    // here, meaning not installed.
                    val packageInfo: Any? = try {
                        packageManager.getPackageInfo(packageName, 0)
                    } catch (e: Exception) {
                        null
                    }

                    if (packageInfo != null) {
                        binding.download.visibility = View.VISIBLE
                        binding.download1.visibility = View.GONE
                        // 已安装，显示"打开"
                        binding.download.currentText = "打开"
                        // download1 gets the open background, but every branch here leaves it
                        // GONE.
                        binding.download1.setBackgroundResource(R.drawable.btn_open)
                        isPackageReady=true
                    } else {
                        binding.download.visibility = View.VISIBLE
                        binding.download1.visibility = View.GONE
                        AnimButtonState().checkState(
                            this,
                            url,
                            binding.download,
                            size
                        )
                        isPackageReady=false
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the row falls back to the download state, and only a
                // second failure ends the method.
                try {
                    binding.download.visibility = View.VISIBLE
                    binding.download1.visibility = View.GONE
                    AnimButtonState().checkState(
                        this,
                        url,
                        binding.download,
                        size
                    )
                } catch (e: Exception) {
                    showToast("初始化失败" )
                    return
                }
                isPackageReady=false
            }
        }
        // Both buttons get the same handler. Each handler captures this call's list but reads
        // isPackageReady when tapped, and calling this method again replaces both handlers.
        try {
            binding.download.setOnClickListener { view ->
                try {
                    // When startLogin returns false, the click ends here.
                    if (!startLogin()) return@setOnClickListener
                    // The real-name check runs again on every tap, and only its result decides
                    // whether the tap goes on.
                    UserRepositoryImpl.checkSecurity(object : ApiListener {
                        override fun onSuccess(bean: Any) {
                            try {
                                // Only a Safety bean whose first nav entry is 实名认证 goes on; any
                                // other first entry ends the tap silently, and an unverified
                                // status opens VerifiedActivity instead.
                                if (bean !is Safety) return
                                if (bean.nav.isNullOrEmpty()) {
                                    showToast("安全验证数据异常")
                                    return
                                }
                                if (bean.nav[0].name != "实名认证") return
                                if (!(bean.nav[0].status=="已认证")) {
                                    startActivityWithExtras(this@GameDetailActivity, VerifiedActivity::class.java)
                                    return
                                }
                                if (url.isEmpty()) return
                                // Not ready means no installed package was confirmed, so the tap
                                // starts a download that reports progress on the visible button.
                                if (!isPackageReady) {
                                    binding.download.visibility = View.VISIBLE
                                    binding.download1.visibility = View.GONE
                                    AnimButtonState().startDownload(
                                        this@GameDetailActivity,
                                        url,
                                        gameName,
                                        downloadPath,
                                        binding.download
                                    )
                                    return
                                }
                                if (list.isEmpty()) return
                            }catch (e:Exception){
                                showToast("操作失败" )
                                return
                            }
                            try {
                                // Launches the package from the first saved row. A package without
                                // a launcher intent does nothing, and any failure is swallowed.
                                val intent = packageManager.getLaunchIntentForPackage(list[0].packageName)
                                if (intent != null) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {

                            }
                        }

                        override fun onError(error: String) {
                            showToast(error)
                        }
                    })
                }catch (e:Exception){
                    showToast("操作失败" )
                }
            }
            // Same steps as the handler above, attached to download1, which every branch of this
            // method sets to GONE.
            binding.download1.setOnClickListener { view ->
                try {
                    if (!startLogin()) return@setOnClickListener
                    UserRepositoryImpl.checkSecurity(object : ApiListener {
                        override fun onSuccess(bean: Any) {
                            try {
                                if (bean !is Safety) return
                                if (bean.nav.isNullOrEmpty()) {
                                    showToast("安全验证数据异常")
                                    return
                                }
                                if (bean.nav[0].name != "实名认证") return
                                if (!(bean.nav[0].status=="已认证")) {
                                    startActivityWithExtras(this@GameDetailActivity, VerifiedActivity::class.java)
                                    return
                                }
                                if (url.isEmpty()) return
                                if (!isPackageReady) {
                                    binding.download.visibility = View.VISIBLE
                                    binding.download1.visibility = View.GONE
                                    AnimButtonState().startDownload(
                                        this@GameDetailActivity,
                                        url,
                                        gameName,
                                        downloadPath,
                                        binding.download
                                    )
                                    return
                                }
                                if (list.isEmpty())return
                            }catch (e:Exception){
                                showToast("操作失败" )
                                return
                            }
                            try {
                                val intent = packageManager.getLaunchIntentForPackage(list[0].packageName)
                                if (intent != null) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {

                            }
                        }

                        override fun onError(error: String) {
                            showToast(error)

                        }
                    })
                }catch (e:Exception){
                    showToast("操作失败" )
                }
            }
        } catch (e: Exception) {
            showToast("初始化失败" )
        }
    }

    /**
     * Releases all players when the page leaves the foreground, and the fill-parent display type
     * is set again on both pause and resume.
     */
    override fun onPause(){
        super.onPause();
        Jzvd.releaseAllVideos();
        Jzvd.goOnPlayOnPause()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT
    }

    override fun onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT
        // Re-checks install state each time the page returns, for example after the system
        // installer finishes.
        updateInstallState()
    }
}
