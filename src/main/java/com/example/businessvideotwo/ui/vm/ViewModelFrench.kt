/*
 * Fetches the landing-page list with the stored token, publishes its first entry through loadPage
 * and sets payStatus and videoEnable from it. reportMinor sends a video id and age to the server.
 * Both requests run in viewModelScope, so they stop when the ViewModel is cleared, and any
 * exception is only logged.
 */
package com.example.businessvideotwo.ui.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.net.ApiService
import com.example.businessvideotwo.net.NetService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelFrench:ViewModel(){

    private val _loadPage = MutableLiveData<LoadingPageDate>()
    val loadPage: LiveData<LoadingPageDate> get() = _loadPage

     var videoInit: Boolean = false
    var videoEnable  : Boolean = false

    var age= ""

    var payStatus: Boolean = false

    fun getLoadingPage(){
        viewModelScope.launch {
            try {
                val token = EApplication.getInstance().userRepository.getDate("token","") as String
                val response = NetService.getLandingPageList(token,"lexue_oppo") as ApiService.PostResponse<*>
                Log.d("ViewModelFrench",response.toString())
                // Only code 1 counts as success; any other code leaves loadPage and both flags
                // unchanged.
                if (response.code == 1){
                    val data = response.data as List<LoadingPageDate>
                    if (data.isNotEmpty()){
                        _loadPage.value = data.get(0)
                        // check_pay_status of 1 gives true; any other value, such as 0 or 2, gives
                        // false.
                        payStatus = data[0].check_pay_status == 1
                        videoEnable = true
                    }else{
                        // An empty list posts null to observers, while payStatus and videoEnable
                        // keep their previous values.
                        _loadPage.value=null
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Log.d("FrenchWindow_wsr", it) }
            }
        }
    }

    fun reportMinor(vedioId: Int, age: String) {
        viewModelScope.launch {
            try {
                val token = EApplication.getInstance().userRepository.getDate("token","") as String
                // vedioId goes as its decimal string, so 42 becomes "42", and the response is
                // ignored.
                NetService.reportMinor(token,vedioId.toString(),age)
            }catch (e:Exception){
                Log.e("ViewModelFrench", "report minor exception is ${e.message}")
            }
        }
    }

}
