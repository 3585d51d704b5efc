/*
 * Holds one splash entry with mutable, defaulted properties.
 */
package com.example.businessvideotwo.date.bean

/**
 * Every text field, price included, defaults to null.
 */
data class SplashDate(
    /**
     * 开屏id
     */
    var id: Int = 0,

    /**
     * 入口图片地址
     */
    var login_image: String? = null,

    /**
     * 广告费用
     */
    var login_price: String? = null,

    /**
     * 创建时间
     */
    var create_time: String? = null,

    /**
     * 跳转地址
     */
    var login_url: String? = null,
)
