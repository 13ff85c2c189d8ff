/*
 * Robolectric tests of MainActivity's bottom navigation. Each tab shows its fragment with its
 * first content from the server. A recreated screen doesn't add its restored fragments twice. Back
 * goes home first, and two quick backs leave. The helpers find the one visible fragment, select a
 * tab and then drain the main looper so the fragment transaction has run, and reach a RecyclerView
 * inside the visible fragment.
 */
package com.quamera.qianyou

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import unnamed.GameListFragment
import unnamed.HomeFragment
import unnamed.MeFragment
import unnamed.WealNewFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun connect() = TestServer.connect()

    /**
     * single() fails if no fragment or two fragments are visible, so every use also checks that
     * switching hides the previous tab.
     */
    private fun MainActivity.showing() = supportFragmentManager.fragments.single { it.isVisible }

    private fun BottomNavigationView.select(id: Int) {
        selectedItemId = id
        // Changing the selected item queues the fragment transaction; idling runs it before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.list(id: Int) = showing().requireView().findViewById<RecyclerView>(id)

    @Test
    fun tabsShowTheirFirstContentFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertTrue(activity.showing() is HomeFragment)
        // The home list is complete once it holds the server's 10 items.
        TestServer.awaitUntil { (activity.list(R.id.mRecycler).adapter?.itemCount ?: 0) == 10 }

        navigation.select(R.id.sort)
        assertTrue(activity.showing() is GameListFragment)
        // findViewById may still return null before the sort tab's view holds its list, hence the
        // safe calls.
        TestServer.awaitUntil { (activity.list(R.id.right)?.adapter?.itemCount ?: 0) > 0 }
        // The three categories the server serves.
        assertEquals(3, activity.list(R.id.sortRecyclerview).adapter!!.itemCount)

        navigation.select(R.id.function)
        assertTrue(activity.showing() is WealNewFragment)
        TestServer.awaitUntil { activity.list(R.id.rvList).adapter!!.itemCount == 2 }

        navigation.select(R.id.me)
        assertTrue(activity.showing() is MeFragment)
        TestServer.awaitUntil {
            activity.showing().requireView().findViewById<android.widget.TextView>(R.id.adminName).text == "账号：未登录"
        }
        // Each tab's fragment was added once.
        for (type in listOf(HomeFragment::class, GameListFragment::class, WealNewFragment::class, MeFragment::class)) {
            assertEquals(1, activity.supportFragmentManager.fragments.count { type.isInstance(it) })
        }
    }

    @Test
    fun aRecreatedScreenShowsTheTabsItRestoredOnce() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opens the me tab first, so both home and me are in the saved state that recreate brings
        // back.
        controller.get().findViewById<BottomNavigationView>(R.id.navigation).select(R.id.me)
        // A rotation: the fragment manager brings back the home and me tabs.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // After recreation the screen starts on home again.
        assertTrue(activity.showing() is HomeFragment)
        activity.findViewById<BottomNavigationView>(R.id.navigation).select(R.id.me)
        assertTrue(activity.showing() is MeFragment)
        // Selecting me again reuses the restored fragment, so each type is counted once.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is HomeFragment })
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is MeFragment })
    }

    @Test
    fun backGoesHomeFromATabAndTwoQuickBacksLeave() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).select(R.id.me)
        // From a tab other than home, back returns to home instead of leaving.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.showing() is HomeFragment)
        assertFalse(activity.isFinishing)

        // On home, a back more than 1.5 s after the last one only warns; one right after it leaves.
        Thread.sleep(1600)
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // This back comes right after the warning, within the 1.5 s, so the screen finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
