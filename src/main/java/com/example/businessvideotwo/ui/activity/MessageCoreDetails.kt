/*
 * Shows the detail of one message. ARouter fills title_name and id from the launching route, and
 * initView shows the title and wires the back button. onCreate fires two asynchronous form posts
 * that both send the saved token: one fetches the message by id, the other reports a page view
 * with the device IP. The detail reply fills the title, time and HTML body views on code 200,
 * sends the user back to login on code -1, and otherwise toasts the server's message.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.MessageCoreDetailsBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityMessageCoreDetailsBinding
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.dralero.common_base.utils.WebViewUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class MessageCoreDetails : BaseKtActivity<ActivityMessageCoreDetailsBinding>(
    ActivityMessageCoreDetailsBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initDetailsInfo reads id, so injection through initAnnotation has to have run before
        // this call.
        initDetailsInfo()
        // The page-view report runs independently; its callbacks only log, so its result never
        // touches the screen.
        initPV()
    }

    override fun initAnnotation() {
        super.initAnnotation()
        // Fills the @Autowired fields from the intent extras through the generated syringe.
        ARouter.getInstance().inject(this)
    }

    companion object{
        @JvmStatic
        fun start(title_name:String?,id:String?){
            // Builds a route to this screen carrying both values as string extras; the keys must
            // match the ones the syringe reads.
            ARouter.getInstance().build(ARouterPath.messageCoreDetails)
                    .withString("title_name",title_name)
                    .withString("id",id)
                    .navigation()
        }
    }
    @JvmField
    @Autowired
    var title_name:String? = null

    @JvmField
    @Autowired
    var id:String? = null
    override fun initView(){
        binding.back.setOnClickListener { finish()  }
        binding.title.text = title_name
    }

    /**
     * 用户上报
     * */
    private fun initPV() {
        val ip = AppVersion.getIPAddress(this)
        // The token is read with "" as its fallback and sent as text, so with no saved token an
        // empty value is posted.
        val token = SPUtils.get(this, "token", "");
        OkHttpUtils.post()
            .url("https://server.example/api/tongji/tongJiPv")
            .addParams("token", token.toString())
            .addParams("ip",ip)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG","用户pv数据统计Exception~~~~~~~~    " + e.message)
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG","用户pv数据统计onResponse~~~~~~~~    " + response)
                }
            })
    }

    /**
     * 消息详情数据加载
     */
    private fun initDetailsInfo() {
        var token = SPUtils.get(this, "token", "");
        OkHttpUtils.post()
            .url("https://server.example/api/index/xiaoXiDetail")
            .addParams("token", token.toString())
            .addParams("id", "$id")
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG","消息中心详情Exception~~~~~~~~    " + e.message)
                    ToastUtils.shortToast(this@MessageCoreDetails, "加载失败，请稍后重试")
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG","消息中心详情onResponse~~~~~~~~    " + response)
                    val bean = JsonUtils.parseObject(response, MessageCoreDetailsBean::class.java)
                    // On 200 the bean's list object supplies the title, create_time and HTML
                    // content.
                    if (bean.code == 200) {
                        val message = bean.list
                        binding.text1.text = message.title
                        binding.text2.text = message.create_time
                        WebViewUtils.setH5Data(binding.text, message.content)
                    } else if (bean.code == -1) {
                        SPUtils.put(this@MessageCoreDetails,"token","")
                        startActivity(Intent(this@MessageCoreDetails, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        ToastUtils.shortToast(this@MessageCoreDetails, "账号在其他设备登录")
                    } else {
                        // Appending "" turns a null msg into the text "null" instead of failing.
                        ToastUtils.shortToast(this@MessageCoreDetails, bean.msg + "")
                    }
                }
            })
    }


}
