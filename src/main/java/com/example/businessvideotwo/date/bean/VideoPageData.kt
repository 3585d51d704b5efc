package com.example.businessvideotwo.date.bean

/**
 * One page of video rows (home info list, ranking), same paginator shape as VideoCommentData;
 * data may be null, treat it like an empty page.
 */
data class VideoPageData(
    var total: Int = 0,
    var per_page: Int = 0,
    var current_page: Int = 0,
    var last_page: Int = 0,
    var data: List<VideoLikeData>? = null
)
