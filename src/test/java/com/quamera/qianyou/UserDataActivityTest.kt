package com.quamera.qianyou

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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

    private fun open() = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()

    private fun UserDataActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun UserDataActivity.opens(id: Int): android.content.Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    /** The first EditText under [view]. */
    private fun editIn(view: View): EditText = if (view is EditText) view else
        (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { editIn(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun theAccountShowsAndSavesNicknameAndGenderAndItsRowsOpenTheirScreens() {
        val phone = Accounts.phoneUser()
        val activity = open()
        TestServer.awaitUntil { activity.text(R.id.bindPhoneTxt) == "已绑定" && activity.text(R.id.petName).isNotEmpty() }
        assertEquals(phone, activity.text(R.id.petName))
        assertEquals(phone, activity.text(R.id.name))
        assertEquals("未认证", activity.text(R.id.tvShiming))

        activity.findViewById<View>(R.id.petNameRl).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editIn(dialog.window!!.decorView).setText("新昵称")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { activity.text(R.id.petName) == "新昵称" }

        activity.findViewById<View>(R.id.genderRl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gender_man).performClick()
        TestServer.awaitUntil { activity.text(R.id.gender) == "男" }

        val email = activity.opens(R.id.tvEmail)
        assertEquals(BindPhoneActivity::class.java.name, email.component!!.className)
        assertEquals(Constants.bindEmailType, email.getStringExtra(Constants.typeKey))
        assertEquals(ModifPasswordActivity::class.java.name, activity.opens(R.id.modifyPasswordRl).component!!.className)
        assertEquals(VerifiedActivity::class.java.name, activity.opens(R.id.shiming).component!!.className)
        assertEquals(VerifiedActivity::class.java.name, activity.opens(R.id.tvBirthDay).component!!.className)
    }

    @Test
    fun aBoundPhoneIsUnboundWithItsCodeAndAnUnboundOneOpensTheBindScreen() {
        val phone = Accounts.phoneUser()
        val uid = UserSession.uid()
        val activity = open()
        TestServer.awaitUntil { activity.text(R.id.bindPhoneTxt) == "已绑定" }
        activity.findViewById<View>(R.id.bindPhoneRl).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送至$phone" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editIn(dialog.window!!.decorView).setText(UserRoutes.lastCode(TestServer.server, phone))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "解绑成功" }
        assertEquals("", UserRoutes.account(TestServer.server, uid).getString("phone"))

        val again = open()
        TestServer.awaitUntil { again.text(R.id.bindPhoneTxt) == "未绑定" }
        val bind = again.opens(R.id.bindPhoneRl)
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals(Constants.bindPhoneType, bind.getStringExtra(Constants.typeKey))
    }

    @Test
    fun logoutAndDeregistrationEndTheSession() {
        Accounts.nameUser()
        val activity = open()
        activity.findViewById<View>(R.id.logoutBtn).performClick()
        assertEquals("", UserSession.token)
        assertTrue(activity.isFinishing)

        Accounts.nameUser()
        val uid = UserSession.uid()
        val other = open()
        TestServer.awaitUntil { other.findViewById<View>(R.id.logOffRl).visibility == View.VISIBLE }
        other.findViewById<View>(R.id.logOffRl).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请再次确认是否注销账号", shadowOf(second).message)
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertEquals("", UserSession.token)
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        assertNull(UserRoutes.account(TestServer.server, uid))
    }
}
