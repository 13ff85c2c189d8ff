/*
 * Confirms a points exchange for one product. It reads a ProductDetail from the starting intent
 * and shows its name, image and price as the points cost, with quantity 1. On confirm, a dialog
 * asks again, then posts the user id and goods id to the mall_buy endpoint in a background
 * coroutine. The result message is shown on the UI thread.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.widget.Toast
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.ProductDetail
import com.tellerel.core.activities.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ActivityOrderDoneBinding
import unnamed.Constants
import unnamed.BaseUrlHolder
import unnamed.showExchangeDialog
import unnamed.ImageUtils
import unnamed.RxHttp
import unnamed.onErrorReturn
import unnamed.UserSession

class OrderDoneActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderDoneBinding
    private var product: ProductDetail? = null
    private var title: String? = null

    private fun bindViews() {
        binding.orderPname.text = product?.goods_name
        ImageUtils.loadImage(binding.ivImage, product?.goods_img)
        binding.orderScore.text = "消耗积分: ${product?.market_price}积分"
        binding.orderNum.text = "1"
    }

    private fun loadProduct() {
        // The cast is non-null, so an intent without this extra makes the screen fail as it opens.
        product = intent.getSerializableExtra(Constants.productKey) as ProductDetail
        bindViews()

        binding.orderConfirm.setOnClickListener {
            showExchangeDialog(
                product?.goods_name?:"",
                product?.market_price?:"0"
            ) {
                GlobalScope.launch {
                    val result = RxHttp.postForm("${BaseUrlHolder.baseUrl}/?ct=appnew&ac=mall_buy&ct=appnew")
                        .add("uid", UserSession.uid())
                        .add("id", product?.goods_id)
                        .toClass<Code<String>>().onErrorReturn { Code(0, "", it.toString()) }.await()
                    // GlobalScope.launch runs on a background dispatcher, so the toast and finish
                    // must go back to the main thread.
                    runOnUiThread {
                        Toast.makeText(this@OrderDoneActivity, result.message, Toast.LENGTH_SHORT).show()

                        // Only code 1 closes the screen; any other code, or a failed request (code
                        // 0 with the error's text), leaves it open after showing the message.
                        if(result.code == 1) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadProduct()
    }
}
