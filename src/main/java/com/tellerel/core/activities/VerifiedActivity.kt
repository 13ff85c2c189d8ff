/*
 * Sends the trimmed name and ID card number as one JSON string to GameRepository.redeemIdCard, and
 * closes the screen on success.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.tellerel.core.R
import unnamed.GameRepository
import unnamed.ApiListener
import unnamed.showToast

/**
 * Real-name verification: the user's name and ID card number go to the server.
 */
class VerifiedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verified)
        val name = findViewById<EditText>(R.id.name)
        val idCard = findViewById<EditText>(R.id.idcard)
        findViewById<Button>(R.id.submit).setOnClickListener {
            // fastjson turns the map into {"name":…,"idcard":…}, and empty fields go out as empty
            // strings.
            val value = JSONObject(mapOf<String, Any>("name" to name.text.toString().trim(), "idcard" to idCard.text.toString().trim()))
            GameRepository.redeemIdCard(this, value.toJSONString(), object : ApiListener {
                override fun onSuccess(data: Any) {
                    showToast(data)
                    finish()
                }

                // An error only shows a toast, so the form stays filled in for the user to correct
                // and submit again.
                override fun onError(message: String) {
                    showToast(message)
                }
            })
        }
    }
}
