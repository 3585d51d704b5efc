package com.example.businessvideotwo.date.bean

import com.example.businessvideotwo.bean.FragmentCommentBean

/**
 * A comment with the comment it replies to. Defined as FragmentCommentBean.ListBean.DataBean, the
 * name the Java comment message list needs.
 */
typealias RootCommentData = FragmentCommentBean.ListBean.DataBean
