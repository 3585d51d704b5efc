/*
 * Holds the record that VideoDetailData carries as zixun, with mutable fields.
 */
package com.example.businessvideotwo.date.bean

/**
 * Ints default to 0 and strings to null, so every argument is optional.
 */
data class VideoDetailConsult(
    var id: Int = 0,
    var image: String? = null,
    var title: String? = null,
    var content: String? = null,
    var lianjie: String? = null,
    var xian_tim: Int = 0,
    var vedio_type: String? = null,
    var type_id: Int = 0,
    var status: String? = null,
    var create_time: String? = null,
    var anniu: String? = null
)
