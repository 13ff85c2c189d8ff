/*
 * Wraps the dialog_exchange layout as a ViewDataBinding and looks up its title and its two buttons
 * once, when it is constructed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

/** Data binding of dialog_exchange. */
class ExchangeDialogBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val btGet: Button = root.findViewById(R.id.btGet)
    val btCancel: Button = root.findViewById(R.id.btCancel)

    companion object {
        // With a null parent, the root's XML layout parameters take effect only once the view is
        // attached.
        fun inflate(inflater: LayoutInflater) = ExchangeDialogBinding(inflater.inflate(R.layout.dialog_exchange, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ExchangeDialogBinding(inflater.inflate(R.layout.dialog_exchange, parent, attachToParent))
    }
}
