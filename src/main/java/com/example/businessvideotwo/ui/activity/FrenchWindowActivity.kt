/*
 * Shows a landing page fetched from the network as a long image with one action button, then takes
 * the user through an age check, an optional payment and a course-join request. onCreate hides the
 * button and calls loadPager, which keeps the first entry of the response in loadPage and hands it
 * to showother for display. The button either opens the age dialog or joins directly. After a
 * valid age, the flow either shows PayDialog, whose onSuccess callback joins, or joins at once. A
 * join that returns code 505 or 200 closes this screen and opens JoinSuccessActivity.
 */
package com.example.businessvideotwo.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.drawable.Drawable
import android.os.Build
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
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityFrenchWindowBinding
import com.example.businessvideotwo.date.bean.JoinCourseDate
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.dialog.AgeDialog
import com.example.businessvideotwo.ui.dialog.PayDialog
import com.example.businessvideotwo.ui.vm.ViewModelFrench
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.ToastUtils
import java.io.File
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated(message = "replace by the FrechWindowVActivity,not use it anymore")
class FrenchWindowActivity:BaseKtActivity<ActivityFrenchWindowBinding>(ActivityFrenchWindowBinding::inflate),
    PayDialog.PayStateListener{
    companion object{
        const val TAG = "FrenchWindow_wsr"
        /**
         * Navigates here through the ARouter path with no extras attached.
         */
        fun start(){
            ARouter.getInstance().build(ARouterPath.frenchWindowActivity).navigation()
        }
    }

    /**
     * Stays null until loadPager gets a non-empty list, and the button handler and age dialog read
     * it afterwards.
     */
    var loadPage:LoadingPageDate?=null
    /**
     * Set only by the age dialog, so that onSuccess can send the same age with the join after
     * payment. It stays empty if the user joins directly.
     */
    var age:String=""
    val viewModel: ViewModelFrench by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The button stays hidden until landing data arrives and showother makes it visible.
        firstShowFrenchWindow()
    }


    /**
     * Skip closes this screen and opens the main screen, bypassing the join flow.
     */
    override fun initView() {
        binding.skip.setOnClickListener{
            finish()
            MainActivity.start()
        }
    }



    /**
     * Needs loadPage to be set, so it is called only from loadPager after a successful response.
     */
    private fun showother() {
        loadLongImage(loadPage!!)

        binding.pay.visibility=View.VISIBLE
        binding.pay.text=loadPage?.btn_desc
        // Starting at minimum scale with zoom off shows the image from its top, so the long page
        // scrolls rather than zooms.
        binding.imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
        binding.imageView.setZoomEnabled(false)

        binding.pay.setOnClickListener {
            if (loadPage != null) {
                // An is_apply of 0 goes through the age check. Any other value joins right away
                // with an empty age. A missing video_id makes the click do nothing.
                when {
                    loadPage!!.is_apply == 0 -> {
                        showAgeDialog(loadPage!!.id, loadPage!!.video_id ?: return@setOnClickListener)
                    }
                    else -> {
                        joinRequest(loadPage!!.video_id?.toString() ?: return@setOnClickListener, "")
                    }
                }
            }
        }
    }


    private fun firstShowFrenchWindow(){
        binding.pay.visibility=View.GONE

        loadPager()
    }

    private fun loadPager(){
        Log.d("wsrActivity","token is ${if (SPUtils.get(this, "token", "").toString().isEmpty()) "empty" else "set"}")
        Log.d("wsrActivity","applicationId is ${applicationInfo.processName}")
        // The scope ends with the activity, so a request still pending when the screen is gone is
        // cancelled.
        lifecycleScope.launch {
            try {
                val token=EApplication.getInstance().getUserRepository().getDate("token", "") as String
                val resp= NetService.getLandingPageList(token,"lexue_oppo")
                // Only code 1 is handled. An empty list closes the screen, and other codes leave
                // the button hidden.
                if (resp.code==1){
                    if (resp.data.isNotEmpty()) {
                        loadPage=resp.data[0]
                        showother()
                    }
                    else finish()
                }

            }catch (e:Exception){

                // When the exception has no message, the coroutine returns without logging
                // anything.
                Log.d(TAG, e.message?:return@launch)
            }
        }
    }

    // 检测 权限
    fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val writePermission =
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readPermission =
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val camera = checkSelfPermission(Manifest.permission.CAMERA)
            val network = checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED
                || camera != PackageManager.PERMISSION_GRANTED || network != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_NETWORK_STATE
                    ),
                    102
                )
            }
        }
    }



    /**
     * Passing this activity as listener routes the payment result to onSuccess, onFail or
     * onCancel.
     */
    fun showPayDialog(loadingWindowId: Int, vedioId:Int, age: String){
        val dialog=PayDialog(this,this)
        Log.d("paydialog","the $age--$vedioId");
        dialog.videoId = vedioId
        dialog.age = age
        dialog.listener = this
        dialog.loadingWindowId = loadingWindowId
        dialog.show()
    }

    fun showAgeDialog(loadingWindowId: Int,vedioId: Int){
        val dialog=AgeDialog(this)
        // When the dialog returns its ageNotEnough value, the minor is only reported and the
        // dialog stays open. Any other value is treated as a valid age.
        dialog.setAgeListener{
            if(it == dialog.ageNotEnough) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val token = EApplication.getInstance().getUserRepository().getDate("token", "") as String
                        NetService.reportMinor(token, vedioId.toString(), it)
                    } catch (e:Exception){
                        Log.e(TAG, "report minor exception is ${e.message}")
                    }
                }
            } else {
                age = it
                dialog.dismiss()
                Log.d(TAG,"age dialog dismiss")

                // A check_pay_status of 1 asks for payment first. Any other value, or a null
                // loadPage, joins directly. For example, status 0 with video 42 calls
                // joinRequest("42", age).
                when (loadPage?.check_pay_status == 1) {
                    true -> showPayDialog(loadingWindowId, vedioId, it)
                    false -> {
                        Log.d(TAG,"join dialog show")
                        joinRequest("$vedioId", it)
                    }
                }
            }
        }
        dialog.show()
    }

    private fun loadLongImage(loadPage: LoadingPageDate){
        // A page without an image closes the screen instead of showing an empty view.
        if (loadPage.landing_image.isNullOrEmpty()) {
            finish()
        } else {
            val glideUrl = GlideUrl(loadPage.landing_image)
            // The image is downloaded to a file instead of decoded into a bitmap, and its file Uri
            // goes to SubsamplingScaleImageView, which can display very large images. Load
            // failures are ignored and the view stays blank.
            Glide.with(this)
                .download(glideUrl)
                .load(loadPage.landing_image)
                .into(object : CustomViewTarget<SubsamplingScaleImageView, File>(binding.imageView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        view.setImage(ImageSource.uri(Uri.fromFile(resource)))
                    }
                })
        }
    }

    /**
     * ids holds the video id as text, and age is empty when no age dialog was shown.
     */
    private fun joinRequest(ids:String,age:String) {

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val token = EApplication.getInstance().getUserRepository().getDate("token", "") as String
                val resp =
                        NetService.joinCourse(token
                            , ids
                            , "0"
                            , age)
                // Codes 505 and 200 both count as joined. resp.list must then be a JoinCourseDate
                // for the cast to succeed. Any other code leaves the screen open with no message.
                if (resp.code == 505 || resp.code == 200) {
                    finish()
                    val joinCourseDate = resp.list as JoinCourseDate
                    JoinSuccessActivity.start(joinCourseDate.wx,joinCourseDate.qrcode_image)
                }
            }catch (e:Exception){
                Log.d(TAG,"join exception is ${e.message}")
            }
        }
    }

    /**
     * The join reuses the age stored by the age dialog before payment started.
     */
    override fun onSuccess(videoId: Int) {
        ToastUtils.shortToastPay(this, "支付成功")
        joinRequest(videoId.toString(),age)
    }

    override fun onFail(code: Int) {

       // Code 1 reports that the fee was already paid, and code 2 reports a failure. Other codes
       // show nothing.
       when(code){
           1->{
               ToastUtils.shortToast(this, "报名费已经支付过了")
           }
           2->{
               ToastUtils.shortToast(this, "支付失败！")
           }
       }
    }

    override fun onCancel() {
        ToastUtils.shortToast(this, "支付取消")
    }
}
