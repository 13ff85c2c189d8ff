/*
 * Shows a bottom-anchored dialog for a game gift and lets the user fetch and copy its code.
 * showGameGiftDialog builds the view through createView, stretches the dialog to full width at the
 * bottom, records it in currentDialog and shows it. createView fills four text fields and the
 * background image from tequan, then wires the button to GameDataRepository. A fetched code opens
 * showConfirmDialog, whose confirm action writes the code to the clipboard and shows a toast.
 */
@file:JvmName("GiftDialog")

package unnamed

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as Dialog2

import com.bumptech.glide.Glide
import com.tellerel.core.R
import com.tellerel.core.http.bean.GameGiftData

@SuppressLint("SetTextI18n")
private fun createView(inflater: Context, context: Context, tequan: GameGiftData, giftId: String): View {
    // The layout is inflated with the first context, while Glide and both dialogs use the second
    // one.
    val view = View.inflate(inflater, R.layout.dialog_te_quan, null)
    val textView9 = view.findViewById<TextView>(R.id.textView9)
    val textView10 = view.findViewById<TextView>(R.id.textView10)
    val textView15 = view.findViewById<TextView>(R.id.textView15)
    val textView17 = view.findViewById<TextView>(R.id.textView17)
    val bg = view.findViewById<ImageView>(R.id.imageView3)
    val button = view.findViewById<Button>(R.id.button)

    textView9.text = tequan.cardname
    textView10.text = "有效期：${tequan.end_time}"
    textView15.text = tequan.content
    textView17.text = tequan.meth
    Glide.with(context)
        .load(tequan.bgimg)
        .into(bg)
    // Each tap sends a new request for giftId. On success a code dialog opens, and on error the
    // error text is shown as a toast.
    button.setOnClickListener {
        GameDataRepository.instance.fetchGiftCode(giftId, object : ApiListener {
            override fun onSuccess(bean: Any) {
                // The success value must be a String; any other type throws ClassCastException
                // here.
                val code = bean as String
                // 弹窗显示礼包码，点击“复制”后写入剪贴板
                showConfirmDialog(context
                , "礼包码"
                , code
                , "复制"
                , null
                , {
                    // The clip label "data" is only a description; the copied text is the code
                    // itself.
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("data", code))
                    "已复制".showToast()
                    },
                {})
            }

            override fun onError(error: String) {
                error.showToast()
            }
        })
    }
    return view
}

/**
 * The dialog is stored in currentDialog before it is shown; its close button closes this dialog,
 * even when a newer one is in currentDialog by then.
 */
fun Context.showGameGiftDialog(context: Context, tequan: GameGiftData, giftId: String) {
    val view = createView(this, context, tequan, giftId)
    val dialog: Dialog2? = Dialog2.Builder(this, R.style.videodiscussdialog)
        .setView(view)
        .create()
    currentDialog = dialog
    view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog?.dismiss() }
    val window = dialog?.window
    window?.setGravity(Gravity.BOTTOM)
    window?.decorView?.setPadding(0, 0, 0, 0)
    window?.attributes?.width= WindowManager.LayoutParams.MATCH_PARENT
    window?.attributes?.height= WindowManager.LayoutParams.WRAP_CONTENT
    // Assigning attributes back makes the window apply the width and height set above. Changing
    // the returned object alone is not applied.
    window?.attributes=window?.attributes
    currentDialog?.show() // 显示弹窗
}

/**
 * A dialog with [title] and [message], a [confirm] button and, unless [cancel] is null, a cancel
 * button; each closes the dialog after its action.
 */
fun showConfirmDialog(context: Context, title: String, message: String, confirm: String, cancel: String?,
                      onConfirm: () -> Unit, onCancel: () -> Unit) {
    val builder = Dialog2.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton(confirm) { _, _ -> onConfirm() }
    // In the gift flow cancel is null, so that dialog has only the copy button.
    if (cancel != null) builder.setNegativeButton(cancel) { _, _ -> onCancel() }
    builder.show()
}
