/*
 * Returns the body of the shared apiService footprint reply when it succeeds, and throws
 * otherwise.
 */
package com.example.businessvideotwo.net

import kotlin.io.readText

suspend fun postFootPrint(token :String,id :String):ApiService.OldPostResponse<String>{
    val response = NetService.apiService.postFootPrint(token,id)
    if(response.isSuccessful){
        // Throws NullPointerException if a 2xx reply has no body.
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
