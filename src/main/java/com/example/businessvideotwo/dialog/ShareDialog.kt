package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dralero.common_base.utils.ToastUtils
import com.example.businessvideotwo.BuildConfig
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.ShareDialogBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Bottom sheet sharing a video's H5 page to a WeChat friend (hy) or to Moments (pqy). The listener
 * hears the scene ("0" friend, "1" Moments) once WeChat has accepted the request; whether the user
 * then shares is only known to WeChat.
 */
class ShareDialog(
    context: Context,
    private val title: String,
    private val intro: String?,
    private val videoId: String?
) : Dialog(context, R.style.BottomDialog) {

    private val binding = ShareDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.delete.setOnClickListener { dismiss() }
        binding.hy.setOnClickListener { share(SendMessageToWX.Req.WXSceneSession) }
        binding.pqy.setOnClickListener { share(SendMessageToWX.Req.WXSceneTimeline) }
    }

    private fun share(scene: Int) {
        // Created on every tap. registerApp ties it to this app's WeChat id before any request is
        // sent.
        val api = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID, true)
        api.registerApp(BuildConfig.WX_APP_ID)
        // Without WeChat installed, the sheet stays open and nothing is sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.shortToast(context, "检查到您手机没有安装微信，请安装后使用该功能")
            return
        }
        // The link is the video's H5 page, without the user's token
        val page = WXWebpageObject(BuildConfig.H5_BASE_URL + "?video_id=" + (videoId ?: ""))
        val message = WXMediaMessage(page)
        // Cut to the SDK's length limits rather than letting over-long text fail the request.
        message.title = title.take(WXMediaMessage.TITLE_LENGTH_LIMIT)
        message.description = (intro ?: "").take(WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
        // No thumbnail is attached when the launcher icon cannot be decoded as a bitmap.
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)?.let {
            // WeChat rejects thumbnails over 32 KB; 100 px fits well below that
            message.setThumbImage(Bitmap.createScaledBitmap(it, 100, 100, true))
        }
        val req = SendMessageToWX.Req()
        // The time-based suffix keeps each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        // On false the sheet stays open, so the user can try again.
        if (api.sendReq(req)) {
            dismiss()
            // Any scene other than a friend is reported as "1"; only the two buttons call share.
            listener?.onPositiveClick(if (scene == SendMessageToWX.Req.WXSceneSession) "0" else "1")
        } else {
            ToastUtils.shortToast(context, "分享失败")
        }
    }

    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(scene: String)
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(
            context: Context,
            dismissListener: DialogInterface.OnDismissListener?,
            title: String,
            intro: String?,
            videoId: String?
        ): ShareDialog {
            val dialog = ShareDialog(context, title, intro, videoId)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
