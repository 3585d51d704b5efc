/*
 * Shows one video's detail page: it plays the video, fills in the title, like and favourite counts
 * and HTML introduction, and lists comments and related videos. The activity sends requests
 * through ViewModelVideoDetail and redraws from the LiveData it observes, so it holds little data
 * of its own. Taps on the consult block or the order button lead through an age dialog, then a pay
 * dialog or a direct sign-up, and after sign-up a web page and ApplyDialog. Rotation events and
 * the player's control callbacks move the player in and out of fullscreen and change playback
 * speed. Picking a related video reloads the same page for the new id.
 */
package com.example.businessvideotwo.ui.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.businessvideotwo.AGVideo.AGVideo
import com.example.businessvideotwo.AGVideo.JZMediaExo
import com.example.businessvideotwo.AGVideo.ScreenRotateUtils
import com.example.businessvideotwo.BuildConfig
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.BeanBean
import com.example.businessvideotwo.bean.JoinSuccessAfterBean
import com.example.businessvideotwo.bean.JoinSuccessBean
import com.example.businessvideotwo.bean.VideoDetailsBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityVideoDetailsBinding
import com.example.businessvideotwo.databinding.PopupVideoSpeedBinding
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.date.bean.VideoCommentData
import com.example.businessvideotwo.date.bean.VideoDetailVideoData
import com.example.businessvideotwo.date.bean.VideoLikeData
import com.example.businessvideotwo.dialog.CommentDetailsDialog
import com.example.businessvideotwo.dialog.ShareDialog
import com.example.businessvideotwo.ui.adapter.CommentAdapter
import com.example.businessvideotwo.ui.adapter.VideoLikeAdapter
import com.example.businessvideotwo.ui.dialog.AgeDialog
import com.example.businessvideotwo.ui.dialog.ApplyDialog
import com.example.businessvideotwo.ui.dialog.CommentDetailsKtDialog
import com.example.businessvideotwo.ui.dialog.CommentSendDialog
import com.example.businessvideotwo.ui.dialog.PayDialog
import com.example.businessvideotwo.ui.flow.Temp1Adapter
import com.example.businessvideotwo.ui.flow.Temp2Adapter
import com.example.businessvideotwo.ui.vm.ViewModelVideoDetail
import com.example.businessvideotwo.utils.EmptyUtils
import com.example.businessvideotwo.utils.SPUtils
import com.example.businessvideotwo.utils.SaveBitmap
import com.example.businessvideotwo.view.ImageViewPlus
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.PictureSelector
import com.dralero.common_base.adapter.BaseViewHolder
import com.dralero.common_base.base.frame.list.ListManager
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.dralero.common_base.utils.drawLeft
import com.dralero.common_base.utils.ViewUtils
import com.dralero.common_base.utils.WebViewUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Call

/**
 * Acts as the player's control listener, the rotation listener, the pay result listener and the
 * listener for comment and related-video taps, so all of those callbacks come back to the methods
 * below.
 */
class VideoDetailActivity : BaseKtActivity<ActivityVideoDetailsBinding>(ActivityVideoDetailsBinding::inflate),
    AGVideo.JzVideoListener,
    ScreenRotateUtils.OrientationChangeListener,
    PayDialog.PayStateListener, CommentAdapter.OnCommentListener, VideoLikeAdapter.OnLikeVideoSelectListener {
    /**
     * Filled from the "ids" extra when ARouter injects in onCreate; onLikeVideoSelect later
     * replaces it with the picked video's id.
     */
    @Autowired
    @JvmField
    var ids: String? = null

    var xian_tim = 0
    private var mJzDataSource: JZDataSource? = null
    private val mTitles_pending: MutableList<String> = ArrayList()
    private var aBooleans = true
    private var img_type = 0

    private val image = ""
    var manager: ListManager<VideoDetailsBean.PinlunBean.DataBean>? = null

    /**
     * Entry points that need no activity instance.
     */
    companion object {
        fun start(ids : String){
            // When the build's orientation flag is null or anything but 0, the vertical activity
            // is opened instead; only 0 routes here with the id as the "ids" extra.
            if (BuildConfig.orientation == null || BuildConfig.orientation != 0) {
                VideoDetailVerActivity.start(ids)
            } else {
                ARouter.getInstance().build(ARouterPath.videoDetailsActivity)
                    .withString("ids", ids)
                    .navigation()
            }
        }
        /**
         * 定义一个将日期字符串转换成时间戳的方法
         */
        fun getTime(timeString: String?): String? {
            // Parses a date string in this pattern and returns its epoch milliseconds as a decimal
            // string, or null when parsing throws; parse reads only the leading text that fits the
            // pattern.
            val format = SimpleDateFormat("yyyy年MM月dd日 hh:mm")
            var time: String? = null
            try {
                val d: Date = format.parse(timeString)
                time = d.time.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return time
        }
    }

    private lateinit var commentAdapter: CommentAdapter
    private lateinit var videoLikeAdapter: VideoLikeAdapter

    /**
     * Built on first access with the application-backed factory, so the view model outlives
     * configuration changes of this activity.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ViewModelVideoDetail::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before videoId is set; if no extra was injected, ids.toString()
        // gives "null".
        mContext = this
        ARouter.getInstance().inject(this@VideoDetailActivity)
        viewModel.videoId = ids.toString()
        // Observers are registered before initInfo starts the requests whose results they draw.
        initObserve()
        initAddZuji(ids)
        initInfo()
    }

    override fun initObserve() {
        // Each new video address rebuilds the data source and starts playback.
        viewModel.videoFile.observe(this, {
            initVideoPlayer(it)
        })
        // The detail result also carries the comment count shown in the second tab title.
        viewModel.videoDetailVideoData.observe(this,{
            initVideoView(it)
            showTabData(it.ping_number.toString())
        })
        viewModel.videoDetailConsultData.observe(this,{
            //咨询
            binding.tvConsultTitle.text = it.title
            Log.d("wsr","the title text is" + binding.tvConsultTitle.text )
            binding.tvConsultContent.text = it.content
            binding.textname1.text = it.anniu
            Glide.with(this).load(it.image).into(binding.imgConsult)
            binding.btnConsultJoin.text = it.anniu
            // The consult block's click handler is attached only once consult data has arrived.
            initConsult()
        })
        viewModel.videoCommentData.observe(this,{
            // The comment list is refilled when the total is positive, and emptied otherwise.
            if(it.total > 0){
                // commentAdapter is assigned only in initView, which therefore has to have run
                // before the first comment result is delivered.
                initCommentRecycler(it)
            } else {
                commentAdapter.data = mutableListOf()
            }
        })
        viewModel.videoLikeData.observe(this,{
            initLikeRecycler(it)
        })
    }

    /**
     * 初始化相关推荐列表
     */
    private fun initLikeRecycler(data: List<VideoLikeData>) {
        videoLikeAdapter = VideoLikeAdapter()
        videoLikeAdapter.setData(data as MutableList<VideoLikeData>)
        videoLikeAdapter.setOnLikeVideoListener(this)
        binding.rvLikes.layoutManager = LinearLayoutManager(this)
        binding.rvLikes.adapter = videoLikeAdapter
    }

    /**
     * 初始化评论列表
     */
    private fun initCommentRecycler(commentData: VideoCommentData) {
        // A null data field leaves the rows already shown unchanged.
        commentData.data?.let { comments -> commentAdapter.data = comments.toMutableList() }
    }

    /**
     * The tap first reports the flow step, then acts only when the detail has loaded: if already
     * applied it shows ApplyDialog, otherwise it starts the age, pay and sign-up chain.
     */
    private fun initConsult() {
        binding.llPlayer.setOnClickListener {
            viewModel.postFlowChart()
            if(null != viewModel.videoDetailVideoData.value){
                if (viewModel.isApply) {
                    ApplyDialog(this).show()
                } else {
                    showAgeDialog()
                }
            }
        }
    }
    /**
     * Wires the player, the rotation listener, the bottom buttons and the comment list; the order
     * button repeats the consult block's apply logic.
     */
    override fun initView() {
        //初始化播放器
        initMediaPlay()
        // The rotation singleton is fetched with the application context and keeps this activity
        // as its listener until onDestroy clears it.
        ScreenRotateUtils.getInstance(applicationContext)
            .setOrientationChangeListener(this)

        binding.llSend.setOnClickListener {
            //点击发送评论
            showVideoCommentDialog(ids)
        }
        binding.imgOrder.setOnClickListener {
            viewModel.postFlowChart()
            if(null != viewModel.videoDetailVideoData.value){
                if (viewModel.isApply) {
                    ApplyDialog(this).show()
                } else {
                    showAgeDialog()
                }
            }
        }
        //立即开通
        binding.open.setOnClickListener {
            VipActivity.start()
        }
        //分享
        binding.share.setOnClickListener {
            showShareDialog()
        }

        // The comment adapter is created here once and only has its data replaced later.
        commentAdapter = CommentAdapter()
        commentAdapter.onCommentListener = this
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter

    }

    /**
     * Playback start time, pause state and end of playback are routed to the view model through
     * the listener below.
     */
    private fun initMediaPlay() {
        binding.agPlayer.setJzVideoListener(this)
        binding.agPlayer.setOnVideoStateListener(object : AGVideo.OnVideoStateListener {
            override fun onStart() {
                staTime = System.currentTimeMillis()
                Log.e("TAG", "开始")
            }

            override fun onPause(code: Boolean) {
                // The flag passed to onPause is stored; when it is false and s holds a time, that
                // time is sent through initShiTime.
                playWhenReady = code
                Log.e("TAG", "暂停")
                val huiyuan = SPUtils[this@VideoDetailActivity, "type_hy", ""].toString()
                if (!code) {
                    if (s != "" && null != s) {
                        initShiTime(s)
                    }
                    if (!aBooleans) {
                        if (huiyuan != "会员") {
                            aBooleans = true
                        }
                    }
                } else {
                    if (!aBooleans) {
                        if (huiyuan != "会员") {
                            aBooleans = true
                        }
                    }
                }

            }

            override fun onEnd() {
                // A zero or negative duration means nothing was really played, so no
                // end-of-playback report is sent.
                if (binding.agPlayer.duration > 0) {
                    initWanBo()
                }
            }
        })
    }

    /**
     * Asks the server for the sign-up button caption and, on code 200, writes the returned list's
     * string form into textname1; errors are only logged.
     */
    private fun initAnNuiName() {
        OkHttpUtils.post().url("https://api.video-app.example/api/index/anNiuName").tag(this).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "报名按钮Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "报名按钮onResponse~~~~~~~~    $response")
                    val bean = JsonUtils.parseObject(response, BeanBean::class.java)
                    if (bean.code == 200) {
                        binding.textname1.text = bean.list.toString() + ""
                    }
                }
            })
    }

    /**
     * 视频播放统计
     */
    private fun sendUserPv() {
        viewModel.sendUserPv()
    }

    /**
     * 咨询获取PV统计
     */
    private fun sendFactorPv() {
        viewModel.sendFactorPv()
    }

    /**
     * 视频播放完毕
     */
    private fun initWanBo() {
        viewModel.sendVideoPlayEnd()
    }

    /**
     * 添加足迹
     */
    private fun initAddZuji(videoId: String?) {
        viewModel.postFootPrint()
    }

    private fun cleanToken() {
        viewModel.cleanToken()
    }
    /**
     * 初始化详情页
     */
    private fun initVideoView(mData: VideoDetailVideoData) {
        //点赞
        if (mData.zan ==1) binding.zanNumber.drawLeft(R.mipmap.zan_yes)
        else binding.zanNumber.drawLeft(R.mipmap.zan_no)
        binding.zanNumber.text = mData.zan_number.toString()
        //收藏
        if (mData.shoucang ==1) binding.shoucang.drawLeft(R.mipmap.collection_yes)
        else binding.shoucang.drawLeft(R.mipmap.collection_no)
        binding.shoucang.text = mData.shoucang_number.toString()

        binding.tvVideoTitle.text = mData.title ?: ""
        binding.createTime.text = mData.create_time ?: ""
        binding.boNumber.text = mData.bo_number.toString()
        // The introduction is HTML and is rendered in a WebView instead of a TextView.
        WebViewUtils.setH5Data(binding.wbVideoIntroduce, mData.content)
        binding.xNumber.text =  "想做" + mData.x_number
        //互动点赞
        binding.zanNumber.setOnClickListener {
            // Each detail emission sets the listener again, which replaces the previous one, so
            // repeat loads never stack handlers.
            viewModel.postVideoLike()
        }
        //收藏
        binding.shoucang.setOnClickListener {
            viewModel.postVideoCollect()
        }
        // Kept for the share dialog, which sends it as the share text.
        jieshao = mData.jieshao.toString()
    }

    /**
     * 初始化播放
     */
    private fun initVideoPlayer(videoFile: String?) {
        // The poster is hidden because playback starts at once.
        binding.agPlayer.posterImageView.visibility = View.GONE
        val map = LinkedHashMap<String, String>()
        // The player reads its URLs from a map keyed by quality label; a single entry with an
        // empty label is enough for one source.
        map[""] = "" + videoFile
        mJzDataSource = JZDataSource(map, "")
        // Sets up in normal (non-fullscreen) mode with the ExoPlayer-based media engine.
        binding.agPlayer.setUp(mJzDataSource, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        binding.agPlayer.startVideo()
        // Hides the player controls that take INVISIBLE and leaves those that take VISIBLE shown; the
        // view's own setter gives each position's meaning.
        binding.agPlayer.setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
            View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
    }

    /**
     * Requests the detail and counts one view; it is also called again when a related video is
     * picked.
     */
    private fun initInfo() {
        viewModel.request()
        sendUserPv()
    }

    /**
     * The dialog's lowest allowed age comes from the loaded detail, and the chosen age is kept in
     * the view model for the pay and sign-up requests.
     */
    private fun showAgeDialog(){
        val ageDialog = AgeDialog(this)
        ageDialog.setMinLimitAge(viewModel.videoDetailVideoData.value?.min_age)
        ageDialog.setAgeListener { age ->
            viewModel.age = age
            // The minor report is sent when the chosen age equals the dialog's "not enough" value;
            // the dialog then shows its notice and no pay or apply step follows.
            if(ageDialog.getAgeNotEnough() == age) {
                viewModel.reportMinor()
            } else {
                ageDialog.dismiss()
                showPayDialog()
            }
        }
        ageDialog.show()
    }

    /**
     * When payStatus is true the pay dialog runs and its result comes back through onSuccess,
     * onFail or onCancel; when it is false the user is marked as applied and signed up at once
     * with no payment.
     */
    private fun showPayDialog() {
        if (viewModel.payStatus) {
            val dialog = PayDialog(this, this)
            // toInt throws NumberFormatException if the id is not a decimal integer.
            dialog.videoId = viewModel.videoId.toInt()
            dialog.age = viewModel.age
            dialog.listener = this
            dialog.show()
        } else {
            viewModel.isApply = true
            joinRequest(viewModel.videoId, viewModel.age)
        }
    }

    /**
     * 报名请求
     */
    private fun joinRequest(ids: String, age: String) {
        // The stored token, or an empty string when none is saved, is sent with the sign-up.
        val token = SPUtils[this, "token", ""].toString()
        OkHttpUtils
            .post()
            .url("https://api.video-app.example/api/index/apply")
            .addParams("token", token)
            .addParams("id", ids)
            .addParams("time", if (s!!.isNotEmpty() && s != "0") s else "00:01")
            .addParams("age_range", age)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "报名Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "报名onResponse~~~~~~~~    $response")
                    try {
                        val bean = JsonUtils.parseObject(
                            response, JoinSuccessBean::class.java)
                        // On code 200 the web page opens (its mode set by the detail's two jump
                        // flags) and ApplyDialog is posted 500 ms later on the main looper.
                        if (bean.code == 200) {
                            Log.d("VideoDetailActivity",bean.list.wx + "|||||" + bean.list.qrcode_image)
                            WebviewActivity.start(
                                viewModel.videoId.toInt(),
                                getString(R.string.app_name),
                                viewModel.videoDetailVideoData.value?.is_jump_web == 1,
                                viewModel.videoDetailVideoData.value?.is_jump_miniprogram == 1
                            )
                            Handler(Looper.getMainLooper()).postDelayed({
                                ApplyDialog(this@VideoDetailActivity).show()
                            }, 500)
                        } else {
                            // Any other code is read again as the after-sign-up bean; in sensor
                            // landscape only its message is shown and the method returns before
                            // the shared toast below.
                            val orientation = requestedOrientation
                            Log.e("TAG", "orientation: $orientation")
                            val afterBean =
                                JsonUtils.parseObject(
                                    response,
                                    JoinSuccessAfterBean::class.java
                                )
                            if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                ToastUtils.shortToast(mContext, afterBean.msg)
                                return
                            }
                            // Outside sensor landscape a failed code still leads to the same web
                            // page and ApplyDialog as a success.
                            WebviewActivity.start(
                                viewModel.videoId.toInt(),
                                getString(R.string.app_name),
                                viewModel.videoDetailVideoData.value?.is_jump_web == 1,
                                viewModel.videoDetailVideoData.value?.is_jump_miniprogram == 1
                            )
                            Handler(Looper.getMainLooper()).postDelayed({
                                ApplyDialog(this@VideoDetailActivity).show()
                            }, 500)
                        }
                        // The server message is shown unless it contains the already-applied text;
                        // a parse error anywhere in this block is caught and only printed.
                        if (!bean.msg.contains("已报名")) {
                            ToastUtils.shortToast(mContext, bean.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 保存图片到本地
     */
    private fun downloadImg(qcode_img_iv1: ImageView, qrcode_image: String, wx: String, qcode_text_iv1: TextView) {
        /*
        微信二维码
         */
        qcode_text_iv1.setOnClickListener(View.OnClickListener {
            // The drawing cache is turned on for the capture and destroyed again after saving.
            qcode_img_iv1.isDrawingCacheEnabled = true
            qcode_img_iv1.buildDrawingCache()
            val brand = Build.BRAND
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            val date = Date(System.currentTimeMillis())
            val simpleDate = simpleDateFormat.format(date)

            // The file name is the current time turned into milliseconds by getTime; the seconds
            // in the formatted string come after the parsed pattern and are not part of the value.
            val name = Companion.getTime(simpleDate)

            // The two brand checks write into DCIM/Camera; every other brand writes straight into
            // DCIM.
            val saved: Boolean = if (brand == "xiaomi") {
                // getBitmapByView writes a PNG copy to that path, then the same bitmap is shrunk
                // to JPEG by compressImage and handed to SaveBitmap under the same name.
                SaveBitmap.SaveBitmap(
                    compressImage(
                        getBitmapByView(
                            qcode_img_iv1,
                            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/$name.jpg"
                        )
                    ), "$name.jpg", mContext
                )
            } else if (brand.equals("Huawei",ignoreCase = true)) {
                SaveBitmap.SaveBitmap(
                    compressImage(
                        getBitmapByView(
                            qcode_img_iv1,
                            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/$name.jpg"
                        )
                    ), "$name.jpg", mContext
                )
            } else {
                SaveBitmap.SaveBitmap(
                    compressImage(
                        getBitmapByView(
                            qcode_img_iv1,
                            Environment.getExternalStorageDirectory().path + "/DCIM/$name.jpg"
                        )
                    ), "$name.jpg", mContext
                )
            }
            // A toast appears only when SaveBitmap reports success; a failed save shows nothing.
            if (saved) {
                ToastUtils.shortToast(mContext, "保存成功")
            }
            qcode_img_iv1.destroyDrawingCache()
            try {
                // Launches the other app's launcher activity by explicit component in a new task;
                // if that app is absent, ActivityNotFoundException leads to the install-prompt
                // toast.
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"
                )
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    mContext,
                    "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    /**
     * Draws the view into a new RGB_565 bitmap of its current size, tries to write it as PNG to
     * picpath, and returns the bitmap whether or not the file was written.
     */
    fun getBitmapByView(view: ImageView, picpath: String?): Bitmap {
        val h = view.height
        val w = view.width
        // createBitmap throws IllegalArgumentException if the view has no size yet, for example
        // before layout.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        var out: FileOutputStream? = null
        try {
            // A path that cannot be opened is printed and skipped; write errors are swallowed, so
            // the caller still gets the bitmap.
            out = FileOutputStream(picpath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        if (out != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
            }
        }
        return bitmap
    }

    /**
     * Re-encodes the bitmap as JPEG until the integer kilobyte count is at most 100, then decodes
     * the last bytes back into a bitmap; image must not be null.
     */
    fun compressImage(image: Bitmap?): Bitmap? {
        val baos = ByteArrayOutputStream()
        image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var options = 100
        // Integer division means the loop runs only from 103424 bytes up (101 KB); the first pass
        // re-encodes at 100, the next at 90, then 80, and so on.
        while (baos.toByteArray().size / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset() //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos) //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10 //每次都减少10
        }
        val isBm =
            ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(
            isBm,
            null,
            null
        ) //把ByteArrayInputStream数据生成图片
    }

    /**
     * Sends the cooperation request and counts both a consult view and a video view.
     */
    private fun initHeZuo() {
        viewModel.postCooperate()
        sendFactorPv()
        sendUserPv()
    }

    /**
     * Set to the wall-clock time when playback starts.
     */
    var staTime: Long = 0
    /**
     * Last flag given to the player's onPause callback.
     */
    var playWhenReady = false
    /**
     * Play-time text sent with the pause report and with the sign-up request.
     */
    var s: String? = ""
    var status: String = ""
    /**
     * Introduction text taken from the detail and reused as share text.
     */
    var jieshao: String = ""
    /**
     * Id of the comment the user is replying to, set just before the reply dialog opens.
     */
    private var pinlun_id: String? = ""
    override fun onResume() {
        super.onResume()
    }

    /**
     * 设置tab数据
     */
    private fun showTabData(total : String){
        // Titles, tabs and the selection listener are cleared first so that reloading the detail,
        // for example after picking a related video, does not duplicate them.
        mTitles_pending.clear()
        // removeAllTabs does not remove listeners, so the separate clear keeps reloads from
        // stacking selection handlers.
        binding.tabsPending.removeAllTabs()
        binding.tabsPending.clearOnTabSelectedListeners()
        mTitles_pending.apply {
            add("详情 ")
            add("评论 $total")
        }
        for (title in mTitles_pending) {
            binding.tabsPending.addTab(binding.tabsPending.newTab().setText(title))
        }
        binding.tabsPending.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if(EmptyUtils.isNotEmpty(position)){
                    // Tab 0 targets the title, tab 1 the comment block; any other position scrolls
                    // to the top offset 0.
                    val top = when(position){
                        0 -> binding.tvVideoTitle.top//详情
                        1 -> binding.llComment.top//评论
                        else -> 0
                    }
                    // The heights of the tab bar, frag1 and the tip bar are subtracted so the
                    // section lands below them; with a comment block at 1200 px, tabs 120, frag1
                    // 300 and tip 80, the scroll goes to 700.
                    binding.scrollView.smoothScrollTo(0,top - binding.tabsPending.height - binding.frag1.height - binding.llTip.height)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current player through the library's static helper when the page leaves the
        // foreground.
        Jzvd.goOnPlayOnPause()
        AGVideo.backPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener drops the singleton's reference to this activity; all players are
        // then released.
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(null)
        Jzvd.releaseAllVideos()
        AGVideo.backPress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片、视频、音频选择结果回调
        PictureSelector.obtainMultipleResult(data)
    }

    /**
     * Toolbar back from the player: in fullscreen it only leaves fullscreen, otherwise it closes
     * the page.
     */
    override fun backClick() {
        if(binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN){
            AGVideo.backPress()
        } else {
            finish()
        }
    }

    override fun shareClick() {
        // The title is trimmed of spaces and control characters before sharing, with the
        // introduction text and the current id.
        ShareDialog.show(this, null, binding.tvVideoTitle.text.toString().trim { it <= ' ' }, jieshao, ids).setListener {}
    }

    override fun nextClick() {

    }

    override fun selectPartsClick() {}
    override fun speedClick() {
        // The popup is focusable, so a touch outside it dismisses it.
        val popup = PopupVideoSpeedBinding.inflate(layoutInflater)
        val window = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Each button closes the popup before applying its rate, from 1x to 2x.
        mapOf(popup.popSpeed1 to 1f, popup.popSpeed125 to 1.25f, popup.popSpeed15 to 1.5f, popup.popSpeed175 to 1.75f, popup.popSpeed2 to 2f)
            .forEach { (view, speed) -> view.setOnClickListener { window.dismiss(); changeSpeed(speed) } }
        // Shown at the player's end edge and centred vertically.
        window.showAtLocation(binding.agPlayer, Gravity.END or Gravity.CENTER_VERTICAL, 0, 0)
    }
    override fun throwingScreenClick() {}

    /**
     * Positions arrive in milliseconds: 65500 becomes 65, and with a limit of 60 the consult block
     * is shown; nothing here hides it again.
     */
    override fun ProgressClick(position: Long) {
        val posSec = (position / 1000).toInt()
        // Only a consult status of "normal" applies the time limit.
        if (viewModel.videoDetailConsultData.value?.status == "normal") {
            if (posSec > viewModel.videoDetailConsultData.value?.xian_tim!!) {
                binding.llPlayer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * In fullscreen, a back press exits fullscreen first. A back press outside fullscreen closes
     * the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            AGVideo.backPress()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initShiTime(time: String?) {
        // time must not be null; callers pass s only after checking it.
        viewModel.initShiTime(time!!)
    }

    /**
     * Reacts to rotation only while a player exists, is playing or paused, and is not in tiny
     * mode.
     */
    override fun orientationChange(orientation: Int) {
        if (Jzvd.CURRENT_JZVD != null) {
            // 仅在播放或暂停状态下随重力旋转
            if (binding.agPlayer.state == Jzvd.STATE_PLAYING || binding.agPlayer.state == Jzvd.STATE_PAUSE) {
                if (binding.agPlayer.screen != Jzvd.SCREEN_TINY) {
                    // 45 to 315 degrees (90 or 270, for example) counts as sideways and enters
                    // fullscreen from normal mode; 0 to 44 or above 315 (10 or 350) counts as
                    // upright and leaves fullscreen.
                    if ((orientation >= 45 && orientation <= 315)) {
                        if (binding.agPlayer.screen == Jzvd.SCREEN_NORMAL) {
                            changeScreenFullLandscape(ScreenRotateUtils.orientationDirection)
                        }
                    } else if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                        if (binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                            changeScreenNormal()
                        }
                    }
                }
            }
        }
    }
    /**
     * Leaves fullscreen only when the player is in it, so repeated upright events do nothing.
     */
    private fun changeScreenNormal() {
        if (binding.agPlayer != null) {
            if (binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                binding.agPlayer.autoQuitFullscreen()
            }
        }
    }

    /**
     * Auto fullscreen is throttled to one per 2000 ms through a static time shared by all players:
     * last at 10000 and now 11500 gives 1500, so the event is ignored.
     */
    private fun changeScreenFullLandscape(x: Float) {
        if (binding.agPlayer != null) {
            if (binding.agPlayer.screen != Jzvd.SCREEN_FULLSCREEN) {
                if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
                    binding.agPlayer.autoFullscreen(x)
                    Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun changeSpeed(speed : Float){
        // The rate goes to the media engine first; speedChange then updates the player's own
        // display of it.
        binding.agPlayer.mediaInterface.setSpeed(speed)
        Toast.makeText(this,"正在以"+speed + "X倍速播放",Toast.LENGTH_SHORT).show()
        binding.agPlayer.speedChange(speed)
    }

    /*
      ToolBar返回键的Item的id一直是android.R.id.home。
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 请求评论列表
     */
    fun request(page : Int){
        // Sends the page number to the view model as a string; onLikeVideoSelect passes 1 to
        // reload the first page.
        viewModel.request(page.toString())
    }

    /**
     * 初始化评论列表
     */
    fun fillView(helper: BaseViewHolder, dataBean: VideoDetailsBean.PinlunBean.DataBean) {
        val recyclerViewimg: RecyclerView = helper.getView(R.id.recyclerViewimg)
        val img_src: ImageViewPlus = helper.getView(R.id.img_src)
        val nickName: TextView = helper.getView(R.id.title)
        val zan_number: TextView = helper.getView(R.id.zan_number)
        val content: TextView = helper.getView(R.id.content)
        val time: TextView = helper.getView(R.id.time)
        val hf: TextView = helper.getView(R.id.hf)

        // A zan_status of 1 shows the liked icon; any other value shows the unliked one.
        if (dataBean.zan_status == 1) {
            ViewUtils.setLeft(mContext, zan_number, R.mipmap.zan_yes)
        } else {
            ViewUtils.setLeft(mContext, zan_number, R.mipmap.zan_no)
        }
        Glide.with(this@VideoDetailActivity).load(dataBean.image).into(img_src)
        nickName.text = "" + dataBean.nickName
        zan_number.text = "" + dataBean.zan_number
        content.text = "" + dataBean.content
        time.text = "" + dataBean.time

        val recyclerView1img: RecyclerView = helper.getView(R.id.recyclerView1img)
        val img_src_s: ImageViewPlus = helper.getView(R.id.img_src_s)
        val nickName_s: TextView = helper.getView(R.id.title_s)
        val zan_number_s: TextView = helper.getView(R.id.zan_number_s)
        val content_s: TextView = helper.getView(R.id.content_s)
        val time_s: TextView = helper.getView(R.id.time_s)
        val hf_s: TextView = helper.getView(R.id.hf_s)
        val line9: LinearLayout = helper.getView(R.id.line9)
        if (dataBean.pinglun.zan_status == 1) {
            ViewUtils.setLeft(mContext, zan_number_s, R.mipmap.zan_yes)
        } else {
            ViewUtils.setLeft(mContext, zan_number_s, R.mipmap.zan_no)
        }
        // The nested reply block is hidden when the reply has no avatar image.
        if (dataBean.pinglun.image == null) {
            line9.visibility = View.GONE
        }
        // Each like button likes its own comment id: the top comment or the nested reply.
        zan_number.setOnClickListener { initPingLunZan(dataBean.id) }
        zan_number_s.setOnClickListener { initPingLunZan(dataBean.pinglun.id) }
        Glide.with(this@VideoDetailActivity).load(dataBean.pinglun.image).into(img_src_s)
        nickName_s.text = "" + dataBean.pinglun.nickName
        zan_number_s.text = "" + dataBean.pinglun.zan_number
        content_s.text = "" + dataBean.pinglun.content
        time_s.text = "" + dataBean.pinglun.time

        //回复
        hf.setOnClickListener {
            pinlun_id = "" + dataBean.id
            showCommentReplyDialog(pinlun_id)
        }
        hf_s.setOnClickListener {
            pinlun_id = "" + dataBean.pinglun.id
            showCommentReplyDialog(pinlun_id)
        }

        recyclerViewimg.layoutManager = GridLayoutManager(this@VideoDetailActivity, 3)
        val temp2Adapter =
            Temp2Adapter(this@VideoDetailActivity, R.layout.item_img, dataBean.pinlun_image)
        // Tapping an image in either grid, or the row itself, opens the detail dialog of the
        // top-level comment.
        temp2Adapter.addListener { showCommentDialog(dataBean) }
        recyclerViewimg.adapter = temp2Adapter

        recyclerView1img.layoutManager = GridLayoutManager(this@VideoDetailActivity, 3)
        val temp1Adapter =
            Temp1Adapter(this@VideoDetailActivity, R.layout.item_img, dataBean.pinglun.pinlun_image)
        temp1Adapter.addClickListener { showCommentDialog(dataBean) }
        recyclerView1img.adapter = temp1Adapter

        helper.itemView.setOnClickListener { showCommentDialog(dataBean) }
    }
    private fun initPingLunZan(id: Int) {
        viewModel.postCommentLike(id)
    }

    /**
     * 点击评论弹出对话框请求
     */
    private fun showCommentDialog(item: VideoDetailsBean.PinlunBean.DataBean) {
        CommentDetailsDialog.show(this, null, "" + item.id).setListener {
            if (it != ""){
                pinlun_id = it
                showCommentReplyDialog(pinlun_id)
            } else {
                showVideoCommentDialog(ids)
            }
        }
    }

    /**
     * 点击回复评论
     */
    private fun showCommentReplyDialog(commentId: String?) {
        // Sets commentId so the sent text goes in as a reply; the view model, as listener,
        // performs the send.
        val commentSendDialog = CommentSendDialog(this)
        commentSendDialog.commentId = commentId
        commentSendDialog.listener = viewModel
        commentSendDialog.show(supportFragmentManager,"")
    }

    /**
     * 顶部点击回复评论
     */
    private fun showVideoCommentDialog(videoId: String?) {
        // Sets videoId instead of commentId, so the text goes in as a new top-level comment.
        val commentSendDialog = CommentSendDialog(this)
        commentSendDialog.videoId = videoId
        commentSendDialog.listener = viewModel
        commentSendDialog.show(supportFragmentManager,"")
    }

    /**
     * 点击分享
     */
    private fun showShareDialog() {
        ShareDialog.show(this, null, binding.tvVideoTitle.text.toString().trim { it <= ' ' }, jieshao, ids).setListener {}
    }

    /**
     * After a paid sign-up no further payment is asked for, and the sign-up is sent with the paid
     * id and the stored age.
     */
    override fun onSuccess(ids: Int) {
        viewModel.isApply = true
        viewModel.payStatus = false
        ToastUtils.shortToastPay(this,"支付成功")
        joinRequest("$ids",viewModel.age)
    }

    override fun onFail(code: Int) {
        // Code 1 means the fee was already paid and 2 means the payment failed; any other code
        // shows nothing.
        when(code){
            1 -> ToastUtils.shortToast(this,"报名费已经支付过了")
            2 -> ToastUtils.shortToast(this,"支付失败！")
        }
    }

    override fun onCancel() {
        ToastUtils.shortToast(this,"支付取消")
    }

    override fun onReply(id: String) {
        showCommentReplyDialog(id)
    }

    override fun onLike(id: String) {
        // toInt throws NumberFormatException if the adapter passes a non-numeric id.
        viewModel.postCommentLike(id.toInt())
    }

    /**
     * Swaps the page to another video in place: players are released before the new detail is
     * requested, then a footprint is added and the first comment page is loaded.
     */
    override fun onLikeVideoSelect(id : String) {
        ids = id
        Jzvd.releaseAllVideos()
        viewModel.videoId = id
        initInfo()
        initAddZuji(ids)
        request(1)
    }

    override fun onDetailShow(commentData : RootCommentData) {
        // Opens the comment detail dialog with the full root comment passed from the adapter.
        val dialog = CommentDetailsKtDialog(this)
        dialog.setCommentData(commentData)
        dialog.show(supportFragmentManager, "")
    }
}
