/*
 * Describes how one kind of list item is shown and handled: a subclass supplies a view type, a
 * layout id and convert, and the other open methods are hooks for view-holder creation, attach and
 * detach, payload updates and clicks. Ids of child views meant for click or long-click handling
 * are kept in two lists that are built lazily on first use. The adapter is held only through a
 * weak reference, so it can be read through adapter only after setAdapter and only until it is
 * collected.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

@Suppress("unused")
abstract class BaseItemBinder<T> {

    /**
     * Must be assigned before it is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    abstract val defItemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Built on first access by the shared factory; LazyThreadSafetyMode.NONE adds no locking, so
     * it is meant to be used from one thread.
     */
    private val childClickIdsHolder: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE, ChildClickIdsFactory)

    private val childLongClickIdsHolder: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE, ChildLongClickIdsFactory)

    /**
     * additional child click ids in binder
     */
    val childClickViewIds: ArrayList<Int>
        get() = childClickViewIds()

    /**
     * additional child long click ids in binder
     */
    val childLongClickViewIds: ArrayList<Int>
        get() = childLongClickViewIds()

    /**
     * Each id is appended as given, so repeats are kept; the first call also creates the list.
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childClickViewIds().add(it)
        }
    }

    /**
     * add your child long click view id
     */
    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childLongClickViewIds().add(it)
        }
    }

    private fun childClickViewIds() = childClickIdsHolder.value

    private fun childLongClickViewIds() = childLongClickIdsHolder.value

    /**
     * 创建一个以 layoutId 填充的 [BaseViewHolder]
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Wraps the view that ViewInflater.inflate returns for parent and layoutId; viewType is
        // not used here.
        return BaseViewHolder(ViewInflater.inflate(parent, layoutId))
    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {
    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    }

    /**
     * 代用适配器的 convert
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 使用有效负载的 convert。
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    /**
     * Null before setAdapter is called, or once the adapter has been garbage collected.
     */
    open val adapter: ItemAdapter<T>?
        get() = adapterRef?.get()

    fun setAdapter(adapter: ItemAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    private var adapterRef: WeakReference<ItemAdapter<T>>? = null

}
