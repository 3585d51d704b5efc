/*
 * Clips the picture to a rounded rectangle: onSizeChanged rebuilds the clip path for the view's
 * full bounds, and onDraw lets ImageView draw inside that path.
 */
package com.dralero.common_base.view.custom.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/** ImageView whose picture is drawn with rounded corners. */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Corner radius of 6 dp, e.g. 18 px at density 3.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring drops the clip again, so later drawing on this canvas is not cut.
        canvas.restoreToCount(saved)
    }
}
