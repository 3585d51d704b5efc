/*
 * Exercises VideoDetailVerActivity, opened through its companion start() with a video id, on a
 * phone-sized Robolectric screen. open() waits for three signs of loading: the title, a first
 * comment row and the consult button's label. Each test then acts on the page's binding and checks
 * the dialogs and fragments that open, the toasts, and the order and apply records on StandIn's
 * server. The consult row stays hidden until the player reports 11 000 ms played out of 60 000, so
 * the sign-up tests call onProgress first. Paid sign-up keeps the same order as the landing page
 * tests: setPaid on the server, then WeChatPay.answer(0).
 */
package com.example.businessvideotwo.signup;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.databinding.ActivityVideoDetailVerBinding;
import com.example.businessvideotwo.dialog.RegisteredInfoDialog;
import com.example.businessvideotwo.dialog.ShareDialog;
import com.example.businessvideotwo.ui.activity.JoinSuccessActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailVerActivity;
import com.example.businessvideotwo.ui.dialog.CommentDetailsKtDialog;
import com.example.businessvideotwo.ui.dialog.CommentSendDialog;
import com.example.businessvideotwo.ui.dialog.PayDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vertical video page, opened by its start() with a video id (the app opens it for orientation 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the comment dialog takes 70% of it
public class VideoDetailVerTest {
    /**
     * Set by open(). Every test calls open() before using it.
     */
    private VideoDetailVerActivity page;
    private ActivityVideoDetailVerBinding b;

    @Before
    public void setUp() {
        // Reset before login, so the single order and apply records each test expects come from
        // that test alone.
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
    }

    @Test
    public void showsTheVideoAndItsCommentsWhichOpenAndTakeNewOnes() {
        // Video 2's seed data has one like and one comment, which the following asserts read off
        // the binding.
        open("2", "直播带货实战");
        assertEquals("主播和运营都适合的直播课", b.tvVideoSubtitle.getText().toString());
        assertEquals("1", b.tvLikeNumber.getText().toString());
        assertEquals("1", b.tvCommentNumber.getText().toString());
        assertEquals("https://videoapp.example/files/course-2.mp4", b.agPlayer.jzDataSource.getCurrentUrl());
        assertEquals("有问题随时咨询老师", b.tvAdContent.getText().toString());
        assertEquals("本服务由乐学教育科技公司提供", b.tvAdCompany.getText().toString());
        StandIn.waitFor(() -> b.imgVideoDetail.hasImage());
        b.tvShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.findViewById(R.id.hy).performClick(); // WeChat is not installed here
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        // Dismissed by hand, so the comment detail dialog opened next is not covered by the share
        // dialog.
        share.dismiss();

        // a comment opens in its detail dialog, which takes a reply
        row(0).findViewById(R.id.ll_comment).performClick();
        // CommentDetailsKtDialog is a fragment, so it is found through the fragment manager rather
        // than through ShadowDialog.
        CommentDetailsKtDialog details = fragment(CommentDetailsKtDialog.class);
        assertEquals("话术部分很实用", details.binding.content.getText().toString());
        // hfS opens the reply input, which send() finds as a CommentSendDialog. The reply list is
        // expected to hold exactly one child afterwards, the new reply.
        details.binding.hfS.performClick();
        send("主播多久能上手？");
        RecyclerView replies = details.binding.recyclerView;
        StandIn.waitFor(() -> replies.getChildCount() == 1);
        assertEquals("主播多久能上手？", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_sub_content)).getText().toString());
        details.binding.detele.performClick();

        // the comment button posts a new comment, which heads the list
        b.tvCommentNumber.performClick();
        send("第二遍看完了");
        // Two items means the seeded comment plus the new one, with the new one at position 0.
        StandIn.waitFor(() -> b.rvComment.getAdapter().getItemCount() == 2);
        assertEquals("第二遍看完了", rowText(0, R.id.tv_content));
    }

    @Test
    public void signUpPaysAndShowsTheTeachersWeChat() {
        open("2", "直播带货实战");
        assertEquals(View.GONE, b.llAdOrder.getVisibility());
        // onProgress is called directly with progress 20, position 11 000 ms and duration 60 000
        // ms. 11 s is past the 10 s consult time, so llAdOrder turns visible without any real
        // playback.
        b.agPlayer.onProgress(20, 11_000, 60_000); // past the consult's 10 s
        assertEquals(View.VISIBLE, b.llAdOrder.getVisibility());
        b.btnOrder.performClick();
        // The 18-30 answer. For paid video 2 it leads to the pay dialog rather than straight to
        // sign-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_age_type2).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        pay.findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        Map<String, String> order = StandIn.server().records("order").get(0).fields;
        assertEquals("2", order.get("video_id"));
        assertEquals("wxpay", order.get("pay_type"));
        assertEquals("unpaid", order.get("status"));
        // Source 2 marks an order from this page; landing page orders carry 1.
        assertEquals("2", order.get("source"));
        StandIn.pump(500); // WeChat is not there to answer: nothing is paid or applied
        assertTrue(pay.isShowing());
        assertTrue(StandIn.server().records("apply").isEmpty());

        // The payment is recorded on the server before the success answer is sent, matching the
        // order of steps in the landing page tests.
        StandIn.server().setPaid(StandIn.SEED_PHONE, 2);
        WeChatPay.answer(0);
        JoinSuccessActivity done = StandIn.follow(JoinSuccessActivity.class);
        assertFalse(pay.isShowing());
        assertTrue(ShadowToast.showedToast("支付成功"));
        Map<String, String> apply = StandIn.server().records("apply").get(0).fields;
        assertEquals("2", apply.get("id"));
        assertEquals("18-30岁", apply.get("age_range"));
        assertEquals("laoshi01", ((TextView) done.findViewById(R.id.tv_wx)).getText().toString());
        // The QR image is awaited rather than asserted right after follow, since it may still be
        // loading when the activity opens.
        StandIn.waitFor(() -> done.getBinding().imgQrcode.getDrawable() != null);
    }

    @Test
    public void freeCourseSignsUpWithoutPayingThenShowsTheQrCodeAgain() {
        // Video 1 costs nothing, so the age answer leads straight to JoinSuccessActivity and no
        // order record is written.
        open("1", "短视频运营入门");
        b.agPlayer.onProgress(20, 11_000, 60_000);
        b.btnOrder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_age_type2).performClick();
        JoinSuccessActivity done = StandIn.follow(JoinSuccessActivity.class);
        assertEquals("laoshi01", done.getBinding().tvWx.getText().toString());
        assertTrue(StandIn.server().records("order").isEmpty());

        // a second tap: the server answers "already registered", the page shows the QR code
        b.btnOrder.performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RegisteredInfoDialog);
        RegisteredInfoDialog registered = (RegisteredInfoDialog) ShadowDialog.getLatestDialog();
        // The copy control is tapped only after the QR image has loaded, and it must put the same
        // WeChat id the success page showed on the clipboard.
        StandIn.waitFor(() -> registered.getQcode_img_iv1().getDrawable() != null);
        registered.getCopy_qcode_tv().performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("laoshi01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The repeated tap must not add an apply record, so the count stays at one.
        assertEquals(1, StandIn.server().records("apply").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp") // a short screen: the details are shorter than 400 px
    public void pullingTheBarUpShowsTheDetailsAndDownHidesThem() {
        open("2", "直播带货实战");
        // getLocationInWindow fills at with the bar's x and y in window pixels. The first drag
        // starts 20 px right of and 5 px below the bar's corner, and ends at y 0.
        int[] at = new int[2];
        b.slideUpBar.getLocationInWindow(at);
        drag(at[0] + 20, at[1] + 5, 0); // up to the top
        StandIn.waitFor(() -> "下拉返回".contentEquals(b.slideUpBar.getText()));
        // The return drag starts at y 5, near the top where the first drag left the bar, and ends
        // back at the bar's original y plus 5.
        drag(20, 5, at[1] + 5); // and back down
        StandIn.waitFor(() -> "上拉查看详情".contentEquals(b.slideUpBar.getText()));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private void open(String id, String title) {
        VideoDetailVerActivity.Companion.start(id);
        page = StandIn.follow(VideoDetailVerActivity.class);
        b = page.getBinding();
        // All three must hold together before a test acts: the title matches, at least one comment
        // row is laid out, and the consult button shows its label.
        StandIn.waitFor(() -> title.contentEquals(b.tvVideoTitle.getText()) && b.rvComment.getChildCount() > 0
                && "立即咨询".contentEquals(b.btnOrder.getText()));
    }

    /** A finger on the page's window at (x, fromY), dragged to toY and lifted. */
    private void drag(float x, float fromY, float toY) {
        View window = page.getWindow().getDecorView();
        // All three events share the down time t. The move and the up follow 50 ms and 100 ms
        // later, at the same x.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
        // The decor view is drawn into an offscreen bitmap 40 times, with StandIn.pump(20) before
        // each draw. That gives the animation 40 frames over 800 ms.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) { // the screen's frames, which run the panel's animation
            StandIn.pump(20);
            window.draw(screen);
        }
    }

    private View row(int i) {
        return b.rvComment.getChildAt(i);
    }

    private String rowText(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /** The dialog fragment of this type that is showing now. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // A one-slot array carries the match out of the lambda. Only a fragment whose view exists
        // is taken, and the last such fragment in the list wins.
        Object[] found = new Object[1];
        StandIn.waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Types the text into the comment input that is open and sends it. */
    private void send(String text) {
        CommentSendDialog input = fragment(CommentSendDialog.class);
        ((EditText) input.requireView().findViewById(R.id.edit_comment)).setText(text);
        input.requireView().findViewById(R.id.btn_send_comment).performClick();
        // Waiting until the input is no longer added shows the send went through and the dialog
        // closed. Without this wait, a later send() could find the same fragment again.
        StandIn.waitFor(() -> !input.isAdded());
    }
}
