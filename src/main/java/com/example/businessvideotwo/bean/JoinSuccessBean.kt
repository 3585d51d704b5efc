package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.JoinCourseDate

/**
 * Reply of api/index/apply: the advisor's WeChat id and QR code in list, on success and on
 * "already registered" alike.
 */
data class JoinSuccessBean(
    var code: Int = 0,
    var msg: String = "",
    var list: JoinCourseDate = JoinCourseDate()
)
