/*
 * Holds one video's detail record as a mutable Kotlin data class, with every property defaulted so
 * an instance can be built from no arguments and filled in field by field; counters default to 0,
 * while text fields and the nullable Int flags default to null.
 */
package com.example.businessvideotwo.date.bean

/**
 * Equality, hashCode and copy cover every constructor property, so changing one counter, such as
 * zan_number after a like, yields a different value.
 */
data class VideoDetailVideoData(
    var id: Int = 0,
    var title: String? = null ,
    var image:  String? = null ,
    var videofile:  String? = null ,
    var bo_number: Int = 0,
    var zan_number: Int = 0,    //点赞数
    var ping_number: Int = 0,
    var introduce_image:  String? = null ,
    var x_number: Int = 0,
    var shoucang: Int = 0,  //0 未收藏  1 已收藏
    var content:  String? = null ,
    var create_time:  String? = null ,
    var sys_id: Int = 0,
    var ding:  String? = null ,
    var jieshao: String? = null,
    var vedio_fen:  String? = null ,
    var shikan_fen:  String? = null ,
    var zan: Int = 0,   //  0 未点赞   1 已点赞
    var shoucang_number: Int = 0,   //收藏数
    var check_pay_status:Int = 0,   //  0 未操作 1拒绝 2成功
    var is_apply:Int = 0,
    var is_jump_web:Int? = null,
    var is_jump_miniprogram: Int? = null,
var min_age:Int?=null
)
