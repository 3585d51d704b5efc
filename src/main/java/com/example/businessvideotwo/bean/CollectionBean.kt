package com.example.businessvideotwo.bean

/**
 * Reply of an action endpoint (api/user/zuJiEdit, api/login/zhuXiao, api/index/anNiuName): code,
 * msg and list, a text such as the button name; list stays null when absent. BeanBean is this class.
 */
data class CollectionBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: String? = null
)
