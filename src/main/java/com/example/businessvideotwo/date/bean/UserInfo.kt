/*
 * A mutable user record that includes a token; only id has a default, so the other nine fields
 * must be passed, though each may be null.
 */
package com.example.businessvideotwo.date.bean

data class UserInfo(var id:Int = 0,
                    var nickName:String?,
                    var phone:String?,
                    var image: String?,
                    var type:String?,
                    var create_time: String?,
                    var token: String?,
                    var user_time:String?,
                    var shengri:String?,
                    var agreement_no:String?
)
