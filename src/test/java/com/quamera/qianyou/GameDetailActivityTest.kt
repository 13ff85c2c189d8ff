/*
 * Exercises GameDetailActivity of com.calnerix.appb against TestServer. The screen is reached
 * either by a tap from MainActivity's home list or by an explicit intent carrying vItemIndex. The
 * main test walks the download button through its states: the login screen when logged out,
 * VerifiedActivity when not verified, then a download that hands the saved apk to the installer,
 * and after a simulated install a launch of the installed package. That test keeps the controller
 * in shown so it can pause and resume the same screen. Other tests check the detail tabs'
 * fragments and VerifiedActivity's input checks.
 */
package com.quamera.qianyou

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MainActivity
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.uis.AnimDownloadProgressButton
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.GameInfoFragment
import unnamed.GiftFragment
import unnamed.OpenServerFragment
import unnamed.UserSession
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class GameDetailActivityTest {

    @Before
    fun connect() = TestServer.connect()

    /** The detail screen of the home tab's first recommended game, opened by a tap as a user would. */
    private fun openFromHome(): GameDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.mRecycler)
        // Ten home rows mean the list's data has arrived. Row 1 holds the nested recommended list,
        // so it is scrolled into view and allowed a short settle before its view holder is read.
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }
        list.scrollToPosition(1)
        TestServer.settle(200)
        // Robolectric records a start without launching it, so the recorded intent is replayed
        // into a fresh GameDetailActivity controller.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.tuijian_recycler).getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().also { shown = it }.get()
    }

    /**
     * Set only by openFromHome. Tests that build the screen another way must not read it, or
     * lateinit throws.
     */
    private lateinit var shown: ActivityController<GameDetailActivity>

    private fun GameDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun detailFromHomeShowsTheGameAndDownloadsItsPackageOnceTheUserIsVerified() {
        val detail = openFromHome()
        TestServer.awaitUntil { detail.text(R.id.game_name) == "仙剑奇缘" }
        assertEquals("角色", detail.text(R.id.bq1))
        assertEquals("2", detail.text(R.id.num_djq))
        assertEquals("共￥40元", detail.text(R.id.txt_detail))
        assertEquals("3260人玩过  | 角色 | 211MB", detail.text(R.id.desc))
        assertEquals("8.9", detail.text(R.id.score))
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)
        // The tabs appear only after the detail loads, so their count is awaited rather than read
        // at once.
        TestServer.awaitUntil { tabs.tabCount == 4 }
        assertArrayEquals(arrayOf("详情", "评价", "开服", "礼包"), Array(4) { tabs.getTabAt(it)!!.text.toString() })
        val button = detail.findViewById<AnimDownloadProgressButton>(R.id.download)

        // Logged out, the button opens the login screen.
        button.performClick()
        // This start is consumed here, so the later peek waits only for the next start.
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // Logged in but not verified, it opens the real-name check, and after it the download runs.
        TestServer.login()
        button.performClick()
        // Unlike the logged-out tap, this start is not recorded at once, so the test waits for it
        // before taking the intent.
        TestServer.awaitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        // The recorded intent is built into a real VerifiedActivity so its form can be filled in
        // and submitted.
        val verify = Robolectric.buildActivity(VerifiedActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        verify.findViewById<EditText>(R.id.name).setText("张三")
        verify.findViewById<EditText>(R.id.idcard).setText("11010119900307123X")
        verify.findViewById<Button>(R.id.submit).performClick()
        TestServer.awaitUntil { verify.isFinishing }
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())

        button.performClick()
        // The button's text changes once the download completes; the installer's ACTION_VIEW
        // intent is then the next recorded start.
        TestServer.awaitUntil { button.currentText == "安装" }
        val installer = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The file lands in the app's external "apk" directory under the game's name and must
        // match stubs/server/package.apk byte for byte.
        val apk = File(detail.getExternalFilesDir("apk"), "仙剑奇缘.apk")
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/package.apk")), apk.readBytes())

        // Back from the installer, the same screen opens the game instead.
        installAsTheInstallerWould("standin.game")
        // The button is read after a pause and resume of the same screen, not a new one, so the
        // installed state must be picked up on resume.
        shown.pause().resume()
        assertEquals("打开", button.currentText)
        button.performClick()
        TestServer.awaitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val started = shadowOf(detail).nextStartedActivity
        // The launch resolves through the package manager entries that installAsTheInstallerWould
        // registered.
        assertEquals("standin.game", started.component!!.packageName)
    }

    @Test
    fun theOtherTabsShowTheIntroductionTheServersAndTheGifts() {
        // gid 104 selects the game and vItemIndex 2 selects the opening page. By the tab order
        // checked above, page 2 is the servers' page.
        UserSession.setGid("104")
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java).putExtra("vItemIndex", 2)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        // The gift page is the last tab, so the test waits until its fragment has a view before
        // reading any page.
        TestServer.awaitUntil { detail.supportFragmentManager.fragments.any { it is GiftFragment && it.view != null } }
        assertEquals(2, detail.findViewById<ViewPager>(R.id.viewpagers).currentItem)
        val fragments = detail.supportFragmentManager.fragments
        // The intro fragment's root is a NestedScrollView whose first child is the intro TextView.
        val intro = (fragments.first { it is GameInfoFragment }.view as NestedScrollView).getChildAt(0) as TextView
        TestServer.awaitUntil { intro.text.startsWith("《仙剑奇缘》是一款仙侠角色扮演手游。") }
        val servers = fragments.first { it is OpenServerFragment }
        val gifts = fragments.first { it is GiftFragment }
        // Both lists use the same row ids, so rows reads tvName and tvTime from each: the server
        // name with its open time, and the gift name with its contents.
        assertEquals(listOf("仙缘1服 12-16 10:00", "仙缘2服 12-18 10:00"), rows(servers.view as RecyclerView, R.id.tvTime))
        assertEquals(listOf("新手礼包 铜钱x10000，灵石x50", "御剑礼包 坐骑体验卡x1"), rows(gifts.view as RecyclerView, R.id.tvTime))
    }

    @Test
    fun theRealNameCheckRefusesAnEmptyNameAndAQuickRetry() {
        TestServer.login()
        val verify = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        verify.findViewById<EditText>(R.id.idcard).setText("11010119900307123X")
        verify.findViewById<Button>(R.id.submit).performClick()
        // Logged in but with the name left empty, the submit is refused with a toast.
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "请输入真实姓名" }
        verify.findViewById<EditText>(R.id.name).setText("张三")
        verify.findViewById<Button>(R.id.submit).performClick()
        // The second submit comes straight after the first and is refused with a retry toast while
        // the screen stays open, so even the refused first submit started a wait period.
        assertEquals("请在5秒钟后重试", ShadowToast.getTextOfLatestToast())
        assertFalse(verify.isFinishing)
    }

    /** Each row's name and its [second] text, once the list has rows (not the empty view that it shows before). */
    private fun rows(list: RecyclerView, second: Int): List<String> {
        // Every item must be laid out as a child, and the first child must carry tvName, which the
        // empty view lacks.
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount && list.getChildAt(0).findViewById<TextView>(R.id.tvName) != null }
        // Each string joins the two texts with one space; for example, a name and a time give
        // "name time".
        return List(list.childCount) { list.getChildAt(it).let { row -> row.findViewById<TextView>(R.id.tvName).text.toString() + " " + row.findViewById<TextView>(second).text } }
    }

    /**
     * Registers a package with one activity, packageName.Main (for example standin.game.Main), and
     * a resolve entry for its MAIN/LAUNCHER intent, so a launch lookup for that package finds that
     * activity.
     */
    private fun installAsTheInstallerWould(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        val launcher = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            activities = arrayOf(launcher)
        })
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(main, ResolveInfo().apply { activityInfo = launcher })
    }
}
