package com.example.businessvideotwo.signup;

import android.content.Context;
import android.os.Bundle;

import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Plays WeChat's part after a WeChat Pay request (WeChat itself is not on the device): it starts
 * the app's wxapi.WXPayEntryActivity with the PayResp, the way the WeChat SDK's channel sends it.
 */
final class WeChatPay {
    private WeChatPay() {
    }

    /** Answers the payment with this errCode (0 paid, -2 cancelled) and lets the app handle it. */
    static void answer(int errCode) {
        Context context = StandIn.context();
        // errCode is the only field the app is given to act on.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token marks the bundle as a WeChat message. The SDK's handleIntent looks for it
        // before it passes the response on.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Sending by startActivity lets Robolectric record the intent for follow to pick up.
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        MMessageActV2.send(context, args);
        // The response is handled in WXPayEntryActivity, so the test follows into it before going
        // on.
        StandIn.follow(WXPayEntryActivity.class);
    }
}
