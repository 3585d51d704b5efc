/*
 * Fetches the index banner list through the shared apiService and returns the response wrapper for
 * a 2xx reply.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoLikeData
import kotlin.io.readText

suspend fun postIndexBanner(token :String):ApiService.OldPostResponse<List<VideoLikeData>>{
    val response = NetService.apiService.postIndexBanner(token)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        // The message is null when the reply has no error body.
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
