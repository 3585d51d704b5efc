/*
 * Full-width bottom sheet with three rows: text1 and text2 report a source to the listener, and
 * text3 cancels. Each choice dismisses the sheet and then calls the listener, so whatever the
 * caller opens next starts after the sheet is closed.
 */
package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.HeadPortraitDialogBinding

/**
 * Bottom sheet choosing where a new avatar comes from: "0" camera, "1" gallery. Cancel only
 * closes it.
 */
class HeadPortraitDialog(context: Context) : Dialog(context, R.style.BottomDialog) {

    private val binding = HeadPortraitDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.text1.setOnClickListener { choose("0") }
        binding.text2.setOnClickListener { choose("1") }
        // cancel() runs any cancel listener and then dismisses; the OnDialogClickListener hears
        // nothing, the same as pressing back.
        binding.text3.setOnClickListener { cancel() }
    }

    private fun choose(type: String) {
        // Dismisses before notifying; with no listener set, a row tap only closes the sheet.
        dismiss()
        listener?.onPositiveClick(type)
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
        fun show(context: Context, dismissListener: DialogInterface.OnDismissListener?): HeadPortraitDialog {
            val dialog = HeadPortraitDialog(context)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
