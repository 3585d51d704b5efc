package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.SubCommentData
import com.example.businessvideotwo.date.bean.VideoCommentData

/**
 * Reply of api/index/pinLunXiaoXi: one page of comments replying to the user, each with the comment
 * it answers in pinglun. The page is VideoCommentData; ListBean only names its row type, DataBean
 * (= RootCommentData), the way the comment message list calls it.
 */
data class FragmentCommentBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: VideoCommentData = VideoCommentData()
) {
    /**
     * Holds no fields and is not the type of list; it only scopes DataBean, whose property names
     * must stay equal to the JSON keys or they keep their defaults.
     */
    class ListBean {

        /**
         * Counts and zan_status default to 0, meaning not liked; pinglun stays null when there is no
         * nested comment.
         */
        data class DataBean(
            var id: Int = 0,
            var image: String? = null,
            var nickName: String? = null,
            var zan_number: Int = 0,
            var content: String? = null,
            var time: String? = null,
            var pinglun: SubCommentData? = null,//没有就传个null进去。
            var pinlun_image: MutableList<String>? = null,
            var zan_status: Int = 0//0未点赞
        )
    }
}
