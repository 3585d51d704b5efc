/*
 * Four TextView extensions load a drawable resource, size it to its intrinsic width and height,
 * and set it as the compound drawable on one side. Each passes null for the other three sides, so
 * setting one side clears any icon already on the others. Bounds are set first because
 * setCompoundDrawables draws with the drawable's existing bounds.
 */
package com.dralero.common_base.utils

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 给TextView设置右图标
 */
fun TextView.drawRight(resourceId: Int) {
    val drawable = context.getDrawable(resourceId)
    // If the resource yields no drawable, the safe call skips sizing and the null drawable clears
    // all four sides.
    drawable?.setBounds(
        Rect(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    )
    this.setCompoundDrawables(null, null, drawable, null)
}

/**
 * 给TextView设置左图标
 */
fun TextView.drawLeft(resourceId: Int) {
    val drawable = context.getDrawable(resourceId)
    drawable?.setBounds(
        Rect(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    )
    this.setCompoundDrawables(drawable, null, null, null)
}

/**
 * 给TextView设置上图标
 */
fun TextView.drawTop(resourceId: Int) {
    val drawable = context.getDrawable(resourceId)
    drawable?.setBounds(
        Rect(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    )
    this.setCompoundDrawables(null, drawable, null, null)
}

/**
 * 给TextView设置下图标
 */
fun TextView.drawBottom(resourceId: Int) {
    val drawable = context.getDrawable(resourceId)
    drawable?.setBounds(
        Rect(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    )
    this.setCompoundDrawables(null, null, null, drawable)
}
