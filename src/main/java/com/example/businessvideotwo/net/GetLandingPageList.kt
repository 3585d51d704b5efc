/*
 * Fetches landing-page entries for a token and bundle: a 2xx status returns the wrapped list, and
 * other statuses throw an Exception holding the error body text.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.LoadingPageDate

suspend fun getLandingPageList(token:String,
                               bundle:String):ApiService.PostResponse<List<LoadingPageDate>>{
    val responses = NetService.apiService.getLandingPageList(token, bundle)
    if (responses.isSuccessful){
        return responses.body()!!
    }else{
        throw Exception(responses.errorBody()?.charStream()?.readText())
    }
}
