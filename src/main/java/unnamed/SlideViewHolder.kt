/*
 * Banner page holder that loads each Slide's image into the page's rounded image view through
 * ImageUtils.
 */
package unnamed

import android.view.View
import com.tellerel.core.http.bean.Slide
import com.calnerix.appb.R
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BaseViewHolder

class SlideViewHolder(itemView: View) :BaseViewHolder<Slide>(itemView) {
    override fun bind(data: Slide, position: Int, pageSize: Int) {
        ImageUtils.loadImage(findView<RoundedImageView>(R.id.image), data.image)
    }

}
