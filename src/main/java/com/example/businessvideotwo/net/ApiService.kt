/*
 * Declares the backend HTTP contract as a Retrofit interface of suspend functions, each a POST to
 * a relative path. Nearly every call form-encodes its arguments, most of them starting with the
 * session token. Each call returns a Retrofit Response whose body is parsed into a declared type.
 * OldPostResponse carries the payload in list, while PostResponse carries it in data alongside a
 * server time. Every api/yzx path uses PostResponse; login, comment detail and video detail parse
 * straight into their own bean; the rest use OldPostResponse. A caller reads the HTTP status from
 * the Response and the server's own status from the envelope's code before using the payload.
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
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime from these annotations. Because each method
 * returns Response rather than the bare body, a non-2xx reply does not throw: body() is null and
 * the reply sits in errorBody(), while connection failures still throw from the suspend call.
 * Kotlin defaults such as pay_type, page, time and system_type are filled in at the call site, so
 * those non-null fields are always sent. createAliPayOrder and createWXPayOrder share the
 * createOrder path. The method chosen alone decides whether the body is read as AliPayDate or
 * WXPayDate, so the pay_type sent must match it.
 */
interface ApiService {
    @POST("api/login/loginImage")
    suspend fun getSplachImage(): Response<OldPostResponse<SplashDate>>

    // 获取验证码
    @FormUrlEncoded
    @POST("api/login/captcha")
    suspend fun getCaptcha(@Field("phone") phone: String): Response<OldPostResponse<String>>

    // 注册登录
    @FormUrlEncoded
    @POST("api/login/login")
    suspend fun login(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String,
        @Field("qudao") qudao: String,
        @Field("app_bundle_id") appBundleId: String,
        @Field("android_id") androidId: String,
        @Field("oaid") oaid: String = ""
    ): Response<LoginBackDate>

    // 个人信息
    @FormUrlEncoded
    @POST("api/user/userIndex")
    suspend fun postUserInfo(@Field("token") token: String): Response<OldPostResponse<UserInfo>>

    // 修改姓名
    @FormUrlEncoded
    @POST("api/user/userNameUpdate")
    suspend fun postUserName(
        @Field("token") token: String,
        @Field("name") name: String
    ): Response<OldPostResponse<String>>

    // 上传用户头像
    @Multipart
    @POST("api/login/images")
    suspend fun postUploadImage(@Part image: MultipartBody.Part): Response<OldPostResponse<String>>

    // 修改用户头像
    @FormUrlEncoded
    @POST("api/user/userImageUpdate")
    suspend fun postUserImage(
        @Field("token") token: String,
        @Field("image") iamge: String
    ): Response<OldPostResponse<String>>

    // 修改用户生日
    @FormUrlEncoded
    @POST("api/user/userShengUpdate")
    suspend fun postUserBirthday(
        @Field("token") token: String,
        @Field("shengri") birthday: String
    ): Response<OldPostResponse<String>>

    // 修改更换手机号验证码
    @FormUrlEncoded
    @POST("api/user/captchaUser")
    suspend fun postChangePhoneCaptcha(@Field("phone") phone: String): Response<OldPostResponse<String>>

    // 更换手机号
    @FormUrlEncoded
    @POST("api/user/userPhoneUpdate")
    suspend fun postUserPhone(
        @Field("token") token: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String
    ): Response<OldPostResponse<String>>

    // 取消我的收藏
    @FormUrlEncoded
    @POST("api/user/shouCangEdit")
    suspend fun postVideoCollectCancel(
        @Field("token") token: String,
        @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 注销账号
    @FormUrlEncoded
    @POST("api/login/zhuXiao")
    suspend fun postLogOff(@Field("token") token: String): Response<OldPostResponse<String>>

    // 点赞列表
    @FormUrlEncoded
    @POST("api/index/zanList")
    suspend fun postLikeList(
        @Field("token") token: String, @Field("page") page: String
    ): Response<OldPostResponse<String>>

    // 消息列表
    @FormUrlEncoded
    @POST("api/index/xiaoXiList")
    suspend fun postMessageList(
        @Field("token") token: String, @Field("page") page: String
    ): Response<OldPostResponse<String>>

    // 消息详情
    @FormUrlEncoded
    @POST("api/index/xiaoXiDetail")
    suspend fun postMessageDetail(
        @Field("token") token: String, @Field("id") messageId: String
    ): Response<OldPostResponse<String>>

    // 报名详情
    @FormUrlEncoded
    @POST("api/user/myBaoMingDetail")
    suspend fun postApplyDetail(
        @Field("token") token: String, @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 柱状图
    @FormUrlEncoded
    @POST("api/tongji/liuImage")
    suspend fun postFlowChart(@Field("token") token: String): Response<OldPostResponse<String>>

    // 广告投放管理
    @FormUrlEncoded
    @POST("api/tongji/heZuo")
    suspend fun postCooperate(@Field("token") token: String): Response<OldPostResponse<String>>

    // 足迹
    @FormUrlEncoded
    @POST("api/index/zuJi")
    suspend fun postFootPrint(
        @Field("token") token: String,
        @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 首页综合
    @FormUrlEncoded
    @POST("api/index/index")
    suspend fun postIndexInfo(
        @Field("token") token: String,
        @Field("page") page: String
    ): Response<OldPostResponse<VideoPageData>>

    // 首页热门
    @FormUrlEncoded
    @POST("api/index/reMenIndex")
    suspend fun postIndexHot(@Field("token") token: String): Response<OldPostResponse<List<VideoLikeData>>>

    // 首页排行
    @FormUrlEncoded
    @POST("api/index/paiHang")
    suspend fun postIndexRank(
        @Field("token") token: String,
        @Field("status") status: String,
        @Field("page") page: String
    ): Response<OldPostResponse<VideoPageData>>

    // 首页专题
    @FormUrlEncoded
    @POST("api/index/zhuanTi")
    suspend fun postIndexSpecial(@Field("token") token: String): Response<OldPostResponse<List<VideoLikeData>>>

    // 首页banner
    @FormUrlEncoded
    @POST("api/index/bannerIndex")
    suspend fun postIndexBanner(@Field("token") token: String): Response<OldPostResponse<List<VideoLikeData>>>

    // 视频推荐
    @FormUrlEncoded
    @POST("api/index/tuiJianVedio")
    suspend fun postRecommendVideo(
        @Field("token") token: String, @Field("page") page: String
    ): Response<OldPostResponse<String>>

    // 视频点赞
    @FormUrlEncoded
    @POST("api/index/dianZan")
    suspend fun postVideoLike(
        @Field("token") token: String, @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 视频收藏
    @FormUrlEncoded
    @POST("api/index/shouCang")
    suspend fun postVideoCollect(
        @Field("token") token: String, @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 视频评论
    @FormUrlEncoded
    @POST("api/index/pinLun")
    suspend fun postVideoComment(
        @Field("token") token: String,
        @Field("vedio_id") videoId: String,
        @Field("content") content: String,
        @Field("image") image: String
    ): Response<OldPostResponse<String>>

    // 评论详情
    @FormUrlEncoded
    @POST("api/index/pinLunDetail")
    suspend fun postCommentDetail(
        @Field("token") token: String, @Field("id") id: String, @Field("page") page: String
    ): Response<CommentDetailData>

    // 评论回复
    @FormUrlEncoded
    @POST("api/index/huiFu")
    suspend fun postCommentReply(
        @Field("token") token: String,
        @Field("pinlun_id") pinlunId: String,
        @Field("content") content: String,
        @Field("image") image: String
    ): Response<OldPostResponse<String>>

    // 评论点赞
    @FormUrlEncoded
    @POST("api/index/pinLunZan")
    suspend fun postCommentLike(
        @Field("token") token: String, @Field("id") id: String
    ): Response<OldPostResponse<String>>

    // 视频详情
    @FormUrlEncoded
    @POST("api/index/vedioDetail")
    suspend fun getVideoDetail(
        @Field("token") token: String, @Field("id") videoId: String, @Field("app_bundle_label") appBundle: String, @Field("page") page: String = "1"
    ): Response<VideoDetailData>

    // 上报年龄
    @FormUrlEncoded
    @POST("api/yzx/count/createNonageApplyRecord")
    suspend fun reportMinor(
        @Field("token") token: String, @Field("id") id: String, @Field("age_range") ageRange: String
    ): Response<PostResponse<String>>

    // 留量统计
    @FormUrlEncoded
    @POST("api/tongji/tongJiPv")
    suspend fun postStatisticUserPv(
        @Field("token") token: String, @Field("ip") ip: String
    ): Response<OldPostResponse<String>>

    // 广告展示 pv
    @FormUrlEncoded
    @POST("api/tongji/tongJiPvG")
    suspend fun postStatisticAdPv(
        @Field("token") token: String, @Field("ip") ip: String
    ): Response<OldPostResponse<String>>

    // 视频上报时长
    @FormUrlEncoded
    @POST("api/tongji/shiTime")
    suspend fun postVideoPlayTime(
        @Field("token") token: String, @Field("time") time: String
    ): Response<OldPostResponse<String>>

    // 视频上报播放完成
    @FormUrlEncoded
    @POST("api/tongji/wanBo")
    suspend fun postVideoPlayEnd(@Field("token") token: String): Response<OldPostResponse<String>>

    // 课程报名
    @FormUrlEncoded
    @POST("api/index/apply")
    suspend fun joinCourse(
        @Field("token") token: String, @Field("id") id: String, @Field("time") time: String = "0", @Field("age_range") ageRange: String
    ): Response<OldPostResponse<JoinCourseDate>>

    // 创建阿里支付订单
    @FormUrlEncoded
    @POST("api/yzx/apply_order/createOrder")
    suspend fun createAliPayOrder(
        @Field("token") token: String,
        @Field("age_range") ageRange: String,
        @Field("video_id") videoId: String,
        @Field("pay_type") payType: String = "alipay",
        @Field("app_bundle_id") appBundleId: String,
        @Field("landing_page_id") landingId: Int,
        @Field("source") source: Int
    ): Response<PostResponse<AliPayDate>>

    // 创建微信支付订单
    @FormUrlEncoded
    @POST("api/yzx/apply_order/createOrder")
    suspend fun createWXPayOrder(
        @Field("token") token: String,
        @Field("age_range") ageRange: String,
        @Field("video_id") videoId: String,
        @Field("pay_type") payType: String = "wxpay",
        @Field("app_bundle_id") appBundleId: String,
        @Field("landing_page_id") landingId: Int,
        @Field("source") source: Int
    ): Response<PostResponse<WXPayDate>>

    // 上报用户信息
    @FormUrlEncoded
    @POST("api/yzx/apply_order/paddingApplyMessage")
    suspend fun reportUserInfo(
        @Field("token") token: String, @Field("video_id") id: String, @Field("age_range") ageRange: String
    ): Response<PostResponse<String>>

    // 获取落地页配置
    @FormUrlEncoded
    @POST("api/yzx/landing_page/getLandingPageList")
    suspend fun getLandingPageList(
        @Field("token") token: String, @Field("app_bundle_label") bundle: String, @Field("system_type") system: String = "android"
    ): Response<PostResponse<List<LoadingPageDate>>>

    /**
     * 响应对象
     */
    data class OldPostResponse<T>(
        /**
         * 状态码
         */
        val code: Int,

        /**
         * 提示信息
         */
        val msg: String,

        /**
         * 数据
         */
        val list: T
    )

    /**
     * 响应对象
     */
    data class PostResponse<T>(
        /**
         * 状态码
         */
        val code: Int,

        /**
         * 提示信息
         */
        val msg: String,

        /**
         * 服务器时间
         */
        val time: String,

        /**
         * 数据
         */
        val data: T
    )
}
