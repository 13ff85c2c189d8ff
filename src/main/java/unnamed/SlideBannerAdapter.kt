/*
 * Banner adapter for Slide items. It returns one layout id for every view type and wraps each item
 * view in a SlideViewHolder. Binding, including position and page size, is delegated to the
 * holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tellerel.core.http.bean.Slide
import com.calnerix.appb.R

class SlideBannerAdapter :
    BaseBannerAdapter<Slide, SlideViewHolder>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_homev3_recom_banner_item

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): SlideViewHolder {
        return SlideViewHolder(itemView)
    }

    override fun onBind(
        holder: SlideViewHolder,
        data: Slide,
        position: Int,
        pageSize: Int
    ) {
        holder.bind(data, position, pageSize)
    }
}
