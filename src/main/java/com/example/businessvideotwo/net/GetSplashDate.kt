/*
 * Loads the splash-screen data with no arguments, returning the older-style wrapper on a 2xx
 * status.
 */
package com.example.businessvideotwo.net

import android.util.Log

import com.example.businessvideotwo.date.bean.SplashDate

/**启动页的请求
 */
suspend fun getSplashDate():ApiService.OldPostResponse<SplashDate>{
    val responses = NetService.apiService.getSplachImage()
    return if (responses.isSuccessful){
        responses.body()!!
    }else{
        // On failure, the HTTP status code is logged before the Exception with the error body text
        // is thrown.
        Log.d("wsr_NetService" , "getSplashDta Code is " + responses.code())
        throw Exception(responses.errorBody()?.charStream()?.readText())
    }

}
