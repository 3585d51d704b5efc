package com.example.businessvideotwo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose compound drawables are shown at one icon size. setCompoundDrawables draws a
 * drawable only with bounds set; freshSize() gives every compound drawable its bounds.
 */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Icon height; the width follows the drawable's own aspect ratio. */
    private val iconSize = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()

    /**
     * Sizes the current compound drawables (left, top, right, bottom) to the icon height and sets
     * them again so the layout and drawing use the new bounds.
     */
    fun freshSize() {
        val drawables = compoundDrawables
        for (d in drawables) {
            if (d == null) continue
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            // Width keeps the drawable's aspect ratio. At density 3 the height is 84 px, so a
            // 48×24 drawable gets 168 px. A drawable without an intrinsic size (-1 or 0) is drawn
            // square.
            val width = if (w > 0 && h > 0) iconSize * w / h else iconSize
            d.setBounds(0, 0, width, iconSize)
        }
        // Indexes 0 to 3 are left, top, right and bottom, the order compoundDrawables returns them
        // in.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    companion object {
        private const val ICON_SIZE_DP = 28
    }
}
