package com.example.businessvideotwo.date.bean

/**
 * 加载页面的请求端
 */
data class LoadingPageDate(
    var id: Int = 0,//广告id主键
    var app_id: Int = 0,//应用id
    var landing_image: String? = null,//引导图
    var video_id: Int? = null,//广告视频id
    var weight: Int? = null,//权重
    var createtime: Int? = null,//创建时间
    var updatetime: Int? = null,//修改时间
    var deletetime: Int? = null,//删除时间
    var app : AppDate? = null,
    var video : VideoDate? = null,
    var btn_desc :String? = null,//按钮文字
    var check_pay_status :Int? = null,
    var is_apply :Int? = null,
    var is_jump_web :Int? = null,
    var is_jump_miniprogram :Int? = null,
    var min_age : Int? = null,
)
