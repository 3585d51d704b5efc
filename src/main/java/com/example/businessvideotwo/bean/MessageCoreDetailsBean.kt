package com.example.businessvideotwo.bean

/**
 * Reply of api/index/xiaoXiDetail: one message, its content in HTML.
 */
data class MessageCoreDetailsBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: ListBean = ListBean()
) {
    /**
     * Starts as an empty ListBean, so a freshly built bean never holds a null list.
     */
    data class ListBean(
        var title: String? = null,
        var create_time: String? = null,
        var content: String? = null
    )
}
