/*
 * Holds a response's code, message, list, captcha and token, all defaulted, so an empty instance
 * can be built.
 */
package com.example.businessvideotwo.date.bean

data class LoginBackDate(
    var code :Int = 0,
    var msg:String? = null,
    var list:String? = null,
    var captcha:String? = null,
    var token :String? = null
)
