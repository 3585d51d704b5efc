/*
 * Shows one video's detail screen in a vertical layout: it plays the video, fills in title, intro
 * image, like and comment counts, comments and an advertiser block, and runs the sign-up flow
 * behind the order button. The video id arrives through ARouter injection into ids and is handed
 * to ViewModelVideoDetail in onCreate. After that, the screen reacts only to the view model's
 * LiveData values wired in initObserve. The order button leads either to an age dialog, then
 * optionally a pay dialog, or straight to joinRequest, which posts the sign-up and shows a QR code
 * dialog or a toast from the reply. The view model's signal and payed flags decide which path a
 * tap takes, and player callbacks arrive through AGVideoVer.JzVideoListener, where playback
 * progress can reveal the order bar.
 */
package com.example.businessvideotwo.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.example.businessvideotwo.R
import com.example.businessvideotwo.AGVideo.AGVideo
import com.example.businessvideotwo.AGVideo.AGVideoVer
import com.example.businessvideotwo.AGVideo.JZMediaExo
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.JoinSuccessAfterBean
import com.example.businessvideotwo.bean.JoinSuccessBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityVideoDetailVerBinding
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.dialog.RegisteredInfoDialog
import com.example.businessvideotwo.dialog.ShareDialog
import com.example.businessvideotwo.ui.adapter.CommentAdapter
import com.example.businessvideotwo.ui.dialog.AgeDialog
import com.example.businessvideotwo.ui.dialog.CommentDetailsKtDialog
import com.example.businessvideotwo.ui.dialog.CommentSendDialog
import com.example.businessvideotwo.ui.dialog.PayDialog
import com.example.businessvideotwo.ui.vm.ViewModelVideoDetail
import com.example.businessvideotwo.utils.SPUtils
import com.example.businessvideotwo.utils.SaveBitmap
import com.example.businessvideotwo.view.SlideUpLayout
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

class VideoDetailVerActivity : BaseKtActivity<ActivityVideoDetailVerBinding>(ActivityVideoDetailVerBinding::inflate),
    CommentAdapter.OnCommentListener,
    AGVideoVer.JzVideoListener {

    /**
     * Filled by ARouter.inject from the "ids" extra that start() puts on the route; it stays null
     * until onCreate runs the inject, and the order and pay flows later parse it as an integer.
     */
    @Autowired
    @JvmField
    var ids: String? = null
    /**
     * Built lazily so the view model is first requested after the activity is attached; the
     * AndroidViewModelFactory passes it the application, and the provider returns the same
     * instance for this activity on every access.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ViewModelVideoDetail::class.java)
    }
    /**
     * Assigned in initView; the comment observer writes into it, so it must be set before that
     * LiveData delivers a value.
     */
    private lateinit var commentAdapter: CommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, otherwise ids is still null and the string
        // template below yields the text "null".
        ARouter.getInstance().inject(this)
        viewModel.videoId = "$ids"
        initObserve()
        // Starts the loads with an empty argument; their results reach the observers registered on
        // the line before.
        viewModel.request("")
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared Jzvd player when the screen leaves the foreground, then lets AGVideo
        // handle its back-press state.
        Jzvd.goOnPlayOnPause()
        AGVideo.backPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending sign-up post, because joinRequest tags its requests with this
        // activity, so their callbacks do not run against a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this)
        Jzvd.releaseAllVideos()
        AGVideo.backPress()
    }

    override fun initObserve() {
        viewModel.videoFile.observe(this) {
            // Each new video address restarts the player from scratch; the !! means a null value
            // throws instead of being skipped.
            startVideoPlayer(it!!)
        }
        viewModel.videoDetailVideoData.observe(this) {
            binding.tvCommentNumber.text = "${it!!.ping_number}"
            binding.tvLikeNumber.text = "${it.zan_number}"
            // A zan value of 1 picks the liked icon; any other value picks the plain icon.
            if (it.zan == 1) {
                binding.tvLikeNumber.setCompoundDrawables(
                    null,
                    getDrawable(R.drawable.liked_video_detailv),
                    null,
                    null
                )
                binding.tvLikeNumber.freshSize()
            } else {
                binding.tvLikeNumber.setCompoundDrawables(
                    null,
                    getDrawable(R.drawable.like_video_detailv),
                    null,
                    null
                )
                binding.tvLikeNumber.freshSize()
            }
            binding.tvVideoTitle.text = it.title
            binding.tvVideoSubtitle.text = it.jieshao
            // Glide downloads the image to a file because SubsamplingScaleImageView loads from a
            // file URI, not a drawable; a null introduce_image sets nothing, and a failed or
            // cleared load leaves the view unchanged.
            it.introduce_image?.let { url ->
                Glide.with(this)
                    .download(GlideUrl(url))
                    .load(url)
                    .into(object : CustomViewTarget<SubsamplingScaleImageView, File>(binding.imgVideoDetail) {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            view.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
        viewModel.videoCommentData.observe(this) {
            Log.d("VideoDetailVer", "$it")
            val list = it.data
            if (null != list) {
                // Replaces the adapter's whole list; a null list keeps the comments already shown.
                commentAdapter.data = list as MutableList<RootCommentData>
            }
        }
        viewModel.videoDetailConsultData.observe(this) {
            Log.d("VideoDetailVer", "$it")
            binding.tvAdContent.text = it.content
            binding.btnOrder.text = it.anniu
        }
        viewModel.companyState.observe(this) {
            // The company line appears only for a non-empty name, and the avatar loads only for a
            // non-empty address; empty values leave the views as they were.
            if (!it.company_name.isNullOrEmpty()) {
                binding.tvAdCompany.visibility = View.VISIBLE
                binding.tvAdCompany.text = "本服务由" + it.company_name + "公司提供"
            }
            if (!it.company_avatar.isNullOrEmpty()) {
                Glide.with(this).load(it.company_avatar).into(binding.imgAd)
            }
        }
    }

    override fun initView() {
        binding.tvCommentNumber.setOnClickListener {
            showVideoCommentDialog(ids)
        }
        binding.tvLikeNumber.setOnClickListener {
            viewModel.postVideoLike()
        }
        binding.tvShare.setOnClickListener {
            showShareDialog()
        }
        // Hidden means a transparent bar with an up arrow and a pull-up hint; shown means a black
        // bar with a down arrow and a pull-back hint.
        binding.slideUpLayout.hideListener = object : SlideUpLayout.OnHideListener {
            override fun onHideChange(hide: Boolean) {
                if (hide) {
                    binding.slideUpBar.text = "上拉查看详情"
                    binding.slideUpBar.setBackgroundColor(Color.TRANSPARENT)
                    binding.slideUpBar.setCompoundDrawables(
                        null,
                        getDrawable(R.drawable.up_pull),
                        null,
                        null
                    )
                    binding.slideUpBar.freshSize()
                } else {
                    binding.slideUpBar.text = "下拉返回"
                    binding.slideUpBar.setBackgroundColor(Color.BLACK)
                    binding.slideUpBar.setCompoundDrawables(
                        null,
                        getDrawable(R.drawable.down_pull),
                        null,
                        null
                    )
                    binding.slideUpBar.freshSize()
                }
            }
        }
        binding.btnOrder.setOnClickListener {
            // Taps before the detail data has loaded do nothing.
            if (viewModel.videoDetailVideoData.value != null) {
                // The age dialog appears only when the video reports is_apply 0, no payment
                // succeeded on this screen and no sign-up has started; otherwise the sign-up is
                // posted directly with an empty age. ids!! and parseInt throw on a null or
                // non-numeric id.
                if (viewModel.videoDetailVideoData.value?.is_apply == 0
                    && !viewModel.payed && !viewModel.signal
                ) {
                    showAgeDialog(
                        Integer.parseInt(ids!!),
                        viewModel.videoDetailVideoData.value!!.check_pay_status
                    )
                } else {
                    joinRequest(ids, "")
                }
            }
        }
        // The intro image is shown from its top-left at the minimum scale with zoom off, so it
        // behaves as a static picture.
        binding.imgVideoDetail.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
        binding.imgVideoDetail.setZoomEnabled(false)
        commentAdapter = CommentAdapter()
        commentAdapter.onCommentListener = this
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter
        // Registers this activity for player callbacks, including ProgressClick, which drives the
        // order bar.
        binding.agPlayer.setJzVideoListener(this)
    }

    private fun startVideoPlayer(videoFile: String) {
        Log.d("VideoDetailVideoFile", videoFile)
        binding.agPlayer.posterImageView.visibility = View.GONE
        // The player takes a map from label to address; one entry with an empty label holds the
        // only source.
        val urlsList = LinkedHashMap<String, String>()
        urlsList[""] = videoFile
        val ds = JZDataSource(urlsList, "")
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
        // Set up in normal, non-fullscreen mode with JZMediaExo as the media engine, then started
        // immediately.
        binding.agPlayer.setUp(ds, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        binding.agPlayer.startVideo()
        // The first three controls stay visible and the remaining four are hidden.
        binding.agPlayer.setAllControlsVisiblity(
            View.VISIBLE, View.VISIBLE,
            View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
            View.INVISIBLE
        )
    }

    /**
     * Both comment dialogs reuse CommentSendDialog with the view model as listener; a reply sets
     * commentId, while a new video comment sets videoId.
     */
    private fun showCommentReplyDialog(commentId: String) {
        val dialog = CommentSendDialog(this)
        dialog.commentId = commentId
        dialog.listener = viewModel
        dialog.show(supportFragmentManager, "")
    }

    private fun showVideoCommentDialog(videoId: String?) {
        val dialog = CommentSendDialog(this)
        dialog.videoId = videoId
        dialog.listener = viewModel
        dialog.show(supportFragmentManager, "")
    }

    private fun showAgeDialog(vedioId: Int, payState: Int) {
        val dialog = AgeDialog(this)
        // The chosen age is stored first. When it equals ageNotEnough, a minor is reported and the
        // dialog stays open. Otherwise the dialog closes, and payState 1 leads to the pay dialog,
        // any other value to a direct sign-up with that age.
        dialog.setAgeListener { age ->
            viewModel.age = age
            if (dialog.ageNotEnough == age) {
                //上报未成年
                viewModel.reportMinor()
            } else {
                dialog.dismiss()
                if (payState == 1) {
                    //弹出支付弹框
                    showPayDialog(vedioId, age)
                } else {
                    joinRequest("${vedioId}", age)
                }
            }
        }
        dialog.show()
    }

    private fun joinRequest(ids: String?, age: String) {
        // Set before sending, so later taps on the order button go straight here instead of to the
        // age dialog; only a network error resets it, and a parsed reply leaves it true.
        viewModel.signal = true
        val token = SPUtils.get(this, "token", "").toString()
        // Posts the stored token (an empty string when none is saved), the id, a fixed time value
        // and the age range; the tag lets onDestroy cancel it.
        OkHttpUtils.post().url("https://app-backend.example/api/index/apply")
            .addParams("token", token)
            .addParams("id", ids)
            .addParams("time", "00:01")
            .addParams("age_range", age)
            .tag(this)
            .build().execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "报名Exception~~~~~~~~    " + e.message)
                    viewModel.signal = false
                    ToastUtils.shortToast(this@VideoDetailVerActivity, "报名失败，请稍后重试")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "报名onResponse~~~~~~~~    $response")
                    try {
                        val bean = JsonUtils.parseObject(response, JoinSuccessBean::class.java)
                        // Code 200 opens JoinSuccessActivity with the account id and QR image; any
                        // other code re-parses the same reply as JoinSuccessAfterBean.
                        if (bean.code == 200) { //200 报名成功。跳转二维码页
                            Log.d(
                                "VideoDetailActivity",
                                bean.list.wx + "|||||" + bean.list.qrcode_image
                            )
                            JoinSuccessActivity.start(bean.list.wx, bean.list.qrcode_image)
                        } else {
                            val orientationActive = this@VideoDetailVerActivity.requestedOrientation
                            Log.e("TAG", "orientation: $orientationActive")
                            val afterBean = JsonUtils.parseObject(
                                response,
                                JoinSuccessAfterBean::class.java
                            )
                            //横屏下用toast
                            if (orientationActive == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                ToastUtils.shortToast(this@VideoDetailVerActivity, afterBean.msg)
                                return
                            } else {
                                //竖屏用弹窗提示
                                val dialog = RegisteredInfoDialog.show(this@VideoDetailVerActivity)
                                Glide.with(this@VideoDetailVerActivity)
                                    .load(afterBean.list.qrcode_image)
                                    .into(dialog.qcode_img_iv1)

                                // Wires the dialog's save text so that tapping it saves the QR
                                // image and then opens the external app.
                                downloadImg(
                                    dialog.qcode_img_iv1,
                                    "",
                                    "",
                                    dialog.qcode_text_iv1
                                )
                                // Copies the account id from the reply to the clipboard, then
                                // launches the external app's launcher activity; any exception is
                                // reported as the app not being installed.
                                dialog.copy_qcode_tv.setOnClickListener { //复制、跳转微信
                                    val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    cm.setPrimaryClip(ClipData.newPlainText("Label", afterBean.list.wx))
                                    ToastUtils.shortToast(this@VideoDetailVerActivity, "复制成功")

                                    //跳转微信
                                    try {
                                        val intent = Intent(Intent.ACTION_MAIN)
                                        val cmp =
                                            ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.component = cmp
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        ToastUtils.shortToast(
                                            this@VideoDetailVerActivity, "检查到您手机没有安装微信，请安装后使用该功能"
                                        )
                                    }
                                }
                            }
                        }
                        // Reached on code 200 and after the dialog path; the reply's message is
                        // toasted unless it contains the already-registered text.
                        val msg = bean.msg
                        if (!msg.contains("已报名")) {
                            ToastUtils.shortToast(this@VideoDetailVerActivity, bean.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.shortToast(this@VideoDetailVerActivity, "报名失败，请稍后重试")
                    }
                }
            })
    }

    private fun showPayDialog(vedioId: Int, age: String) {
        val dialog = PayDialog(this, this)
        dialog.videoId = vedioId
        dialog.age = age
        dialog.listener = object : PayDialog.PayStateListener {
            // Setting payed makes later taps on the order button skip the age dialog; the sign-up
            // uses the activity's ids rather than the callback's videoId.
            override fun onSuccess(videoId: Int) {
                viewModel.payed = true
                ToastUtils.shortToastPay(this@VideoDetailVerActivity, "支付成功")
                joinRequest(ids + "", age)
            }

            override fun onFail(code: Int) {
                // Code 1 means already paid and code 2 means payment failed; any other code shows
                // nothing.
                when (code) {
                    1 -> {
                        ToastUtils.shortToast(this@VideoDetailVerActivity, "报名费已经支付过了")
                    }
                    2 -> {
                        ToastUtils.shortToast(this@VideoDetailVerActivity, "支付失败！")
                    }
                }
            }

            override fun onCancel() {
                ToastUtils.shortToast(this@VideoDetailVerActivity, "支付取消")
            }
        }
        dialog.show()
    }

    override fun onReply(id: String) {
        showCommentReplyDialog(id)
    }

    override fun onLike(id: String) {
        // parseInt throws for a non-numeric comment id.
        viewModel.postCommentLike(Integer.parseInt(id))
    }

    override fun onDetailShow(commentData: RootCommentData) {
        val dialog = CommentDetailsKtDialog(this)
        dialog.setCommentData(commentData)
        dialog.show(supportFragmentManager, "")
    }

    private fun showShareDialog() {
        // Shares the trimmed title and intro of the loaded video together with ids; the listener
        // does nothing.
        ShareDialog.show(
            this, null,
            viewModel.videoDetailVideoData.value?.title.toString().trim(),
            viewModel.videoDetailVideoData.value?.jieshao, ids
        ).setListener {
        }
    }

    /**
     * Only the back button among the player callbacks acts; the rest are empty.
     */
    override fun backClick() {
        finish()
    }

    override fun nextClick() {

    }

    override fun selectPartsClick() {

    }

    override fun shareClick() {

    }

    override fun speedClick() {

    }

    override fun ProgressClick(position: Long) {
        // Converts milliseconds to whole seconds by truncation: 65400 ms gives 65.
        val posSec = (position / 1000).toInt()
        if (viewModel.videoDetailConsultData.value?.status == "normal") {
            // Only when the consult status is "normal": with xian_tim at 60, position 65 s reveals
            // the order bar. Nothing in this activity hides the bar again.
            if (posSec > viewModel.videoDetailConsultData.value?.xian_tim!!) {
                binding.llAdOrder.visibility = View.VISIBLE
            }
        }
    }

    override fun throwingScreenClick() {

    }

    companion object {
        /**
         * Routes through ARouter with the id as the "ids" extra, which the inject in onCreate
         * reads back.
         */
        fun start(ids: String) {
            ARouter.getInstance()
                .build(ARouterPath.videoDetailVerActivity)
                .withString("ids", ids)
                .navigation()
        }
    }

    //获取view截图并写入文件
    fun getBitmapByView(view: ImageView, picpath: String?): Bitmap {
        // Draws the view at its current size into an RGB_565 bitmap. The bitmap is written as PNG
        // to picpath only if the file opens, and it is returned whether or not the write worked.
        val width: Int = view.width
        val height: Int = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(picpath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        if (fos != null) {
            try {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
            }
        }
        return bitmap
    }

    /**
     * Re-encodes as JPEG with falling quality until the bytes fit in 100 KB. Example: 250 KB at
     * quality 100 enters the loop, which encodes at 100 again, then 90 (say 140 KB), then 80 (say
     * 95 KB), and stops. The last bytes are then decoded back into a Bitmap.
     */
    fun compressImage(image: Bitmap?): Bitmap? {
        val baos = ByteArrayOutputStream()
        image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        while (baos.toByteArray().size / 1024 > 100) {
            baos.reset()
            image.compress(
                Bitmap.CompressFormat.JPEG,
                options,
                baos
            )
            options -= 10
        }
        val isBm =
            ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    private fun downloadImg(
        qcode_img_iv: ImageView,
        imageUrl: String?,
        wechatId: String?,
        downloadBut: TextView
    ) {
        //下载二维码
        downloadBut.setOnClickListener {
            // Turns on the drawing cache so the view can be drawn into a bitmap, and builds a file
            // name from the current time through VideoDetailActivity.getTime.
            var fileName = ""
            //下载
            qcode_img_iv.isDrawingCacheEnabled = true //启用DrawingCache并创建位图
            qcode_img_iv.buildDrawingCache()
            val phoneBrand = Build.BRAND;
            val str = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                .format(Date(System.currentTimeMillis()))
            val name = VideoDetailActivity.getTime(str)
            //按机型拼接保存路径
            if (phoneBrand == "xiaomi") {
                fileName = Environment.getExternalStorageDirectory().path +
                        "/DCIM/Camera/" + name + ".jpg" // path
            } else if (phoneBrand.equals("Huawei", ignoreCase = true)) {
                fileName = Environment.getExternalStorageDirectory().path +
                        "/DCIM/Camera/" + name + ".jpg" // path
            } else {
                fileName = Environment.getExternalStorageDirectory().path +
                        "/DCIM/" + name + ".jpg" // path
            }
            // Writes the view's bitmap to fileName, then saves a compressed copy through
            // SaveBitmap under the same name; the success toast appears only when SaveBitmap
            // returns true.
            val bitma = getBitmapByView(qcode_img_iv, fileName)
            val bitmap = compressImage(bitma)

            //弹出提示保存成功
            val saved = SaveBitmap.SaveBitmap(bitmap, "$name.jpg", this) //保存
            if (saved) {
                ToastUtils.shortToast(this, "保存成功")
            }
            // Releases the drawing cache whether or not the save succeeded.
            qcode_img_iv.destroyDrawingCache() // 释放资源
            //跳转微信主界面
            try {
                // Opens the external app's launcher with an extra flag; only
                // ActivityNotFoundException is caught here, unlike the copy handler, which catches
                // any exception.
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
