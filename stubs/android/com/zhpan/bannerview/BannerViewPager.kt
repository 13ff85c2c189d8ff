// Stand-in for zhpan's BannerViewPager: a ViewPager2 that pages through the adapter's items,
// turns itself every interval while its lifecycle is resumed, and reports page taps. Only the
// members the app calls.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private var bannerAdapter: BaseBannerAdapter<T, VH>? = null
    private var clickListener: OnPageClickListener? = null
    private var interval = 3000L
    private val turn = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val currentItem: Int
        get() = pager.currentItem

    fun setCurrentItem(item: Int) {
        pager.setCurrentItem(item, false)
    }

    fun registerLifecycleObserver(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> {}
            }
        })
    }

    fun setOnPageClickListener(listener: OnPageClickListener) = apply { clickListener = listener }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) = apply { bannerAdapter = adapter }

    fun setInterval(interval: Int) = apply { this.interval = interval.toLong() }

    fun setPageMargin(margin: Int) = apply { pager.setPageTransformer(MarginPageTransformer(margin)) }

    fun setRevealWidth(width: Int) = apply {
        (pager.getChildAt(0) as RecyclerView).apply {
            setPadding(width, 0, width, 0)
            clipToPadding = false
        }
    }

    /**
     * Ignored here: pages keep ViewPager2's plain layout, whereas the library arranges and scales
     * neighbouring pages according to the style.
     */
    fun setPageStyle(style: Int) = this

    /**
     * Ignored here: this stub draws no indicator at all. The library shows page dots, and this
     * call shows or hides them.
     */
    fun setIndicatorVisibility(visibility: Int) = this

    fun create(data: List<T>) {
        val adapter = bannerAdapter ?: throw IllegalStateException("setAdapter first")
        pager.adapter = object : RecyclerView.Adapter<VH>() {
            override fun getItemCount() = data.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context).inflate(adapter.getLayoutId(viewType), parent, false)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return adapter.createViewHolder(parent, view, viewType)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                adapter.onBind(holder, data[position], position, data.size)
                holder.itemView.setOnClickListener { clickListener?.onPageClick(position) }
            }
        }
        startLoop()
    }

    fun startLoop() {
        stopLoop()
        handler.postDelayed(turn, interval)
    }

    fun stopLoop() {
        handler.removeCallbacks(turn)
    }

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }
}

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> {
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): VH

    abstract fun onBind(holder: VH, data: T, position: Int, pageSize: Int)
}

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: T, position: Int, pageSize: Int)

    fun <V : View> findView(id: Int): V = itemView.findViewById(id)
}
