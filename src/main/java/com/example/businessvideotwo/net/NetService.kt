/*
 * Builds one shared Retrofit client for the video app's backend and exposes every endpoint as a
 * suspend function that callers can await from any coroutine. Each public function forwards its
 * arguments by name to the matching ApiService method, sometimes under a different parameter name.
 * The call then goes through awaitBody on Dispatchers.IO, which runs the request off the caller's
 * thread and returns the parsed body. Every non-2xx reply becomes an Exception that carries the
 * server's error text. The only state shared across calls is the apiService instance, so no call
 * order is required beyond being inside a coroutine.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.AliPayDate
import com.example.businessvideotwo.date.bean.CommentDetailData
import com.example.businessvideotwo.date.bean.JoinCourseDate
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.date.bean.LoginBackDate
import com.example.businessvideotwo.date.bean.SplashDate
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.date.bean.VideoLikeData
import com.example.businessvideotwo.date.bean.VideoPageData
import com.example.businessvideotwo.date.bean.WXPayDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Kotlin object, so the whole wrapper set is a process-wide singleton and every caller reaches
 * the same apiService.
 */
object NetService {

    /**
     * Created once, when NetService is first touched; object initialization on the JVM runs a
     * single time even if several threads race to it, so all requests share this client and its
     * connection pool.
     */
    val apiService = run {
        val client = OkHttpClient.Builder().apply {
            // BASIC logs only the request line and the response status, timing and size, so tokens
            // passed as form or query fields and response bodies stay out of the log.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
        }.build()

        val retrofit = Retrofit.Builder().apply {
            // Retrofit rejects a base URL without a trailing slash, and ApiService's relative
            // paths are resolved against it.
            baseUrl("https://videoapp.example/")
            // Gson maps each JSON reply onto the declared return type, for example
            // PostResponse<WXPayDate>, so a field-name mismatch yields null fields rather than an
            // error.
            addConverterFactory(GsonConverterFactory.create())
            client(client)
        }
        // The proxy built here implements every ApiService method, and all the wrappers below call
        // through this one instance.
        retrofit.build().create(ApiService::class.java)
    }

    /**
     * Runs the call on the given context and hands back the body, as the net/ wrapper functions do;
     * a non-2xx reply throws with the server's error text.
     */
    private suspend fun <T> awaitBody(context: CoroutineContext, call: suspend () -> Response<T>): T =
        withContext(context) {
            // A Retrofit suspend function returning Response completes normally for any HTTP
            // status; only transport failures such as an IOException are thrown here, and they
            // pass through awaitBody unchanged.
            val response = call()
            // isSuccessful means a code from 200 to 299. A 2xx reply with no body, such as 204,
            // fails at !! with a NullPointerException. For a 401 whose body is an error JSON
            // string, the thrown Exception's message is that raw string, and it is null when there
            // is no error body.
            if (response.isSuccessful) response.body()!! else throw Exception(response.errorBody()?.charStream()?.readText())
        }


    /**
     * 微信支付订单
     */
    suspend fun createWXPayOrder(
        token: String,
        ageRange: String,
        videoId: String,
        payType: String = "wxpay",
        appBundleId: String,
        loadingId: Int = 0,
        source: Int
    ): ApiService.PostResponse<WXPayDate> =
        awaitBody(Dispatchers.IO) {
            // Unless the caller overrides them, payType goes out as "wxpay" and loadingId as 0,
            // and loadingId is sent under ApiService's landingId name.
            apiService.createWXPayOrder(
                token = token,
                ageRange = ageRange,
                videoId = videoId,
                payType = payType,
                appBundleId = appBundleId,
                landingId = loadingId,
                source = source
            )
        }

    /**
     * 支付宝支付订单
     */
    suspend fun createAliPayOrder(
        token: String,
        ageRange: String,
        videoId: String,
        payType: String = "alipay",
        appBundleId: String,
        loadingId: Int = 0,
        source: Int
    ): ApiService.PostResponse<AliPayDate> =
        awaitBody(Dispatchers.IO) {
            // Same request shape as the WeChat order, differing only in the "alipay" default and
            // the AliPayDate body type.
            apiService.createAliPayOrder(
                token = token,
                ageRange = ageRange,
                videoId = videoId,
                payType = payType,
                appBundleId = appBundleId,
                landingId = loadingId,
                source = source
            )
        }

    /**
     * 加入课程
     */
    suspend fun joinCourse(
        token: String,
        id: String,
        time: String = "0",
        ageRange: String
    ): ApiService.OldPostResponse<JoinCourseDate> =
        awaitBody(Dispatchers.IO) {
            // time defaults to "0" when the caller omits it, and is sent as a string, not a
            // number.
            apiService.joinCourse(
                token = token,
                id = id,
                time = time,
                ageRange = ageRange
            )
        }

    /**
     * 落地页接口。
     */
    suspend fun getLandingPageList(
        token: String,
        bundle: String
    ): ApiService.PostResponse<List<LoadingPageDate>> =
        awaitBody(Dispatchers.IO) {
            // Positional arguments here, so swapping token and bundle in ApiService's signature
            // would compile silently; the named form used elsewhere does not carry that risk.
            apiService.getLandingPageList(token, bundle)
        }

    /**
     * 开屏页接口
     */
    suspend fun getSplashDate(): ApiService.OldPostResponse<SplashDate> =
        awaitBody(Dispatchers.IO) {
            // Needs no token, so it can run before login; the ApiService method is spelled
            // getSplachImage.
            apiService.getSplachImage()
        }

    /**
     * 获取验证码
     */
    suspend fun getCaptcha(number: String): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Sends only the phone number, so it works before any token exists.
            apiService.getCaptcha(number)
        }

    /**
     * 登陆接口
     */
    suspend fun login(
        name: String,
        phone: String,
        captcha: String,
        qudao: String,
        appBundleId: String,
        androidID: String,
        oaid: String
    ): LoginBackDate =
        awaitBody(Dispatchers.IO) {
            // Returns LoginBackDate directly rather than a PostResponse wrapper; androidID is
            // renamed to ApiService's androidId.
            apiService.login(
                name = name,
                phone = phone,
                captcha = captcha,
                qudao = qudao,
                appBundleId = appBundleId,
                androidId = androidID,
                oaid = oaid
            )
        }

    /**
     * 上报用户年龄
     */
    suspend fun reportMinor(
        token: String,
        videoId: String,
        ageRange: String
    ): ApiService.PostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // The caller's videoId is sent as id.
            apiService.reportMinor(
                token = token,
                id = videoId,
                ageRange = ageRange
            )
        }

    /**
     * 上报用户信息
     */
    suspend fun reportUserInfo(
        token: String,
        videoId: String,
        ageRange: String
    ): ApiService.PostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Same argument mapping as reportMinor, with videoId going out as id.
            apiService.reportUserInfo(
                token = token,
                id = videoId,
                ageRange = ageRange
            )
        }

    /**
     * 发表视频评论
     */
    suspend fun postVideoComment(
        token: String,
        videoId: String,
        content: String,
        image: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // image is a string, so any picture must be uploaded first, for instance through
            // postUploadImage, and its returned value passed here.
            apiService.postVideoComment(
                token = token,
                videoId = videoId,
                content = content,
                image = image
            )
        }

    /**
     * 获取评论详情
     */
    suspend fun postCommentDetail(
        token: String,
        commentId: String,
        page: String
    ): CommentDetailData =
        awaitBody(Dispatchers.IO) {
            // commentId goes out as id, and page is a string, so the caller formats the page
            // number.
            apiService.postCommentDetail(
                token = token,
                id = commentId,
                page = page
            )
        }

    /**
     * 发表子评论
     */
    suspend fun postCommentReply(
        token: String,
        commentId: String,
        content: String,
        image: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // commentId is sent under ApiService's pinlunId name.
            apiService.postCommentReply(
                token = token,
                pinlunId = commentId,
                content = content,
                image = image
            )
        }

    /**
     * 统计地域IP用户
     */
    suspend fun postStatisticUserPv(
        token: String,
        ip: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // token and ip pass through unchanged to the user statistics endpoint.
            apiService.postStatisticUserPv(
                token = token,
                ip = ip
            )
        }

    /**
     * 统计地域工厂
     */
    suspend fun postStatisticFactoryPv(
        token: String,
        ip: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Routed to ApiService.postStatisticAdPv, not a method named after the factory, so
            // changes to that endpoint affect this wrapper.
            apiService.postStatisticAdPv(
                token = token,
                ip = ip
            )
        }

    /**
     * 上报视频足记
     */
    suspend fun postFootPrint(
        token: String,
        id: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // id is the record's identifier, passed as given.
            apiService.postFootPrint(
                token = token,
                id = id
            )
        }

    /**
     * 请求视频详情
     */
    suspend fun getVideoDetail(
        token: String,
        videoId: String,
        appBundleId: String,
        page: String = "1"
    ): VideoDetailData =
        awaitBody(Dispatchers.IO) {
            // page defaults to "1" when omitted, and appBundleId is renamed to appBundle.
            apiService.getVideoDetail(
                token = token,
                videoId = videoId,
                appBundle = appBundleId,
                page = page
            )
        }

    /**
     * 视频点赞
     */
    suspend fun postVideoLike(
        token: String,
        videoId: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Like, collect and cancel-collect below all send the caller's videoId as id.
            apiService.postVideoLike(
                token = token,
                id = videoId
            )
        }

    /**
     * 视频收藏
     */
    suspend fun postVideoCollect(
        token: String,
        videoId: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Sends the same fields as postVideoLike; only the endpoint differs.
            apiService.postVideoCollect(
                token = token,
                id = videoId
            )
        }

    /**
     * 视频取消收藏
     */
    suspend fun postVideoCollectCancel(
        token: String,
        videoId: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Pairs with postVideoCollect; the server sees only token and id.
            apiService.postVideoCollectCancel(
                token = token,
                id = videoId
            )
        }

    /**
     * 上报视频播放时长
     */
    suspend fun postVideoPlayTime(
        token: String,
        time: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // time is passed as a string, so its unit and format are whatever the caller builds.
            apiService.postVideoPlayTime(
                token = token,
                time = time
            )
        }

    /**
     * 上报视频播放完成
     */
    suspend fun postVideoPlayEnd(
        token: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Token is the only field; the trailing comma is just syntax.
            apiService.postVideoPlayEnd(
                token = token,
            )
        }

    /**
     * 点赞评论
     */
    suspend fun postCommentLike(
        token: String,
        id: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Here id is a comment's id, forwarded as given.
            apiService.postCommentLike(
                token = token,
                id = id
            )
        }


    /**
     * 获取流程图
     */
    suspend fun postFlowChart(
        token: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Takes only the token; the body is typed as a plain String.
            apiService.postFlowChart(
                token = token
            )
        }

    /**
     * 商务合作
     */
    suspend fun postCooperate(
        token: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Takes only the token, with a String body.
            apiService.postCooperate(
                token = token
            )
        }


    /**
     * 上传图片
     */
    suspend fun postUploadImage(
        image: MultipartBody.Part
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Sends no token; the multipart part must already carry its form name and content
            // type.
            apiService.postUploadImage(
                image = image
            )
        }

    /**
     * 货源首页视频展示
     */
    suspend fun postIndexInfo(
        toke: String,
        page: String
    ): ApiService.OldPostResponse<VideoPageData> =
        awaitBody(Dispatchers.IO) {
            // The parameter spelled toke, here and in the wrappers below, is forwarded as token.
            apiService.postIndexInfo(
                token = toke,
                page = page
            )
        }

    /**
     * 货源首页轮播图
     */
    suspend fun postIndexBanner(
        toke: String
    ): ApiService.OldPostResponse<List<VideoLikeData>> =
        awaitBody(Dispatchers.IO) {
            // Returns a list of VideoLikeData inside the old-style wrapper.
            apiService.postIndexBanner(
                token = toke
            )
        }

    /**
     * 货源首页热门
     */
    suspend fun postIndexHot(
        toke: String
    ): ApiService.OldPostResponse<List<VideoLikeData>> =
        awaitBody(Dispatchers.IO) {
            // Same shape as postIndexBanner, reaching a different endpoint.
            apiService.postIndexHot(
                token = toke
            )
        }



    /**
     * 获取消息列表。
     */
    suspend fun postMessageList(
        toke: String,
        page: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // The body is typed as String, so Gson expects a JSON string in that slot, not an
            // object.
            apiService.postMessageList(
                token = toke,
                page = page
            )
        }

    /**
     * 消息详情
     */
    suspend fun postMessageDetail(
        toke: String,
        messageId: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // messageId passes through with its name unchanged.
            apiService.postMessageDetail(
                token = toke,
                messageId = messageId
            )
        }

    /**
     * 首页排行榜
     */
    suspend fun postIndexRank(
        toke: String,
        status: String,
        page: String
    ): ApiService.OldPostResponse<VideoPageData> =
        awaitBody(Dispatchers.IO) {
            // status and page are both strings, forwarded as given.
            apiService.postIndexRank(
                token = toke,
                status = status,
                page = page
            )
        }

    /**
     * 获取服务列表
     */
    suspend fun postIndexSpecial(
        toke: String
    ): ApiService.OldPostResponse<List<VideoLikeData>> =
        awaitBody(Dispatchers.IO) {
            // Same list type as the banner and hot lists.
            apiService.postIndexSpecial(
                token = toke
            )
        }

    /**
     * 获取用户个人信息
     */
    suspend fun postUserInfo(
        toke: String
    ): ApiService.OldPostResponse<UserInfo> =
        awaitBody(Dispatchers.IO) {
            // The only user call that returns a parsed UserInfo; the update calls below all return
            // String.
            apiService.postUserInfo(
                token = toke
            )
        }


    /**
     *修改用户头像
     */
    suspend fun postUserImage(
        toke: String,
        imageFile: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // imageFile is sent under ApiService's iamge name, as a string rather than a file
            // part.
            apiService.postUserImage(
                token = toke,
                iamge = imageFile
            )
        }

    /**
     *修改用户名
     */
    suspend fun postUserName(
        toke: String,
        name: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // name is forwarded as given.
            apiService.postUserName(
                token = toke,
                name = name
            )
        }

    /**
     *修改用户生日
     */
    suspend fun postUserBirthday(
        toke: String,
        birthday: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // birthday is a string, so its format is set by the caller.
            apiService.postUserBirthday(
                token = toke,
                birthday = birthday
            )
        }

    /**
     *修改用户手机号
     */
    suspend fun postUserPhone(
        toke: String,
        phone: String,
        captcha: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Needs a captcha, which can be requested with postChangePhoneCaptcha.
            apiService.postUserPhone(
                token = toke,
                phone = phone,
                captcha = captcha
            )
        }

    /**
     *获取用户喜欢宫格列表
     */
    suspend fun postLikeList(
        toke: String,
        page: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // page is passed as a string, with a String body.
            apiService.postLikeList(
                token = toke,
                page = page
            )
        }

    /**
     *获取手机验证码
     */
    suspend fun postChangePhoneCaptcha(
        phone: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Sends no token, only the phone number.
            apiService.postChangePhoneCaptcha(
                phone = phone
            )
        }

    /**
     *获取货源详情
     */
    suspend fun postApplyDetail(
        token: String,
        id : String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // id passes through unchanged.
            apiService.postApplyDetail(
                token = token,
                id = id
            )
        }


    /**
     *获取推荐视频列表
     */
    suspend fun postRecommendVideo(
        token: String,
        page : String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // page passes through unchanged, with a String body.
            apiService.postRecommendVideo(
                token = token,
                page = page
            )
        }

    /**
     *注销账号
     */
    suspend fun postLogOff(
        token: String
    ): ApiService.OldPostResponse<String> =
        awaitBody(Dispatchers.IO) {
            // Takes only the token; any local session clean-up is left to the caller.
            apiService.postLogOff(
                token = token
            )
        }

    private const val TAG = "wsr_NetService"
}
