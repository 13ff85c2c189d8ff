/*
 * Changes where a LinearSnapHelper lands. With Gravity.START the target item's start edge is moved
 * to the list's padded start, on whichever axis the layout manager scrolls. Any other gravity
 * keeps the parent's centring.
 */
package unnamed

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a list's items to its start edge (Gravity.START) instead of its centre.
 */
class GravitySnapHelper(private val gravity: Int, private val enableSnapLastItem: Boolean, listener: Any?) :
    LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The parent may return null; zero on both axes then means no snap scroll.
        if (gravity != Gravity.START) return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: intArrayOf(0, 0)
        val helper = if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
        // Example: an item starting at 120 px in a list with 16 px start padding gives 104, the
        // scroll that brings it to the padded edge; an item left of the edge gives a negative
        // value.
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }
}
