/*
 * Runs an Alipay payment on a new thread and hands the SDK's result map back through the caller's
 * Handler, tagged with the caller's message code. A separate switch can point the SDK at its
 * sandbox environment.
 */
package com.example.businessvideotwo.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.PayTask
import kotlin.jvm.JvmStatic

object AlipayUtils {
    @JvmStatic
    fun startAlipay(
        context: Activity,
        handler: Handler?,
        whatCode: Int,
        orderInfo: String?
    ) {
        // payV2 blocks until the payment ends, so it runs off the calling thread.
        val thread = Thread {
            val alipay = PayTask(context)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = whatCode
            msg.obj = result
            // With a null handler the result is dropped.
            handler?.sendMessage(msg)
        }
        thread.start()
    }

    /*
    * 设置为沙箱模式，线上环境不要调用
    * */
    fun setSandboxEnv(sandbox: Boolean) {
        //测试开发用
        if (sandbox) EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
    }
}
