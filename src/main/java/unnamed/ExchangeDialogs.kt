package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The points mall's answer 2 to an exchange: the user's points don't cover the product. */
object ExchangeDialogs {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity).setTitle("积分不足").setMessage("您的积分不足以兑换该商品")
            .setPositiveButton("知道了", null).show()
    }
}

/** The points mall's answer 3 to an exchange: the product can't be exchanged now. */
object ExchangeNotices {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity).setTitle("暂不可兑换").setMessage("该商品已兑完或已下架")
            .setPositiveButton("知道了", null).show()
    }
}
