/*
 * Gates the app behind acceptance of the registration agreement and privacy policy. showPactView
 * checks the flag in AppConfig2 and runs the callback at once if it is already set. Otherwise it
 * shows a dialog built by createPactView. Tapping either linked title opens BrowserActivity with
 * that title and the matching AppConfig2 address. Declining closes the dialog and finishes the
 * activity. Agreeing closes it, stores acceptance and then runs the callback.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as Dialog2
import androidx.core.content.ContextCompat
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import io.github.armcha.autolink.AutoLinkTextView

private fun createPactView(activity: Activity, callback: (() -> Unit)? = null): View {
	val view = View.inflate(activity, R.layout.dialog_pact, null)
	val tvContent = view.findViewById<AutoLinkTextView>(R.id.tvContent)
	val declineButton = view.findViewById<TextView>(R.id.tv2)
	val agreeButton = view.findViewById<TextView>(R.id.tv3)

	// Show the two policy URLs as clickable titles
	tvContent.addAutoLinkMode(AutoLinkMode.MODE_URL)
	// The text shows the two URLs as bracketed titles, and the click handler below tells them
	// apart by those titles.
	tvContent.addUrlTransformations(
		"https://www.google.com" to "《注册协议》",
		"https://www.baidu.com" to "《隐私政策》"
	)
	tvContent.urlModeColor = ContextCompat.getColor(activity, R.color.colorPrimary)
	tvContent.text =
		"请你务必审慎阅读、充分理解“注册协议”和“隐私政策”各条款，包括但不限于：为你提供游戏资讯、游戏账号等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在设置中查看、变更、删除个人信息并管理你的授权。\n" +
				"你可阅读 https://www.google.com 和 https://www.baidu.com 了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
	tvContent.onAutoLinkClick {
		// Any link other than the agreement title opens the privacy policy page.
		if (it.transformedText == "《注册协议》")
			startActivityWithExtras(activity, BrowserActivity::class.java, Constants.titleKey to "注册协议", Constants.urlKey to AppConfig2.AGREEMENT)
		else startActivityWithExtras(activity, BrowserActivity::class.java, Constants.titleKey to "隐私政策", Constants.urlKey to AppConfig2.PRIVACY)
	}
	declineButton.setOnClickListener {
		dialog?.dismiss()
		activity.finish()
	}
	agreeButton.setOnClickListener {
		dialog?.dismiss()
		// Acceptance is stored before the callback runs, so later showPactView calls skip the
		// dialog.
		AppConfig2.instance.setPactAccepted(true)
		callback?.invoke()
	}
	return view
}

/**
 * Kept separate from the exchange dialog's variable because a private top-level declaration is
 * scoped to its file.
 */
private var dialog: Dialog2? = null

fun Activity.showPactView(callback: (() -> Unit)? = null) {
	if (!AppConfig2.instance.isPactAccepted()) {
		// The dialog cannot be cancelled, so back presses and outside taps leave it open and only
		// the two buttons close it.
		dialog = Dialog2.Builder(this, R.style.kyzhGuestLoginDialog)
			.setView(createPactView(this, callback))
			.setCancelable(false)
			.create().apply { show() }
	} else callback?.invoke()
}
