/*
 * Edits the user's name. start passes in the current name, initView puts it in the field with the
 * cursor at the end, and save sends the trimmed text with the stored token. Requests run in a
 * MainScope that onDestroy cancels, so a reply that arrives after the screen closes is dropped.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivitySetNameBinding
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 修改姓名 through api/user/userNameUpdate; closes once the server accepts the name.
 */
class SetNameActivity : BaseKtActivity<ActivitySetNameBinding>(ActivitySetNameBinding::inflate) {
    private val scope = MainScope()

    companion object {
        private const val TAG = "TAG"

        @JvmStatic
        fun start(name: String?) {
            ARouter.getInstance()
                .build(ARouterPath.setNameActivity)
                .withString("name", name)
                .navigation()
        }
    }

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.editName.setText(intent.getStringExtra("name") ?: "")
        binding.editName.setSelection(binding.editName.text.length)
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.editName.text.toString().trim()
        // Input made only of whitespace is empty after trim and never reaches the server.
        if (name.isEmpty()) {
            ToastUtils.shortToast(this, "请输入姓名")
            return
        }
        // toString turns whatever SPUtils returns into the token text.
        val token = SPUtils.get(this, "token", "").toString()
        scope.launch {
            try {
                val response = NetService.postUserName(token, name)
                // 200 closes the screen, and -1 signs the user out. Any other code shows the
                // server's msg and keeps the screen open for another try.
                when (response.code) {
                    200 -> {
                        ToastUtils.shortToast(this@SetNameActivity, "修改成功")
                        finish()
                    }
                    -1 -> {
                        SPUtils.put(this@SetNameActivity, "token", "")
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                        // this one included, before LoginActivity starts.
                        val intent = Intent(this@SetNameActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        ToastUtils.shortToast(this@SetNameActivity, "账号在其他设备登录")
                    }
                    else -> ToastUtils.shortToast(this@SetNameActivity, "" + response.msg)
                }
            } catch (e: Exception) {
                // Network or parse failures keep the screen open and show a generic retry toast.
                Log.e(TAG, "修改姓名Exception~~~~~~~~    " + e.message)
                ToastUtils.shortToast(this@SetNameActivity, "修改失败，请稍后重试")
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
