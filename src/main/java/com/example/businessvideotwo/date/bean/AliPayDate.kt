/*
 * Wraps a single nullable payment parameter string, null by default.
 */
package com.example.businessvideotwo.date.bean

data class AliPayDate(
    var pay_params: String? = null
)
