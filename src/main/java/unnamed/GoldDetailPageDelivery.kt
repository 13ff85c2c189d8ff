/*
 * Runnable that delivers a parsed gold-detail reply. On code 1 it passes data, p and max_p to the
 * listener; otherwise it shows the message as a toast.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.GoldDetail

class GoldDetailPageDelivery(
    private val code: Codes<GoldDetail>,
    private val listener: (ArrayList<GoldDetail>?, Int, Int) -> Unit
) : Runnable {
    override fun run() {
        if (code.code == 1) {
            listener(code.data, code.p, code.max_p)
        } else {
            ApiClient.showToast(code.message)
        }
    }
}
