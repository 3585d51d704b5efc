package com.dralero.common_base.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Container around a list's content that can show an empty state ("暂无数据") in its place.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var emptyView: TextView? = null
    private val hiddenContent = ArrayList<View>()

    /** Hides the content and shows the empty text. */
    fun showEmpty() {
        // Created on first use and added as the last child, so it draws above the content.
        val empty = emptyView ?: TextView(context).apply {
            text = "暂无数据"
            textSize = 14f
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
            emptyView = this
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only children visible now are hidden and remembered, so showContent never reveals
            // views that were already hidden.
            if (child !== empty && child.visibility == View.VISIBLE) {
                child.visibility = View.GONE
                hiddenContent.add(child)
            }
        }
        empty.visibility = View.VISIBLE
    }

    /** Shows the content again (the children that showEmpty hid). */
    fun showContent() {
        emptyView?.visibility = View.GONE
        for (child in hiddenContent) child.visibility = View.VISIBLE
        // Cleared so that a later showEmpty records afresh and nothing is restored twice.
        hiddenContent.clear()
    }
}
