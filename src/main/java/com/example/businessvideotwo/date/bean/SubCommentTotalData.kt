/*
 * A page of sub-comments with its paging counts; every field has a default value.
 */
package com.example.businessvideotwo.date.bean

data class SubCommentTotalData(
    val total: Int = 0,
    val  per_page:Int = 0,
    val  current_page: Int = 0,
    val  last_page:Int = 0,
    val data:List<SubCommentDetailData>? = null
)
