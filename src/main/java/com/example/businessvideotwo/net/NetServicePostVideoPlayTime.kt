/*
 * Sends a play time to the server, returning the response body on success or throwing with the
 * error-body text.
 */
package com.example.businessvideotwo.net

internal suspend fun postVideoPlayTime(token: String, time: String): ApiService.OldPostResponse<String> {
    val response = NetService.apiService.postVideoPlayTime(token, time)

    return if (response.isSuccessful) response.body()!!
    else throw Exception(response.errorBody()?.charStream()?.readText())
}
