/*
 * Dismisses the dialog it is attached to; the button index is ignored.
 */
package com.calnerix.appb.activitys

import android.content.DialogInterface

class ConfirmDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
