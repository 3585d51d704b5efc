/*
 * Covers the app's start and its SMS login against the StandIn server. The first test accepts the
 * privacy dialog on SplashActivity, logs in with the code the server generated and follows the app
 * to MainActivity and the landing page. It then starts again, expecting no new consent dialog and
 * a login skipped by the stored token. Other tests cover refusing the terms, the login form's
 * checks in order and a code the server rejects. The last test covers the code request's checks
 * and its countdown, driven by moving the main looper's clock.
 */
package com.example.businessvideotwo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.FrenchWindowVActivity;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start (SplashActivity) and the login with a phone and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The phone used for the new user; the server keeps the last captcha and the token for each
     * phone.
     */
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() {
        // reset empties the preferences, so each test starts with no consent and no token, as on a
        // first start.
        StandIn.reset();
        // The device's Android ID, which LoginActivity reads through Settings.System (Android hands it
        // on to Settings.Secure, Robolectric's Settings.System doesn't).
        Settings.System.putString(StandIn.context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void firstStartLogsInWithTheSmsCodeAndTheNextStartSkipsTheForm() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepting the consent dialog stores "privacy" = true in share_data.
        ShadowDialog.getLatestDialog().findViewById(R.id.argee).performClick();
        assertTrue(StandIn.prefs().getBoolean("privacy", false));
        ImageView picture = splash.findViewById(R.id.img_splash);
        // The splash picture is loaded asynchronously, so the test waits until the image view has
        // a drawable.
        StandIn.waitFor(() -> picture.getDrawable() != null);

        LoginActivity login = StandIn.follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
        type(login, R.id.input_name_et, "王芳");
        type(login, R.id.edit_phone_number, PHONE);
        login.findViewById(R.id.text_code).performClick();
        // The test reads the code the server generated for this phone, as a user would read it
        // from the SMS.
        StandIn.waitFor(() -> StandIn.server().lastCaptcha(PHONE) != null);
        type(login, R.id.code, StandIn.server().lastCaptcha(PHONE));
        login.findViewById(R.id.btn_login).performClick();

        StandIn.follow(MainActivity.class);
        StandIn.follow(FrenchWindowVActivity.class); // first use: the landing page
        assertTrue(login.isFinishing());
        // The token kept in share_data is the one the server issued for this phone.
        assertEquals(StandIn.server().token(PHONE), StandIn.prefs().getString("token", ""));
        // The login request carried the Android ID written in setUp.
        assertEquals("a1b2c3d4e5f60718", StandIn.server().records("login").get(0).fields.get("android_id"));

        // Second start: no consent asked again, the stored token skips the form
        Dialog consent = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The latest dialog is unchanged, so the second start asked for no consent.
        assertEquals(consent, ShadowDialog.getLatestDialog());
        // LoginActivity still starts, but with the stored token it moves on to MainActivity by
        // itself and finishes.
        LoginActivity again = StandIn.follow(LoginActivity.class);
        StandIn.follow(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disargee).performClick();
        StandIn.pump(300);
        assertTrue(splash.isFinishing());
        // Refusing writes no "privacy" key and starts no activity.
        assertFalse(StandIn.prefs().contains("privacy"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginChecksNameThenPhoneThenCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks run in order, name, phone, then code, and each refusal is a toast shown before
        // any request; "1390000000" has only ten digits.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_name_et, "王芳");
        type(login, R.id.edit_phone_number, "1390000000");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone_number, PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A code the server never sent: its message, no token, still on the form
        type(login, R.id.code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The server's message is shown as a toast, so the test waits for it.
        StandIn.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", StandIn.prefs().getString("token", ""));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeRequestChecksItsFieldsAndWaitsOutTheCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.text_code);
        getCode.performClick();
        // The code request uses its own messages, 请输入称呼 rather than the form's 请输入姓名.
        assertEquals("请输入称呼", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_name_et, "王芳");
        // Ten digits starting with 2 fail the phone check, so no captcha request reaches the
        // server.
        type(login, R.id.edit_phone_number, "2390000000");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.server().records("captcha").isEmpty());

        type(login, R.id.edit_phone_number, PHONE);
        getCode.performClick();
        StandIn.waitFor(() -> StandIn.server().records("captcha").size() == 1);
        // Two seconds of looper time moves the countdown on; the pattern 5\ds accepts 50s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.getText().toString().matches("5\\ds"));
        getCode.performClick(); // during the countdown: no second code
        // The pump gives any request sent by the second click time to reach the server before the
        // count is checked.
        StandIn.pump(500);
        assertEquals(1, StandIn.server().records("captcha").size());

        // Sixty more seconds ends the countdown: the label becomes 重新获取 and a new request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", getCode.getText().toString());
        getCode.performClick();
        StandIn.waitFor(() -> StandIn.server().records("captcha").size() == 2);
    }

    /**
     * The text is set directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
