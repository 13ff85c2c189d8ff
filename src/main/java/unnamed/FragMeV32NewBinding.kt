/*
 * Binds the user-centre layout. Each view is looked up once at construction, and the four info
 * blocks are wrapped in their own ItemInfoBinding. Setting config or icon loads an image straight
 * away through ImageUtils, while user only stores its value. gameIcon reads and writes icon, so
 * both names share one field and one image load.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.tellerel.core.http.bean.UserCenterBean

/** Data binding of frag_me_v3_2_new, the user centre. */
class FragMeV32NewBinding(root: View) : ViewDataBinding(root) {
    val vTopLine: View = root.findViewById(R.id.vTopLine)
    val ivSetting: TextView = root.findViewById(R.id.ivSetting)
    val ivAvatar: ImageView = root.findViewById(R.id.ivAvatar)
    val ivUserInfo: TextView = root.findViewById(R.id.ivUserInfo)
    val adminName: TextView = root.findViewById(R.id.adminName)
    val userPhone: TextView = root.findViewById(R.id.userPhone)
    val userVerify: TextView = root.findViewById(R.id.userVerify)
    val ivAd: ImageView = root.findViewById(R.id.ivAd)
    val info1 = ItemInfoBinding(root.findViewById(R.id.info1))
    val info2 = ItemInfoBinding(root.findViewById(R.id.info2))
    val info3 = ItemInfoBinding(root.findViewById(R.id.info3))
    val info4 = ItemInfoBinding(root.findViewById(R.id.info4))
    val rvMeFun: RecyclerView = root.findViewById(R.id.rvMeFun)
    val userHeader: View = root.findViewById(R.id.userHeader)
    val ivHasNotice: View = root.findViewById(R.id.ivHasNotice)
    val toolbar: View = root.findViewById(R.id.toolbar)

    /**
     * Setting user updates no view.
     */
    var user: UserCenterBean.User? = null

    /** The member-card banner shows config.huiyuan. */
    var config: UserCenterBean.Config? = null
        set(value) {
            field = value
            // A null config passes a null address to ImageUtils.
            ImageUtils.loadImage(ivAd, value?.huiyuan)
        }

    /** The avatar shows the icon of the game played last. */
    var icon: String? = null
        set(value) {
            field = value
            ImageUtils.loadImage(ivAvatar, value)
        }

    var gameIcon: String?
        get() = icon
        set(value) {
            // This goes through icon's setter, so the avatar is loaded again too.
            icon = value
        }
}
