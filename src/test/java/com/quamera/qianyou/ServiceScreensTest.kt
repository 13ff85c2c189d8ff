/*
 * Starts the feedback, customer-service and real-name-unbinding screens with Robolectric and
 * drives them as a user would, and shows showPactView's consent dialog on a bare
 * AppCompatActivity. Before each test the server is reset and the app pointed at it. The server's
 * account records are read and edited directly through UserRoutes, both to prepare a case and to
 * check its result. Started screens are read through Robolectric's shadow of the activity.
 */
package com.quamera.qianyou

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.H5FeedBackActivity
import com.tellerel.core.activities.KeFuLKKBActivity
import com.tellerel.core.activities.UnBindCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.UserRoutes
import unnamed.AppConfig2
import unnamed.Constants
import unnamed.UserSession
import unnamed.showPactView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The screens that nothing in the app opens yet, started as Android would: feedback, customer service, unbinding the real name; and the consent dialog. */
@RunWith(RobolectricTestRunner::class)
class ServiceScreensTest {

    @Before
    fun connect() = TestServer.connect()

    @Test
    fun feedbackLoadsTheServersPageForTheSignedInUser() {
        // Signing in supplies the token that the page URL carries; for player01 it is 1001.
        TestServer.login()
        val feedback = Robolectric.buildActivity(H5FeedBackActivity::class.java).setup().get()
        assertEquals("意见反馈", feedback.findViewById<TextView>(R.id.title).text)
        val url = shadowOf(feedback.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals("${TestServer.server.baseUrl()}/api/app/v3/?ct=app&ac=feedback&token=1001", url)
        // The page is a form, which sends its text back as a browser does; the page then lists it.
        val page = URL(url).readText()
        assertTrue(page.contains("<textarea name=\"content\">"))
        // The form's action attribute is HTML-escaped, so &amp; is turned back into & before the
        // URL is built.
        val action = Regex("action=\"([^\"]*)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        // Resolving action against the page's URL handles a relative action the way a browser
        // does.
        val post = URL(URL(url), action).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // The body is url-encoded as UTF-8 so the Chinese text reaches the server intact.
        post.outputStream.use { it.write(("content=" + URLEncoder.encode("希望多出新游戏", "UTF-8")).toByteArray()) }
        assertTrue(post.inputStream.reader().readText().contains("<li>希望多出新游戏</li>"))
        // A fresh GET lists the entry too, so the server stored it rather than only echoing it
        // back.
        assertTrue(URL(url).readText().contains("<li>希望多出新游戏</li>"))
    }

    @Test
    fun customerServiceCopiesTheQqNumberAndOpensTheServiceLink() {
        val service = Robolectric.buildActivity(KeFuLKKBActivity::class.java).setup().get()
        service.findViewById<View>(R.id.qqCopyBtn).performClick()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The button copies the service QQ number to the clipboard.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text)
        service.findViewById<View>(R.id.kefuBtn).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(service).nextStartedActivity.action)
    }

    @Test
    fun theRealNameIsUnboundOnlyWithItsFullNameAndNumber() {
        Accounts.nameUser()
        // Edits the signed-in account's record in place, so the screen loads these values.
        val account = UserRoutes.account(TestServer.server, UserSession.uid())
        account["realname"] = "张三丰"
        account["idcard"] = "110101199001011234"
        val screen = Robolectric.buildActivity(UnBindCardActivity::class.java).setup().get()
        // The name keeps its first character, with one star for each other one, so 张三丰 shows as
        // 张**. The 18-digit number keeps its first four and last four digits, with 10 stars
        // between them.
        TestServer.awaitUntil { screen.findViewById<TextView>(R.id.realName1).text == "真实姓名（张**）" }
        assertEquals("身份证号（1101**********1234）", screen.findViewById<TextView>(R.id.cardNumber1).text)
        screen.findViewById<View>(R.id.submitBtn).performClick()
        // Read at once, without waiting: the empty-field check happens before any request is sent.
        assertEquals("姓名/身份证不能为空", ShadowToast.getTextOfLatestToast())
        // A name that only partly matches is refused by the server, and the screen stays open.
        screen.findViewById<EditText>(R.id.name).setText("张三")
        screen.findViewById<EditText>(R.id.number).setText("110101199001011234")
        screen.findViewById<View>(R.id.submitBtn).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "姓名或身份证号不正确" }
        assertFalse(screen.isFinishing)
        // Only the name changes; the number typed before is kept.
        screen.findViewById<EditText>(R.id.name).setText("张三丰")
        screen.findViewById<View>(R.id.submitBtn).performClick()
        TestServer.awaitUntil { screen.isFinishing }
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
        // The server clears the stored ID number once the unbinding succeeds.
        assertEquals("", account.getString("idcard"))
    }

    /**
     * A plain AppCompatActivity, whose only job is to host the dialog.
     */
    private fun host(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun consentLinksOpenTheirPagesAndAcceptingIsRemembered() {
        val activity = host()
        var accepted = 0
        activity.showPactView { accepted++ }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        for ((label, url) in listOf("《注册协议》" to AppConfig2.AGREEMENT, "《隐私政策》" to AppConfig2.PRIVACY)) {
            val start = text.toString().indexOf(label)
            // The span is looked up at the label's first character; single() fails unless exactly
            // one clickable span covers it.
            text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra(Constants.urlKey))
        }
        // tv3 accepts: the callback runs once and the dialog closes.
        dialog.findViewById<View>(R.id.tv3).performClick()
        assertEquals(1, accepted)
        assertFalse(dialog.isShowing)

        // Later calls skip the dialog.
        activity.showPactView { accepted++ }
        assertEquals(2, accepted)
        // No new dialog was created, since the latest one is still the first.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun decliningTheConsentFinishesTheActivity() {
        val activity = host()
        var accepted = false
        activity.showPactView { accepted = true }
        // tv2 declines: the activity finishes and the callback never runs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv2).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(accepted)
    }
}
