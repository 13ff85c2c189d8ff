/*
 * Drives the bind screen and the password screen under Robolectric against TestServer. The tests
 * type into fields and tap buttons, then wait for a toast, for the screen to finish, or for a
 * started activity. Each test first signs up a fresh user through Accounts, so no test depends on
 * another's account. What the server stored is read back through UserRoutes, both the verification
 * code sent and the account's fields, and the signed-in state is read from UserSession.
 */
package com.quamera.qianyou

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.BindPhoneActivity
import com.calnerix.appb.activitys.ModifPasswordActivity
import com.tellerel.core.activities.BaseFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.UserRoutes
import unnamed.Constants
import unnamed.UserSession

/** Binding a phone or an email (BindPhoneActivity) and changing the password (ModifPasswordActivity). */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    @Before
    fun connect() = TestServer.connect()

    /**
     * The typeKey extra chooses the phone or email mode; setup runs the screen through create,
     * start and resume.
     */
    private fun bindScreen(type: String): BindPhoneActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java).putExtra(Constants.typeKey, type)
        return Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
    }

    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun android.app.Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Submits are answered asynchronously, so the test polls the latest toast rather than
     * asserting it at once.
     */
    private fun awaitToast(text: String) = TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun aPhoneIsBoundWithItsCodeAfterAWrongOneIsRefused() {
        Accounts.nameUser()
        val uid = UserSession.uid()
        val phone = Accounts.newPhone("136")
        val screen = bindScreen(Constants.bindPhoneType)
        assertEquals("关联手机", screen.findViewById<TextView>(R.id.title).text)
        // The toast is asserted without waiting, so the format check must run on the tap itself.
        screen.type(R.id.phone, "12345")
        screen.tap(R.id.get)
        assertEquals("错误的手机格式", ShadowToast.getTextOfLatestToast())

        screen.type(R.id.phone, phone)
        screen.tap(R.id.get)
        // The server's code is read only after the countdown label starts.
        TestServer.awaitUntil { screen.findViewById<TextView>(R.id.get).text.endsWith("秒后可重新获取") }
        val code = UserRoutes.lastCode(TestServer.server, phone)
        // Picks a wrong code that always differs from the real one: 123456, or 654321 when the
        // real code is 123456.
        screen.type(R.id.code, if (code == "123456") "654321" else "123456")
        screen.tap(R.id.submit)
        awaitToast("验证码错误")
        assertFalse(screen.isFinishing)

        screen.type(R.id.code, code)
        screen.tap(R.id.submit)
        TestServer.awaitUntil { screen.isFinishing }
        // The phone lands on the account of the uid taken before binding.
        assertEquals(phone, UserRoutes.account(TestServer.server, uid).getString("phone"))
    }

    @Test
    fun anEmailIsBoundWithTheCodeSentToIt() {
        Accounts.nameUser()
        // nanoTime modulo 1,000,000 keeps at most six digits: 123456789012 gives u789012.
        val email = "u${System.nanoTime() % 1_000_000}@mail.example"
        val screen = bindScreen(Constants.bindEmailType)
        assertEquals("关联邮箱", screen.findViewById<TextView>(R.id.title).text)
        screen.type(R.id.phone, email)
        screen.tap(R.id.get)
        TestServer.awaitUntil { UserRoutes.lastCode(TestServer.server, email) != null }
        TestServer.settle(300)
        screen.type(R.id.code, UserRoutes.lastCode(TestServer.server, email))
        screen.tap(R.id.submit)
        TestServer.awaitUntil { screen.isFinishing }
        assertEquals(email, UserRoutes.account(TestServer.server, UserSession.uid()).getString("email"))
    }

    @Test
    fun thePasswordChangesOnlyPastItsChecksAndTheSessionKeepsTheNewOne() {
        // The account starts with abc123, the old password that the tries below use.
        Accounts.nameUser("abc123")
        val screen = Robolectric.buildActivity(ModifPasswordActivity::class.java).setup().get()
        // Each try types the old password, the new one and the repeat, breaking one rule while the
        // rest hold, and maps to the toast it should raise.
        val tries = listOf(
            Triple("abc", "def456", "def456") to "旧密码不能小于6位",
            Triple("abc123", "def456", "def457") to "两次输入密码不一致",
            Triple("abc123", "abc123", "abc123") to "新旧密码不能相同",
            Triple("wrong1", "def456", "def456") to "旧密码错误",
        )
        // The same screen takes every try, so each refusal must leave it open.
        for ((fields, message) in tries) {
            screen.type(R.id.oldPw, fields.first)
            screen.type(R.id.newPw, fields.second)
            screen.type(R.id.repw, fields.third)
            screen.tap(R.id.submit)
            awaitToast(message)
        }
        screen.type(R.id.oldPw, "abc123")
        screen.type(R.id.newPw, "def456")
        screen.type(R.id.repw, "def456")
        screen.tap(R.id.submit)
        TestServer.awaitUntil { screen.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("def456", UserSession.password)
        // Logging in with def456 shows the server changed the password, not only the session.
        TestServer.login(UserSession.account, "def456")
    }

    @Test
    fun forgotPasswordBindsAPhoneFirstOrOpensTheResetPage() {
        Accounts.nameUser()
        val noPhone = Robolectric.buildActivity(ModifPasswordActivity::class.java).setup().get()
        noPhone.tap(R.id.forgetPassword)
        awaitToast("请绑定手机号")
        // nextStartedActivity takes the intent off the queue as it returns it.
        val bind = shadowOf(noPhone).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals(Constants.bindPhoneType, bind.getStringExtra(Constants.typeKey))

        Accounts.phoneUser()
        val withPhone = Robolectric.buildActivity(ModifPasswordActivity::class.java).setup().get()
        withPhone.tap(R.id.forgetPassword)
        // The reset page opens only after a reply, so the test peeks without consuming before
        // taking the intent.
        TestServer.awaitUntil { shadowOf(withPhone).peekNextStartedActivity() != null }
        val reset = shadowOf(withPhone).nextStartedActivity
        assertEquals(BaseFragmentActivity::class.java.name, reset.component!!.className)
        // A missing extra reads as 0 and fails the check.
        assertEquals(12, reset.getIntExtra(Constants.pageKey, 0))
    }
}
