/*
 * Draws the image inside a circle. onSizeChanged rebuilds the circle path whenever the size
 * changes, and onDraw clips the canvas to that path around the normal drawing.
 */
package com.example.businessvideotwo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Round avatar: draws its picture clipped to the largest circle that fits inside the padding.
 */
class ImageViewPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val circle = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 100×80 view with 10 padding on every side gives 80×60 content, a centre at
        // (50, 40) and radius 30.
        val width = w - paddingLeft - paddingRight
        val height = h - paddingTop - paddingBottom
        circle.reset()
        circle.addCircle(
            paddingLeft + width / 2f,
            paddingTop + height / 2f,
            minOf(width, height) / 2f,
            Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        // Restoring removes the clip, so drawing after this view is not cut to the circle.
        canvas.restoreToCount(save)
    }
}
