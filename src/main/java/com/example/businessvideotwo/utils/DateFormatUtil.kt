package com.example.businessvideotwo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is made per call because SimpleDateFormat is not thread-safe.
 */
object DateFormatUtil {

    /**
     * The current year as four digits, e.g. "2024".
     */
    fun getCurYear(): String = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
}
