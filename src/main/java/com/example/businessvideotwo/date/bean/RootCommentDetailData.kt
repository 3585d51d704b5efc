/*
 * Holds one comment's details as read-only properties, each with a default of 0 or null.
 */
package com.example.businessvideotwo.date.bean

/**
 * Equality and copy() cover all fourteen properties; an id left at 0 reads the same as one never
 * set.
 */
data class RootCommentDetailData(
    /**
     * 评论ID
     */
    val id: Int = 0,

    /**
     * 用户id
     */
    val uid: Int = 0,

    /**
     * 视频ID
     */
    val vedio_id: Int = 0,

    /**
     * 回复用户ID
     */
    val pid: Int = 0,

    /**
     * 评论内容
     */
    val content: String? = null,

    /**
     * 评论时间
     */
    val time: String? = null,

    /**
     * 单个评论-点赞总数
     */
    val zan_number: Int = 0,

    /**
     * 一级评论ID
     */
    val pinlun_id: Int = 0,

    /**
     * 顶级评论ID
     */
    val dingji_pid: Int = 0,


    val ping_status: String? = null,


    val status: String? = null,


    val user_image: String? = null,


    val nickName: String? = null,


    val zan_status: Int = 0,
)
