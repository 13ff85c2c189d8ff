package unnamed

import android.view.View

/** A click listener whose subclasses hear the click in [onClicked]. */
abstract class BaseClickListener : View.OnClickListener {
    abstract fun onClicked(v: View?)

    override fun onClick(v: View?) = onClicked(v)
}
