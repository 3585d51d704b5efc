/*
 * A bottom sheet that lets the user pay for a video with WeChat Pay or Alipay. Each button starts
 * a coroutine that creates an order on the server from the stored token plus age, videoId,
 * loadingWindowId and source, then passes the returned parameters to the WeChat SDK or to
 * AlipayUtils. WeChat results come back through the WxPaymentManager listener, and Alipay results
 * come back as a message to PayHandler. Every outcome goes through paySuccess, payFail or
 * payCancel, each of which dismisses the sheet and then notifies listener. Set the public fields
 * before a button is tapped, because they are read at tap time.
 */
package com.example.businessvideotwo.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.date.bean.AliPayDate
import com.example.businessvideotwo.date.bean.WXPayDate
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.pay.AlipayUtils
import com.example.businessvideotwo.pay.WxPaymentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * activity supplies the layout inflater, the package name sent with orders and the host for
 * Alipay; context goes to the bottom sheet and to the WeChat API factory.
 */
class PayDialog(context: Context, private val activity: Activity ) : BottomSheetDialog(context) {


    /**
     * Called after dismiss() with the outcome; when null, a finished payment only closes the
     * sheet.
     */
    var listener: PayStateListener? = null
    var videoId = 0
    var age = ""
    /**
     * Assigning this, even to 0, also sets source to 1; without an assignment, orders carry source
     * 2.
     */
    var loadingWindowId = 0
    set(value) {
        field = value
        source = 1
    }

    var source = 2

    /**
     * Built in initPayCallback, so it stays null until onCreate has run; aliPay hands it to
     * AlipayUtils.
     */
    private var handler: PayHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initView())
        initPayCallback()
        // Applied after setContentView so the sheet's window fills the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView(): View {
        val view = activity.layoutInflater.inflate(R.layout.dialog_pay, null)
        view.findViewById<Button>(R.id.wechat_pay).setOnClickListener {
            wechatPay()
        }
        view.findViewById<Button>(R.id.ali_pay).setOnClickListener {
            aliPay()
        }
        return view
    }

    private fun initPayCallback() {
        handler = PayHandler(this)
        // WeChat outcomes reuse the same finishing methods as Alipay; onResponseCode only logs the
        // code.
        WxPaymentManager.getInstance().attachEvent(object : WxPaymentManager.OnPayResultListener {
            override fun onCancel() {
                payCancel()
            }

            override fun onSuccess() {
                paySuccess()
            }

            override fun onError() {
                payFail(PAY_FAIL_CODE_OTHER)
            }

            override fun onResponseCode(wxResponseCode: Int) {
                Log.e("tag", "" + wxResponseCode)
            }

        })
    }

    private fun wechatPay() {
        // The fields are read when the button is tapped, not when the dialog is built, and the
        // response is handled on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The cast throws if the stored token is not a String, which lands in the catch
                // and reports PAY_FAIL_CODE_PAID.
                val token = EApplication.instance.userRepository.getDate("token", "") as String
                val response = NetService.createWXPayOrder(
                    token,
                    age,
                    "$videoId",
                    "wxpay",
                    activity.packageName,
                    loadingWindowId,
                    source
                )
                Log.d("PayDialog", "response data is $response")
                // Only code 1 goes on to the WeChat SDK; any other code leaves the sheet open and
                // calls no listener method.
                if (response.code == 1) {
                    val appid = (response.data as WXPayDate).appid
                    val wxapi = WXAPIFactory.createWXAPI(context, null)
                    // Registers with the app id the server returned, before the request built from
                    // the same response is sent.
                    wxapi.registerApp(appid)
                    val req = PayReq().apply {
                        appId = response.data.appid
                        partnerId = response.data.partnerid
                        prepayId = response.data.prepayid
                        packageValue = response.data.packageValue
                        nonceStr = response.data.noncestr
                        // The timestamp is turned into text because PayReq takes string fields.
                        timeStamp = "${response.data.timestamp}"
                        sign = response.data.sign
                    }
                    // The checkArgs result is only logged; sendReq runs whether it passes or not.
                    Log.d("wx", "" + req.checkArgs())
                    wxapi.sendReq(req)
                    Log.d("wxpay", response.data.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("PayDialog", "response exception is ${e.message}")
                payFail(PAY_FAIL_CODE_PAID)
            }
        }
    }

    private fun aliPay() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val token = EApplication.instance.userRepository.getDate("token", "") as String
                val response = NetService.createAliPayOrder(
                    token,
                    age,
                    "$videoId",
                    "alipay",
                    activity.packageName,
                    loadingWindowId,
                    source
                )
                if (response.code == 1) {
                     // pay_params may be null; it is still passed to startAlipay.
                     val payParams= (response.data as AliPayDate).pay_params
                    payParams?.let {
                        Log.d("wsrOrderInfo", it)
                    }
                    // The 1 here matches the msg.what value that PayHandler.handleMessage checks
                    // for.
                    AlipayUtils.startAlipay(activity, handler, 1,payParams)
                }
            } catch (e: Exception) {
                payFail(PAY_FAIL_CODE_PAID)
            }
        }
    }

    companion object{
        const val PAY_FAIL_CODE_PAID = 1
        const val PAY_FAIL_CODE_OTHER = 2
    }
    /**
     * Each finishing method dismisses first and notifies second, so the listener always sees a
     * closed sheet.
     */
    private fun paySuccess() {
        dismiss()
        listener?.onSuccess(videoId)
    }

    private fun payFail(code: Int) {
        dismiss()
        listener?.onFail(code)
    }

    private fun payCancel() {
        dismiss()
        listener?.onCancel()
    }

    /**
     * Handler() binds to the Looper of the thread that creates it, here the thread running
     * onCreate. The dialog is held weakly, so if it has been collected, the result is dropped
     * silently.
     */
    class PayHandler(dialog: PayDialog) : Handler() {
        private val dialog = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val resultMap = msg.obj as Map<String, String>
                Log.d("wsr", "alipayresult" + resultMap["result"])
                val resultStatus = resultMap["resultStatus"]
                Log.d("wsr", "resultStatus:$resultStatus")
                // Only a resultStatus of exactly 9000 counts as success; a null or any other
                // status reports PAY_FAIL_CODE_OTHER.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d("wsr", "alipaySuccess")
                    this.dialog.get()?.paySuccess()
                } else {
                    this.dialog.get()?.payFail(PAY_FAIL_CODE_OTHER)
                }
            }
            super.handleMessage(msg)
        }

    }
    interface PayStateListener {
        fun onCancel();
        fun onFail(code: Int)
        fun onSuccess(videoId: Int)
    }
}
