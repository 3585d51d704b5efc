package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.UserInfo

/**
 * Reply of the api/user endpoints that answer with the user: code, msg and the user in list.
 * Reading list when the reply had none throws.
 */
data class MyBean(
    var code: Int = 0,
    var msg: String? = null
) {
    /**
     * lateinit: ::list.isInitialized tells whether a reply set it.
     */
    lateinit var list: UserInfo
}
