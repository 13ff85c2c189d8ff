/*
 * Binds the phone-binding form of activity_bind_phone, looking every view up by id once, at
 * construction, through one of the inflate functions.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calnerix.appb.R

/** View binding of activity_bind_phone. */
class ActivityBindPhoneBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val phoneTip: TextView = root.findViewById(R.id.phoneTip)
    val phone: EditText = root.findViewById(R.id.phone)
    val code: EditText = root.findViewById(R.id.code)
    val get: TextView = root.findViewById(R.id.get)
    val submit: Button = root.findViewById(R.id.submit)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityBindPhoneBinding(inflater.inflate(R.layout.activity_bind_phone, null))

        // Passing attachToParent true adds the layout to parent at once and makes root the parent,
        // not the layout's own top view.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityBindPhoneBinding(inflater.inflate(R.layout.activity_bind_phone, parent, attachToParent))
    }
}
