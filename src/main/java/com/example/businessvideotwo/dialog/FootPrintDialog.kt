package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.FootprintDialogBinding

/**
 * Asks before deleting the selected footprints: "1" confirms, "0" cancels (also on back or an
 * outside tap).
 */
class FootPrintDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private val binding = FootprintDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    init {
        setContentView(binding.root)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setOnCancelListener { listener?.onPositiveClick("0") }
        binding.qx.setOnClickListener { cancel() }
        binding.qd.setOnClickListener {
            dismiss()
            listener?.onPositiveClick("1")
        }
    }

    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(scName: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): FootPrintDialog {
            val dialog = FootPrintDialog(context)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
