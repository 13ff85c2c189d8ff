/*
 * Shows a dialog that asks the user to spend points on an exchange. showExchangeDialog builds the
 * view with createExchangeView, then stores the shown dialog in a file-private variable that both
 * buttons use to dismiss it.
 */
package unnamed

import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.tellerel.core.R

@SuppressLint("ClickableViewAccessibility")
private fun createExchangeView(activity: Activity, title: String, point: String, callback: () -> Unit): View {
	val binding = DataBindingUtil.inflate<ExchangeDialogBinding>(LayoutInflater.from(activity), R.layout.dialog_exchange, null, false)
	binding.tvTitle.text = title
	// The button label reads "spend $point points to exchange", with point inserted exactly as
	// given.
	binding.btGet.text = "消耗 $point 积分兑换"

	binding.btGet.setOnClickListener {
		// The callback runs before dismissal, so it fires even if no dialog was stored.
		callback()
		dialog?.dismiss()
	}

	binding.btCancel.setOnClickListener { dialog?.dismiss() }
	return binding.root
}

/**
 * A second showExchangeDialog call overwrites this, so the buttons dismiss whichever dialog was
 * shown last.
 */
private var dialog: AlertDialog? = null

fun Activity.showExchangeDialog(title: String, point: String, listener: () -> Unit) {
	dialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
		.setView(createExchangeView(this, title, point, listener))
		.create().apply {
			show()
		}
}
