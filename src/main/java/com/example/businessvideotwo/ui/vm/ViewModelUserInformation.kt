/*
 * Loads the user's information with the stored token and publishes the response's list through
 * userInfo. The request runs in viewModelScope, and any exception logs only its message.
 */
package com.example.businessvideotwo.ui.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.net.NetService
import kotlinx.coroutines.launch

class ViewModelUserInformation :ViewModel() {
    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> get() = _userInfo

    fun postUserInfo() {
        viewModelScope.launch {
            try {
                val token = EApplication.getInstance().userRepository.getDate("token","") as String
                val response = NetService.postUserInfo(token)
                // Any code other than 200 is dropped silently, so observers keep whatever value
                // they already had.
                if (response.code == 200) {
                    _userInfo.value = response.list
                }
            } catch (e : Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

}
