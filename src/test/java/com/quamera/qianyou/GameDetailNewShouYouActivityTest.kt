/*
 * Opens GameDetailNewShouYouActivity with no extras before each test, against TestServer, and
 * waits for the game name to appear. The test then drives the welfare text, the gift card dialog,
 * the download view (linghao) and the account view (kefu). nextDialog tells dialogs apart and
 * opened takes started screens. The steps run in order: logged out, the gift code is refused and
 * the other views open the login screen. Logged in, they open VerifiedActivity. Once account 1001
 * on the server carries an idcard, download opens the package address and the account view shows
 * the game account.
 */
package com.quamera.qianyou

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.GameDetailNewShouYouActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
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

/** The mobile-game page, which nothing in the app opens: started as Android would, with no extras. */
@RunWith(RobolectricTestRunner::class)
class GameDetailNewShouYouActivityTest {

    /**
     * Built fresh by open before each test.
     */
    private lateinit var page: GameDetailNewShouYouActivity

    @Before
    fun open() {
        TestServer.connect()
        page = Robolectric.buildActivity(GameDetailNewShouYouActivity::class.java).setup().get()
        TestServer.awaitUntil { page.findViewById<TextView>(R.id.gamename).text.isNotEmpty() }
    }

    private fun tap(id: Int) = page.findViewById<View>(id).performClick()

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    /** The dialog that shows next, once it is up. */
    private fun nextDialog(after: android.app.Dialog?): android.app.Dialog {
        // Passing the previous dialog keeps one that is still showing, such as the card, from
        // being taken for the new one.
        TestServer.awaitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    private fun opened(): Intent {
        TestServer.awaitUntil { shadowOf(page).peekNextStartedActivity() != null }
        // Consumes the start it returns, so the next call waits for a later one.
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun pageShowsTheGameWelfareExpandsGiftCodeIsCopiedAndDownloadAndAccountNeedALoginAndTheRealName() {
        assertEquals("三国志战略", text(R.id.gamename))
        assertEquals("全服通用", text(R.id.gameserver))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.zktvview).visibility)
        assertEquals("赠送0元优惠券", text(R.id.zengsong))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.gameImg).visibility)

        val welfare = page.findViewById<TextView>(R.id.fuli_info)
        assertTrue(welfare.text.startsWith("1、登录送元宝\n\n2、首充双倍"))
        tap(R.id.fuli_info_zk)
        // The toggle switches maxLines between 100 and 6 and swaps its own label to match.
        assertEquals(100, welfare.maxLines)
        assertEquals("收起", text(R.id.fuli_info_zk))
        tap(R.id.fuli_info_zk)
        assertEquals(6, welfare.maxLines)
        assertEquals("展开", text(R.id.fuli_info_zk))

        // The gift: the privilege card, whose button fetches a code for the signed-in user only;
        // download and the account ask for the login too.
        tap(R.id.type_libao)
        val card = nextDialog(null)
        assertEquals("三国志战略特权卡", card.findViewById<TextView>(R.id.textView9).text)
        assertEquals("有效期：2027-06-30", card.findViewById<TextView>(R.id.textView10).text)
        card.findViewById<Button>(R.id.button).performClick()
        // Logged out, the card's button produces a toast instead of a code.
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        tap(R.id.linghao)
        assertEquals(LoginZyxActivity::class.java.name, opened().component!!.className)
        tap(R.id.kefu)
        assertEquals(LoginZyxActivity::class.java.name, opened().component!!.className)
        TestServer.login()
        card.findViewById<Button>(R.id.button).performClick()
        // The code dialog opens over the card, so the card is passed as the dialog to skip.
        val code = nextDialog(card) as AlertDialog
        assertEquals("SG7K2M9Q", code.findViewById<TextView>(android.R.id.message)!!.text)
        code.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // AlertDialog delivers button clicks through a Handler on the main looper, so idling it
        // lets the copy and the toast land before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SG7K2M9Q", page.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        card.findViewById<View>(R.id.ivClose).performClick()
        // ivClose dismisses the card while the page stays in place.
        assertFalse(card.isShowing)

        // Download and the account: the real name first, then the package's address and the game account.
        tap(R.id.linghao)
        assertEquals(VerifiedActivity::class.java.name, opened().component!!.className)
        tap(R.id.top_lingfuli)
        assertEquals(VerifiedActivity::class.java.name, opened().component!!.className)
        // Setting idcard on account 1001 on the server lets the same taps pass the real-name
        // check.
        UserRoutes.account(TestServer.server, "1001")["idcard"] = "110101199001011234"
        tap(R.id.linghao)
        val download = opened()
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The package address ends in id=103, so the page shows game 103 even though it was
        // started without extras.
        assertTrue(download.dataString!!.endsWith("ac=package&id=103"))
        tap(R.id.kefu)
        // Passing card still works here: the latest dialog before this tap is the dismissed code
        // dialog, which fails the isShowing check, so only the new account dialog matches.
        val account = nextDialog(card) as AlertDialog
        assertTrue(account.findViewById<TextView>(android.R.id.message)!!.text.startsWith("账号：sg_1001\n密码：a1b2c3"))
    }

}
