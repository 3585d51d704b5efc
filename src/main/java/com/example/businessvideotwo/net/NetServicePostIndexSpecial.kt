package com.example.businessvideotwo.net

import kotlin.io.readText

suspend fun postIndexSpecial(token :String):ApiService.OldPostResponse<String>{
    val response = NetService.apiService.postIndexSpecial(token)
    if(response.isSuccessful){
        // Throws NullPointerException if a successful response carries no body to parse.
        return response.body() !!
    }else{
        throw Exception(response.errorBody()?.charStream()?.readText())
    }
}
