/*
 * Suspending call that asks the shared API service to create an Alipay order, passing all seven
 * arguments through unchanged and returning the parsed wrapper on a 2xx status.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.AliPayDate

suspend fun createAliPayOrder(token:String,
                              ageRange:String,
                              videoId:String,
                              payType:String,
                              appBundleId:String,
                              loadingId:Int,
                              source: Int): ApiService.PostResponse<AliPayDate> {
    val responses = NetService.apiService.createAliPayOrder(
        token,
        ageRange,
        videoId,
        payType,
        appBundleId,
        loadingId,
        source
    )
    if (responses.isSuccessful){
        return responses.body()!!
    }else{
        // The message is the error body read as text, or null when there is no error body.
        throw  Exception(responses.errorBody()?.charStream()?.readText())
    }
}
