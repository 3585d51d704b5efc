/*
 * Holds one video record; every field is nullable and defaults to null.
 */
package com.example.businessvideotwo.date.bean

data class VideoDate(
    var id:Int?=null,
    var title:String?=null,
    var apply_fee:String?=null,
    var videofile:String?=null
)
