/*
 * Settings screen whose whole setup runs in initView. A checkbox starts from the saved
 * "agreement_no" value; unchecking it opens RenewDialog and, unless cancelled, posts the token to
 * a pay endpoint, while checking it is refused with a toast. Other buttons open the about screen,
 * log out locally, or post the token to a login endpoint whose success clears the token and user
 * repository before restarting the login flow. A page view is reported last.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.bean.BeanBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivitySetUpBinding
import com.example.businessvideotwo.dialog.RenewDialog
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class SetUpActivity : BaseKtActivity<ActivitySetUpBinding>(
    ActivitySetUpBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing happens here beyond the base class; all wiring lives in initView.
        super.onCreate(savedInstanceState)
    }
    companion object{
        @JvmStatic
        fun start(){
            ARouter.getInstance().build(ARouterPath.setUpActivity)
                .navigation()
        }
    }
    override fun initView() {
        val agreement_no = SPUtils.get(this,"agreement_no","").toString()

        // Only the exact value "0" leaves the box unchecked; a missing value reads as "" and shows
        // it checked.
        binding.createBirthday.isChecked=agreement_no!="0"
        binding.createBirthday.setOnClickListener {
            // CompoundButton toggles its state before the click listener runs, so false here means
            // the user has just unchecked the box.
            if(!binding.createBirthday.isChecked){
                RenewDialog.show(this,null).setListener {
                    // The dialog reports "0" for cancel, which puts the check back; any other
                    // value goes ahead with initqxpay.
                    if (it=="0"){
                        //取消
                        binding.createBirthday.isChecked=true
                    }else{
                        initqxpay()
                    }

                }
            }else{
                ToastUtils.shortToast(this,"请在开通会员处开通自动续费")
                // Forcing false undoes the toggle, so this screen can never turn the box on.
                binding.createBirthday.isChecked=false
            }
        }
        binding.zhuxiao.setOnClickListener { ZhuXiao() }
        binding.textAbout.setOnClickListener { AboutUsActivity.start() }
        binding.back.setOnClickListener { this.finish() }
        binding.edit.setOnClickListener {
            // Logging out is local only: the token is cleared in preferences and in the user
            // repository, then LoginActivity replaces the whole task.
            SPUtils.put(this,"token","")
            EApplication.getInstance().userRepository.setDate("token","")
            var intent=Intent(this,LoginActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        initPV()
    }

    /**
     * Posts only the saved token; the response code decides what happens next.
     */
    private fun ZhuXiao() {
        val token = SPUtils.get(this, "token", "");
        OkHttpUtils.post()
            .url("https://server.example/api/login/zhuXiao")
            .addParams("token", token.toString())
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG","注销Exception~~~~~~~~    " + e.message)
                    ToastUtils.shortToast(this@SetUpActivity, "注销失败，请稍后重试")
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG","注销onResponse~~~~~~~~    " + response)
                    val bean = JsonUtils.parseObject(response, BeanBean::class.java)
                    // On 200 both the saved token and the whole user repository are cleared,
                    // unlike the -1 branch, which only clears the saved token.
                    if (bean.code == 200) {
                        SPUtils.put(this@SetUpActivity,"token","")
                        EApplication.getInstance().userRepository.clean()
                        // NEW_TASK with CLEAR_TASK removes every existing activity, so back cannot
                        // return to settings.
                        startActivity(Intent(this@SetUpActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        ToastUtils.shortToast(this@SetUpActivity, "注销成功")
                    } else if (bean.code == -1) {
                        SPUtils.put(this@SetUpActivity,"token","")
                        startActivity(Intent(this@SetUpActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        ToastUtils.shortToast(this@SetUpActivity, "账号在其他设备登录")
                    } else {
                        // Appending "" turns a null msg into the text "null".
                        ToastUtils.shortToast(this@SetUpActivity, bean.msg + "")
                    }
                }
            })
    }

    /**
     * 支付宝解约
     */
    private fun initqxpay( ) {
        // Both callbacks only log, so the checkbox stays unchecked whatever the server answers and
        // the user sees no result.
        val token = SPUtils.get(this, "token", "");
        OkHttpUtils.post()
            .url("https://server.example/api/pay/jieYue")
            .addParams("token", token.toString())
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
              Log.e("TAG","支付宝解约Exception~~~~~~~~    " + e.message)
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG","支付宝解约onResponse~~~~~~~~    " + response)
                }

            })
    }

    private fun initPV() {
        // Same report as on the message detail screen: the device IP and saved token are posted,
        // and the reply is only logged.
        val ip = AppVersion.getIPAddress(this)
        val token = SPUtils.get(this, "token", "");
        OkHttpUtils.post()
            .url("https://server.example/api/tongji/tongJiPv")
            .addParams("token", token.toString())
            .addParams("ip",ip)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG","用户pv数据统计Exception~~~~~~~~    " + e.message)
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG","用户pv数据统计onResponse~~~~~~~~    " + response)
                }
            })
    }

}
