/*
 * Sends the log-off request with the token and returns the String-typed wrapper, throwing on a
 * failed reply.
 */
package com.example.businessvideotwo.net

import kotlin.io.readText

suspend fun postLogOff(token :String):ApiService.OldPostResponse<String>{
    val response = NetService.apiService.postLogOff(token)
    if(response.isSuccessful){
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
