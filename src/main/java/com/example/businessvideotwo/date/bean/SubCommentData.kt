/*
 * Holds one sub-comment with mutable, defaulted properties.
 */
package com.example.businessvideotwo.date.bean

/**
 * pinlun_image stays null, not empty, when no list is given.
 */
data class SubCommentData(
    var id: Int = 0,

    var image: String? = null,
    var nickName: String? = null,
    var zan_number: Int = 0,

    var content: String? = null,
    var time: String? = null,
    var pinlun_image: List<String>? = null,

    var zan_status: Int = 0,
)
