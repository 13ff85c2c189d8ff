/*
 * Opens SettingsActivity, SafetyActivity and AboutActivity against a freshly reset server. It
 * checks which screen or browser page each row starts, reading the intent from Robolectric's
 * shadow of the activity. Security-centre rows are tapped only after the list has laid out its
 * items, and only when a row is visible and has height, which is what a real finger needs.
 */
package com.quamera.qianyou

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AboutActivity
import com.calnerix.appb.activitys.BindPhoneActivity
import com.calnerix.appb.activitys.ModifPasswordActivity
import com.calnerix.appb.activitys.SettingsActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.SafetyActivity
import com.tellerel.core.activities.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
        // nextStartedActivity takes the intent off the shadow's queue, so each call reads only the
        // screen its own tap started.
        fun open(id: Int): android.content.Intent {
            settings.findViewById<android.view.View>(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        // Before signing in, the personal-data row opens the login screen instead of its page.
        assertEquals(LoginZyxActivity::class.java.name, open(R.id.vxinxishoujitv).component!!.className)
        TestServer.login()
        // Once signed in, all four rows open BrowserActivity with their URL in the
        // Constants.urlKey extra; vPact maps to PRIVACY and vUpdate to AGREEMENT.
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

    /** The security centre of the signed-in [account], once its items are laid out. */
    private fun safety(account: String, password: String): Pair<SafetyActivity, RecyclerView> {
        // Signs in before the screen starts, so it loads this account's items.
        TestServer.login(account, password)
        val safety = Robolectric.buildActivity(SafetyActivity::class.java).setup().get()
        val list = safety.findViewById<RecyclerView>(com.tellerel.core.R.id.recyclerView)
        // The items arrive asynchronously; three children means every item is laid out.
        TestServer.awaitUntil { list.childCount == 3 }
        return safety to list
    }

    /** A finger's tap on the item [name], laid out with its [status]; answers the screen that it started. */
    private fun SafetyActivity.tap(list: RecyclerView, name: String, status: String): android.content.Intent? {
        // single() fails if no row, or more than one row, carries the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(com.tellerel.core.R.id.tvName).text == name }
        assertEquals(status, row.findViewById<TextView>(com.tellerel.core.R.id.tvStatus).text)
        // performClick would work on a hidden or zero-height row too, so this checks the row could
        // really be tapped.
        assertTrue(name, row.isShown && row.height > 0)
        row.performClick()
        // Answers null when the tap starts no screen, as with a bound phone, which opens a dialog
        // instead.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theSecurityCentresItemsOpenWhatTheAccountScreenOpens() {
        val (safety, list) = safety("player01", "123456")
        assertEquals(VerifiedActivity::class.java.name, safety.tap(list, "实名认证", "未认证")!!.component!!.className)
        assertEquals(ModifPasswordActivity::class.java.name, safety.tap(list, "修改密码", "已设置")!!.component!!.className)
        // A bound phone is unbound with a code sent to it.
        safety.tap(list, "绑定手机号", "已绑定")
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送至13800000001" }
        // The dialog's positive button unbinds.
        assertEquals("解绑", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text)

        // player02 has no bound phone, so the same row opens the bind screen with the phone type.
        val (unbound, items) = safety("player02", "654321")
        val bind = unbound.tap(items, "绑定手机号", "未绑定")!!
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals(Constants.bindPhoneType, bind.getStringExtra(Constants.typeKey))
    }

    @Test
    fun aboutShowsTheServersDescription() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The description loads asynchronously, so the test waits until the text is filled in.
        TestServer.awaitUntil { about.findViewById<TextView>(R.id.tvContent).text.isNotEmpty() }
        assertEquals("千游：游戏盒子与游戏账号交易平台。", about.findViewById<TextView>(R.id.tvContent).text)
    }
}
