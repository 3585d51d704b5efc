/*
 * Follows the same pattern for hot videos: it suspends on the apiService call, then returns the
 * body or throws on failure.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoLikeData
import kotlin.io.readText

suspend fun postIndexHot(token :String):ApiService.OldPostResponse<List<VideoLikeData>>{
    val response = NetService.apiService.postIndexHot(token)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
