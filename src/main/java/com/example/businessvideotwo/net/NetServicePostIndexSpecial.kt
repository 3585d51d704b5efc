/*
 * Loads the special index list; any non-2xx reply becomes an Exception carrying the error body
 * text.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.VideoLikeData
import kotlin.io.readText

suspend fun postIndexSpecial(token :String):ApiService.OldPostResponse<List<VideoLikeData>>{
    val response = NetService.apiService.postIndexSpecial(token)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
