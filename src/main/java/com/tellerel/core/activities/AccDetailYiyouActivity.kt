package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.network.request.RequestUtil

/** An account on sale in the trading hall's game grid (extra aid, its id). */
class AccDetailYiyouActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RequestUtil.getGoodsDetail(intent.getIntExtra("aid", 0).toString()) {
            showGoodsDetail(this@AccDetailYiyouActivity, this, "¥$new_Price", "原价 ¥$old_Price")
        }
    }
}
