package com.example.businessvideotwo.wxapi

import android.app.Activity
import android.os.Bundle
import com.example.businessvideotwo.pay.WxPaymentManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat starts <package>.wxapi.WXPayEntryActivity with the result of a WeChat Pay request; its
 * errCode goes to WxPaymentManager, which tells the waiting PayDialog.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity only relays the result. It shows nothing and closes right after handing
        // the intent over.
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay results are forwarded. Other response types are dropped.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPaymentManager.getInstance().sendPayResult(resp.errCode)
        }
    }
}
