package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.example.businessvideotwo.R

/**
 * A centred question: the answer is "1" on confirm and "0" on cancel (also on back or an outside tap).
 */
abstract class ConfirmDialog(context: Context, content: View, confirm: View, cancel: View) :
    Dialog(context, R.style.BaseDialog) {

    /**
     * Subclasses set this from their listener. While it is null, answers go nowhere.
     */
    protected var answer: ((String) -> Unit)? = null

    init {
        setContentView(content)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setOnCancelListener { answer?.invoke("0") }
        cancel.setOnClickListener { cancel() }
        // Uses dismiss rather than cancel, so the cancel listener stays silent and only "1" is
        // reported.
        confirm.setOnClickListener {
            dismiss()
            answer?.invoke("1")
        }
    }
}
