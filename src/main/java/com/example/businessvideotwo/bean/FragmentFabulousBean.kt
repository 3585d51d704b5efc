package com.example.businessvideotwo.bean

import com.example.businessvideotwo.date.bean.SubCommentData

/**
 * Reply of api/index/zanList: one page of likes on the user's comments.
 */
data class FragmentFabulousBean(
    var code: Int = 0,
    var msg: String? = null,
    var list: ListBean = ListBean()
) {
    /**
     * data defaults to an empty list, so a reply without it reads as no likes rather than null.
     */
    data class ListBean(var data: List<DataBean> = ArrayList()) {

        /** The message id, who liked (image, nickName), when, and the liked comment in pinglun. */
        data class DataBean(
            var id: Int = 0,
            var image: String? = null,
            var nickName: String? = null,
            var create_time: String? = null,
            var pinglun: SubCommentData = SubCommentData()
        )
    }
}
