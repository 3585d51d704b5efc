package com.example.businessvideotwo.pay

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Hands WeChat Pay results (the errCode WeChat returns to the pay entry activity) to the pay screen
 * that is waiting for them. Only one listener is held: attaching replaces the previous one.
 */
class WxPaymentManager private constructor() {

    /**
     * There is no detach; the last listener stays until another one replaces it.
     */
    private var listener: OnPayResultListener? = null

    fun attachEvent(listener: OnPayResultListener) {
        this.listener = listener
    }

    /**
     * Delivers a WeChat pay errCode: 0 success, -2 cancelled by the user, anything else an error.
     * The raw code always goes to onResponseCode as well.
     */
    fun sendPayResult(errCode: Int) {
        // With no listener attached the result is dropped, not queued.
        val l = listener ?: return
        l.onResponseCode(errCode)
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> l.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> l.onCancel()
            else -> l.onError()
        }
    }

    interface OnPayResultListener {
        fun onCancel()
        fun onSuccess()
        fun onError()
        fun onResponseCode(wxResponseCode: Int)
    }

    companion object {
        /**
         * Built on first use; lazy is thread-safe by default.
         */
        private val manager by lazy { WxPaymentManager() }

        @JvmStatic
        fun getInstance(): WxPaymentManager = manager
    }
}
