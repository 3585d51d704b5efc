package com.dralero.common_base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Short toasts. */
object ToastUtils {
    @JvmStatic
    fun shortToast(context: Context?, msg: String?) {
        // A null context shows nothing instead of throwing.
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Same as shortToast; used for input checks. */
    @JvmStatic
    fun show(context: Context?, msg: String?) {
        shortToast(context, msg)
    }

    /** A payment result, shown in the middle of the screen. */
    @JvmStatic
    fun shortToastPay(context: Context?, msg: String?) {
        context ?: return
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        // Replaces the default bottom position. Offsets of 0 keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
