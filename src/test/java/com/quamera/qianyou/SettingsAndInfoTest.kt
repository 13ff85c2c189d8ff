package com.quamera.qianyou

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AboutActivity
import com.calnerix.appb.activitys.SettingsActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.SafetyActivity
import com.tellerel.core.activities.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig2
import unnamed.Constants

/** The settings, security centre and about screens of the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndInfoTest {

    @Before
    fun connect() = TestServer.connect()

    @Test
    fun settingsRowsOpenTheirPagesAndThePersonalDataListNeedsLogin() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun open(id: Int): android.content.Intent {
            settings.findViewById<android.view.View>(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        assertEquals(LoginZyxActivity::class.java.name, open(R.id.vxinxishoujitv).component!!.className)
        TestServer.login()
        val rows = listOf(
            R.id.vPact to AppConfig2.PRIVACY, R.id.vUpdate to AppConfig2.AGREEMENT,
            R.id.vxinxishoujitv to "https://m.portal.example/shouji", R.id.vdisanfangtv to "https://m.portal.example/gongxiang"
        )
        for ((id, url) in rows) {
            val page = open(id)
            assertEquals(BrowserActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra(Constants.urlKey))
        }
    }

    @Test
    fun theSecurityCentreListsTheAccountsItemsAndAnUnverifiedNameOpensVerification() {
        TestServer.login()
        val safety = Robolectric.buildActivity(SafetyActivity::class.java).setup().get()
        val list = safety.findViewById<RecyclerView>(com.tellerel.core.R.id.recyclerView)
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals("实名认证", first.findViewById<TextView>(com.tellerel.core.R.id.tvName).text)
        assertEquals("未认证", first.findViewById<TextView>(com.tellerel.core.R.id.tvStatus).text)
        assertEquals("已绑定", list.getChildAt(2).findViewById<TextView>(com.tellerel.core.R.id.tvStatus).text)
        first.performClick()
        assertEquals(VerifiedActivity::class.java.name, shadowOf(safety).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheServersDescription() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        TestServer.awaitUntil { about.findViewById<TextView>(R.id.tvContent).text.isNotEmpty() }
        assertEquals("千游：游戏盒子与游戏账号交易平台。", about.findViewById<TextView>(R.id.tvContent).text)
    }
}
