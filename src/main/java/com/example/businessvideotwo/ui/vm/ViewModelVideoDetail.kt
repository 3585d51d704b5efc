/*
 * Backs a video detail screen. It loads one video's detail bundle from NetService and splits the
 * parts into separate LiveData streams, and it sends likes, collects, comments, footprints and
 * view statistics for that same video. Each network call runs in viewModelScope and reads the
 * stored "token" from the application's user repository at the time of the call. Callers must set
 * videoId, and age for reportMinor, before calling the methods that send them. postVideoLike and
 * postVideoCollect change the object already held in videoDetailVideoData, so request must have
 * delivered a video before they can update anything.
 */
package com.example.businessvideotwo.ui.vm

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.date.bean.CompayInfo
import com.example.businessvideotwo.date.bean.SubCommentTotalData
import com.example.businessvideotwo.date.bean.VideoCommentData
import com.example.businessvideotwo.date.bean.VideoDetailConsult
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.date.bean.VideoDetailVideoData
import com.example.businessvideotwo.date.bean.VideoLikeData
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.activity.LoginActivity
import com.example.businessvideotwo.ui.dialog.CommentSendDialog
import com.example.businessvideotwo.utils.AppVersion
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.launch

/**
 * Acts as the comment dialog's listener. A successful send reloads the whole detail through
 * request(""), and an error is only logged.
 */
class ViewModelVideoDetail(app: Application) : AndroidViewModel(app),
    CommentSendDialog.OnCommentSendListener {

    // LiveData holding details of video
    private val _videoDetailVideoData = MutableLiveData<VideoDetailVideoData>()
    val videoDetailVideoData: LiveData<VideoDetailVideoData>
        get() = _videoDetailVideoData

    // LiveData holding the file of the video
    private val _videoFile = MutableLiveData<String>()
    val videoFile: LiveData<String>
        get() = _videoFile

    // LiveData holding the consultation data of the video
    private val _videoDetailConsultData = MutableLiveData<VideoDetailConsult>()
    val videoDetailConsultData: LiveData<VideoDetailConsult>
        get() = _videoDetailConsultData

    // LiveData holding data of comments in the video
    private val _videoCommentData = MutableLiveData<VideoCommentData>()
    val videoCommentData: LiveData<VideoCommentData>
        get() = _videoCommentData

    // LiveData holding the list of liked videos
    private val _videoLikeData = MutableLiveData<List<VideoLikeData>>()
    val videoLikeData: LiveData<List<VideoLikeData>>
        get() = _videoLikeData

    // LiveData for the status of the comment that user sent
    private val _sendState = MutableLiveData<Boolean>()
    val sendState: LiveData<Boolean>
        get() = _sendState

    // LiveData for the company information
    private val _companyState = MutableLiveData<CompayInfo>()
    val companyState: LiveData<CompayInfo>
        get() = _companyState

    // LiveData holding the sub comments of a comment
    private val _subCommentTotalData = MutableLiveData<SubCommentTotalData>()
    val subCommentTotalData: LiveData<SubCommentTotalData>
        get() = _subCommentTotalData

    var signal = false
    var payed = false
    /**
     * Empty until the screen sets it. request, postFootPrint, postVideoLike, postVideoCollect and
     * reportMinor send this value as it stands when they run.
     */
    var videoId = ""
    /**
     * Only reportMinor reads this value, and it sends it together with videoId.
     */
    var age = ""
    /**
     * Recomputed on each successful request as check_pay_status == 1, so any other status value
     * leaves it false.
     */
    var payStatus = false
    /**
     * Recomputed on each successful request as is_apply == 1.
     */
    var isApply = false

    companion object {
        const val TAG = "VideoViewModel"
    }

    /**
     * Sends the given time string with the token and ignores the response. Any failure is only
     * logged.
     */
    fun initShiTime(time: String) {
        viewModelScope.launch {
            try {
                // The cast assumes the stored value is a String. An exception here, including a
                // failed cast, is caught below and logged like a network error.
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postVideoPlayTime(token, time)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Reports a user page view together with the device IP taken from AppVersion.getIPAddress. The
     * response is ignored.
     */
    fun sendUserPv() {
        viewModelScope.launch {
            try {
                val ip = AppVersion.getIPAddress(getApplication())
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postStatisticUserPv(token, ip)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Same as sendUserPv but posts to the factory statistics call. Errors are only logged.
     */
    fun sendFactorPv() {
        viewModelScope.launch {
            try {
                val ip = AppVersion.getIPAddress(getApplication())
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postStatisticFactoryPv(token, ip)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Notifies the backend that video playback ended
     */
    fun sendVideoPlayEnd() {
        // Fire-and-forget: the response code is not checked, so an expired token does not lead to
        // cleanToken here.
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postVideoPlayEnd(token)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Runs when the server answers with code -1. It blanks the stored token so later calls send an
     * empty one, then opens LoginActivity and shows a toast.
     */
    fun cleanToken() {
        EApplication.getInstance().userRepository.setDate("token", "")
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. CLEAR_TASK removes the existing task, so the user cannot navigate back to this
        // screen.
        ContextCompat.startActivity(
            getApplication(),
            Intent(
                getApplication(),
                LoginActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
            null
        )
        ToastUtils.shortToast(getApplication(), "账号在其他设备登录")
    }

    /**
     * Requests the details of the video with [videoId]
     * @param page page to request
     */
    fun request(page: String = "") {
        viewModelScope.launch {
            // Declared outside the try so the when below can read it after the assignment inside
            // the try.
            val response: VideoDetailData
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                response = NetService.getVideoDetail(token, videoId, "lexue_oppo", page)
                // -1 logs the user out, 200 applies the payload, and any other code shows the
                // server's msg in a toast without touching any LiveData.
                when (response.code) {
                    -1 -> {
                        Log.d(TAG, "user out")
                        cleanToken()
                        return@launch
                    }
                    200 -> {
                        // Each section is applied only when it is non-null. A response that omits
                        // a section leaves that stream holding its previous value.
                        response.vedio?.let {
                            _videoDetailVideoData.value = it
                            // On the first load _videoFile holds null, so any file is published. A
                            // reload that returns the same file string skips the assignment, so
                            // videoFile observers are not notified again.
                            if (it.videofile != _videoFile.value) {
                                _videoFile.value = it.videofile!!
                            }
                            payStatus = it.check_pay_status == 1
                            isApply = it.is_apply == 1
                        }
                        response.pinlun?.let {
                            _videoCommentData.value = it
                        }
                        response.xihuan?.let {
                            Log.d(TAG, "xihuan out print")
                            // filterNotNull drops null entries, so observers get a list of
                            // non-null items.
                            _videoLikeData.value = it.filterNotNull()
                        }
                        response.zixun?.let {
                            // Unlike the other streams, this uses postValue, which hands the
                            // update to the main thread later. Observers therefore see it after
                            // the values set directly in this block.
                            _videoDetailConsultData.postValue(it)
                        }
                        response.company_info?.let {
                            _companyState.value = it
                        }
                        return@launch
                    }
                    else -> {
                        Log.d(TAG, "other info")
                        Log.d(TAG, response.code.toString())
                        response.msg?.let {
                            Log.d(TAG, it)
                        }
                        ToastUtils.shortToast(getApplication(), "${response.msg}")
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // A network or parsing failure leaves every LiveData unchanged and shows nothing
                // to the user.
                e.printStackTrace()
                Log.d(TAG, "main request error")
                e.message?.let { Log.d("wsr", it) }
                return@launch
            }
        }
    }

    /**
     * Sends the id of liked comment and updates the data
     * @param id id of liked comment
     */
    fun postCommentLike(id: Int) {
        // Sends the comment id as a string. On success it reloads the entire detail through
        // request() instead of patching the comment locally, then shows the server message.
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                val response = NetService.postCommentLike(token, id.toString())
                when (response.code) {
                    200 -> {
                        request()
                        ToastUtils.shortToast(getApplication(), "${response.msg}")
                    }
                    -1 -> {
                        cleanToken()
                    }
                    else -> {
                        ToastUtils.shortToast(getApplication(), "${response.msg}")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "comment like exception is ${e.message}")
                // Any exception, whether network or token cast, ends in the same generic failure
                // toast.
                ToastUtils.shortToast(getApplication(), "点赞失败，请稍后重试")
            }
        }
    }

    /**
     * Loads subcomments for a comment
     * @param commentId id of the comment
     * @param page page number to load
     */
    fun postCommentDetail(commentId: String, page: String) {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                val response = NetService.postCommentDetail(token, commentId, page)
                // Only code 200 is handled, and only a non-null list2 is published. Every other
                // code leaves subCommentTotalData unchanged and shows nothing.
                when (response.code) {
                    200 -> {
                        response.list2?.let { _subCommentTotalData.value = it }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.shortToast(getApplication(), "加载失败，请稍后重试")
            }
        }
    }

    /**
     * Posts to the backend that a video was watched for footprint
     */
    fun postFootPrint() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                // A 200 response needs no further work. -1 logs out, and other codes are ignored.
                val response = NetService.postFootPrint(token, videoId)
                when (response.code) {
                    200 -> {
                        return@launch
                    }
                    -1 -> cleanToken()
                }
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Posts to the backend that the user liked a video
     */
    fun postVideoLike() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                // One endpoint is used for both like and unlike. The local state is flipped only
                // after the server answers 200.
                val response = NetService.postVideoLike(token, videoId)
                when (response.code) {
                    -1 -> {
                        cleanToken()
                    }
                    200 -> {
                        // Requires a video already loaded by request. If none is loaded, the !!
                        // throws and the exception is caught and logged below. Example: zan 0 with
                        // zan_number 5 becomes zan 1 with 6, and a second call returns it to 0
                        // with 5.
                        with(_videoDetailVideoData.value!!) {
                            if (this.zan == 0) {
                                this.zan = 1
                                this.zan_number++
                            } else {
                                this.zan = 0
                                this.zan_number--
                            }
                            // The same instance is set again, and setValue still notifies
                            // observers, so the screen redraws the changed counters.
                            _videoDetailVideoData.value = this
                        }
                    }
                    else -> {
                        ToastUtils.shortToast(getApplication(), "${response.msg}")
                        return@launch
                    }
                }

            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Posts to the backend that the user collected a video
     */
    fun postVideoCollect() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                with(_videoDetailVideoData.value!!) {
                    // The current shoucang picks the call: 1 sends the cancel request, and any
                    // other value sends the collect request.
                    val response = if (this.shoucang == 1) {
                        NetService.postVideoCollectCancel(token, videoId)
                    } else {
                        NetService.postVideoCollect(token, videoId)
                    }
                    when (response.code) {
                        -1 -> {
                            cleanToken()
                        }
                        200 -> {
                            // Flips the state that was read before the call. Example: shoucang 1
                            // with shoucang_number 3 becomes 0 with 2.
                            if (this.shoucang == 1) {
                                this.shoucang = 0
                                this.shoucang_number--
                            } else {
                                this.shoucang = 1
                                this.shoucang_number++
                            }
                            _videoDetailVideoData.value = this
                        }
                        else -> {
                            ToastUtils.shortToast(getApplication(), "${response.msg}")
                            return@launch
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }

        }
    }

    /**
     * Sends only the token. The response is ignored and failures are logged.
     */
    fun postFlowChart() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postFlowChart(token)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    /**
     * Sends only the token. As with postFlowChart, the outcome is not checked.
     */
    fun postCooperate() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.postCooperate(token)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }

    fun postVideoComment(sendType: Int, id: String, content: String, image: String = "") {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                // sendType 0 posts through postVideoComment, and any other value posts a reply
                // through postCommentReply. id, content and image pass unchanged to whichever call
                // is chosen.
                val response = if (sendType == 0) {
                    NetService.postVideoComment(token, id, content, image)
                } else {
                    NetService.postCommentReply(token, id, content, image)
                }
                _sendState.value = response.code == 200
            } catch (e: Exception) {
                _sendState.value = false
            }
        }
    }

    override fun onSendSuccess() {
        Log.d(TAG, "SendSuccess")
        // Passing "" matches request's default page, so this reloads the detail the same way
        // postCommentLike does.
        request("")
    }

    override fun onSendError() {
        // Only logs. No state changes, so sendState keeps whatever value it last held.
        Log.d(TAG, "SendError")
    }

    /**
     * Sends videoId and age with the token. Both should be set first, since their empty defaults
     * would be sent as they are.
     */
    fun reportMinor() {
        viewModelScope.launch {
            try {
                val token =
                    EApplication.getInstance().userRepository.getDate("token", "") as String
                NetService.reportMinor(token, videoId, age)
            } catch (e: Exception) {
                e.message?.let { Log.d("wsr", it) }
            }
        }
    }


}
