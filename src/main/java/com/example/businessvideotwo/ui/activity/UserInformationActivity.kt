/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone and birthday. The view
 * model's postUserInfo fetches the profile on create and on every resume, and the userInfo
 * observer writes it into the views. Nickname and phone edits open other screens. Birthday edits
 * go through a date picker and a POST request. A new avatar goes from the picture selector through
 * onActivityResult to a file upload, then a second request stores the returned file value, and
 * then the profile is fetched again. Each profile request sends the value stored under "token" in
 * SPUtils.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.MyBean
import com.example.businessvideotwo.bean.Userimgage
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityUserInformationBinding
import com.example.businessvideotwo.dialog.HeadPortraitDialog
import com.example.businessvideotwo.ui.vm.ViewModelUserInformation
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.DateFormatUtil
import com.example.businessvideotwo.utils.DialogUitl
import com.example.businessvideotwo.utils.GlideEngine
import com.example.businessvideotwo.utils.SPUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.dralero.common_base.view.widgets.LoadingDialog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.io.File
import okhttp3.Call

class UserInformationActivity :
    BaseKtActivity<ActivityUserInformationBinding>(ActivityUserInformationBinding::inflate) {

    /**
     * viewModels() creates the view model lazily and scopes it to this activity, so it outlives
     * configuration changes.
     */
    val viewModel: ViewModelUserInformation by viewModels()
    /**
     * Set together with isShowing by showLoadingDialog and cleared with it by hideLoadingDialog.
     */
    var loadingDialog: LoadingDialog? = null
    var isShowing = false

    companion object {
        @JvmStatic
        fun start() {
            ARouter.getInstance().build(ARouterPath.userInformationActivity).navigation()
        }

        /**
         * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
         * row. contentUri must be non-null and the query must return a cursor, or the !! operators
         * throw; the finally block closes the cursor on both success and exception.
         */
        fun getRealPathFromUri(context: Context, contentUri: Uri?): String {
            var cursor: Cursor? = null
            return try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
                val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(column_index)
            } finally {
                cursor?.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume also calls initUserInfo, so a first launch requests the profile twice.
        initUserInfo()
        initPV()
    }

    override fun initView() {
        binding.title.paint.setFakeBoldText(true);
        binding.back.setOnClickListener {
            finish()
        }
        binding.line1.setOnClickListener {
            // Listener value "0" opens the camera and "1" opens the gallery; any other value does
            // nothing.
            HeadPortraitDialog.show(this, null).setListener { type ->
                when (type) {
                    "0" -> {
                        initShowHead(true)
                    }
                    "1" -> {
                        initShowHead(false)
                    }
                }
            }
            // The permission check runs as soon as the dialog opens, before the user picks a
            // source.
            checkPermission();

        }
        // The displayed name is passed as the starting value; onResume refetches the profile on
        // return, so the change appears here.
        binding.line2.setOnClickListener {
            //设置名称
            SetNameActivity.start(binding.name.text.toString().trim())
        }
        binding.line3.setOnClickListener {
            //修改手机号码
            SetPhoneActivity.start(binding.phone.text.toString().trim())
        }
        binding.line4.setOnClickListener {
            chooseDate()
        }
    }

    override fun initObserve() {
        // Each emission overwrites all four views, including a birthday that chooseDate has just
        // set.
        viewModel.userInfo.observe(this) {
            Glide.with(this)
                .load(it.image)
                .into(binding.imgSrc)
            binding.name.setText(it.nickName)
            binding.phone.setText(it.phone)
            binding.birthday.setText(it.shengri)
        }

    }

    private fun chooseDate() {
        // The picked string is split on "-" and its first part is parsed as the year, so the year
        // must come first as digits. If the current year is Y and the user picks Y, gapYear is 0;
        // picking Y+1 gives -1. Both are refused with a toast, so only earlier years reach
        // updateBirthday.
        DialogUitl.showDatePickerDialog(this@UserInformationActivity) {
            val year = DateFormatUtil.getCurYear();
            val chooseYear = it.split("-");
            val gapYear = Integer.parseInt(year) - Integer.parseInt(chooseYear[0]);
            if (gapYear <= 0) {
                ToastUtils.show(mContext, "年龄不能为0");
            } else {
                binding.birthday.setText(it)
                updateBirthday(it)
            }
        }
    }

    /**
     * Posts the token and the chosen date as "shengri"; tag(this) ties the request to this
     * activity, so it can be cancelled by that tag.
     */
    private fun updateBirthday(date: String) {
        val token = SPUtils.get(this@UserInformationActivity, "token", "").toString();
        val url =
            "https://app-server.example/api/user/userShengUpdate"

        OkHttpUtils
            .post()
            .url(url)
            .addParams("token", token)
            .addParams("shengri", date)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    Log.e("TAG", "用户信息Exception~~~~~~~~    ${e.message}")
                    ToastUtils.shortToast(this@UserInformationActivity, "修改失败，请稍后重试")
                    // On failure the profile is fetched again, so the birthday shown reverts from
                    // the picked value to the stored one.
                    initUserInfo()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "用户信息onResponse~~~~~~~~    ${response}")
                    val bean = JsonUtils.parseObject(response, MyBean::class.java)
                    // The server message is shown whatever the code, so the toast reports both
                    // success and failure. The birthday text was already set before the request;
                    // a refused update fetches the profile again to show the stored birthday.
                    if (bean.code != 200) initUserInfo()
                    ToastUtils.shortToast(
                        this@UserInformationActivity,
                        "" + bean.msg
                    )
                }

            })
    }


    /**
     * Only starts the fetch; the result reaches the views through the userInfo observer in
     * initObserve.
     */
    private fun initUserInfo() {
        viewModel.postUserInfo()
    }


    /**
     * fromCamera chooses the source: true means camera, false means gallery. Both use one selection,
     * a square 7:7 crop with a circular overlay, and compression.
     */
    private fun initShowHead(fromCamera: Boolean) {
        if (fromCamera) {
            // forResult uses CHOOSE_REQUEST, and onActivityResult matches on it; maxSelectNum(1)
            // means onActivityResult needs only the first item.
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .previewImage(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .isZoomAnim(false).showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .previewImage(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .isZoomAnim(false).showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    /**
     * Full permission names are built from PREFIX. On API 23 and higher all four are checked, and
     * if any is missing all four are requested together under code 102; below API 23 nothing is
     * requested.
     */
    fun checkPermission() {
        val PREFIX = "android.permission."
        //读写权限
        val STORAGE = PREFIX + "WRITE_EXTERNAL_STORAGE"
        val READ = PREFIX + "READ_EXTERNAL_STORAGE"
        //相机权限
        val CAMERA = PREFIX + "CAMERA"
        //网络状态权限
        val NETWORK = PREFIX + "ACCESS_NETWORK_STATE"
        val REQUEST_CODE = 102;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWritePermission = checkSelfPermission(STORAGE) == PackageManager.PERMISSION_GRANTED
            val hasReadPermission = checkSelfPermission(READ) == PackageManager.PERMISSION_GRANTED
            val camera = checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
            val network = checkSelfPermission(NETWORK) == PackageManager.PERMISSION_GRANTED
            if (!(hasWritePermission && hasReadPermission && camera && network)) {
                requestPermissions(
                    arrayOf(READ, STORAGE, CAMERA, NETWORK),
                    REQUEST_CODE
                )
            }
        }
    }

    /**
     * Sends the device IP from AppVersion.getIPAddress with the token; both outcomes are only
     * logged, so this request never changes the screen.
     */
    private fun initPV() {
        val ipAddress = AppVersion.getIPAddress(this);
        val token = SPUtils.get(this@UserInformationActivity, "token", "").toString();
        val url =
            "https://app-server.example/api/tongji/tongJiPv"

        OkHttpUtils
            .post()
            .url(url)
            .addParams("token", token)
            .addParams("ip", ipAddress)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    Log.e("TAG", "用户pv数据统计Exception~~~~~~~~    ${e.message}")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "用户pv数据统计onResponse~~~~~~~~    ${response}")
                }

            })
    }

    /**
     * Results with any other request code are left to the superclass call above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST is the request code passed to forResult in both branches of initShowHead, so
        // camera and gallery results both arrive here.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // An empty or null selection leaves the profile unchanged.
            val selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size != 0) {
                // compressPath is used because both selector branches set compress(true).
                showImgview(selectList[0].compressPath)

            }
        }
    }


    /**
     * A null or empty path skips the upload. Otherwise the file is sent as a multipart part named
     * "file", and a 200 reply passes bean.file to infoUserimg. Both callbacks hide the loading
     * dialog, so it closes whether the upload succeeds or fails. Non-200 replies close it without
     * any message.
     */
    private fun showImgview(path: String?) {
        if (path != null && path.length != 0) {
            val file = File(path)
            val post = OkHttpUtils.post()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url("https://app-server.example/api/login/images")
            post.addFile("file", file.name, file)
            post.build().execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    hideLoadingDialog()
                    Log.e("TAG", "图片onError~~~~~~~~    ${e.message}")
                }

                override fun onResponse(response: String, id: Int) {
                    hideLoadingDialog()
                    Log.e("TAG", "图片onResponse~~~~~~~~    ${response}")
                    val bean = JsonUtils.parseObject(response, Userimgage::class.java)
                    if (bean.code == 200) {
                        infoUserimg(bean.file)
                    }
                }

            })
            // The dialog is shown after the request has been started, not before it.
            showLoadingDialog()
        }
    }

    /**
     * Stores addr as the profile image. A 200 reply refetches the profile so the observer loads
     * the new avatar. A -1 reply clears the stored token and opens LoginActivity; NEW_TASK
     * together with CLEAR_TASK removes the existing task, so Back cannot return here. Any other
     * reply shows the server message.
     */
    private fun infoUserimg(addr: String) {
        val token = SPUtils.get(this@UserInformationActivity, "token", "").toString();
        val url =
            "https://app-server.example/api/user/userImageUpdate"
        OkHttpUtils
            .post()
            .url(url)
            .addParams("token", token)
            .addParams("image", addr)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    Log.e("TAG", "用户信息Exception~~~~~~~~    ${e.message}")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "用户信息onResponse~~~~~~~~    ${response}")
                    val bean = JsonUtils.parseObject(response, MyBean::class.java)
                    if (bean.code == 200) {
                        initUserInfo()
                    } else if (bean.code == -1) {
                        SPUtils.put(this@UserInformationActivity, "token", "")
                        val intent = Intent(this@UserInformationActivity, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent)
                        ToastUtils.shortToast(this@UserInformationActivity, "账号在其他设备登录")
                    } else {
                        ToastUtils.shortToast(this@UserInformationActivity, "" + bean.msg)
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the screen returns, which is how edits made in SetNameActivity and
        // SetPhoneActivity appear here.
        initUserInfo()
    }

    fun showLoadingDialog() {
        // The early return keeps a second call from replacing loadingDialog and losing the
        // reference to the dialog already open.
        if (isShowing) {
            return;
        }
        loadingDialog = LoadingDialog(this, R.style.CenterDialogWithoutStyle);
        loadingDialog?.setText("请稍后");
        loadingDialog?.showDialog()
        isShowing = true
    }

    fun hideLoadingDialog() {
        // With no dialog open, the ?. call skips dismiss, and the fields are still reset, so
        // showLoadingDialog can open a new one next time.
        loadingDialog?.dismiss()
        loadingDialog = null;
        isShowing = false;
    }
}
