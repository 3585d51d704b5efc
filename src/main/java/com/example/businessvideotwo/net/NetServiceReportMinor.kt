/*
 * Reports a video's age range; a failed response throws an Exception whose message is the error
 * body, or null if none.
 */
package com.example.businessvideotwo.net

internal suspend fun reportMinor(token: String, videoId: String, ageRange: String): ApiService.PostResponse<String> {
    val response = NetService.apiService.reportMinor(token, videoId, ageRange)

    return if (response.isSuccessful) response.body()!!
    else throw Exception(response.errorBody()?.charStream()?.readText())
}
