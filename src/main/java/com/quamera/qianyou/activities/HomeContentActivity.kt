/*
 * Shows a content page for a type passed in the launching intent. onCreate reads the type and
 * title extras, then asks HomeRepository for that type's content. The callback fills a header
 * image, a message label on a tinted rounded background, a page background color, and a vertical
 * list of ListContent rows drawn by HomeContentAdapter with a scale-in animation.
 */
package com.quamera.qianyou.activities

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quamera.qianyou.R
import com.quamera.qianyou.databinding.ItemGameHomeContentItemBinding
import com.tellerel.core.http.bean.ListContent
import unnamed.ApiClient.HomeRepository
import com.quamera.qianyou.utils.loadImage

import kotlinx.android.synthetic.main.activity_home_content.*

import org.jetbrains.anko.backgroundColor

class HomeContentActivity : BaseActivity() {
    /**
     * Set from the intent in initView and read by initData, so initView must run first.
     */
    private var type: String? = null
    private fun initView() {
        type = intent.getStringExtra("type")
        // If the title extra is absent, toString on the null result shows the text "null".
        titleView.setText(intent.getStringExtra("title").toString())
    }

    fun initData() {
        // type.toString() sends the string "null" when no type extra was given; inside the
        // callback, Color.parseColor throws IllegalArgumentException for any color string it
        // cannot parse.
        HomeRepository.getHomeContent(type.toString()) {
            bj_img.loadImage(bg_img)
            title_content.text=msg
            lin_bk.backgroundColor = Color.parseColor(bg_color)

            // The rounded black shape is loaded as a GradientDrawable so its fill can be recolored
            // from the response before it becomes the label's background.
            val gradientDrawable = ContextCompat.getDrawable(
                this@HomeContentActivity,
                R.drawable.new_radius_8dp_black
            ) as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(color))
            title_content.background=gradientDrawable



            val adapter: BaseQuickAdapter<ListContent, BaseDataBindingHolder<ItemGameHomeContentItemBinding>> = HomeContentAdapter(
                R.layout.item_game_home_content_item,
                list
            )
            game_recyclerview.layoutManager = LinearLayoutManager(
                this@HomeContentActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            game_recyclerview.adapter = adapter
            adapter.animationEnable = true
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_content)
        initView()
        initData()
    }
}
