package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.RegisteredInfoDialogBinding

/**
 * "Already registered" notice with the teacher's WeChat QR code. The caller loads the code into
 * qcode_img_iv1 and wires the save (qcode_text_iv1) and copy (copy_qcode_tv) buttons.
 */
class RegisteredInfoDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private val binding = RegisteredInfoDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Exposed so the caller can fill in the image and set the click actions. The dialog itself
     * wires only close.
     */
    val qcode_img_iv1: ImageView = binding.qcodeImgIv1
    val qcode_text_iv1: TextView = binding.qcodeTextIv1
    val copy_qcode_tv: TextView = binding.copyQcodeTv

    init {
        setContentView(binding.root)
        // 85% of screen width, e.g. a 1080 px wide screen gives 918 px.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(context: Context): RegisteredInfoDialog {
            val dialog = RegisteredInfoDialog(context)
            dialog.show()
            return dialog
        }
    }
}
