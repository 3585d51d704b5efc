package com.example.businessvideotwo.bean

/**
 * Reply of api/user/userXIeYi and api/user/yinSiXIeYi: the agreement text as HTML in list.content.
 */
data class AgreementBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: ListBean = ListBean()
) {
    /**
     * content is HTML; it stays null when the reply has no such field.
     */
    data class ListBean(var content: String? = null)
}
