/*
 * Draws a grey track with a blue thumb whose width and place follow a sideways-scrolling
 * RecyclerView. bindRecyclerView turns each scroll into a fraction of the full scroll range, and
 * onDraw scales those fractions by the view's width.
 */
package com.quamera.qianyou.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bar under a sideways list: its thumb shows which part of the list is in view. */
class HIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint().apply { color = Color.parseColor("#E0E0E0") }
    private val thumb = Paint().apply { color = Color.parseColor("#4DA6FF") }
    /**
     * start is the thumb's left edge as a fraction of the track, from 0 to 1.
     */
    private var start = 0f
    /**
     * part is the thumb's width as a fraction. It starts at 1, so the thumb fills the track until
     * the first scroll.
     */
    private var part = 1f

    /** Follows [recyclerView]'s sideways scrolling. */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val range = recyclerView.computeHorizontalScrollRange().toFloat()
                // An empty range skips the update, which avoids a division by zero.
                if (range <= 0f) return
                // Extent 300 over range 1200 gives a part of 0.25, capped at 1 when everything
                // fits in view.
                part = (recyclerView.computeHorizontalScrollExtent() / range).coerceAtMost(1f)
                // Offset 450 over range 1200 gives a start of 0.375, so the thumb covers 37.5% to
                // 62.5% of the width.
                start = recyclerView.computeHorizontalScrollOffset() / range
                // invalidate asks for onDraw again with the new fractions.
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        // The track fills the whole view and the thumb is drawn over it.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        canvas.drawRect(start * width, 0f, (start + part) * width, height.toFloat(), thumb)
    }
}
