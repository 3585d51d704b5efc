package com.example.businessvideotwo.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.example.businessvideotwo.databinding.RenewDialogBinding

/**
 * Asks before turning off automatic renewal: "1" turns it off, "0" keeps it.
 */
class RenewDialog private constructor(context: Context, binding: RenewDialogBinding) :
    ConfirmDialog(context, binding.root, binding.cg, binding.textDelete) {

    fun setListener(listener: OnDialogClickListener?) {
        // Null clears the callback, and answers after that reach no one.
        answer = listener?.let { it::onPositiveClick }
    }

    fun interface OnDialogClickListener {
        /**
         * type carries "1" or "0" from ConfirmDialog.
         */
        fun onPositiveClick(type: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): RenewDialog {
            // cg is passed as the confirm view and textDelete as the cancel view, so cg answers
            // "1".
            val dialog = RenewDialog(context, RenewDialogBinding.inflate(LayoutInflater.from(context)))
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
