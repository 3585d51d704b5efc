package com.example.businessvideotwo.date.bean

//评论的实体类

data class SubCommentDetailData(
    val id:Int = 0,
    val uid:Int = 0,
    val        vedio_id:Int = 0,
    val    pid:Int = 0,
    val    content:String? = null,
    val    time:String? = null,
    val zan_number: Int = 0,
    val    pinlun_id:Int = 0,
    val    dingji_pid:Int = 0,
    val ping_status: String? = null,
    val    status:String? = null,
    val user_image: String? = null ,
    val nickName:String? = null,
    val nickName2:String? = null,
    val zan_status:Int = 0
)
