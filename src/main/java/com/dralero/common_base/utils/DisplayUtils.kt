package com.dralero.common_base.utils

import android.content.Context

/** Screen measurements in pixels. */
object DisplayUtils {
    @JvmStatic
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height of the system status bar, 0 if the system does not define one. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Framework dimension looked up by name. getIdentifier returns 0 when no such resource
        // exists.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
