/*
 * Groups one video detail result: code and msg with nested vedio, zixun, pinlun, xihuan and
 * company_info objects.
 */
package com.example.businessvideotwo.date.bean

/**
 * Only code is mutable (default 0); the others default to null.
 */
data class VideoDetailData(
    var code: Int = 0,
    val msg: String? = null,
    val vedio: VideoDetailVideoData? = null,
    val zixun: VideoDetailConsult? = null,
    val pinlun: VideoCommentData? = null,
    val xihuan: List<VideoLikeData>? = null,
    val company_info: CompayInfo? = null
)
