/*
 * A mutable page of RootCommentData items with the same paging counts as SubCommentTotalData.
 */
package com.example.businessvideotwo.date.bean

data class VideoCommentData(
    var total:Int = 0,
    var per_page: Int = 0,
    var current_page: Int = 0,
    var last_page: Int = 0,
    var data:List<RootCommentData> ?= null
)
