/*
 * Shows one product's details, loaded by the goods id passed in the intent, and lets the user buy
 * or favorite it. All view setup and both button handlers are installed inside the
 * loadProductDetail callback, so these buttons do nothing until the detail arrives. Buying asks
 * checkMallStatus for a code and branches on it. Favoriting flips is_shoucang on the fetched
 * detail and redraws the icon through showCollectState.
 */
package com.calnerix.appb.activitys

import com.bumptech.glide.Glide
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gushenge.core.beans.ProductDetail
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.calnerix.appb.R
import unnamed.ActivityProductDetailBinding
import unnamed.BaseUrlHolder
import unnamed.Constants
import unnamed.ExchangeDialogs
import unnamed.ExchangeNotices
import unnamed.GameDataListener
import unnamed.ShopApi
import unnamed.UserRepositoryImpl
import unnamed.isLoggedIn
import unnamed.startActivityWithExtras

class ProductDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityProductDetailBinding
    private val self = this
    lateinit var goodsId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadDetail()
    }

    private fun loadDetail() {
        // A missing extra falls back to "0", which is then used for the detail request, the
        // description page and the favorite calls.
        goodsId = intent.getStringExtra(Constants.dataKey) ?: "0"
        ShopApi.instance.loadProductDetail(goodsId) {
            // Kept in a named value because, inside the nested listeners, this refers to the
            // listener objects rather than the detail.
            val product = this
            Glide.with(self).load(product.goods_thumb).into(binding.ivGoods)
            binding.tvName.text = product.goods_name
            binding.tvNum.text = "剩余数量: ${product.goods_number}"
            // Handling each link here and returning true makes every link open in this same
            // WebView.
            binding.tvDesc.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            binding.tvDesc.loadUrl("${BaseUrlHolder.baseUrl}/?ct=azmall&ac=goods_jieshao&app=1&id=$goodsId")
            binding.btnBuy.setOnClickListener {
                if (isLoggedIn()) {
                    // Only codes 1, 2 and 3 are handled; any other code leaves the screen
                    // unchanged.
                    ShopApi.instance.checkMallStatus(product.goods_id) { code ->
                        when (code) {
                            1 -> {
                                startActivityWithExtras<OrderDoneActivity>(this@ProductDetailActivity, Constants.productKey to product)
                            }
                            2 -> {
                                ExchangeDialogs.show(this@ProductDetailActivity)
                            }
                            3 -> {
                                ExchangeNotices.show(this@ProductDetailActivity)
                            }
                        }
                    }
                } else {
                    startActivityWithExtras<LoginZyxActivity>(self)
                }
            }
            binding.ivCollect.setOnClickListener {
                // Any value other than 0 takes the remove branch, while showCollectState draws the
                // filled icon only for 1. For example, a value of 2 shows as not collected, but a
                // tap removes it.
                if (product.is_shoucang == 0) {
                    UserRepositoryImpl.addFavorite(goodsId, 1, object : GameDataListener {
                        override fun onComplete() {
                            Toast.makeText(self, "收藏成功", Toast.LENGTH_SHORT).show()
                            product.is_shoucang = 1
                            showCollectState(product)
                        }

                        // On failure is_shoucang stays 0, so the icon does not change.
                        override fun onError(error: String) {
                            Toast.makeText(self, error, Toast.LENGTH_SHORT).show()
                        }
                    })
                } else {
                    ShopApi.instance.removeFavorite(goodsId, 1) {
                        product.is_shoucang = 0
                        showCollectState(product)
                    }
                }
            }
            // Sets the starting icon from the loaded detail.
            showCollectState(product)
        }
    }

    private fun showCollectState(bean: ProductDetail) {
        binding.ivCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(self, if (bean.is_shoucang == 1) R.drawable.ic_collect else R.drawable.ic_collect_no), null, null)
    }
}
