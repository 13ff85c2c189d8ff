/*
 * Shows a form with a five-star bar and a text box. Publish sends the trimmed text and a score to
 * GameRepository.publishComment, and the answer's message is toasted.
 */
package com.quamera.qianyou.dialogs

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import unnamed.GameRepository
import unnamed.showToast

/** Writes a comment with a score on the game whose id UserSession holds. */
class AddDiscussDialog(private val activity: Activity) {

    fun show() {
        val score = RatingBar(activity).apply {
            numStars = 5
            // Step 1 keeps the rating to whole stars, starting at five.
            stepSize = 1f
            rating = 5f
        }
        val content = EditText(activity).apply { hint = "说说你对这个游戏的看法" }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(score, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(content)
        }
        AlertDialog.Builder(activity)
            .setTitle("发表评论")
            .setView(form)
            .setPositiveButton("发表") { dialog, _ ->
                GameRepository.publishComment(activity, content.text.toString().trim(), (score.rating * 2).toInt().toString()) {
                    message.showToast()
                }
                // The dialog closes right away and does not wait for the answer; the toast comes
                // later.
                dialog.dismiss()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
