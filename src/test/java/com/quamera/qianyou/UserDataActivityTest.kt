/*
 * Opens UserDataActivity for an account prepared through Accounts and drives its rows like a user.
 * It checks both what the screen shows and what the server stored, which it reads through
 * UserRoutes. The tap helpers refuse rows that aren't laid out on screen or don't show the
 * expected label, so a click that no finger could make fails. Started screens come from
 * Robolectric's shadow of the activity and dialogs from ShadowDialog, and each asynchronous answer
 * is awaited through TestServer.awaitUntil.
 */
package com.quamera.qianyou

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnerix.appb.R
import com.calnerix.appb.activitys.BindPhoneActivity
import com.calnerix.appb.activitys.ModifPasswordActivity
import com.calnerix.appb.activitys.UserDataActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.UserRoutes
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class UserDataActivityTest {

    @Before
    fun connect() = TestServer.connect()

    /**
     * setup() runs create, start and resume, which sends the account request.
     */
    private fun open() = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()

    private fun UserDataActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Whether [view] or a view in it reads [label] (its text, or its hint while empty). */
    private fun says(view: View, label: String): Boolean = when (view) {
        is TextView -> view.text.toString() == label || view.text.isEmpty() && view.hint?.toString() == label
        is ViewGroup -> (0 until view.childCount).any { says(view.getChildAt(it), label) }
        else -> false
    }

    /** A finger's tap on the row [id], which is laid out on screen and reads [label]. */
    private fun UserDataActivity.tap(id: Int, label: String) {
        val row = findViewById<View>(id)
        // The label doubles as the failure message, so a failed check names the row it was looking
        // for.
        assertTrue(label, row.isShown && row.height > 0 && says(row, label))
        row.performClick()
    }

    private fun UserDataActivity.opens(id: Int, label: String): android.content.Intent {
        tap(id, label)
        // Answers the intent of the screen the tap started, taken off the shadow's queue.
        return shadowOf(this).nextStartedActivity
    }

    /** The first EditText under [view]. */
    private fun editIn(view: View): EditText = if (view is EditText) view else
        (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { editIn(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun theAccountShowsAndSavesNicknameAndGenderAndItsRowsOpenTheirScreens() {
        // Until a nickname is set, the screen shows the returned phone number as both the nickname
        // and the name.
        val phone = Accounts.phoneUser()
        val activity = open()
        // Waits for both fields, so the account's data has fully arrived before anything is read.
        TestServer.awaitUntil { activity.text(R.id.bindPhoneTxt) == "已绑定" && activity.text(R.id.petName).isNotEmpty() }
        assertEquals(phone, activity.text(R.id.petName))
        assertEquals(phone, activity.text(R.id.name))
        assertEquals("未认证", activity.text(R.id.tvShiming))
        // A nickname changed elsewhere shows after a drag down over the rows.
        UserRoutes.account(TestServer.server, UserSession.uid()).put("nickname", "别处的昵称")
        PullLayouts.pullDown(activity.findViewById<SwipeRefreshLayout>(R.id.roots))
        TestServer.awaitUntil { activity.text(R.id.petName) == "别处的昵称" }

        activity.tap(R.id.petNameRl, "昵称")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The nickname dialog's first EditText takes the new name, and its positive button sends
        // it.
        editIn(dialog.window!!.decorView).setText("新昵称")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { activity.text(R.id.petName) == "新昵称" }

        activity.tap(R.id.genderRl, "性别")
        // gender_man lives in the dialog's own view, so it is found through the dialog rather than
        // the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gender_man).performClick()
        TestServer.awaitUntil { activity.text(R.id.gender) == "男" }

        // The email row opens BindPhoneActivity, with the email type in the Constants.typeKey
        // extra.
        val email = activity.opens(R.id.tvEmail, "邮箱")
        assertEquals(BindPhoneActivity::class.java.name, email.component!!.className)
        assertEquals(Constants.bindEmailType, email.getStringExtra(Constants.typeKey))
        assertEquals(ModifPasswordActivity::class.java.name, activity.opens(R.id.modifyPasswordRl, "修改密码").component!!.className)
        assertEquals(VerifiedActivity::class.java.name, activity.opens(R.id.shiming, "实名认证").component!!.className)
        // The birthday row opens the real-name screen too.
        assertEquals(VerifiedActivity::class.java.name, activity.opens(R.id.tvBirthDay, "生日").component!!.className)
    }

    @Test
    fun aBoundPhoneIsUnboundWithItsCodeAndAnUnboundOneOpensTheBindScreen() {
        val phone = Accounts.phoneUser()
        // The uid is read now, because the account record is looked up by it after unbinding.
        val uid = UserSession.uid()
        val activity = open()
        TestServer.awaitUntil { activity.text(R.id.bindPhoneTxt) == "已绑定" }
        activity.tap(R.id.bindPhoneRl, "绑定手机号")
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送至$phone" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Types the code the server last generated for this phone, read straight from its records.
        editIn(dialog.window!!.decorView).setText(UserRoutes.lastCode(TestServer.server, phone))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "解绑成功" }
        // The server now stores an empty phone for the account.
        assertEquals("", UserRoutes.account(TestServer.server, uid).getString("phone"))

        // A new instance reloads the account, so it shows the phone as unbound.
        val again = open()
        TestServer.awaitUntil { again.text(R.id.bindPhoneTxt) == "未绑定" }
        val bind = again.opens(R.id.bindPhoneRl, "绑定手机号")
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals(Constants.bindPhoneType, bind.getStringExtra(Constants.typeKey))
    }

    @Test
    fun logoutAndDeregistrationEndTheSession() {
        Accounts.nameUser()
        val activity = open()
        // Logging out clears the token and finishes the screen without any request, so nothing
        // needs to be awaited.
        activity.tap(R.id.logoutBtn, "退出登录")
        assertEquals("", UserSession.token)
        assertTrue(activity.isFinishing)

        // The logout ended the session, so a user is signed in again.
        Accounts.nameUser()
        // The uid is saved now, while the session still holds it.
        val uid = UserSession.uid()
        val other = open()
        // The deregister row is shown only once the account's data has loaded.
        TestServer.awaitUntil { other.findViewById<View>(R.id.logOffRl).visibility == View.VISIBLE }
        other.tap(R.id.logOffRl, "注销账号")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the looper lets the first confirmation open the second dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val second = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请再次确认是否注销账号", shadowOf(second).message)
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertEquals("", UserSession.token)
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        // The server has deleted the account record.
        assertNull(UserRoutes.account(TestServer.server, uid))
    }
}
