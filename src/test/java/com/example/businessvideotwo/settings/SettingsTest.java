/*
 * Opens SetUpActivity from My as the seed user and checks logout, deregistration, the auto-renewal
 * switch, and the About screen with its two agreements. It also checks WebviewActivity's URL and
 * how it handles links. openSettings() logs in, starts Main as a returning user, waits for My to
 * store the renewal flag, clears earlier intents and taps the settings icon. expectLogin() then
 * checks that the next intent is LoginActivity and that the stored token is empty. Server effects
 * are read from StandIn's server records and user data.
 */
package com.example.businessvideotwo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.AboutUsActivity;
import com.example.businessvideotwo.ui.activity.AgreementActivity;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.SetUpActivity;
import com.example.businessvideotwo.ui.activity.WebviewActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** My → Settings: log out, deregister, auto-renewal, About and its agreements, and the H5 web view. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The session token from openSettings, compared with the server's token after logout.
     */
    private String token;

    @Before
    public void setUp() {
        // Login is left to openSettings, so a test can change server state first, as the renewal
        // test does with setMember.
        StandIn.reset();
    }

    /** Logs in, starts Main as a returning user, opens My and taps the settings icon. */
    private SetUpActivity openSettings() {
        token = StandIn.login("李明", StandIn.SEED_PHONE);
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // My stores the renewal state from userIndex, which the settings switch reads
        StandIn.waitFor(() -> StandIn.prefs().contains("agreement_no"));
        // Clears the intents My started so follow finds SetUpActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.img_setup).performClick();
        return StandIn.follow(SetUpActivity.class);
    }

    private static void expectLogin() {
        // Pops the next started intent; the "" default means both a missing and an empty token
        // pass the token check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", StandIn.prefs().getString("token", ""));
    }

    @Test
    public void logOutClearsTokenAndReturnsToLogin() {
        SetUpActivity setUp = openSettings();
        // The edit view is the logout entry.
        setUp.findViewById(R.id.edit).performClick();
        expectLogin();
        // only the device forgets the session; the server still knows the token
        assertEquals(token, StandIn.server().token(StandIn.SEED_PHONE));
    }

    @Test
    public void deregisterRemovesUserOnServer() {
        SetUpActivity setUp = openSettings();
        // Deregistering must add one zhuXiao record and remove the user.
        setUp.findViewById(R.id.zhuxiao).performClick();
        StandIn.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        expectLogin();
        assertNull(StandIn.server().user(StandIn.SEED_PHONE));
        assertEquals(1, StandIn.server().records("zhuXiao").size());
    }

    @Test
    public void deregisterAfterLoginElsewhereOnlyLogsOut() {
        SetUpActivity setUp = openSettings();
        StandIn.server().login("李明", StandIn.SEED_PHONE); // another device takes the session
        setUp.findViewById(R.id.zhuxiao).performClick();
        StandIn.waitFor(() -> "账号在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        expectLogin();
        assertNotNull(StandIn.server().user(StandIn.SEED_PHONE));
        // With the stale token no zhuXiao record is kept, yet the app still returns to login.
        assertTrue(StandIn.server().records("zhuXiao").isEmpty());
    }

    @Test
    public void cancellingRenewalReachesServerAndItCannotBeSwitchedBackOn() {
        // Membership with renewal on makes the switch start checked.
        StandIn.server().setMember(StandIn.SEED_PHONE, true);
        SetUpActivity setUp = openSettings();
        CompoundButton renew = setUp.findViewById(R.id.create_birthday);
        assertTrue(renew.isChecked());

        // the dialog's cancel keeps renewal on
        renew.performClick();
        // text_delete is the cancel choice; idling lets any state change land before the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(renew.isChecked());

        renew.performClick();
        // cg confirms: the server gets one jieYue record and agreement_no becomes "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.cg).performClick();
        StandIn.waitFor(() -> StandIn.server().records("jieYue").size() == 1);
        assertFalse(renew.isChecked());
        assertEquals("0", StandIn.server().user(StandIn.SEED_PHONE).get("agreement_no").getAsString());

        // Once renewal is off, a tap only shows a toast and leaves the switch off.
        renew.performClick();
        assertEquals("请在开通会员处开通自动续费", ShadowToast.getTextOfLatestToast());
        assertFalse(renew.isChecked());
    }

    @Test
    public void aboutOpensBothAgreementsWithServerText() {
        SetUpActivity setUp = openSettings();
        setUp.findViewById(R.id.text_about).performClick();
        AboutUsActivity about = StandIn.follow(AboutUsActivity.class);
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.appversioncode)).getText().toString());
        expectAgreement(about, R.id.yhxy, "用户协议", "<h3>用户协议</h3>");
        expectAgreement(about, R.id.ysxy, "隐私协议", "<h3>隐私政策</h3>");
    }

    /** Taps the row, follows to the agreement and waits for the server's text in its web view. */
    private static void expectAgreement(AboutUsActivity about, int row, String title, String text) {
        about.findViewById(row).performClick();
        AgreementActivity agreement = StandIn.follow(AgreementActivity.class);
        assertEquals(title, ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.text));
        // getLastLoadDataWithBaseURL stays null until the agreement HTML is loaded, so the wait
        // covers the fetch.
        StandIn.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(text));
    }

    @Test
    public void webViewOpensPageUrlWithToken() {
        String token = StandIn.login("李明", StandIn.SEED_PHONE);
        WebviewActivity.start(12, "课程", true, true);
        WebviewActivity web = StandIn.follow(WebviewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        // The loaded URL is the page base with video_id taken from start's first argument (12) and
        // the session token appended.
        assertEquals("https://web.videoapp.example/index.html#/?video_id=12&token=" + token, shadow.getLastLoadedUrl());
        // The page's JavaScript bridge must be registered under the name jsBridge.
        assertNotNull(shadow.getJavascriptInterface("jsBridge"));

        // the page's links load in place; a jsbridge://yzx/ link opens the mini-program and closes the page
        WebViewClient client = shadow.getWebViewClient();
        // false means the WebView loads the link itself and the activity stays open.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://web.videoapp.example/next")));
        assertFalse(web.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view, request("jsbridge://yzx/pages/a?video_id=12")));
        assertTrue(web.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no headers around the given URL, enough for
        // shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
