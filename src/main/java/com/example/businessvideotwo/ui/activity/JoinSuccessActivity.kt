/*
 * Shows the WeChat id and the QR code image that start passes in as extras, and copies the id to
 * the clipboard when the copy button is tapped.
 */
package com.example.businessvideotwo.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityJoinSuccessBinding
import com.dralero.common_base.utils.ToastUtils

/**
 * 报名成功: the teacher's WeChat id and QR code from the api/index/apply reply.
 */
class JoinSuccessActivity : BaseKtActivity<ActivityJoinSuccessBinding>(ActivityJoinSuccessBinding::inflate) {

    companion object {
        @JvmStatic
        fun start(wx: String?, qrcodeImage: String?) {
            // Either extra may be null: initView turns a null id into "" and passes the image
            // extra to Glide as it is.
            ARouter.getInstance()
                .build(ARouterPath.joinSuccessActivity)
                .withString("wx", wx)
                .withString("qrcode_image", qrcodeImage)
                .navigation()
        }
    }

    override fun initView() {
        val wx = intent.getStringExtra("wx") ?: ""
        binding.back.setOnClickListener { finish() }
        binding.tvWx.text = wx
        Glide.with(this).load(intent.getStringExtra("qrcode_image")).into(binding.imgQrcode)
        binding.btnCopy.setOnClickListener {
            // An empty id, including a missing extra, shows a toast instead of copying an empty
            // clip.
            if (wx.isEmpty()) {
                ToastUtils.shortToast(this, "暂无微信号")
                return@setOnClickListener
            }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label "wx" only describes the clip; the copied text is the id itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("wx", wx))
            ToastUtils.shortToast(this, "微信号已复制")
        }
    }
}
