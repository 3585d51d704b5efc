/*
 * Same flow for a WeChat Pay order: the seven arguments go unchanged to the shared API service in
 * one suspending call, and a 2xx reply yields its parsed wrapper.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.WXPayDate

suspend fun createWXPayOrder(token:String,
                              ageRange:String,
                              videoId:String,
                              payType:String,
                              appBundleId:String,
                              loadingId:Int,
                              source: Int
): ApiService.PostResponse<WXPayDate> {
    val responses = NetService.apiService.createWXPayOrder(
        token,
        ageRange,
        videoId,
        payType,
        appBundleId,
        loadingId,
        source
    )
    if (responses.isSuccessful){
        // A 2xx reply with an empty body makes !! throw NullPointerException instead of returning.
        return responses.body()!!
    }else{
        throw  Exception(responses.errorBody()?.charStream()?.readText())
    }
}
