/*
 * Changes the phone number in two steps. getCode checks the number, starts a 60-second countdown
 * on the code button and asks the server to send an SMS code. submit checks the number and the
 * code and sends both with the stored token. The timer field also locks the code button. onDestroy
 * cancels the timer and the MainScope so that neither touches views after the screen closes.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivitySetPhoneBinding
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.utils.DatePhotoUtils
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 修改手机号: an SMS code from api/user/captchaUser, then api/user/userPhoneUpdate.
 */
class SetPhoneActivity : BaseKtActivity<ActivitySetPhoneBinding>(ActivitySetPhoneBinding::inflate) {
    private val scope = MainScope()
    private var timer: CountDownTimer? = null

    companion object {
        private const val TAG = "TAG"

        @JvmStatic
        fun start(phone: String?) {
            ARouter.getInstance()
                .build(ARouterPath.setPhoneActivity)
                .withString("phone", phone)
                .navigation()
        }
    }

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        // The current number is only displayed; the input field starts empty.
        binding.tvPhone.text = "当前手机号：" + (intent.getStringExtra("phone") ?: "")
        binding.textCode.setOnClickListener { getCode() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun getCode() {
        // The countdown locks the button until it runs out.
        if (timer != null) {
            return
        }
        val phone = binding.editPhone.text.toString().trim()
        // An invalid number starts no countdown and sends no request.
        if (!DatePhotoUtils.isPhone(phone)) {
            ToastUtils.shortToast(this, "请输入正确的手机号")
            return
        }
        // 60000 ms in 1000 ms ticks. onTick shows whole seconds left, and the division truncates:
        // with 59500 ms left the button reads "59s".
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textCode.text = (millisUntilFinished / 1000).toString() + "s"
            }

            override fun onFinish() {
                binding.textCode.text = "重新获取"
                // Clearing timer unlocks the button; the countdown runs its full minute even if
                // the SMS request failed.
                timer = null
            }
        }.start()
        // The countdown starts before this request goes out. The toast shows whatever msg the
        // server sends, success or not.
        scope.launch {
            try {
                val response = NetService.postChangePhoneCaptcha(phone)
                ToastUtils.shortToast(this@SetPhoneActivity, "" + response.msg)
            } catch (e: Exception) {
                // A failure is only logged; the user gets no toast here.
                Log.e(TAG, "手机验证码Exception~~~~~~~~    " + e.message)
            }
        }
    }

    private fun submit() {
        val phone = binding.editPhone.text.toString().trim()
        val code = binding.editCode.text.toString().trim()
        // The number is checked again because the field may have been edited after the code was
        // sent.
        if (!DatePhotoUtils.isPhone(phone)) {
            ToastUtils.shortToast(this, "请输入正确的手机号")
            return
        }
        if (code.isEmpty()) {
            ToastUtils.shortToast(this, "请输入验证码")
            return
        }
        val token = SPUtils.get(this, "token", "").toString()
        scope.launch {
            try {
                val response = NetService.postUserPhone(token, phone, code)
                // 200 closes the screen. -1 clears the token and restarts at LoginActivity in a
                // new, cleared task. Any other code shows the server's msg.
                when (response.code) {
                    200 -> {
                        ToastUtils.shortToast(this@SetPhoneActivity, "修改成功")
                        finish()
                    }
                    -1 -> {
                        SPUtils.put(this@SetPhoneActivity, "token", "")
                        val intent = Intent(this@SetPhoneActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        ToastUtils.shortToast(this@SetPhoneActivity, "账号在其他设备登录")
                    }
                    else -> ToastUtils.shortToast(this@SetPhoneActivity, "" + response.msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, "修改手机号Exception~~~~~~~~    " + e.message)
                ToastUtils.shortToast(this@SetPhoneActivity, "修改失败，请稍后重试")
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so onTick stops writing to the button once the screen is
        // destroyed.
        timer?.cancel()
        scope.cancel()
        super.onDestroy()
    }
}
