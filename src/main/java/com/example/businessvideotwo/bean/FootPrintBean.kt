package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.VideoPageData

/**
 * Reply of api/user/zuJiList: one page of the videos the user watched. The page is VideoPageData;
 * ListBean only names its row type, DataBean (= VideoLikeData), the way the footprint list calls it.
 */
data class FootPrintBean(
    var code: Int = 0,
    var list: VideoPageData = VideoPageData()
) {
    /**
     * Has no fields and is not the type of list; it only scopes DataBean. Names like bo_number and
     * vedio_fen match the JSON keys exactly, so renaming one leaves that value at its default.
     */
    class ListBean {

        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can then
         * build this without Unsafe allocation, and fields missing from the JSON keep 0 or null.
         */
        data class DataBean(var id : Int = 0,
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
    }
}
