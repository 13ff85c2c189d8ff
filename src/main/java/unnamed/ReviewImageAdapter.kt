/*
 * Supplies the banner view's pages from the core library's item_review_image layout, making a
 * ReViewImageViewHolder for each page and handing it the banner with its position and the page
 * count.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.gushenge.core.beans.Banner
import com.tellerel.core.R
import com.tellerel.core.adapters.ReViewImageViewHolder

/** The full-screen image viewer's pages. */
class ReviewImageAdapter : BaseBannerAdapter<Banner, ReViewImageViewHolder>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_review_image

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int) = ReViewImageViewHolder(itemView)

    override fun onBind(holder: ReViewImageViewHolder, data: Banner, position: Int, pageSize: Int) {
        holder.bind(data, position, pageSize)
    }
}
