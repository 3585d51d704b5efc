/*
 * Fetches one page of the like list, whose payload is typed as a String inside the wrapper.
 */
package com.example.businessvideotwo.net

import kotlin.io.readText

suspend fun postLikeList(token :String,page :String):ApiService.OldPostResponse<String>{
    val response = NetService.apiService.postLikeList(token,page)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        // Reads the whole error stream into the message.
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
