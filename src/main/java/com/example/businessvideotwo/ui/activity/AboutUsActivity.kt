/*
 * Shows the about screen, where the back button closes it and two entries open the user and
 * privacy agreement pages. Creating the screen also posts the stored token and the device IP to a
 * statistics endpoint; the reply or error is only logged. The companion start opens this screen
 * through ARouter. The class also defines a Flow of Fibonacci numbers.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityAboutUsBinding
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.SPUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Call

class AboutUsActivity : BaseKtActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    var back: ImageView? = null

    companion object {
        @JvmStatic
        fun start() {
            ARouter
                .getInstance()
                .build(ARouterPath.aboutUsActivity)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPV()
    }

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.yhxy.setOnClickListener {
            AgreementActivity.start("用户协议", "https://videoapp.example/api/user/userXIeYi")
        }
        binding.ysxy.setOnClickListener {
            AgreementActivity.start("隐私协议", "https://videoapp.example/api/user/yinSiXIeYi")
        }
        // The version label is fixed text, not read from the installed package.
        binding.appversioncode.setText("1.0.1")
    }

    private fun initPV() {
        val currIP = AppVersion.getIPAddress(this@AboutUsActivity)
        // Reads the token with an empty-string default; toString turns the stored value into the
        // String that addParams needs.
        val token = SPUtils[this@AboutUsActivity, "token", ""].toString()
        OkHttpUtils
            .post()
            .url("https://videoapp.example/api/tongji/tongJiPv")
            .addParams("token", token)
            .addParams("ip", currIP)
            .tag(this@AboutUsActivity)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "广告pv数据统计统计Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "广告pv数据统计统计onResponse~~~~~~~~    $response")
                }
            })
    }

    /**
     * Emits 0, 1, 1, 2, 3, 5 and so on without end, so a collector must bound it, for example with
     * take.
     */
    fun fibonacci(): Flow<BigInteger> = flow {
        var x = BigInteger.ZERO
        var y = BigInteger.ONE
        while (true) {
            emit(x)
            // also returns the old y before the lambda runs y += x. Starting from x=1, y=1, x
            // becomes 1 and y becomes 2, shifting the pair one step.
            x = y.also { y += x }
        }
    }
}
