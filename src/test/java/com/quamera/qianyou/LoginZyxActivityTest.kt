/*
 * Robolectric tests of the login screen against the test server: the account tab, the phone tab,
 * the register tab, the agreement links and the forgot-password page. Tests type into fields and
 * tap buttons through two View extensions. They then wait for a toast or for the activity to
 * finish, and check UserSession and the account records the server holds, read through UserRoutes.
 * The agreement checkbox must be ticked before any login or register reaches the server. The phone
 * test depends on its order: register a new number, clear the session, then sign in again with a
 * fresh code.
 */
package com.quamera.qianyou

import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.tellerel.core.R
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.UserRoutes
import unnamed.AppConfig2
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginZyxActivityTest {

    @Before
    fun connect() = TestServer.connect()

    /**
     * Each call builds and resumes a new login screen.
     */
    private fun open() = Robolectric.buildActivity(LoginZyxActivity::class.java).setup().get()

    /**
     * Searches under the receiver view, so ids such as etPassword that repeat across the included
     * tabs resolve to the tab being tested.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Only the latest toast is compared. If the expected text equals the toast just before it, the
     * wait passes at once.
     */
    private fun awaitToast(text: String) = TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun accountLoginNeedsTheAgreementAndTheRightPassword() {
        val activity = open()
        // Opens the account tab; its include, icldLogin, must then be visible.
        activity.findViewById<View>(R.id.layoutTabAccount).performClick()
        val tab = activity.findViewById<View>(R.id.icldLogin)
        assertEquals(View.VISIBLE, tab.visibility)
        tab.type(R.id.etAccount, "player01")
        tab.type(R.id.etPassword, "wrong1")
        tab.tap(R.id.btnLogin)
        // With the box unticked the check happens on the device, so the toast is read at once
        // without waiting.
        assertEquals("请同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())

        activity.findViewById<CheckBox>(R.id.ischeckbox).isChecked = true
        tab.tap(R.id.btnLogin)
        // The wrong password goes to the server and comes back as an error toast; the screen stays
        // open.
        awaitToast("账号或密码错误")
        assertFalse(activity.isFinishing)

        tab.type(R.id.etPassword, "123456")
        tab.tap(R.id.btnLogin)
        // A successful login finishes the screen. The session then holds uid 1001 and the account
        // and password as typed.
        TestServer.awaitUntil { activity.isFinishing }
        assertEquals("1001", UserSession.uid())
        assertEquals("player01", UserSession.account)
        assertEquals("123456", UserSession.password)
    }

    @Test
    fun phoneLoginRegistersANewNumberWithItsCodeAndSignsInAKnownOne() {
        // A number the server has not seen, so the get-code tap takes the new-number path.
        val phone = Accounts.newPhone()
        // The device's id, which the channel report sends.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "robolectric-device")
        val activity = open()
        activity.findViewById<CheckBox>(R.id.ischeckbox).isChecked = true
        activity.findViewById<View>(R.id.layoutTabPhone).performClick()
        val tab = activity.findViewById<View>(R.id.icldPhLogin)
        tab.type(R.id.etPhone, phone)
        tab.tap(R.id.tvGetCode)
        // A new number shows the password row, and the button counts down.
        TestServer.awaitUntil { tab.findViewById<View>(R.id.group).visibility == View.VISIBLE }
        TestServer.awaitUntil { tab.findViewById<TextView>(R.id.tvGetCode).text.endsWith("S") }
        // The code is read from the server's record of the last code it sent to this number.
        tab.type(R.id.etCode, UserRoutes.lastCode(TestServer.server, phone))
        tab.type(R.id.etPassword, "abc")
        tab.tap(R.id.btnLogin)
        // "abc" has three characters, under the six-character minimum, and is refused on the
        // device.
        assertEquals("密码不能小于六位", ShadowToast.getTextOfLatestToast())

        tab.type(R.id.etPassword, "abc123")
        tab.tap(R.id.btnLogin)
        TestServer.awaitUntil { activity.isFinishing }
        val uid = UserSession.uid()
        // An empty uid would mean no account was made for the number.
        assertNotEquals("", uid)
        // The channel of the manifest and the app that registered went to the server.
        TestServer.awaitUntil {
            UserRoutes.account(TestServer.server, uid).let { it.getString("reg_app") == activity.packageName && it.containsKey("channel") }
        }
        assertEquals("official", UserRoutes.account(TestServer.server, uid).getString("channel"))

        // The number is known now: a code alone signs in, and a wrong code is refused.
        UserSession.clearUserSession("")
        val again = open()
        again.findViewById<CheckBox>(R.id.ischeckbox).isChecked = true
        val tab2 = again.findViewById<View>(R.id.icldPhLogin)
        tab2.type(R.id.etPhone, phone)
        tab2.tap(R.id.tvGetCode)
        TestServer.awaitUntil { tab2.findViewById<TextView>(R.id.tvGetCode).text.endsWith("S") }
        // For a number that is already registered, the password row stays hidden.
        assertEquals(View.GONE, tab2.findViewById<View>(R.id.group).visibility)
        val code = UserRoutes.lastCode(TestServer.server, phone)
        // Picks a code that surely differs from the real one: 654321 if the real one is 123456,
        // otherwise 123456.
        tab2.type(R.id.etCode, if (code == "123456") "654321" else "123456")
        tab2.tap(R.id.btnLogin)
        awaitToast("验证码错误")
        tab2.type(R.id.etCode, code)
        tab2.tap(R.id.btnLogin)
        TestServer.awaitUntil { again.isFinishing }
        // Signing in with the right code returns the uid made at registration.
        assertEquals(uid, UserSession.uid())
    }

    @Test
    fun registerByNameChecksItsFieldsThenSignsTheNewUserIn() {
        // "newbie" has six letters, so the name always passes the six-character rule. Up to six
        // digits of nanoTime keep it unlike earlier names.
        val name = "newbie" + System.nanoTime() % 1_000_000
        val activity = open()
        activity.findViewById<CheckBox>(R.id.ischeckbox).isChecked = true
        val tab = activity.findViewById<View>(R.id.icldRegister)
        // With no saved account the register tab shows first.
        assertEquals(View.VISIBLE, tab.visibility)
        // Each Triple holds name, password and repeat, paired with the expected toast. Each breaks
        // one rule: "short" has five letters, "abc" is too short, "abc124" doesn't match, and
        // "player01" already exists on the server.
        val tries = listOf(
            Triple("short", "abc123", "abc123") to "用户名不能小于6位",
            Triple(name, "abc", "abc") to "密码不能小于6位",
            Triple(name, "abc123", "abc124") to "两次输入的密码不一致",
            Triple("player01", "abc123", "abc123") to "用户名已存在",
        )
        // The expected messages differ from one try to the next, which awaitToast needs.
        for ((fields, message) in tries) {
            tab.type(R.id.etAccount, fields.first)
            tab.type(R.id.etPassword, fields.second)
            tab.type(R.id.etPasswordTwo, fields.third)
            tab.tap(R.id.btnRegister)
            awaitToast(message)
        }
        tab.type(R.id.etAccount, name)
        tab.type(R.id.etPassword, "abc123")
        tab.type(R.id.etPasswordTwo, "abc123")
        tab.tap(R.id.btnRegister)
        TestServer.awaitUntil { activity.isFinishing }
        assertEquals(name, UserSession.account)
        // The server's record for the new uid carries the registered name.
        assertEquals(name, UserRoutes.account(TestServer.server, UserSession.uid()).getString("user_name"))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = open()
        val pact = activity.findViewById<TextView>(R.id.tvPact)
        // The agreement text is a Spanned with a ClickableSpan over each bracketed label.
        val text = pact.text as Spanned
        val expected = mapOf("《用户协议》" to AppConfig2.AGREEMENT, "《隐私政策》" to AppConfig2.PRIVACY)
        for ((label, url) in expected) {
            val start = text.toString().indexOf(label)
            // Takes the spans over the label's first character; single() fails if there are none
            // or more than one. The click should start BrowserActivity with the matching URL under
            // Constants.urlKey.
            text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(pact)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, started.component!!.className)
            assertEquals(url, started.getStringExtra(Constants.urlKey))
        }
    }

    @Test
    fun forgotPasswordOpensTheResetPageWhichResetsByPhoneCode() {
        // A user of its own, with a phone, so that the shared account keeps its password.
        val phone = Accounts.newPhone("137")
        Accounts.phoneUser(phone, "first1")
        // Signs out again, so the login screen opens without a session.
        UserSession.clearUserSession("")

        val login = open()
        login.findViewById<View>(R.id.layoutTabAccount).performClick()
        login.findViewById<View>(R.id.icldLogin).tap(R.id.tvForgetPassword)
        val intent = shadowOf(login).nextStartedActivity
        // The forget tap starts an intent carrying page key 12; the default of 0 would show that
        // the key is missing.
        assertEquals(12, intent.getIntExtra(Constants.pageKey, 0))
        // That intent is replayed into BaseFragmentActivity, which hosts the reset page.
        val reset = Robolectric.buildActivity(BaseFragmentActivity::class.java, intent).setup().get()
        // The reset page's fields are looked up from the window's decor view.
        val page = reset.window.decorView
        page.type(R.id.etPhone, phone)
        page.tap(R.id.tvGetCode)
        awaitToast("验证码已发送")
        page.type(R.id.etCode, UserRoutes.lastCode(TestServer.server, phone))
        page.type(R.id.etPassword, "second2")
        page.tap(R.id.submit)
        TestServer.awaitUntil { reset.isFinishing }

        // Logging in with the new password shows that the reset reached the server.
        TestServer.login(phone, "second2")
        assertNotEquals("", UserSession.uid())
    }
}
