package com.example.businessvideotwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.DialogApplyBinding

/**
 * Notice that the user is registered (or has paid) for the course; closes on imgClose.
 */
class ApplyDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private val binding = DialogApplyBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // 80% of the screen width, height to content; skipped when there is no window.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.imgClose.setOnClickListener { dismiss() }
    }
}
