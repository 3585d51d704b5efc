/*
 * Company avatar and name, both nullable and null by default.
 */
package com.example.businessvideotwo.date.bean

data class CompayInfo(
    var company_avatar: String? = null,
    var company_name: String? = null
)
