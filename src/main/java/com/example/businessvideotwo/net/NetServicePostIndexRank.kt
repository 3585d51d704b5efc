/*
 * Requests a ranked page, passing token, status and page unchanged to apiService and unwrapping
 * the reply.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoPageData
import kotlin.io.readText

suspend fun postIndexRank(token :String,status :String,page :String):ApiService.OldPostResponse<VideoPageData>{
    val response = NetService.apiService.postIndexRank(token,status,page)
    if(response.isSuccessful){
        // An empty 2xx body fails the non-null assertion here.
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
