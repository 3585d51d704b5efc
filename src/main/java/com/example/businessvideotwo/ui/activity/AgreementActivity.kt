/*
 * Shows an agreement page whose title comes from routed extras and whose HTML body is fetched by
 * POSTing the stored token to the URL passed in as content. ARouter injection in initAnnotation
 * fills the two fields that initView and initInfo read. onCreate starts two asynchronous requests,
 * one for the page content and one that only logs a page-view count. The content response code
 * decides the outcome: show the HTML, clear the session and restart at login, or toast the server
 * message. Other screens open this one through start.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.AgreementBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityAgreementBinding
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.dralero.common_base.utils.WebViewUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.builder.PostFormBuilder
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class AgreementActivity : BaseKtActivity<ActivityAgreementBinding>(ActivityAgreementBinding::inflate) {


    /**
     * Filled from the "titleName" extra, shown in the title bar and used as the log prefix for the
     * content request.
     */
    @JvmField
    var titleName: String? = null

    /**
     * Holds the URL that initInfo posts to, not the text that is shown, and is filled from the
     * "content" extra.
     */
    @JvmField
    var content: String? = null

    override fun initAnnotation() {
        super.initAnnotation()
        ARouter.getInstance().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both requests run asynchronously and are tagged with this activity, and only initInfo's
        // response changes the UI.
        initInfo()
        initPV()
    }

    override fun initView() {
        binding.title.text = titleName

        binding.back.setOnClickListener { finish() }
    }

    private fun initPV() {
        // Sends the device IP and the stored token, and the result in either callback is only
        // logged.
        val ip: String = AppVersion.getIPAddress(this)
        val token = SPUtils.get(this, "token", "").toString()
        OkHttpUtils
            .post()
            .url("https://api.lesson-app.example/api/tongji/tongJiPv")
            .addParams("token", token)
            .addParams("ip", ip)
            .tag(this)
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "用户pv数据统计Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "用户pv数据统计onResponse~~~~~~~~    $response")
                }
            })
    }

    private fun initInfo() {
        // When no token is stored, the default gives an empty string, so the request is still sent
        // with an empty token.
        val token = SPUtils.get(this, "token", "").toString()
        val builder: PostFormBuilder = OkHttpUtils.post()
        builder.url(content)
        // Only the privacy-agreement URL gets the two extra label params, and any other URL, or a
        // null content, is posted with just the token.
        if (content.equals("https://api.lesson-app.example/api/user/yinSiXIeYi")) {
            builder.addParams("group_label", getString(R.string.user_privacy_protocol))
            builder.addParams("app_bundle_label", "lexue_oppo")
        }
        builder.addParams("token", token)
        builder.tag(this)
        builder.build().execute(object : StringCallback() {

            override fun onError(call: Call, e: Exception, id: Int) {
                Log.e("TAG", titleName + "Exception~~~~~~~~    " + e.message)
            }

            override fun onResponse(response: String, id: Int) {
                Log.e("TAG", titleName + "onResponse~~~~~~~~    " + response)
                try {
                    val bean = JsonUtils.parseObject(response, AgreementBean::class.java)
                    // A code of -1 ends the session, 200 renders the returned HTML into
                    // binding.text, and any other code shows the server's msg.
                    when (bean.code) {
                        -1 -> {
                            // Session expired: clear the token and restart at the login screen
                            SPUtils.put(this@AgreementActivity, "token", "")
                            // NEW_TASK together with CLEAR_TASK removes this activity and the rest
                            // of the task, so Back cannot return to the expired session.
                            startActivity(Intent(this@AgreementActivity, LoginActivity::class.java).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            ))
                            ToastUtils.shortToast(this@AgreementActivity, "账号在其他设备登录")
                        }
                        200 -> {
                            WebViewUtils.setH5Data(binding.text, bean.list.content)
                        }
                        else -> {
                            ToastUtils.shortToast(this@AgreementActivity, "" + bean.msg)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown while parsing or rendering the response becomes a
                    // generic failure toast instead of escaping the callback.
                    ToastUtils.shortToast(this@AgreementActivity, "加载失败，请稍后重试")
                }
            }
        })
    }

    companion object {
        /**
         * The extra keys must match the ones the injector reads, "titleName" and "content", or the
         * fields stay null, and content must be the URL to fetch.
         */
        @JvmStatic
        fun start(title_name: String?, content: String?) {
            ARouter.getInstance()
                .build(ARouterPath.agreementActivity)
                .withString("titleName", title_name)
                .withString("content", content)
                .navigation()
        }
    }
}
