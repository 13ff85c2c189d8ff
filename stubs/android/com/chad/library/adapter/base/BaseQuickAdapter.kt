// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): the adapter base that the app's
// lists extend, with only the members the app calls. Each item is inflated from the adapter's
// layout and bound by convert; item and child clicks, an empty view and load-more are handled here.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.databinding.ViewDataBinding

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The list given to the adapter, itself when it can be changed, so the caller's changes show. */
    var data: MutableList<T> = (data as? MutableList<T>) ?: data?.toMutableList() ?: ArrayList()
        internal set

    lateinit var context: Context
        private set

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var emptyLayout: FrameLayout? = null

    /**
     * Built for any adapter here, whereas the library's loadMoreModule throws unless the adapter
     * implements LoadMoreModule. hasFooter still checks LoadMoreModule, so other adapters get no
     * footer.
     */
    val loadMoreModule: BaseLoadMoreModule by lazy { BaseLoadMoreModule(this) }

    /** Whether rows animate in; the stand-in shows them at once. */
    var animationEnable = false

    enum class AnimationType { ScaleIn }

    /**
     * This only sets the flag: this stub never animates rows. The library plays the named
     * animation, such as ScaleIn, as rows appear.
     */
    fun setAnimationWithDefault(type: AnimationType) {
        animationEnable = true
    }

    protected abstract fun convert(holder: VH, item: T)

    protected open fun getDefItemViewType(position: Int) = 0

    protected open fun getLayoutId(viewType: Int) = layoutResId

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    private fun hasEmptyView() = emptyLayout != null && data.isEmpty()

    private fun hasFooter() = this is LoadMoreModule && loadMoreModule.hasFooter

    override fun getItemCount() = if (hasEmptyView()) 1 else data.size + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int) = when {
        hasEmptyView() -> EMPTY_VIEW
        position == data.size -> LOAD_MORE_VIEW
        else -> getDefItemViewType(position)
    }

    /** The holder class that the subclass names as VH, and for a data-binding holder its binding class. */
    private fun holderType(): java.lang.reflect.Type? {
        var type: Class<*> = javaClass
        while (type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is java.lang.reflect.ParameterizedType) {
                generic.actualTypeArguments.firstOrNull {
                    val raw = (it as? Class<*>) ?: ((it as? java.lang.reflect.ParameterizedType)?.rawType as? Class<*>)
                    raw != null && BaseViewHolder::class.java.isAssignableFrom(raw)
                }?.let { return it }
            }
            type = type.superclass
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View, bind: Boolean = true): VH {
        val type = holderType()
        val raw = (type as? Class<*>) ?: ((type as? java.lang.reflect.ParameterizedType)?.rawType as? Class<*>) ?: BaseViewHolder::class.java
        val holder = raw.getConstructor(View::class.java).newInstance(view)
        if (bind && holder is BaseDataBindingHolder<*> && type is java.lang.reflect.ParameterizedType) {
            val binding = type.actualTypeArguments[0] as Class<*>
            (holder as BaseDataBindingHolder<ViewDataBinding>).dataBinding =
                binding.getConstructor(View::class.java).newInstance(view) as ViewDataBinding
        }
        return holder as VH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        if (viewType == EMPTY_VIEW) {
            (emptyLayout!!.parent as? ViewGroup)?.removeView(emptyLayout)
            return createHolder(emptyLayout!!, bind = false)
        }
        if (viewType == LOAD_MORE_VIEW) {
            // The footer is a bare centred TextView here. The library instead uses its load-more
            // view layout, with a progress spinner and separate complete, end and fail views.
            val footer = android.widget.TextView(context).apply {
                gravity = android.view.Gravity.CENTER
                minHeight = (40 * resources.displayMetrics.density).toInt()
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return createHolder(footer, bind = false)
        }
        val view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false)
        val holder = createHolder(view)
        onItemViewHolderCreated(holder, viewType)
        view.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, it, position)
        }
        childClickViewIds.forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, it, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        if (holder.itemViewType == LOAD_MORE_VIEW) return loadMoreModule.bindFooter(holder.itemView as android.widget.TextView)
        convert(holder, data[position])
    }

    fun getItem(position: Int) = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        childClickViewIds.addAll(viewIds.toList())
    }

    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        loadMoreModule.reset()
        notifyDataSetChanged()
    }

    fun setNewData(list: MutableList<T>?) {
        data = list ?: ArrayList()
        loadMoreModule.reset()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        // Both addData overloads redraw the whole list, whereas the library notifies only the
        // inserted range. The contents end up the same; only change animations and view reuse
        // differ.
        notifyDataSetChanged()
    }

    fun addData(item: T) {
        data.add(item)
        notifyDataSetChanged()
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The empty view and the load-more footer take a grid's whole row.
        (recyclerView.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.let { grid ->
            grid.spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (getItemViewType(position).let { it == EMPTY_VIEW || it == LOAD_MORE_VIEW }) grid.spanCount else 1
            }
        }
    }

    fun setEmptyView(layoutResId: Int) {
        val parent = recyclerView ?: return
        setEmptyView(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    fun setEmptyView(view: View) {
        emptyLayout = FrameLayout(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        }
        notifyDataSetChanged()
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
        const val LOAD_MORE_VIEW = 0x10000333
    }
}
