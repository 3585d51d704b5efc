/*
 * Shows a landing page for one video: a tall image in a subsampling view, an advert video that
 * plays only while the nested container is expanded, and a button that leads to sign-up. onCreate
 * registers the page observer and then asks the view model to load the page; a null page closes
 * the screen and any other page is rendered. The button goes either straight to the apply dialog
 * or through the age dialog, and then either to the pay dialog or to the join request, depending
 * on the view model's payStatus. A payment success clears payStatus and runs the join with the age
 * the view model stored.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.example.businessvideotwo.AGVideo.AGVideoMin
import com.example.businessvideotwo.AGVideo.JZMediaExo
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityFrenchWindowvBinding
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.dialog.AgeDialog
import com.example.businessvideotwo.ui.dialog.ApplyDialog
import com.example.businessvideotwo.ui.dialog.PayDialog
import com.example.businessvideotwo.ui.vm.ViewModelFrench
import com.example.businessvideotwo.view.NestedParent
import com.dralero.common_base.utils.ToastUtils
import android.graphics.drawable.Drawable
import android.net.Uri
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FrenchWindowVActivity :
    BaseKtActivity<ActivityFrenchWindowvBinding>(ActivityFrenchWindowvBinding::inflate),
    PayDialog.PayStateListener,
    NestedParent.OnExpandChangeListener,
    AGVideoMin.JzVideoListener {

    val viewModel: ViewModelFrench by viewModels()

    companion object {
        const val TAG = "FrenchWindow_wsr"
        // Opens this screen through its ARouter route path rather than an Intent, so callers need
        // no Context.
        fun start() {
            ARouter.getInstance().build(ARouterPath.frenchWindowVActivity).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserve()
        viewModel.getLoadingPage()
    }

    override fun initObserve() {
        viewModel.loadPage.observe(this) {
            // A null page means there is nothing to show, so the screen closes instead of staying
            // blank.
            if (it == null)
                finish()
            else
                showLoadingPage(it)
        }
    }

    private fun showLoadingPage(loadPage: LoadingPageDate) {//展示详情页面
        loadLongImage(loadPage)
        binding.pay.visibility = View.VISIBLE
        //判断是上传还是支付
        binding.pay.text = loadPage.btn_desc
        //初始的缩放设置
        binding.imageView.setMinimumScaleType(
            SubsamplingScaleImageView.SCALE_TYPE_START)//从顶部开始显示
        binding.imageView.setZoomEnabled(false)//禁止缩放
        // The listener keeps the page from this emission; an is_apply of 0 goes through the age
        // dialog, while null or any other value calls joinRequest with apply set, which only shows
        // ApplyDialog and sends nothing.
        binding.pay.setOnClickListener {
            //点击事件
            if (loadPage.is_apply != null && loadPage.is_apply == 0) {//需要先选择年龄
                // If video_id is null the click does nothing at all.
                loadPage.video_id?.let { showAgeDialog(loadPage.id, it) }
            } else {
                joinRequest(loadPage.video_id.toString(), "", true)
            }
        }
    }

    override fun initView() {
        // Skipping closes this screen and opens MainActivity in its place.
        binding.skip.setOnClickListener {
            finish()
            MainActivity.start()
        }
        // Player callbacks and expand changes both come back to this activity; the expand changes
        // drive playback in onExpandChange.
        binding.adPlayer.setJzVideoListener(this)
        binding.nestControl.mExpandChangeListener = this
    }

    //播放绰好看广告视频
    private fun startVideoPlayer(videoFile: String) {
        Log.d("VideoDetailVideoFile", videoFile)
        binding.adPlayer.posterImageView.visibility = View.GONE
        // The data source is a one-entry map whose value is the video path; setUp with the
        // JZMediaExo engine only prepares the player, and playback starts on the first expand.
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map[""] = "" + videoFile
        val jzDataSource = JZDataSource(map, "")
        val jzMediaExoN: Class<*> = JZMediaExo::class.java
        binding.adPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, jzMediaExoN)
        binding.adPlayer.setAllControlsVisiblity(
            View.VISIBLE,
            View.VISIBLE,
            View.VISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE
        )
    }

    fun showPayDialog(loadingWindowId: Int, vedioId: Int, age: String) {
        // With payStatus true the pay dialog comes first; once it is false, for example after
        // onSuccess, the join is sent directly with the chosen age.
        if (viewModel.payStatus) {
            val payDialog = PayDialog(this, this)
            Log.d("payDialog", "the $age--$vedioId")
            payDialog.videoId = vedioId
            payDialog.age = age
            payDialog.listener = this
            payDialog.loadingWindowId = loadingWindowId
            payDialog.show()
        } else {
            joinRequest("" + vedioId, age)
        }
    }

    fun showAgeDialog(loadingWindowId: Int, vedioId: Int) {
        val ageDialog = AgeDialog(this)
        // The minimum age comes from the page currently held by the view model, so it is null if
        // no page has been posted.
        ageDialog.minLimitAge = viewModel.loadPage.value?.min_age
        ageDialog.setAgeListener {
            // The age is stored before the check, so viewModel.age holds even an underage answer.
            viewModel.age = it
            //年龄不足时进行上报
            if (it == ageDialog.ageNotEnough) {
                viewModel.reportMinor(vedioId, it)
                return@setAgeListener
            }
            Log.d(TAG, "age dialog dismiss")
            // The pay dialog is shown before the age dialog is dismissed.
            showPayDialog(loadingWindowId, vedioId, it)
            ageDialog.dismiss()
        }
        ageDialog.show()
    }

    //加载详情页
    private fun loadLongImage(loadPage: LoadingPageDate) {
        // A missing or empty landing image closes the screen, so the advert video is never set up
        // either.
        if (loadPage.landing_image.isNullOrEmpty()) {
            finish()
        } else {
            // download() gives a cached File, which onResourceReady passes to the view as a file
            // Uri so it can decode the tall image in tiles.
            Glide.with(this).download(GlideUrl(loadPage.landing_image))
                .load(loadPage.landing_image)
                .into(object :
                    CustomViewTarget<SubsamplingScaleImageView?, File?>(binding.imageView) {
                    // A failed load leaves the image area empty and keeps the screen open.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceReady(
                        resource: File, transition: Transition<in File?>?
                    ) {
                        view!!.setImage(ImageSource.uri(Uri.fromFile(resource)))
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}
                })
            // 播放短克广告的视频
            loadPage.video?.videofile?.let { startVideoPlayer(it) }
        }
    }

    //报名请求
    private fun joinRequest(ids: String, age: String, apply: Boolean = false) {
        if (apply) {
            val dialog = ApplyDialog(this)
            dialog.setOnDismissListener {
                finish()
            }
            dialog.show()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The token falls back to an empty string when the repository has none.
                    val token = EApplication.instance.userRepository.getDate("token", "") as String
                    val result = NetService.joinCourse(token, ids, "0", age)
                    // Both 200 and 505 are handled as success; any other code returns with no
                    // message.
                    if (result.code == 505 || result.code == 200) {
                        //网络请求成功跳到小程序
                        val videoId = viewModel.loadPage.value!!.video_id!!
                        val appName = getString(R.string.app_name)
                        val isShowApproval = viewModel.loadPage.value!!.is_jump_web == 1
                        val isMiniProgram =
                            viewModel.loadPage.value!!.is_jump_miniprogram == 1
                        WebviewActivity.start(videoId, appName, isShowApproval, isMiniProgram)
                        // ApplyDialog is shown on this activity, and dismissing it finishes the
                        // activity.
                        val dialog = ApplyDialog(this@FrenchWindowVActivity)
                        dialog.setOnDismissListener {
                            finish()
                        }
                        dialog.show()
                    }
                } catch (e: Exception) {
                    // Any exception, including a null page hit by the non-null assertions above,
                    // ends in a failure toast.
                    Log.d(TAG, "join exception is ${e.message}")
                    ToastUtils.shortToast(this@FrenchWindowVActivity, "报名失败，请稍后重试")
                }
            }
        }
    }

    //停止视频
    override fun onDestroy() {
        super.onDestroy()
        // Releasing every Jzvd player stops the advert video when the screen goes away.
        Jzvd.releaseAllVideos()
    }

    override fun onSuccess(videoId: Int) {//支付成功
        ToastUtils.shortToastPay(this, "支付成功")
        // Clearing payStatus means a later showPayDialog skips payment and joins directly.
        viewModel.payStatus = false
        joinRequest("" + videoId, viewModel.age)
    }

    override fun onFail(code: Int) {
        // Code 1 means the fee was already paid and 2 means the payment failed; other codes show
        // nothing.
        when (code) {
            1 -> {
                ToastUtils.shortToast(this, "报名费已经支付过了")
            }

            2 -> {
                ToastUtils.shortToast(this, "支付失败！")
            }
        }
    }

    override fun onCancel() {//支付取消
        ToastUtils.shortToast(this, "支付取消")
    }

    override fun onExpandChange(expand: Boolean) {//控制视频的播放
        // When videoEnable is false, expand changes are ignored. Otherwise the first expand calls
        // startVideo and sets videoInit; after that a collapse pauses and a later expand resumes,
        // and if mediaInterface is null only the player's shown state changes.
        if (viewModel.videoEnable) {
            if (expand) {
                if (!viewModel.videoInit) {
                    binding.adPlayer.startVideo()
                    viewModel.videoInit = true
                } else {
                    binding.adPlayer.mediaInterface?.start()
                    binding.adPlayer.onStatePlaying()
                }
            } else {
                binding.adPlayer.mediaInterface?.pause()
                binding.adPlayer.onStatePause()
            }
        }
    }

    override fun ProgressClick(position: Long) {
        //进度条拖拽位置监听
    }

    override fun shareClick() {
        //分享按钮监听
    }

    override fun speedClick() {
        //播放速度点击监听
    }

    override fun selectPartsClick() {
        //选集选项监听
    }

    override fun backClick() {
        //返回监听
    }

    override fun nextClick() {
        //下一集监听
    }

    override fun throwingScreenClick() {
        //投屏点击监听
    }
}
