package com.example.businessvideotwo.date.bean

import com.example.businessvideotwo.bean.FootPrintBean

/**
 * A video summary row (related videos, home lists, footprints). Defined as
 * FootPrintBean.ListBean.DataBean, the name the Java footprint list needs.
 */
typealias VideoLikeData = FootPrintBean.ListBean.DataBean
