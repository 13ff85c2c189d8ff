package com.tellerel.core.activities.kezi.ui.activity

import android.os.Bundle
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.showGoodsDetail
import com.tellerel.core.network.request.RequestUtil

/**
 * A trade good of the trading hall (extras content_id, gudingPriceType as its list shows the
 * price, randomDate the time its row showed).
 */
class GoodsContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val priceType = intent.getIntExtra("gudingPriceType", 1)
        RequestUtil.getGoodsDetail(intent.getStringExtra("content_id").orEmpty()) {
            showGoodsDetail(this@GoodsContentActivity, this, "¥${if (priceType == 1) new_Price else 1}",
                "发布于 ${intent.getStringExtra("randomDate").orEmpty()}")
        }
    }
}
