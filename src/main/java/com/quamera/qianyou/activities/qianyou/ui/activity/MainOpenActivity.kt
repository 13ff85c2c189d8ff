/*
 * Main screen whose bottom navigation bar switches among four fragments in one content container.
 * Each fragment is created and added the first time its tab is chosen, then kept in its field and
 * only hidden or shown afterwards. Every switch goes through tabSelection, which hides the
 * existing fragments, resets the status bar mode, and shows or adds the chosen fragment in a
 * single transaction.
 */
package com.quamera.qianyou.activities.qianyou.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.StatusBarUtils as ScreenHelper
import unnamed.UserSession
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.qianyou_chongzhi.fragment.SortNewOpenFragment
import unnamed.WealNewFragment as WealFragment
import com.quamera.qianyou.fragments.v3.KfFragment
import com.quamera.qianyou.fragments.v3.MeNewFragment
import com.quamera.qianyou.uis.UiHelper
import kotlinx.android.synthetic.main.activity_main_open.*

class MainOpenActivity:AppCompatActivity(){
    // Each fragment field stays null until its tab is first selected, and hideFragments skips the
    // null ones.
    private var sortGameFragment: SortNewOpenFragment? = null
    private var wealFragment: WealFragment? = null
    private var kfFragment: KfFragment? = null
    private var meFragment: MeNewFragment? = null
    private var backPressedTime:Long=System.currentTimeMillis()
    // Becomes true on the first onResume and otherwise changes only through setShow.
    private var isShow=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_open)
        ScreenHelper.setStatusBarMode(this, true)
        initView()

        UserSession.refresh()
    }

    // Hiding every created fragment first leaves only the one shown or added later in the same
    // transaction visible.
    private fun hideFragments(transaction: FragmentTransaction) {
        if (wealFragment!=null) {
            transaction.hide(wealFragment!!)
        }
        if (kfFragment != null) {
            transaction.hide(kfFragment!!)
        }
        if (sortGameFragment != null) {
            transaction.hide(sortGameFragment!!)
        }
        if (meFragment != null) {
            transaction.hide(meFragment!!)
        }
    }

    private fun initView() {
        // Opens on index 0 before the listener is attached, so the first screen is the
        // WealFragment tab.
        tabSelection(0)
        if (navigation != null) {
            navigation!!.itemIconTintList = null
        }
        navigation.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(it: MenuItem): Boolean {
                // Menu ids map to indexes: sort is 0, home is 1, video is 2, me is 3. For example,
                // tapping home shows SortNewOpenFragment with status bar mode false.
                when{
                    it.itemId == R.id.sort -> tabSelection(0)
                    it.itemId == R.id.home -> tabSelection(1)
                    it.itemId == R.id.video -> tabSelection(2)
                    it.itemId == R.id.me -> tabSelection(3)
                }
                // Returning false tells BottomNavigationView not to mark the item itself.
                // tabSelection has already checked it through the menu, so the highlight still
                // moves.
                return false
            }
        })
        UiHelper.setup(this)
    }
    // Public way to jump to index 1, the SortNewOpenFragment tab, along the same path a tap takes.
    fun goscPage() {
        tabSelection(1)
    }
    // The index has to follow the menu order, 0 to 3, because it picks both the menu item to check
    // and the fragment to show.
    private fun tabSelection(index: Int) {
        navigation.menu.getItem(index).setChecked(true)
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        // The status bar mode set at startup, which tab 1 turns off below.
        ScreenHelper.setStatusBarMode(this, true)
        when (index) {
            0 -> {
                navigation.setBackgroundColor(Color.WHITE)
                this.window.navigationBarColor = Color.WHITE
// Index 0 holds WealFragment. It is created and added on the first visit and shown again on later
// ones.
if (wealFragment == null) {
    wealFragment = WealFragment()
    transaction.add(R.id.content, wealFragment!!)
} else {
    transaction.show(wealFragment!!)
}
            }
            1 -> {
                // Only this tab changes the status bar mode; the others have it set back above.
                ScreenHelper.setStatusBarMode(this, false)
                navigation.setBackgroundColor(Color.WHITE)
                this.window.navigationBarColor = Color.WHITE
                if (sortGameFragment == null) {
                    sortGameFragment = SortNewOpenFragment()
                    transaction.add(R.id.content, sortGameFragment!!)
                } else {
                    transaction.show(sortGameFragment!!)
                }
            }
            2 -> {
                navigation.setBackgroundColor(Color.WHITE)
                this.window.navigationBarColor = Color.WHITE
                if (kfFragment == null) {
                    kfFragment = KfFragment()
                    transaction.add(R.id.content, kfFragment!!)
                } else {
                    transaction.show(kfFragment!!)
                }
            }
            3 -> {
                navigation.setBackgroundColor(Color.WHITE)
                this.window.navigationBarColor = Color.WHITE
                if (meFragment == null) {
                    meFragment = MeNewFragment()
                    transaction.add(R.id.content, meFragment!!)
                } else {
                    transaction.show(meFragment!!)
                }
            }
        }
        // A single commit applies the hides and the show or add together.
        transaction.commit()
    }
    override fun onResume() {
        super.onResume()



        if (!isShow) {
            isShow = true;
        }
    }

    class BroadcastReceiverOne : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

        }

    }

    fun isShow(): Boolean {
        return isShow
    }

    fun setShow(isShow: Boolean) {
        this.isShow = isShow
    }
}
