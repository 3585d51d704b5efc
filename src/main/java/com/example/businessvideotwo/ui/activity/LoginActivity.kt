/*
 * Collects a name, phone number and SMS verification code, requests the code, submits the login,
 * then stores the returned token and opens the main screen. onCreate checks for a saved token
 * first and goes straight to MainActivity when one exists. The code button validates the name and
 * phone, starts a 60-second countdown that blocks repeat requests through isClicked, and fires the
 * code request. The login button validates all three fields before calling login. Both network
 * calls run in coroutines on the main dispatcher, and onDestroy cancels the countdown.
 */
package com.example.businessvideotwo.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.GameReportHelper
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityLoginBinding
import com.example.businessvideotwo.date.bean.LoginBackDate
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.vm.ViewModelLogin
import com.example.businessvideotwo.utils.DatePhotoUtils
import com.example.businessvideotwo.utils.SPUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseKtActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    companion object{
        private const val TAG = "TAG"
        /**
         * Navigates by router path rather than an explicit Intent, so callers need no Context.
         */
        fun start() {
            Log.d("WsrLogin", "start LoginActivity")
            ARouter.getInstance()
                .build(ARouterPath.loginActivity)
                .navigation()
        }
    }

    val viewModel: ViewModelLogin by viewModels()
    /**
     * Set while a countdown is running so repeated taps on the code text do nothing; it is cleared
     * only in onFinish.
     */
    private var isClicked = false
    /**
     * Kept so that a new request and onDestroy can cancel the running countdown.
     */
    var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = SPUtils.get(this, "token", "").toString()
        Log.d(TAG,"the token is present: ${token != ""}")
        // A stored token means an earlier login succeeded, so the form is skipped; finishing here
        // keeps back navigation from returning to the login screen.
        if (token != ""){
            MainActivity.start()
            finish()
        }
    }

    override fun initView() {
        // Each of the three fields clears its hint while focused and restores it only if the field
        // is left empty, so the hint never reappears over typed text.
        binding.editPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.editPhoneNumber.hint = ""
            } else {
                if (binding.editPhoneNumber.text.toString() == "") {
                    binding.editPhoneNumber.hint = "手机号"
                }
            }
        }
        binding.inputNameEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.inputNameEt.hint = ""
            } else {
                if (binding.inputNameEt.text.toString() == "") {
                    binding.inputNameEt.hint = "姓名"
                }
            }
        }
        binding.code.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.code.hint = ""
            } else {
                if (binding.code.text.toString() == "") {
                    binding.code.hint = "验证码"
                }
            }
        }
        // Checks run in the order name, phone, code; the first failure shows a toast and stops, so
        // login runs only when all three pass, with the phone format judged by
        // DatePhotoUtils.isPhone.
        binding.btnLogin.setOnClickListener {
            if (binding.inputNameEt.text.toString().trim().isEmpty()) {
                ToastUtils.show(this, "请输入姓名")
                return@setOnClickListener
            }
            if (!DatePhotoUtils.isPhone(binding.editPhoneNumber.text.toString())) {
                ToastUtils.show(this, "请输入正确的手机号码")
                return@setOnClickListener
            }
            if (binding.code.text.toString().trim().isEmpty()) {
                ToastUtils.show(this, "请输入验证码")
                return@setOnClickListener
            }
            login()
        }
        binding.textCode.setOnClickListener {
            showGetCode()
        }


    }

    /**
     * Reads a channel string from the application meta-data; a missing key or a failed lookup
     * yields an empty string instead of an exception, so login always receives a non-null channel.
     */
    fun getChannel(): String {
        try {
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val channel = applicationInfo.metaData.getString("UMENG_CHANNEL")
            if (!TextUtils.isEmpty(channel)) {
                return channel!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun showGetCode() {
        if (isClicked) {
            return
        }
        if (binding.inputNameEt.text.toString().trim().isEmpty()) {
            ToastUtils.show(this, "请输入称呼")
            return
        }
        if (!DatePhotoUtils.isPhone(binding.editPhoneNumber.text.toString())) {
            ToastUtils.show(this, "请输入正确的手机号")
            return
        }

        isClicked = true
        // Drops any leftover timer before creating a new one so two countdowns never write to
        // textCode at once.
        timer?.cancel()
        timer = null
        ToastUtils.shortToast(this, "验证码已发送")
        // Runs for 60000 ms with 1000 ms ticks; at 45300 ms remaining the label shows 45s because
        // integer division truncates.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textCode.text = (millisUntilFinished / 1000).toString() + "s"
            }

            override fun onFinish() {
                binding.textCode.text = "重新获取"
                isClicked = false
            }
        }
        timer?.start()
        // The request is sent after the countdown starts, so a failed request still leaves the
        // button locked until the timer ends.
        initCode()
    }

    private fun initCode() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val captcha =
                    NetService.getCaptcha(
                        binding.editPhoneNumber.text.toString()
                    )
                // Both branches only show the server's msg; appending an empty string turns a null
                // msg into the text null instead of throwing.
                if (captcha.code == 200) {
                    ToastUtils.shortToast(this@LoginActivity, captcha.msg + "")

                } else {
                    ToastUtils.shortToast(this@LoginActivity, captcha.msg + "")
                }
            } catch (e: Exception) {
                // Request failures are only logged, so the user sees no toast while the countdown
                // keeps running.
                Log.e(TAG, "手机验证码Exception~~   ${e.message}")
            }

        }
    }

    private fun login() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val androidID =
                    Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                val register: LoginBackDate = NetService.login(
                    binding.inputNameEt.text.toString(),
                    binding.editPhoneNumber.text.toString(),
                    binding.code.text.toString(),
                    getChannel(),
                    packageName,
                    androidID,
                    DeviceID.getOAID()
                )
                // On 200 the register event is reported, the token and a check flag are saved
                // through the user repository, and the screen is replaced by MainActivity; any
                // other code shows the server message and leaves the form filled in.
                if (register.code == 200) {
                    //注册登陆event
                    GameReportHelper.onEventRegister("phone", true)
                    Log.d(TAG,"the login info is $register")
                    // This line throws if a 200 response carries a null token. The catch below
                    // logs it and tells the user that login failed.
                    EApplication.getInstance().userRepository.setDate("token", register.token!!)
                    EApplication.getInstance().userRepository.setDate("check", "1")
                    Log.d("wsr","the login token is set")
                    MainActivity.start()
                    finish()
                } else {
                    ToastUtils.shortToast(this@LoginActivity, register.msg + "")
                }

            } catch (e: Exception) {
                Log.e(TAG, "登录Exception~~~~~~~~    ${e.message}")
                ToastUtils.shortToast(this@LoginActivity, "登录失败，请稍后重试")
            }

        }
    }


    /**
     * Cancelling here stops onTick and onFinish from touching the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }
}
