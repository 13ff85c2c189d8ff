/*
 * Shows the welfare activities in a vertical list. onCreateView binds a RecyclerView to one
 * adapter, and onViewCreated asks AppApi.loadWealDoing for the activities and hands its result to
 * that adapter. Each row gets the activity's title and its image, loaded by Glide.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.WealDoing

/**
 * The welfare tab: the welfare activities running now, as AppApi.loadWealDoing lists them.
 */
class WealNewFragment : BaseFragment() {

    private val doings = ArrayList<WealDoing>()
    /**
     * Built with doings as its data before any view exists, so the same adapter outlives view
     * recreation.
     */
    private val adapter = WealDoingAdapter(doings)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weal_new, container, false)
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WealNewFragment.adapter
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppApi.loadWealDoing {
            // setList replaces the rows, so a reload on a recreated view does not stack
            // duplicates.
            adapter.setList(it)
        }
    }

    class WealDoingAdapter(data: ArrayList<WealDoing>) :
        BaseQuickAdapter<WealDoing, BaseViewHolder>(R.layout.item_weal_doing, data) {
        override fun convert(holder: BaseViewHolder, item: WealDoing) {
            holder.setText(R.id.tvTitle, item.title)
            Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.ivImage))
        }
    }
}
