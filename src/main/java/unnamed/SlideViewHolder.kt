package unnamed

import android.view.View
import com.tellerel.core.http.bean.Slide
import com.calnerix.appb.R
import com.makeramen.roundedimageview.RoundedImageView

class SlideViewHolder(itemView: View) :BaseBannerHolder<Slide>(itemView) {
    override fun bind(data: Slide, position: Int, pageSize: Int) {
        ImageUtils.loadImage(findView<RoundedImageView>(R.id.image), data.image)
    }

}
