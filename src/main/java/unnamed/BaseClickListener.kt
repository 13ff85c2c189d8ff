package unnamed

import android.view.View

/** A click listener whose taps arrive at onClicked. */
abstract class BaseClickListener : View.OnClickListener {
    abstract fun onClicked(v: View?)

    override fun onClick(v: View?) = onClicked(v)
}
