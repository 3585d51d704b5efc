package com.example.businessvideotwo.utils

object DatePhotoUtils {

    /** Mainland China mobile number: 11 digits, "1" then 3-9. */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * The whole string must match, so spaces or a "+86" prefix fail.
     */
    fun isPhone(phone: String): Boolean = PHONE.matches(phone)
}
