package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.RenewDialogBinding

/**
 * Asks before turning off automatic renewal: "1" turns it off, "0" keeps it (also on back or an
 * outside tap).
 */
class RenewDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private val binding = RenewDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    init {
        setContentView(binding.root)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setOnCancelListener { listener?.onPositiveClick("0") }
        binding.textDelete.setOnClickListener { cancel() }
        binding.cg.setOnClickListener {
            dismiss()
            listener?.onPositiveClick("1")
        }
    }

    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(type: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): RenewDialog {
            val dialog = RenewDialog(context)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
