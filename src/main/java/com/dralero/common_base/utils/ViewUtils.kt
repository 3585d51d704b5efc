package com.dralero.common_base.utils

import android.content.Context
import android.widget.TextView

/** View helpers for Java callers. */
object ViewUtils {
    /** Puts the drawable [resId] on the left of [textView] (see drawLeft). */
    @JvmStatic
    fun setLeft(context: Context?, textView: TextView, resId: Int) {
        // Exposes the drawLeft extension as a static call for Java.
        textView.drawLeft(resId)
    }
}
