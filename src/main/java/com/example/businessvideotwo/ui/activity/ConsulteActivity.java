/*
 * Shows a customer-service contact screen: it paints three labels with horizontal gradients, loads
 * service hours, hotline and WeChat ID from the server into them, and sends two statistics posts.
 * The dial and copy actions read the hotline and WeChat labels back and strip the prefixes that
 * the load step wrote, so the label text is the shared state between them. Submitting the form
 * validates question, phone and email and posts them; a 200 reply opens a dialog whose confirm
 * closes the screen. Every request sends the token stored under "token", or an empty string if
 * none is stored.
 */
package com.example.businessvideotwo.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.application.ARouterPath;
import com.example.businessvideotwo.bean.ConsultingBean;
import com.example.businessvideotwo.dialog.ConsultingDialog;
import com.example.businessvideotwo.utils.AppVersion;
import com.example.businessvideotwo.utils.SPUtils;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ConsulteActivity extends BaseActivity {

    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input_question_et)
    EditText input_question_et;
    @BindView(R.id.input_phone_et)
    EditText input_phone_et;
    @BindView(R.id.input_email_et)
    EditText input_email_et;

    /**
     * Opens this screen through the router path from ARouterPath rather than an explicit Intent.
     */
    public static void start() {

        ARouter.getInstance().build(ARouterPath.getConsultingActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consulting;
    }

    @Override
    public void doWork() {
        // The bound views are used below, so ButterKnife binding from onCreate has to be in place
        // before this code runs.
        super.doWork();

        //客服工作时间
        LinearGradient linearGradient = new LinearGradient(text4.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#FF4545"), Color.parseColor("#FF6F53"), Shader.TileMode.CLAMP);
        // The gradient runs from x equal to the text size back to x 0 with CLAMP, so with a 42 px
        // text size only the first 42 px blend between the two colours and everything past them
        // keeps the first colour.
        text4.getPaint().setShader(linearGradient);
        text4.invalidate();

        //客服热线
        LinearGradient linearGradient1 = new LinearGradient(text2.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#F8A338"), Color.parseColor("#FD7B4D"), Shader.TileMode.CLAMP);
        text2.getPaint().setShader(linearGradient1);
        text2.invalidate();

        //微信客服
        LinearGradient linearGradient2 = new LinearGradient(text3.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#4EB242"), Color.parseColor("#4EB242"), Shader.TileMode.CLAMP);
        // Both colours are the same here, so the WeChat label gets a solid fill through the same
        // shader path as the other two labels.
        text3.getPaint().setShader(linearGradient2);
        text3.invalidate();
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placing a call needs CALL_PHONE; when it is not granted, this tap only requests
                // it with request code 1 and does not dial.
                if (ContextCompat.checkSelfPermission(ConsulteActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(ConsulteActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // The number is read back from the label: "客服热线：12345" becomes "tel:12345". If
                    // the label was never filled by initKeFu, its layout text is used as is.
                    call("tel:" + text2.getText().toString().trim().replace("客服热线：", ""));
                }
            }
        });

        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only the prefix written by initKeFu is removed, so the clipboard receives the
                // WeChat ID alone.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", text3.getText().toString().trim().replace("微信客服：", "")));
                ToastUtils.shortToast(ConsulteActivity.this, "复制成功");
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        //客服信息
        initKeFu();
        //客服统计
        initKefuTongJi();
        //pv统计
        initPV();
    }

    /***
     * 用户pv数据统计
     * */
    private void initPV() {

        // Sends the device IP together with the token for page-view counting; the reply is only
        // logged and the screen does not change on failure.
        String ip = AppVersion.getIPAddress(this);
        String token = SPUtils.get(this, "token", "").toString();
        OkHttpUtils.post().url("https://service-host.example/api/tongji/tongJiPv")
                .addParams("token", token)
                .addParams("ip", ip)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "用户pv数据统计Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "用户pv数据统计onResponse~~~~~~~~    " + response);

                    }
                });
    }

    private void initKefuTongJi() {

        String token = SPUtils.get(this, "token", "").toString();
        // Counts a customer-service visit; like initPV, the result is only logged.
        OkHttpUtils.post().url("https://service-host.example/api/tongji/keFuTongJi")
                .addParams("token", token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "客服咨询统计Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "客服咨询统计onResponse~~~~~~~~    " + response);

                    }
                });
    }

    private void initKeFu() {
        String token = SPUtils.get(this, "token", "").toString();
        OkHttpUtils.post().url("https://service-host.example/api/user/keFu")
                .addParams("token", token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "客服信息Exception~~~~~~~~    " + e.getMessage());


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "客服信息onResponse~~~~~~~~    " + response);
                        // Turns the reply into ConsultingBean; the code field decides whether the
                        // labels are filled, the session is dropped or the message is shown.
                        ConsultingBean consultingBean = JsonUtils.parseObject(response, ConsultingBean.class);
                        if (consultingBean.getCode() == 200) {
                            // On success the three labels get their prefixed values, and these
                            // prefixes must match the strings removed in the dial and copy
                            // handlers.
                            text4.setText("客服工作时间：" + consultingBean.getList().getTime_of());
                            text2.setText("客服热线：" + consultingBean.getList().getPhone());
                            text3.setText("微信客服：" + consultingBean.getList().getWx());
                        } else if (consultingBean.getCode() == -1) {
                            // A -1 code means the session is no longer valid: the stored token is
                            // cleared before the login screen replaces the whole task, so later
                            // requests do not reuse it.
                            SPUtils.put(ConsulteActivity.this, "token", "");
                            Intent intent = new Intent(ConsulteActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            ToastUtils.shortToast(ConsulteActivity.this, "账号在其他设备登录");
                        } else {
                            // Concatenating with "" means a null message is shown as the text
                            // "null".
                            ToastUtils.shortToast(ConsulteActivity.this, consultingBean.getMsg() + "");
                        }
                    }
                });


    }

    /**
     * Expects a full "tel:" URI and starts ACTION_CALL, which dials at once instead of opening the
     * dialer; the caller checks CALL_PHONE first.
     */
    public void call(String telPhone) {
        Intent intent = new Intent();
        //Action是ACTION_CALL
        intent.setAction(Intent.ACTION_CALL);

        //设置号码 路径
        intent.setData(Uri.parse(telPhone));
        //开始拨打电话
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // Each field is trimmed before checking, so whitespace-only input counts as empty; the
        // checks run in order and stop at the first empty field with its own message.
        String questionS = input_question_et.getText().toString().trim();
        if (questionS.isEmpty()) {
            ToastUtils.shortToast(mContext,"请输入您的问题!");
            return;
        }

        String phoneS = input_phone_et.getText().toString().trim();
        if (phoneS.isEmpty()) {
            ToastUtils.shortToast(mContext,"请输入手机号码!");
            return;
        }

        String emailS = input_email_et.getText().toString().trim();
        if (emailS.isEmpty()) {
            ToastUtils.shortToast(mContext,"请输入您的邮箱!");
            return;
        }
        //提交咨询
        initZiXun(questionS, phoneS, emailS);
    }

    private void initZiXun(String questionS, String phoneS, String emailS) {

        String token = SPUtils.get(this, "token", "").toString();
        // Posts the token, phone, email and question text; the question is sent under the key
        // "text".
        OkHttpUtils.post().url("https://service-host.example/api/user/ziXun")
                .addParams("token", token)
                .addParams("phone", phoneS)
                .addParams("email", emailS)
                .addParams("text", questionS)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "客服咨询Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "客服咨询onResponse~~~~~~~~    " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "msg" is read before "code", so a reply without either key, or one
                            // that is not JSON, goes to the catch block and shows the generic
                            // failure toast.
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("code");
                            if (code == 200) {

                                consultingDialog();

                            }
                            // The server message is shown for every parsed reply, so a 200 reply
                            // shows both the dialog and the toast.
                            ToastUtils.shortToast(mContext, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.shortToast(mContext, "提交失败，请稍后重试");
                        }
                    }
                });

    }

    private void consultingDialog() {
        // The dialog is shown with a null second argument, and confirming it closes this screen,
        // which ends the submit flow.
        ConsultingDialog.show(mContext, null).setListener(new ConsultingDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(String answer) {

                finish();
            }
        });
    }
}
