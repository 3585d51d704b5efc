/*
 * Builds the dialog's view in code: a vertical box with padding and a rounded translucent black
 * background holds a default ProgressBar above a text line that stays hidden until setText gives
 * it text.
 */
package com.dralero.common_base.view.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Modal "please wait" dialog: a spinner with an optional line of text. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val message: TextView

    init {
        val dp = context.resources.displayMetrics.density
        message = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(0, (8 * dp).toInt(), 0, 0)
            visibility = View.GONE
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (20 * dp).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // ARGB black with alpha 0xCC; the Kotlin literal is a Long, hence toInt.
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * dp
            }
            addView(ProgressBar(context))
            addView(message)
        }
        setContentView(content)
        // Taps outside the box do not close the dialog.
        setCanceledOnTouchOutside(false)
    }

    /** The text under the spinner. */
    fun setText(text: String?): LoadingDialog {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Returned for chaining, as in setText(...).showDialog().
        return this
    }

    fun showDialog() {
        // A second call while the dialog is showing does nothing.
        if (!isShowing) show()
    }
}
