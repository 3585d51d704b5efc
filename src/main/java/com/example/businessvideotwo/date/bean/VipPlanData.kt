package com.example.businessvideotwo.date.bean

/**
 * One membership plan from api/pay/payIndex; every field has a default, so missing keys keep
 * 0 or null.
 */
data class VipPlanData(
    var id: Int = 0,
    var title: String? = null,
    var price: String? = null,
    var original_price: String? = null,
    var label: String? = null,   // badge text, e.g. 推荐; empty for none
    var content: String? = null
)
