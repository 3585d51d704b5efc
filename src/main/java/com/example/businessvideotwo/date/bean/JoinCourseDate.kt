/*
 * Course join record; its numeric fields default to 0 and its strings to null.
 */
package com.example.businessvideotwo.date.bean

data class JoinCourseDate(
    var id: Int = 0,
    var admin_id: Int = 0,
    var wx: String? = null,
    var qrcode_image: String? = null,
    var createtime: Int = 0,
    var updatetime: Int = 0
)
