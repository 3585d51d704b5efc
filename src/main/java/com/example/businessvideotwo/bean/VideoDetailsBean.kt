package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.SubCommentData

/**
 * Names the comment row of the video detail (vedioDetail's pinlun.data) for the older comment list.
 * Unlike RootCommentData, the row always carries a nested comment in pinglun.
 */
class VideoDetailsBean {
    /**
     * Holds no fields; it only scopes DataBean under the pinlun name.
     */
    class PinlunBean {
        /**
         * Same fields as SubCommentData, plus the nested reply in pinglun.
         */
        data class DataBean(
            var id: Int = 0,
            var image: String? = null,
            var nickName: String? = null,
            var zan_number: Int = 0,
            var content: String? = null,
            var time: String? = null,
            var pinglun: SubCommentData = SubCommentData(),
            var pinlun_image: List<String>? = null,
            var zan_status: Int = 0//0未点赞
        )
    }
}
