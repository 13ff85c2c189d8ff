/*
 * Binds activity_un_bind_card, whose realName1 and cardNumber1 are TextViews while name and number
 * are EditTexts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tellerel.core.R

/** View binding of activity_un_bind_card. */
class ActivityUnBindCardBinding private constructor(val root: View) {
    val realName1: TextView = root.findViewById(R.id.realName1)
    val cardNumber1: TextView = root.findViewById(R.id.cardNumber1)
    val name: EditText = root.findViewById(R.id.name)
    val number: EditText = root.findViewById(R.id.number)
    /**
     * submitBtn is a plain View, so only View members such as click listeners are reachable
     * without a cast.
     */
    val submitBtn: View = root.findViewById(R.id.submitBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityUnBindCardBinding(inflater.inflate(R.layout.activity_un_bind_card, null))
    }
}
