/*
 * App record with id, name and operating system type fields, all nullable and null by default.
 */
package com.example.businessvideotwo.date.bean

data class AppDate(
    var id: Int? = null,
    var app_name: String? = null,
    var app_system_type: String? = null, // 操作系统的类型
    var app_bundle_label: String? = null,
    var app_system_type_text: String? = null
)
