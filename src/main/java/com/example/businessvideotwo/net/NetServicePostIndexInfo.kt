/*
 * Requests one page of index info, passing the page string through to apiService without any
 * check.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoPageData
import kotlin.io.readText

suspend fun postIndexInfo(token :String,page :String):ApiService.OldPostResponse<VideoPageData>{
    val response = NetService.apiService.postIndexInfo(token,page)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        // The error body text becomes the Exception message.
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
