/*
 * Confirmation before deleting footprints, built on ConfirmDialog: the layout's qd view confirms
 * and qx cancels. ConfirmDialog turns those taps, back or an outside tap into the answer.
 */
package com.example.businessvideotwo.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.example.businessvideotwo.databinding.FootprintDialogBinding

/**
 * Asks before deleting the selected footprints: "1" confirms, "0" cancels.
 */
class FootPrintDialog private constructor(context: Context, binding: FootprintDialogBinding) :
    ConfirmDialog(context, binding.root, binding.qd, binding.qx) {

    fun setListener(listener: OnDialogClickListener?) {
        // Stores the listener's method as ConfirmDialog's answer callback; passing null clears it,
        // so later taps reach no one.
        answer = listener?.let { it::onPositiveClick }
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(answer: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): FootPrintDialog {
            // The constructor is private, so show is the way to build one; it inflates the binding
            // whose views ConfirmDialog wires up.
            val dialog = FootPrintDialog(context, FootprintDialogBinding.inflate(LayoutInflater.from(context)))
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
