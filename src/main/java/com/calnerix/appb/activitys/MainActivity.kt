/*
 * Hosts four tab fragments in the R.id.content container and switches between them from the bottom
 * navigation bar. showTab checks the menu item, hides every known fragment, then shows or creates
 * the chosen one in a single transaction. The four fragment fields are the activity's only record
 * of what exists; onCreate refills them from the fragment manager by tag, and showOrAddFragment
 * fills them when it creates a fragment. Video playback is resumed in onResume and released on
 * pause and on every tab switch. Back returns to the home tab, or from home needs a second press
 * within 1500 ms to exit.
 */
package com.calnerix.appb.activitys

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.calnerix.appb.R
import unnamed.ActivityLifecycleHelper
import unnamed.AppbActivityMainBinding
import unnamed.GameListFragment as GameFragment
import unnamed.HomeFragment
import unnamed.MeFragment
import unnamed.StatusBarUtils
import unnamed.WealNewFragment
import unnamed.showToast

class MainActivity : AppCompatActivity() {
    /**
     * Set true by the first onResume and otherwise changed only through setResumed; read through
     * isTabResumed.
     */
    private var resumed = false

    companion object {
        const val HOME_FRAGMENT_TAG = "home_fragment"
        const val GAME_FRAGMENT_TAG = "game_fragment"
        const val WEAL_FRAGMENT_TAG = "weal_fragment"
        const val ME_FRAGMENT_TAG = "me_fragment"
    }


    private lateinit var binding: AppbActivityMainBinding
    private var homeFragment: HomeFragment? = null
    private var gameFragment: GameFragment? = null
    private var wealFragment: WealNewFragment? = null
    private var meFragment: MeFragment? = null
    private var homeReselected = false
    /**
     * Starts at creation time, so a back press on the home tab within 1500 ms of creation finishes
     * at once instead of showing the toast.
     */
    private var lastBackPressTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppbActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null tint list makes the navigation draw each icon in its own drawable colors instead
        // of one tint.
        binding.navigation.itemIconTintList = null
        // A recreated screen gets back the tabs' fragments that the fragment manager restored.
        homeFragment = supportFragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG) as HomeFragment?
        gameFragment = supportFragmentManager.findFragmentByTag(GAME_FRAGMENT_TAG) as GameFragment?
        wealFragment = supportFragmentManager.findFragmentByTag(WEAL_FRAGMENT_TAG) as WealNewFragment?
        meFragment = supportFragmentManager.findFragmentByTag(ME_FRAGMENT_TAG) as MeFragment?

        setupNavigation()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()

        // Only the first resume sets the flag; later resumes keep whatever value setResumed last
        // stored.
        if (!resumed) {
            resumed = true
        }
    }

    override fun onPause() {
        super.onPause()
        ActivityLifecycleHelper.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityLifecycleHelper.onDestroy()
    }

    private fun setupNavigation() {
        // The home tab is shown before the listener exists, so the initial selection does not pass
        // through the home reselection check.
        showTab(0)
        binding.navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home -> {
                    showTab(0)
                    // The home tab clears the reselected flag and marks resumed only when it was
                    // reselected and not yet resumed.
                    if (isHomeReselected() && !isTabResumed()) {
                        setHomeReselected(false)
                        setResumed(true)
                    }
                }
                R.id.sort -> showTab(1)
                R.id.function -> showTab(2)
                R.id.me -> showTab(3)
            }
            // Returning true lets the navigation show the tapped item as selected.
            true
        }
    }

    /**
     * The same white status bar and navigation styling is applied whatever the tab.
     */
    private fun applyNavigationBarStyle(index: Int) {
        StatusBarUtils.setStatusBarMode(this, true)
        binding.navigation.setBackgroundColor(Color.WHITE)
        window.navigationBarColor = Color.WHITE
    }

    /**
     * A fragment that is already known is only shown. Otherwise the creator builds one, it is
     * added under its tag so onCreate can find it after recreation, and it is stored in the field
     * matching the tag. Later calls then show it instead of adding a duplicate, and each cast
     * relies on the tag and creator matching.
     */
    private fun <T : Fragment> showOrAddFragment(transaction: FragmentTransaction, fragment: T?, tag: String, creator: () -> T) {
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            val newFragment = creator()
            transaction.add(R.id.content, newFragment, tag)
            when (tag) {
                HOME_FRAGMENT_TAG -> homeFragment = newFragment as HomeFragment
                WEAL_FRAGMENT_TAG -> wealFragment = newFragment as WealNewFragment
                GAME_FRAGMENT_TAG -> gameFragment = newFragment as GameFragment
                ME_FRAGMENT_TAG -> meFragment = newFragment as MeFragment
            }
        }
    }

    /**
     * For example, showTab(2) with no weal fragment yet hides the others, adds a new
     * WealNewFragment tagged "weal_fragment", and commits; a second showTab(2) only shows it.
     */
    private fun showTab(index: Int) {
        binding.navigation.menu.getItem(index).isChecked = true
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        applyNavigationBarStyle(index)

        when (index) {
            0 -> showOrAddFragment(transaction, homeFragment, HOME_FRAGMENT_TAG, { HomeFragment() })
            1 -> showOrAddFragment(transaction, gameFragment, GAME_FRAGMENT_TAG, { GameFragment() })
            2 -> showOrAddFragment(transaction, wealFragment, WEAL_FRAGMENT_TAG, { WealNewFragment() })
            3 -> showOrAddFragment(transaction, meFragment, ME_FRAGMENT_TAG, { MeFragment() })
        }
        transaction.commit()
    }

    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Playback is stopped before any fragment is hidden, so video in the tab being left does
        // not keep playing.
        Jzvd.releaseAllVideos()
        homeFragment?.let { transaction.hide(it) }
        gameFragment?.let { transaction.hide(it) }
        wealFragment?.let { transaction.hide(it) }
        meFragment?.let { transaction.hide(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no home fragment yet, back opens the home tab instead of exiting.
        if (homeFragment == null) {
            showTab(0)
            return
        }

        // Back from any other tab returns to home; only the visible home tab counts toward
        // exiting.
        if (homeFragment!!.isHidden) {
            showTab(0)
        } else {
            val currentTime = System.currentTimeMillis()
            // For example, presses at t and t+1000 finish the activity, while a press at t+2000
            // shows the toast again and becomes the new reference time.
            if (currentTime - lastBackPressTime < 1500) {
                finish()
            } else {
                lastBackPressTime = currentTime
                showToast("再按一次退出程序")
            }
        }
    }

    /**
     * These accessors expose the reselection and resumed flags to code that holds this activity.
     */
    fun isHomeReselected(): Boolean {
        return homeReselected
    }

    fun isTabResumed(): Boolean {
        return resumed
    }

    fun setHomeReselected(reselected: Boolean) {
        homeReselected = reselected
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }
}
