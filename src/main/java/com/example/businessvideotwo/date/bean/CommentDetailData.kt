/*
 * Response wrapper pairing a code and message with root and sub comment details.
 */
package com.example.businessvideotwo.date.bean

data class CommentDetailData(
    var code: Int = 0,
    var msg: String? = null,
    var list: RootCommentDetailData? = null,
    var list2: SubCommentTotalData? = null
)
