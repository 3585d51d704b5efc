/*
 * Sends the same token, video id and age range to the user-info endpoint, throwing with the error
 * text when unsuccessful.
 */
package com.example.businessvideotwo.net

internal suspend fun reportUserInfo(token: String, videoId: String, ageRange: String): ApiService.PostResponse<String> {
    val response = NetService.apiService.reportUserInfo(token, videoId, ageRange)

    return if (response.isSuccessful) response.body()!!
    else throw Exception(response.errorBody()?.charStream()?.readText())
}
