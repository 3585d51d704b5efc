/*
 * Fetches detail data for one video, given a token, video id, bundle id and page.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoDetailData

suspend fun getVideoDetail(token:String,
                           videoId:String,
                           appBundleId:String,
                           page:String): VideoDetailData {
    val responses = NetService.apiService.getVideoDetail(token, videoId, appBundleId, page)

    if (responses.isSuccessful){
        // Unlike the other calls here, the body comes back as VideoDetailData itself rather than
        // inside a response wrapper.
        return responses.body()!!
    }else{
        throw Exception(responses.errorBody()?.charStream()?.readText())
    }

}
