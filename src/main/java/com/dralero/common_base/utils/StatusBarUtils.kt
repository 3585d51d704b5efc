package com.dralero.common_base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Status bar appearance. */
object StatusBarUtils {
    /** Makes the status bar transparent and lets the activity's content draw under it. */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity) {
        val window = activity.window
        // A translucent-status flag would tint the bar over statusBarColor, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
