/*
 * Sends the join-course request with the token, id, time and age range, logging the whole response
 * on success and throwing with the error body text otherwise.
 */
package com.example.businessvideotwo.net

import android.util.Log

import com.example.businessvideotwo.date.bean.JoinCourseDate

suspend fun joinCourse(token:String,id:String,time:String,ageRange: String): ApiService.OldPostResponse<JoinCourseDate> {
    val responses = NetService.apiService.joinCourse(token, id, time, ageRange)
    return if (responses.isSuccessful){
        Log.d("joinCourse",responses.toString())
        responses.body()!!
    }else{
        throw Exception(responses.errorBody()?.charStream()?.readText())
    }

}
