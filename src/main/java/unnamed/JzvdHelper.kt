package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.tellerel.core.utils.JzvdStdVolume

/**
 * Autoplay of the videos in a list: the first player in a range of positions starts, and the
 * players' sound is turned down while the list moves.
 */
object JzvdHelper {

    /**
     * Starts the first shown player among the items from [currentPosition] to [endPosition]; a row
     * without a video hides its player.
     */
    fun playRange(mRecyclerView: RecyclerView, viewId: Int, currentPosition: Int, endPosition: Int) {
        val layoutManager = mRecyclerView.layoutManager ?: return
        for (position in currentPosition..endPosition) {
            val player = layoutManager.findViewByPosition(position)?.findViewById<Jzvd>(viewId)
                ?.takeIf { it.visibility == View.VISIBLE } ?: continue
            if (player.state != Jzvd.STATE_PLAYING) player.startButton.performClick()
            return
        }
    }

    /** Starts the first player of the range, once the list has settled on it. */
    fun autoPlayRange(recyclerView: RecyclerView, viewId: Int, first: Int, last: Int) =
        playRange(recyclerView, viewId, first, last)

    fun autoPlay(recyclerView: RecyclerView, viewId: Int, first: Int, last: Int) =
        playRange(recyclerView, viewId, first, last)

    /** Sets the playing video's sound to [volume] while its item is between [first] and [last]. */
    fun setVolumeRange(first: Int, last: Int, volume: Float) {
        val current = Jzvd.CURRENT_JZVD as? JzvdStdVolume ?: return
        if (current.positionInList in first..last) current.setVolume(volume)
    }

    fun updatePlayRange(first: Int, last: Int, volume: Float) = setVolumeRange(first, last, volume)
}
