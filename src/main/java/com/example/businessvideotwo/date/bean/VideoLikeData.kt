package com.example.businessvideotwo.date.bean

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can then
 * build this without Unsafe allocation, and fields missing from the JSON keep 0 or null.
 */
data class VideoLikeData(var id : Int = 0,
                         var title : String?=null,
                         var image : String?=null,
                         var videofile : String?=null,

                         var bo_number : Int = 0,
                         var ping_number : Int = 0,
                         var x_number : Int = 0,
                         var content : String?=null,
                         var create_time : String?=null,
                         var sys_id : Int = 0,

                         var ding : String?=null,
                         var jieshao : String?=null,
                         var vedio_fen : String?=null,
                         var shikan_fen : String?=null,
                         var feng_image : String?=null)
