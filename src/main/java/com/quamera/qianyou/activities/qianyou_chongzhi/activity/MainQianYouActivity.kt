/*
 * Hosts the app's main screen, where five fragments share the R.id.content container and
 * tabSelection switches between them by hiding every created fragment, then adding or showing the
 * chosen one in a single transaction. Setup is chained: onCreate requests a token, and only its
 * callback initializes the home repository, loads the city and runs initView. initView wires the
 * layout buttons and the BottomNavigationView to tab indices, stores the left-list result in
 * gameLeftBean and opens tab 4 first. onNewIntent can later switch tabs through a pageIndex extra.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.StatusBarUtils
import unnamed.AppRequests
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import com.quamera.qianyou.activities.qianyou.ui.fragment.HomeRecomOpenFragment
import com.quamera.qianyou.fragments.v3.KfFragment
import unnamed.HomeFragment
import com.quamera.qianyou.fragments.v3.MeNewFragment
import com.quamera.qianyou.activities.qianyou_chongzhi.fragment.SortNewFragment
import unnamed.ApiClient
import unnamed.UserSession
import com.tellerel.core.http.bean.GameLeftBean
import com.quamera.qianyou.uis.UiHelper
import com.quamera.qianyou.utils.AppUtils

class MainQianYouActivity: BaseActivity() {
    /**
     * Each fragment reference stays null until its tab is first selected, then is kept so later
     * selections show the same instance with its state.
     */
    private var homeFragment: HomeRecomOpenFragment? = null
    private var kfFragment: KfFragment? = null
    private var kfFragmentTwo: KfFragment?=null
    private var sortFragment: SortNewFragment? = null
    private var meFragment: MeNewFragment? = null
    private var homeRxFragment: HomeFragment? = null

    /**
     * Holds an empty default until the getLeftList callback in initView replaces it.
     */
    var gameLeftBean= GameLeftBean()
    private var createdAt = System.currentTimeMillis()

    /**
     * Runs once inside the token callback; the loadCity lambda reads result from its receiver, and
     * non-null data is written to UserSession.UserPrefs.
     */
    private fun getCity() {
        ApiClient.HomeRepository.loadCity {
            if (result.data!=null){
                UserSession.UserPrefs.setCity(result.data!!)
            }else{
                // retry until the city data is available
                getCity()
            }
        }
    }

    /**
     * Only queues hide operations on the caller's transaction without committing; fragments not
     * yet created are skipped. homeRxFragment also gets onPause called directly, since hiding
     * changes visibility only and does not move a fragment through its lifecycle.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (kfFragment != null) {
            transaction.hide(kfFragment!!)
        }
        if (kfFragmentTwo!=null){
            transaction.hide(kfFragmentTwo!!)
        }

        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (sortFragment != null) {
            transaction.hide(sortFragment!!)
        }
        if (meFragment != null) {
            transaction.hide(meFragment!!)
        }
        if (homeRxFragment != null) {
            homeRxFragment?.onPause()
            transaction.hide(homeRxFragment!!)
        }
        if (meFragment != null) {
            transaction.hide(meFragment!!)
        }
    }

    private fun initView() {
        // The left list arrives asynchronously; the lambda's receiver is the loaded bean, which
        // replaces gameLeftBean.
        ApiClient.HomeRepository.getLeftList {
            gameLeftBean=this
        }

        val cloudGameLayout = findViewById<LinearLayout>(R.id.tribalButton)
        cloudGameLayout?.setOnClickListener {
            tabSelection(0)
        }

        val home= findViewById<LinearLayout>(R.id.homebtn)
        home?.setOnClickListener {
            goHome()
        }

        val gift= findViewById<LinearLayout>(R.id.gift_btn)
        // On the first tap sortFragment is still null, so clickRecommend is skipped and
        // tabSelection(2) then creates the fragment; later taps call it on the existing instance
        // before showing it.
        gift?.setOnClickListener {
            sortFragment?.clickRecommend()
            tabSelection(2)
        }

        val goto_collent= findViewById<LinearLayout>(R.id.goto_collent)
        goto_collent?.setOnClickListener {
            tabSelection(1)
        }

        val service_chat= findViewById<LinearLayout>(R.id.service_chat)
        service_chat?.setOnClickListener {
            tabSelection(3)
        }




        // HomeFragment is the first tab shown; because initView runs from the token callback, the
        // content area stays empty until the token arrives.
        tabSelection(4)

        // A null tint list lets the menu icons keep their own drawable colors instead of a
        // selected or unselected tint.
        findViewById<BottomNavigationView>(R.id.navigation)?.itemIconTintList =
            null
        findViewById<BottomNavigationView>(R.id.navigation)!!.
        setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {

                    // Menu ids map to indices: function to 0, video to 1, sort to 2, me to 3. No
                    // menu item opens tab 4, which is reached through the home button, and unknown
                    // ids return true without switching.
                    when (item.itemId) {
                        R.id.sort -> {
                            tabSelection(2)
                        }
                        R.id.video -> {
                            tabSelection(1)
                        }
                        R.id.function -> {
                            tabSelection(0)
                        }

                        R.id.me->{
                            tabSelection(3)
                        }

                        else -> {
                            return true
                        }
                    }
                    return true
                }
            }
        )

        /**
         * 底部导航结束
         */


        UiHelper.setup(this)

    }

    /**
     * 导航跳转至首页
     */
    fun goHome(){
        tabSelection(4)
    }


    /**
     * Index mapping: 0 is HomeRecomOpenFragment, 1 is KfFragment, 2 is SortNewFragment, 3 is
     * MeNewFragment and 4 is HomeFragment. Each tab creates its fragment on first
     * selection and reuses it afterwards.
     */
    private fun tabSelection(index: Int) {
        // One transaction per switch, so the hides queued by hideFragments and the add or show of
        // the target are committed together.
        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏所有的Fragment
        hideFragments(transaction)
        when (index) {
            0 -> {
                // Every branch applies the same light status bar and white bar colors; the
                // branches differ only in which fragment they add or show.
                StatusBarUtils.setLightStatusBar(this, true)
                findViewById<BottomNavigationView>(R.id.navigation)!!.setBackgroundColor(Color.WHITE)
                window.navigationBarColor = Color.WHITE
                // Example: selecting 2, then 0, then 2 adds SortNewFragment, hides it and adds
                // HomeRecomOpenFragment, then hides that and shows the same SortNewFragment again.
                if (homeFragment == null) {
                    homeFragment = HomeRecomOpenFragment()
                    transaction.add(R.id.content, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            }

            1 -> {
                StatusBarUtils.setLightStatusBar(this, true)
                findViewById<BottomNavigationView>(R.id.navigation)!!.setBackgroundColor(Color.WHITE)
                window.navigationBarColor = Color.WHITE
                if (kfFragment == null) {
                    kfFragment = KfFragment()
                    kfFragment?.let { transaction.add(R.id.content, it) }
                }else{
                    transaction.show(kfFragment!!)
                }
            }

            2 -> {
                StatusBarUtils.setLightStatusBar(this, true)
                findViewById<BottomNavigationView>(R.id.navigation)!!.setBackgroundColor(Color.WHITE)
                window.navigationBarColor = Color.WHITE
                if (sortFragment == null) {
                    sortFragment = SortNewFragment()
                    transaction.add(R.id.content, sortFragment!!)
                } else {
                    transaction.show(sortFragment!!)
                }
            }

            3 -> {
                StatusBarUtils.setLightStatusBar(this, true)
                findViewById<BottomNavigationView>(R.id.navigation)!!.setBackgroundColor(Color.WHITE)
                window.navigationBarColor = Color.WHITE
                if (meFragment == null) {
                    meFragment = MeNewFragment()
                    transaction.add(R.id.content, meFragment!!)
                } else {
                    transaction.show(meFragment!!)
                }
            }

            4 -> {
                StatusBarUtils.setLightStatusBar(this, true)
                findViewById<BottomNavigationView>(R.id.navigation)!!.setBackgroundColor(Color.WHITE)
                window.navigationBarColor = Color.WHITE
                if (homeRxFragment == null) {
                    homeRxFragment = HomeFragment()
                    transaction.add(R.id.content, homeRxFragment!!)
                } else {
                    transaction.show(homeRxFragment!!)
                }
            }
        }
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_qianyou)
        // Repository initialization, the city lookup and view wiring all wait for this callback,
        // so the tab buttons have no listeners until it completes.
        AppRequests.fetchToken("KQ50owe4er0RE5XZTd5vQQ==") {
            ApiClient.HomeRepository.initialize()
            getCity()
            initView()
        }
        // Runs right after the token request is started, without waiting for its callback.
        AppUtils.initKey(this,"coid")

    }

    class BroadcastReceiverOne : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    /**
     * With no call to super, the back key does nothing here and does not finish the activity.
     */
    override fun onBackPressed() {

    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // pageIndex defaults to 1 when the intent or extra is missing. Only values below 4 switch
        // tabs, so pageIndex 2 opens SortNewFragment, while 4 or more leaves the current tab in
        // place.
        var index=1
        if (intent!=null){
            index= intent.getIntExtra("pageIndex",1)
        }
        if (index<4){
            tabSelection(index)
        }

    }




    /**
     * These lifecycle overrides only forward to BaseActivity.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }



}
