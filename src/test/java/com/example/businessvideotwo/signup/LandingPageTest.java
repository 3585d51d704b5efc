/*
 * Drives the sign-up landing pages under Robolectric. Each test starts from a reset StandIn state
 * with the seed phone signed in. It opens a page either as MainActivity's first start or through
 * FrenchWindowActivity's companion start(), then taps through the age dialog and the pay dialog as
 * a user would. Outcomes are checked in two places: the records StandIn's server keeps per
 * endpoint name (nonage, order, apply), and what the app shows or starts next. Paid outcomes need
 * a fixed order of steps: the server is marked paid for the seed phone and video 2 first, and only
 * then does WeChatPay.answer(0) send the success answer.
 */
package com.example.businessvideotwo.signup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.FrenchWindowActivity;
import com.example.businessvideotwo.ui.activity.FrenchWindowVActivity;
import com.example.businessvideotwo.ui.activity.JoinSuccessActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.WebviewActivity;
import com.example.businessvideotwo.ui.dialog.AgeDialog;
import com.example.businessvideotwo.ui.dialog.ApplyDialog;
import com.example.businessvideotwo.ui.dialog.PayDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The landing page MainActivity opens on first use (video 2, 9.90 to sign up, from 18), and its older form. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    /**
     * Set by openFromFirstStart(). The older-page test keeps its activity in a local instead, so
     * this field stays null there.
     */
    private FrenchWindowVActivity page;

    @Before
    public void setUp() {
        // Reset comes before login so each test starts from the same seed records. The record
        // counts asserted below, such as a single order or an empty apply list, depend on that
        // fresh start.
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
    }

    @Test
    public void firstStartShowsTheServersLandingPageOnce() {
        openFromFirstStart();
        assertEquals("立即报名", page.getBinding().pay.getText().toString());
        assertEquals("https://videoapp.example/files/course-2.mp4", page.getBinding().adPlayer.jzDataSource.getCurrentUrl());
        StandIn.waitFor(() -> page.getBinding().imageView.hasImage());

        // A second MainActivity built after the landing page has been seen must start nothing. A
        // null from peekNextStartedActivity after a 300 ms pump shows the page is not offered
        // again.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.pump(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void underAgeIsReportedAndGoesNoFurther() {
        openFromFirstStart();
        page.getBinding().pay.performClick();
        Dialog age = ShadowDialog.getLatestDialog();
        TextView minor = age.findViewById(R.id.tv_age_type1);
        assertEquals("18岁以下", minor.getText().toString());
        // The minor choice must produce exactly one nonage record carrying video id 2 and that age
        // range, and must leave the same age dialog in front with its ll_sorry row shown.
        minor.performClick();
        StandIn.waitFor(() -> StandIn.server().records("nonage").size() == 1);
        Map<String, String> report = StandIn.server().records("nonage").get(0).fields;
        assertEquals("2", report.get("id"));
        assertEquals("18岁以下", report.get("age_range"));
        StandIn.pump(300);
        // assertSame, not an instanceof check, so any newer dialog, such as a pay dialog, fails
        // the test.
        assertSame(age, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, age.findViewById(R.id.ll_sorry).getVisibility());
        // After the 300 ms pump, neither an order nor an apply record may have been written.
        assertTrue(StandIn.server().records("order").isEmpty());
        assertTrue(StandIn.server().records("apply").isEmpty());
    }

    @Test
    public void unansweredCancelledOrFailedPaymentsApplyNothing() {
        openFromFirstStart();
        // There are two attempts in a row: WeChat, left unanswered and then cancelled with -2, and
        // then Alipay. Each attempt writes its own order record, so index 1 is the Alipay order.
        Dialog pay = payDialog(page.getBinding().pay);
        pay.findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        StandIn.pump(500); // WeChat is not there to answer
        assertTrue(pay.isShowing());
        WeChatPay.answer(-2); // the user cancels in WeChat
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
        // Alipay's SDK runs for real and, with no Alipay to pay in, answers unpaid
        Dialog again = payDialog(page.getBinding().pay);
        again.findViewById(R.id.ali_pay).performClick();
        // The explicit 30 000 ms limit gives the Alipay SDK time to come back with its failure
        // before the toast text is compared.
        StandIn.waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertFalse(again.isShowing());
        assertEquals("alipay", StandIn.server().records("order").get(1).fields.get("pay_type"));
        // Every order written by either attempt must still be unpaid, and no apply record may
        // exist.
        for (var order : StandIn.server().records("order")) assertEquals("unpaid", order.fields.get("status"));
        assertTrue(StandIn.server().records("apply").isEmpty());
    }

    @Test
    public void paidSignUpIsAppliedAndOpensTheCoursePage() {
        openFromFirstStart();
        Dialog pay = payDialog(page.getBinding().pay);
        pay.findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        Map<String, String> order = StandIn.server().records("order").get(0).fields;
        // Orders from the landing page carry landing_page_id 1 and source 1. VideoDetailVerTest
        // expects source 2 for orders from the vertical video page.
        assertEquals("1", order.get("landing_page_id"));
        assertEquals("1", order.get("source"));

        // The server holds the payment before the success answer is sent, so the app's steps after
        // answer(0) meet a paid order.
        StandIn.server().setPaid(StandIn.SEED_PHONE, 2);
        WeChatPay.answer(0);
        StandIn.waitFor(() -> StandIn.server().records("apply").size() == 1);
        Map<String, String> apply = StandIn.server().records("apply").get(0).fields;
        assertEquals("2", apply.get("id"));
        assertEquals("18-30岁", apply.get("age_range"));
        // A one-slot array lets the lambda keep the Intent it reads, because a lambda can only
        // capture effectively final locals. getNextStartedActivity removes the Intent it returns,
        // so it is read once and stored.
        Intent[] web = new Intent[1];
        StandIn.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebviewActivity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("url").contains("video_id=2"));
        // The page finishes only after the ApplyDialog that follows the web page is closed with
        // img_close.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ApplyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        StandIn.waitFor(page::isFinishing);
    }

    @Test
    public void olderLandingPageEndsOnTheTeachersWeChat() {
        // The older page is opened directly rather than from MainActivity. Its paid sign-up ends
        // on JoinSuccessActivity instead of a web page, and the landing activity itself finishes.
        FrenchWindowActivity.Companion.start();
        FrenchWindowActivity old = StandIn.follow(FrenchWindowActivity.class);
        StandIn.waitFor(() -> old.getBinding().pay.getVisibility() == View.VISIBLE);
        Dialog pay = payDialog(old.getBinding().pay);
        pay.findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        StandIn.server().setPaid(StandIn.SEED_PHONE, 2);
        WeChatPay.answer(0);
        JoinSuccessActivity done = StandIn.follow(JoinSuccessActivity.class);
        assertEquals("laoshi01", done.getBinding().tvWx.getText().toString());
        assertEquals("18-30岁", StandIn.server().records("apply").get(0).fields.get("age_range"));
        assertTrue(old.isFinishing());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private void openFromFirstStart() {
        // The landing page is reached only as the activity MainActivity starts. The tests tap the
        // pay button only after it turns visible.
        Robolectric.buildActivity(MainActivity.class).setup();
        page = StandIn.follow(FrenchWindowVActivity.class);
        StandIn.waitFor(() -> page.getBinding().pay.getVisibility() == View.VISIBLE);
    }

    /** Taps the sign-up button, answers the age with 18-30 and returns the pay dialog that follows. */
    private static Dialog payDialog(View signUp) {
        signUp.performClick();
        Dialog age = ShadowDialog.getLatestDialog();
        // Each instanceof check fails right away if a tap opened some other dialog, so a wrong
        // flow breaks here rather than at a later findViewById.
        assertTrue(age instanceof AgeDialog);
        // tv_age_type2 is the 18-30 answer, which is why the apply records in these tests carry
        // that age range.
        age.findViewById(R.id.tv_age_type2).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        return pay;
    }
}
