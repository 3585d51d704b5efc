package com.example.businessvideotwo.date.bean

/**
 * Counts and zan_status default to 0, meaning not liked; pinglun stays null when there is no
 * nested comment.
 */
data class RootCommentData(
    var id: Int = 0,
    var image: String? = null,
    var nickName: String? = null,
    var zan_number: Int = 0,
    var content: String? = null,
    var time: String? = null,
    var pinglun: StubCommentData? = null,//没有就传个null进去。
    var pinlun_image: MutableList<String>? = null,
    var zan_status: Int = 0//0未点赞
)
