// Stand-in for the app's payment (a billing service, not rebuilt here): no payment is made, and
// the user is told the order is unpaid.
package unnamed

import android.app.Activity
import android.content.Context

object PayHelper {
    fun pay(context: Context, activity: Activity, money: String, type: String) {
        "支付未完成：本版本不支持支付".showToast()
    }
}
