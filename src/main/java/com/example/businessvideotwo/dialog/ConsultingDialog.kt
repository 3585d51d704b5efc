/*
 * Centred dialog, 80% of the screen width, telling the user a consultation was submitted. Outside
 * taps are switched off, so its button is the usual way out.
 */
package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.ConsultingDialogBinding

/**
 * Notice that a consultation was submitted. Its only button closes it and reports "1".
 */
class ConsultingDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private val binding = ConsultingDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    init {
        setContentView(binding.root)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back still closes the dialog, and in that case the listener hears nothing.
        setCanceledOnTouchOutside(false)
        // Dismisses first, then reports "1"; with no listener set, the tap only closes the dialog.
        binding.open.setOnClickListener {
            dismiss()
            listener?.onPositiveClick("1")
        }
    }

    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(answer: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): ConsultingDialog {
            // The dialog is already showing when show returns, so a listener set on the result
            // only affects the later button tap.
            val dialog = ConsultingDialog(context)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
