/*
 * Opens MessageActivity, directly or through My, with the seed user logged in, and checks its
 * replies tab (FragmentComment) and likes tab (FragmentFabulous) against the server. A second
 * user, logged in only on the server, changes server state through StandIn.api, either before the
 * screen opens or between gestures. The lists are then awaited with StandIn.waitFor. The helpers
 * locate a tab's RecyclerView, read text views, detect the empty state and synthesize a pull-down
 * drag that triggers a refresh.
 */
package com.example.businessvideotwo.message;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.MessageActivity;
import com.example.businessvideotwo.ui.activity.MessageCoreDetails;
import com.example.businessvideotwo.ui.fragment.FragmentComment;
import com.example.businessvideotwo.ui.fragment.FragmentFabulous;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Messages (My → 消息): replies and likes on the user's comments, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private String fangToken; // 王芳, who likes and replies to 李明's comment 2

    @Before
    public void setUp() {
        StandIn.reset();
        // This login happens only on the server and yields a token for api calls; StandIn.login
        // then sets the app's own session for the seed user.
        fangToken = StandIn.server().login("王芳", "13800000002");
        StandIn.login("李明", StandIn.SEED_PHONE);
        // A returning user gets no landing page on top of Main.
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
    }

    @Test
    public void fromMyBothTabsListTheServersMessages() {
        // The like on comment 2 is placed before any screen opens, so the likes tab has one row on
        // its first load.
        StandIn.api("index/pinLunZan", "token", fangToken, "id", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Gives My time to load before line4 is tapped.
        StandIn.pump(200);
        main.findViewById(R.id.line4).performClick();
        MessageActivity messages = StandIn.follow(MessageActivity.class);

        RecyclerView comments = list(messages, FragmentComment.class);
        // The seed data holds one reply to the seed user's comment: nickName and content show the
        // reply, and the _t views show the comment it answers.
        StandIn.waitFor(() -> comments.getChildCount() == 1);
        View reply = comments.getChildAt(0);
        assertEquals("赵磊", text(reply, R.id.nickName));
        assertEquals("课程简介里有链接", text(reply, R.id.content));
        assertEquals("李明", text(reply, R.id.nickName_t));
        assertEquals("请问第三节的素材在哪里下载？", text(reply, R.id.content_t));

        ((TabLayout) messages.findViewById(R.id.tabs_pending)).getTabAt(1).select();
        // Selecting the second tab swaps FragmentFabulous into the container; list() runs pending
        // transactions first so the new fragment is found.
        RecyclerView likes = list(messages, FragmentFabulous.class);
        StandIn.waitFor(() -> likes.getChildCount() == 1);
        assertEquals("王芳", text(likes.getChildAt(0), R.id.nickName));
        assertEquals("请问第三节的素材在哪里下载？", text(likes.getChildAt(0), R.id.content));
    }

    @Test
    public void recreatedMessagesShowOneListPerTab() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        // list() runs before recreate so the first fragment is already added; afterwards the
        // container must hold one fragment, not the restored one plus a new one.
        list(controller.get(), FragmentComment.class);
        MessageActivity messages = controller.recreate().get();
        list(messages, FragmentComment.class);
        int lists = 0;
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl_layout) lists++;
        assertEquals(1, lists);
    }

    @Test
    public void pullingDownReloadsAndAnEmptyListShowsTheEmptyView() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((TabLayout) messages.findViewById(R.id.tabs_pending)).getTabAt(1).select();
        RecyclerView likes = list(messages, FragmentFabulous.class);
        StandIn.waitFor(() -> emptyShown(likes)); // nobody has liked 李明's comments yet

        // After the like, a pull-down on the container must refresh the list and replace the empty
        // view with one row.
        StandIn.api("index/pinLunZan", "token", fangToken, "id", "2");
        pullDown(messages.findViewById(R.id.fl_layout));
        StandIn.waitFor(() -> !emptyShown(likes) && likes.getChildCount() == 1);

        StandIn.api("index/pinLunZan", "token", fangToken, "id", "2"); // takes the like back
        StandIn.pump(300); // the refresh header settles
        // The second pull-down must return to empty, so a refresh replaces old rows instead of
        // appending to them.
        pullDown(messages.findViewById(R.id.fl_layout));
        StandIn.waitFor(() -> emptyShown(likes));
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() {
        // Eleven new replies plus the seeded one make 12 messages: the first page holds 10, and
        // scrolling to the end adds the remaining 2.
        for (int i = 1; i <= 11; i++) {
            StandIn.api("index/huiFu", "token", fangToken, "pinlun_id", "2", "content", "回复" + i);
        }
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView comments = list(messages, FragmentComment.class);
        StandIn.waitFor(() -> comments.getAdapter().getItemCount() == 10);
        // Scrolling far past the end is what triggers the next-page load.
        comments.scrollBy(0, 100_000);
        StandIn.waitFor(() -> comments.getAdapter().getItemCount() == 12);
        comments.scrollBy(0, 100_000);
        // the last row is the oldest reply, and no page is read twice
        assertEquals("课程简介里有链接", text(comments.getChildAt(comments.getChildCount() - 1), R.id.content));
        // With both pages in, more looper time must not add rows; reading a page again would push
        // the count past 12.
        StandIn.pump(500);
        assertEquals(12, comments.getAdapter().getItemCount());
    }

    @Test
    public void aMessageOpensItsDetail() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView comments = list(messages, FragmentComment.class);
        StandIn.waitFor(() -> comments.getChildCount() == 1);
        // The detail screen fills its first text from its own fetch, hence the wait after the
        // title check.
        comments.getChildAt(0).performClick();
        MessageCoreDetails detail = StandIn.follow(MessageCoreDetails.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("评论", text(screen, R.id.title));
        StandIn.waitFor(() -> text(screen, R.id.text1).equals("赵磊回复了你的评论"));
        assertEquals("2023-03-07 09:00:00", text(screen, R.id.text2));
    }

    private static RecyclerView list(MessageActivity activity, Class<? extends Fragment> kind) {
        // Commits pending fragment transactions so a tab that was just selected is found; the
        // first fragment of the kind wins, and none found fails the test with the class name.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list is hidden and MultipleStatusView shows its empty text in its place. */
    private static boolean emptyShown(RecyclerView list) {
        // Expects the list's parent to be the status view that also holds the empty text; a hidden
        // list without a visible empty text yields false.
        ViewGroup status = (ViewGroup) list.getParent();
        for (int i = 0; i < status.getChildCount(); i++) {
            View v = status.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals("暂无数据")) {
                return list.getVisibility() == View.GONE;
            }
        }
        return false;
    }

    /** A finger dragging the shown list down from its top and letting go. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // Every event shares timestamp t; the drag runs at x 100 from y 20 to 400 in 40-pixel
        // steps and releases at 400.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 40) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
