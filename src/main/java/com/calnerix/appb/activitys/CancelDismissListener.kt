/*
 * Dismisses whichever dialog it is attached to, regardless of button pressed.
 */
package com.calnerix.appb.activitys

import android.content.DialogInterface

class CancelDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
