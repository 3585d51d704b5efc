package com.example.businessvideotwo.bean

/**
 * Reply of api/user/keFu: the customer-service hours, hotline and WeChat id.
 */
data class ConsultingBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: ListBean = ListBean()
) {
    /**
     * Property names match the JSON keys; time_of holds the service hours.
     */
    data class ListBean(
        var time_of: String? = null,
        var phone: String? = null,
        var wx: String? = null
    )
}
