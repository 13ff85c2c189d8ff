/*
 * Collects a star rating and a trimmed text, then sends both through
 * GameRepository.publishComment. The screen closes only when the answer's code is 1.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.calnerix.appb.R
import com.tellerel.core.activities.BaseActivity
import unnamed.GameRepository
import unnamed.showToast

/** 写评价: a score and a text for the game shown, sent as a review. */
class AppraiseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraise)
        findViewById<TextView>(R.id.tvTitle).text = "写评价"
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        val score = findViewById<RatingBar>(R.id.ratBar)
        val content = findViewById<EditText>(R.id.etContent)
        findViewById<Button>(R.id.submit).setOnClickListener {
            // The rating is doubled before it is sent. For example, 3.5 stars becomes 7.0, then 7,
            // then "7"; 4.0 stars becomes "8".
            GameRepository.publishComment(this, content.text.toString().trim(), (score.rating * 2).toInt().toString()) {
                // The server's message is shown on every answer. On any other code the screen
                // stays open and the input is kept.
                showToast(message)
                if (code == 1) finish()
            }
        }
    }
}
