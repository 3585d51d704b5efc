/*
 * Requests a verification code for the given number; a 2xx status returns the older-style wrapper,
 * and anything else throws with the error text.
 */
package com.example.businessvideotwo.net

/**验证码
 */
suspend fun getCaptcha(number:String): ApiService.OldPostResponse<String>{
     val responses = NetService.apiService.getCaptcha(number)
     if (responses.isSuccessful){
        return responses.body()!!
     }else{
         throw Exception(responses.errorBody()?.charStream()?.readText())
     }
}
