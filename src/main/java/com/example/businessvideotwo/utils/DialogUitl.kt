package com.example.businessvideotwo.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.DialogDatePickerBinding
import java.util.Locale

object DialogUitl {

    /**
     * Shows a bottom date picker limited to today and earlier. Confirm passes the picked date as
     * "yyyy-MM-dd" to callback and closes the dialog; cancel only closes it.
     */
    fun showDatePickerDialog(context: Context, callback: (String) -> Unit) {
        val dialog = Dialog(context, R.style.BaseDialog)
        val binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // Days after today cannot be picked.
        binding.datePicker.maxDate = System.currentTimeMillis()
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Locale.US keeps the digits ASCII whatever the device language. Year, month and day
            // are zero-padded to four, two and two digits.
            val picker = binding.datePicker
            // DatePicker months count from 0.
            val date = String.format(
                Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth
            )
            // The dialog is closed before callback runs.
            dialog.dismiss()
            callback(date)
        }
        dialog.show()
        // Placed after show(): the window is pinned to the bottom at full width and the height of
        // its content.
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
