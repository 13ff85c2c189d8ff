/*
 * Binds the password-change form of activity_modif_password, with the title bar in its own nested
 * class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calnerix.appb.R

/** View binding of activity_modif_password. */
class ActivityModifPasswordBinding private constructor(val root: View) {
    /**
     * back and tvTitle are searched only under the mTitle view; if mTitle is missing, construction
     * fails before they are reached.
     */
    val mTitle = MTitle(root.findViewById(R.id.mTitle))
    /**
     * oldPw, newPw and repw are separate EditTexts; this binding reads and checks none of their
     * text.
     */
    val oldPw: EditText = root.findViewById(R.id.oldPw)
    val newPw: EditText = root.findViewById(R.id.newPw)
    val repw: EditText = root.findViewById(R.id.repw)
    val forgetPassword: TextView = root.findViewById(R.id.forgetPassword)
    val submit: Button = root.findViewById(R.id.submit)

    class MTitle(val root: View) {
        val back: TextView = root.findViewById(R.id.back)
        val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityModifPasswordBinding(inflater.inflate(R.layout.activity_modif_password, null))

        /**
         * With attachToParent true, root is parent itself, not the inflated layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityModifPasswordBinding(inflater.inflate(R.layout.activity_modif_password, parent, attachToParent))
    }
}
