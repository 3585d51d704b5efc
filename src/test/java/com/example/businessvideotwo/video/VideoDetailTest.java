/*
 * Covers VideoDetailActivity, reached the way a user does. open() builds MainActivity, finds the
 * home row with the given title, taps it, follows to the detail page and waits for its data. Most
 * tests tap a view found by id and then check the result twice: on screen, and against what the
 * server returns now. server() fetches that answer with a fresh OkHttpClient POST carrying the
 * token saved in prefs. Relative checks such as likes - 1 or before + 1 use values read from the
 * server before the tap, so they follow the seed data rather than fixed counts. The payment tests
 * stop once an unpaid order record exists.
 */
package com.example.businessvideotwo.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.example.businessvideotwo.AGVideo.AGVideo;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.activity.VipActivity;
import com.example.businessvideotwo.ui.activity.WebviewActivity;
import com.example.businessvideotwo.ui.dialog.AgeDialog;
import com.example.businessvideotwo.ui.dialog.CommentDetailsKtDialog;
import com.example.businessvideotwo.ui.dialog.PayDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;

/** The video detail screen, reached as the user does: Home, then a video of its list. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    /**
     * Titles double as lookup keys: open() matches the home row on exact text.
     */
    private static final String FREE = "短视频运营入门"; // id 1: free, from 18, has comments
    private static final String PAID = "直播带货实战";   // id 2: 9.90 to sign up

    /**
     * Set by open(). Every test calls it before any helper reads it.
     */
    private VideoDetailActivity detail;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
        // commit() writes oldUser before MainActivity is built. LandingPageTest leaves this flag
        // unset and sees MainActivity start the landing page instead.
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
    }

    @Test
    public void showsTheServersDetail() {
        open(FREE);
        // Expected values are taken from the server's own answer under its vedio key, not
        // hard-coded.
        JsonObject server = serverDetail(1);
        JsonObject video = server.getAsJsonObject("vedio");
        assertEquals(FREE, text(R.id.tv_videoTitle));
        View player = detail.findViewById(R.id.ag_player);
        assertTrue(player.getHeight() > 0);
        // The player's height must match 9/16 of its width within 1 px. For example, width 1080
        // gives 1080 * 9 / 16 = 607 in integer math, while the view may round to 608.
        assertEquals(player.getWidth() * 9 / 16, player.getHeight(), 1);
        assertEquals(video.get("create_time").getAsString(), text(R.id.create_time));
        assertEquals(video.get("zan_number").getAsString(), text(R.id.zan_number));
        assertEquals(video.get("shoucang_number").getAsString(), text(R.id.shoucang));
        TabLayout tabs = detail.findViewById(R.id.tabs_pending);
        // Tab 1's label is the word for comments, a space, and the server's ping_number.
        assertEquals("评论 " + video.get("ping_number").getAsInt(), tabs.getTabAt(1).getText().toString());
        // comments as the server orders them, with their newest reply
        JsonObject first = server.getAsJsonObject("pinlun").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(first.get("content").getAsString(), rowText(0, R.id.tv_content));
        // The adapter must hold every comment the server sent, not only the rows laid out on
        // screen.
        assertEquals(server.getAsJsonObject("pinlun").getAsJsonArray("data").size(), comments().getAdapter().getItemCount());
        assertEquals(server.getAsJsonArray("xihuan").size(), ((RecyclerView) detail.findViewById(R.id.rv_likes)).getAdapter().getItemCount());
        assertEquals("课程顾问", text(R.id.tv_consult_title));
        assertEquals("立即咨询", text(R.id.textname1));
        // the consult card comes up once playback passes the consult's time (10 s)
        View card = detail.findViewById(R.id.ll_player);
        assertEquals(View.GONE, card.getVisibility());
        detail.getBinding().agPlayer.onProgress(20, 11_000, 60_000);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick(); // consulting leads to the sign-up's age check
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgeDialog);
        // By this point liuImage must hold exactly one record and tongJiPv at least one.
        StandIn.waitFor(() -> StandIn.server().records("liuImage").size() == 1);
        assertFalse(StandIn.server().records("tongJiPv").isEmpty());
    }

    @Test
    public void likeChangesTheServerAndTheScreen() {
        open(FREE); // 李明 has liked it already: a tap takes the like back, the next gives it again
        // likes is read before any tap. The waits compare against likes - 1 and then likes, for
        // example 5 falling to 4 and returning to 5.
        int likes = serverDetail(1).getAsJsonObject("vedio").get("zan_number").getAsInt();
        assertEquals(R.mipmap.zan_yes, leftIcon(R.id.zan_number));
        click(R.id.zan_number);
        StandIn.waitFor(() -> text(R.id.zan_number).equals(String.valueOf(likes - 1)));
        // The server's zan flag goes to 0 after the like is taken back and to 1 after it is given
        // again. leftIcon checks that the icon beside the count switches with it.
        assertEquals(0, serverDetail(1).getAsJsonObject("vedio").get("zan").getAsInt());
        assertEquals(R.mipmap.zan_no, leftIcon(R.id.zan_number));
        click(R.id.zan_number);
        StandIn.waitFor(() -> text(R.id.zan_number).equals(String.valueOf(likes)));
        assertEquals(1, serverDetail(1).getAsJsonObject("vedio").get("zan").getAsInt());
        assertEquals(R.mipmap.zan_yes, leftIcon(R.id.zan_number));
    }

    @Test
    public void collectChangesTheServerAndTheScreen() {
        open(FREE);
        // Collecting starts from not collected. The first tap adds one and sets shoucang to 1; the
        // second removes it and sets the flag back to 0.
        int count = serverDetail(1).getAsJsonObject("vedio").get("shoucang_number").getAsInt();
        click(R.id.shoucang);
        StandIn.waitFor(() -> text(R.id.shoucang).equals(String.valueOf(count + 1)));
        assertEquals(1, serverDetail(1).getAsJsonObject("vedio").get("shoucang").getAsInt());
        assertEquals(R.mipmap.collection_yes, leftIcon(R.id.shoucang));
        click(R.id.shoucang);
        StandIn.waitFor(() -> text(R.id.shoucang).equals(String.valueOf(count)));
        assertEquals(0, serverDetail(1).getAsJsonObject("vedio").get("shoucang").getAsInt());
    }

    @Test
    public void commentAppearsOnTheServerAndTheScreen() {
        open(FREE);
        // before is the server's count ahead of the tap. The new comment must show at row 0 and
        // lead the server's list, and both the count and the tab label must rise by one.
        int before = serverDetail(1).getAsJsonObject("vedio").get("ping_number").getAsInt();
        click(R.id.ll_send);
        send("第一节讲得真好");
        StandIn.waitFor(() -> "第一节讲得真好".equals(rowText(0, R.id.tv_content)));
        JsonObject server = serverDetail(1);
        assertEquals(before + 1, server.getAsJsonObject("vedio").get("ping_number").getAsInt());
        assertEquals("第一节讲得真好", server.getAsJsonObject("pinlun").getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());
        TabLayout tabs = detail.findViewById(R.id.tabs_pending);
        assertEquals("评论 " + (before + 1), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        open(FREE);
        int before = serverDetail(1).getAsJsonObject("vedio").get("ping_number").getAsInt();
        click(R.id.ll_send);
        // Whitespace alone is refused: a toast appears, the dialog is still added after a 300 ms
        // pump, and the server's count does not change.
        DialogFragment dialog = send("   ");
        assertEquals("评论内容或图片不能为空", ShadowToast.getTextOfLatestToast());
        StandIn.pump(300);
        assertTrue(dialog.isAdded());
        assertEquals(before, serverDetail(1).getAsJsonObject("vedio").get("ping_number").getAsInt());
    }

    @Test
    public void replyAppearsUnderItsComment() {
        open(FREE);
        String root = rowText(0, R.id.tv_content);
        // tv_reply on row 0 opens the reply input. The reply must then show as that row's sub
        // content. On the server, the root comment stays first with the reply under its pinglun
        // key.
        row(0).findViewById(R.id.tv_reply).performClick();
        send("谢谢老师");
        StandIn.waitFor(() -> "谢谢老师".equals(rowText(0, R.id.tv_sub_content)));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_sub_comment).getVisibility());
        JsonObject first = serverDetail(1).getAsJsonObject("pinlun").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(root, first.get("content").getAsString());
        assertEquals("谢谢老师", first.getAsJsonObject("pinglun").get("content").getAsString());
    }

    @Test
    public void commentLikeChangesTheServerAndTheScreen() {
        open(FREE);
        JsonObject first = serverDetail(1).getAsJsonObject("pinlun").getAsJsonArray("data").get(0).getAsJsonObject();
        int likes = first.get("zan_number").getAsInt();
        // The first comment starts unliked (zan_status 0). One tap must raise the shown count by
        // one and set the status to 1.
        assertEquals(0, first.get("zan_status").getAsInt());
        row(0).findViewById(R.id.tv_like).performClick();
        StandIn.waitFor(() -> String.valueOf(likes + 1).equals(rowText(0, R.id.tv_like)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        first = serverDetail(1).getAsJsonObject("pinlun").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, first.get("zan_status").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // room for the dialog's reply list
    public void aCommentOpensItsReplies() {
        open(FREE);
        int withReply = 0;
        while (row(withReply).findViewById(R.id.ll_sub_comment).getVisibility() != View.VISIBLE) withReply++;
        String root = rowText(withReply, R.id.tv_content);
        row(withReply).performClick();
        StandIn.pump(100);
        DialogFragment replies = null;
        // The replies dialog is a fragment, so it is looked up in the support fragment manager;
        // the last match wins.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentDetailsKtDialog) replies = (DialogFragment) f;
        }
        RecyclerView list = replies.requireView().findViewById(R.id.recyclerView);
        View dialog = replies.requireView();
        // The adapter must be set, hold one item and have that item laid out as a child before the
        // child is read.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(root, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(rowText(withReply, R.id.tv_sub_content),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_sub_content)).getText().toString());
    }

    @Test
    public void speedChoiceChangesThePlayersSpeed() {
        open(FREE);
        AGVideo player = detail.getBinding().agPlayer;
        // The speed control is used in fullscreen. Its choices live in a separate window, which is
        // why the loop searches every view the window manager holds rather than the activity's own
        // tree.
        player.findViewById(R.id.fullscreen).performClick();
        player.findViewById(R.id.tv_speed).performClick();
        View choice = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(detail.getWindowManager())).getViews()) {
            if (window.findViewById(R.id.pop_speed_1_5) != null) choice = window.findViewById(R.id.pop_speed_1_5);
        }
        choice.performClick();
        // Both the tv_speed label and the toast must report the new speed.
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("正在以1.5X倍速播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ageCheckStopsMinorsAndSignsUpAdults() {
        open(FREE);
        click(R.id.img_order);
        Dialog age = ShadowDialog.getLatestDialog();
        TextView minor = age.findViewById(R.id.tv_age_type1);
        assertEquals("18岁以下", minor.getText().toString());
        // The minor choice writes one nonage record and leaves the same dialog showing with
        // ll_sorry visible. After 300 ms nothing is applied and no activity has started.
        minor.performClick();
        StandIn.waitFor(() -> StandIn.server().records("nonage").size() == 1);
        assertEquals("18岁以下", StandIn.server().records("nonage").get(0).fields.get("age_range"));
        assertTrue(age.isShowing());
        assertEquals(View.VISIBLE, age.findViewById(R.id.ll_sorry).getVisibility());
        StandIn.pump(300);
        assertTrue(StandIn.server().records("apply").isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // ll_sorry is tapped before the second order tap, so the latest dialog afterwards is a
        // fresh age dialog. For the free video the adult answer applies at once, opens
        // WebviewActivity and leaves is_apply at 1 on the server.
        age.findViewById(R.id.ll_sorry).performClick();
        click(R.id.img_order);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_age_type2).performClick();
        StandIn.waitFor(() -> StandIn.server().records("apply").size() == 1);
        assertEquals("18-30岁", StandIn.server().records("apply").get(0).fields.get("age_range"));
        // A one-slot array keeps the Intent the lambda takes. getNextStartedActivity removes it,
        // so it can be read only once.
        Intent[] web = new Intent[1];
        StandIn.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebviewActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(1, serverDetail(1).getAsJsonObject("vedio").get("is_apply").getAsInt());
    }

    @Test
    public void feeCourseAsksForPaymentFirst() {
        open(PAID);
        click(R.id.img_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_age_type2).performClick();
        // For the paid video, the age answer must be followed by a showing PayDialog. The order
        // then records video_id 2 and the chosen age range, and nothing is applied before payment.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        assertEquals("2", StandIn.server().records("order").get(0).fields.get("video_id"));
        assertEquals("18-30岁", StandIn.server().records("order").get(0).fields.get("age_range"));
        assertTrue(StandIn.server().records("apply").isEmpty());
    }

    @Test
    public void aVideoYouMayLikeReplacesTheDetail() {
        open(FREE);
        RecyclerView likes = detail.findViewById(R.id.rv_likes);
        // More than one row must be laid out, so there is always a row that is not the paid video.
        StandIn.waitFor(() -> likes.getChildCount() > 1);
        View row = likes.getChildAt(0);
        // The tapped row must not be the paid video, so the first row is skipped if it shows the
        // PAID title.
        if (PAID.contentEquals(((TextView) row.findViewById(R.id.tv_video_title)).getText())) row = likes.getChildAt(1);
        String title = ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString(); // no comments yet
        row.performClick();
        StandIn.waitFor(() -> title.equals(text(R.id.tv_videoTitle)));
        // The tapped video has no comments, so an empty comment list shows the first video's rows
        // were replaced.
        StandIn.waitFor(() -> comments().getChildCount() == 0); // the first video's comments are gone
        // Page 1 of user/zuJiList must list the video just opened first.
        JsonObject newest = server("user/zuJiList", "page", "1").getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(title, newest.get("title").getAsString());
        // After a further 500 ms the title must still be the new one, so nothing later restores
        // the first video.
        StandIn.pump(500);
        assertEquals(title, text(R.id.tv_videoTitle));
    }

    @Test
    public void fullscreenTurnsToLandscapeAndBackLeavesIt() {
        open(FREE);
        AGVideo player = detail.getBinding().agPlayer;
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // Entering fullscreen must also request sensor landscape from the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, detail.getRequestedOrientation());
        // onKeyDown is called directly with a volume-up event.
        detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen); // the volume keys leave fullscreen as it is
        // The first back leaves fullscreen and restores portrait without finishing; only the
        // second back finishes the activity.
        player.findViewById(R.id.back).performClick();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        player.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareOffersWeChat() {
        open(FREE);
        click(R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.hy).performClick();
        // The toast is expected because no WeChat app is present under Robolectric.
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openMembershipPaysForTheChosenPlan() {
        open(FREE);
        click(R.id.open);
        VipActivity vip = StandIn.follow(VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.recyclerView);
        // Three plans must be in the adapter, and more than one row laid out, before the row at
        // index 1 can be tapped.
        StandIn.waitFor(() -> plans.getAdapter().getItemCount() == 3 && plans.getChildCount() > 1);
        plans.getChildAt(1).findViewById(R.id.line1).performClick();
        vip.findViewById(R.id.btn_open).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        pay.findViewById(R.id.wechat_pay).performClick();
        StandIn.waitFor(() -> StandIn.server().records("order").size() == 1);
        // The order comes from the plan at index 1, id 102. It stays unpaid because no WeChat
        // answer is sent.
        assertEquals("102", StandIn.server().records("order").get(0).fields.get("plan_id"));
        assertEquals("unpaid", StandIn.server().records("order").get(0).fields.get("status"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** Starts at Home, taps the video with this title, follows to the detail and waits for its data. */
    private void open(String title) {
        // setup() takes MainActivity through create, start, resume and visible, so its home list
        // can lay out rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        StandIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.title);
                // Rows are matched on exact title; if two rows share a title, the last one wins.
                if (title.contentEquals(t.getText())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        detail = StandIn.follow(VideoDetailActivity.class);
        // The page counts as loaded once the title matches, the comment adapter holds at least one
        // item, and the consult title is filled.
        StandIn.waitFor(() -> title.equals(text(R.id.tv_videoTitle)) && comments().getAdapter().getItemCount() > 0
                && text(R.id.tv_consult_title).length() > 0);
    }

    /** Types into the comment dialog that is showing and taps send; returns the dialog. */
    private DialogFragment send(String text) {
        // Takes the last DialogFragment whose view exists, which is the input opened just before
        // the call.
        DialogFragment[] shown = new DialogFragment[1];
        StandIn.waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) shown[0] = (DialogFragment) f;
            }
            return shown[0] != null;
        });
        ((EditText) shown[0].requireView().findViewById(R.id.edit_comment)).setText(text);
        shown[0].requireView().findViewById(R.id.btn_send_comment).performClick();
        // Returned so a caller can check whether the dialog stayed after sending, as the
        // empty-comment test does.
        return shown[0];
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int leftIcon(int id) {
        // Takes the start (left) compound drawable and, through Robolectric's drawable shadow, the
        // resource id it was created from. The tests compare that id with the zan and collection
        // mipmaps.
        return shadowOf(((TextView) detail.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private RecyclerView comments() {
        return detail.findViewById(R.id.rv_comment);
    }

    private View row(int position) {
        RecyclerView rv = comments();
        // Measures at an exact width of 1080 px with unbounded height, then lays out to the
        // measured height. Rows beyond the visible screen then fit, so
        // findViewHolderForAdapterPosition can reach them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** What the server now answers for the video, as the signed-in user sees it. */
    private static JsonObject serverDetail(int id) {
        return server("index/vedioDetail", "id", "" + id);
    }

    /** Asks the stand-in server as the signed-in user. */
    private static JsonObject server(String path, String key, String value) {
        // Sends the form fields token and key. The token comes from prefs, with an empty default.
        Request request = new Request.Builder().url("https://videoapp.example/api/" + path)
                .post(new FormBody.Builder().add("token", StandIn.prefs().getString("token", "")).add(key, value).build())
                .build();
        // try-with-resources closes the Response. An IOException becomes an AssertionError, so the
        // test fails without needing a throws clause.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
