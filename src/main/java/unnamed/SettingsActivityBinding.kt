/*
 * Inflates settings_activity and wraps each of its four rows in a SettingItemBinding, which finds
 * that row's titleText once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.calnerix.appb.R

/** View binding of settings_activity: four setting rows. */
class SettingsActivityBinding private constructor(val root: View) {
    val vPact = SettingItemBinding(root.findViewById(R.id.vPact))
    val vUpdate = SettingItemBinding(root.findViewById(R.id.vUpdate))
    val vxinxishoujitv = SettingItemBinding(root.findViewById(R.id.vxinxishoujitv))
    val vdisanfangtv = SettingItemBinding(root.findViewById(R.id.vdisanfangtv))

    companion object {
        // Inflating with a null root drops the layout root's own layout params until the view is
        // added to a parent.
        fun inflate(inflater: LayoutInflater) = SettingsActivityBinding(inflater.inflate(R.layout.settings_activity, null))
    }
}

/** One setting row: its icon and title in titleText. */
class SettingItemBinding(val root: View) {
    val titleText: TextView = root.findViewById(R.id.titleText)

    fun setTitle(title: String) {
        titleText.text = title
    }
}
