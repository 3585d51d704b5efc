/*
 * Drives MainActivity under Robolectric with the seed user logged in. It checks the Home, Ranking
 * and My tabs against what StandIn's server returns, and also covers the first-use landing page,
 * logout on a stale token, recreation, and page-view counting. setUp resets StandIn for every
 * test, and most tests start the activity themselves afterwards, so prefs or server state can be
 * changed before onCreate runs. Asynchronous results are awaited with StandIn.waitFor on a
 * condition. tab() returns a fragment's view once the fragment manager holds it, and nextStarted()
 * pops the next intent Robolectric recorded as started.
 */
package com.example.businessvideotwo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.example.businessvideotwo.ui.activity.FootPrintActivity;
import com.example.businessvideotwo.ui.activity.FrenchWindowVActivity;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.MessageActivity;
import com.example.businessvideotwo.ui.activity.SetUpActivity;
import com.example.businessvideotwo.ui.activity.UserInformationActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.activity.VipActivity;
import com.example.businessvideotwo.ui.activity.WebviewActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome;
import com.example.businessvideotwo.ui.fragment.FragmentMy;
import com.example.businessvideotwo.ui.fragment.FragmentRanking;
import com.example.standin.Backend;
import com.google.android.material.tabs.TabLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** MainActivity and its Home, Ranking and My tabs against the stand-in's seed videos and users. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Assigned by start() or by a test's own controller; tab() reads its fragment manager, so it
     * must be set before tab() is called.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Clears StandIn between tests, then logs the seed user in before any activity is built,
        // so every activity starts with a session.
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so it is resumed and
        // showing when this returns; its network answers are awaited separately.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsBannerHotTopicAndCoursesAndOpensAVideo() {
        start();
        Intent[] landing = new Intent[1];
        // oldUser is not set here, so the first started intent should be the landing page; the
        // array keeps the intent the lambda pulled, because nextStarted() removes it from the
        // queue.
        StandIn.waitFor(() -> (landing[0] = nextStarted()) != null);
        assertEquals(FrenchWindowVActivity.class.getName(), landing[0].getComponent().getClassName());
        assertTrue(StandIn.prefs().getBoolean("oldUser", false));
        // For a non-member the stored type ends as the ordinary-user value;
        // myShowsTheUserAndOpensEachEntry sees the member value instead.
        StandIn.waitFor(() -> "普通用户".equals(StandIn.prefs().getString("type_hy", "")));

        View home = tab(FragmentHome.class);
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        BGABanner banner = home.findViewById(R.id.banner);
        // Waits for row 3 (the fourth course), two banner items and both text fields together,
        // because each is filled by its own answer and any one may land last.
        StandIn.waitFor(() -> courses.findViewHolderForAdapterPosition(3) != null && banner.getItemCount() == 2
                && !text(home, R.id.text_title1).isEmpty() && !text(home, R.id.view_flipper_notice1).isEmpty());
        assertEquals("共4门课程", text(home, R.id.text_number));
        assertEquals("小红书种草笔记", text(home, R.id.view_flipper_notice)); // most played first
        assertEquals("短视频运营入门", text(home, R.id.view_flipper_notice1));
        assertEquals("小红书种草笔记", text(home, R.id.text_title1)); // first special topic
        // Position 0 is the newest course, so the list runs newest first; clicking it must pass
        // that course's id as the string extra "ids".
        View newest = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Excel 高效办公", text(newest, R.id.title));

        newest.performClick();
        assertEquals("4", StandIn.follow(VideoDetailActivity.class).getIntent().getStringExtra("ids"));

        // One back press must only show the exit-hint toast and leave the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rankingListsByTheChosenRankAndOpensAVideo() {
        // Marking the user as returning before start() means no landing page is started, which the
        // assertNull below relies on.
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
        start();
        main.findViewById(R.id.rb_ranking).performClick();
        View ranking = tab(FragmentRanking.class);
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        TabLayout tabs = ranking.findViewById(R.id.tabs_pending);
        // isShown() guards against reading rows before the tab is visible; row 0 holds the first
        // rank's top title, and its checkbox view shows rank 1.
        StandIn.waitFor(() -> list.isShown() && "小红书种草笔记".equals(titleAt(list, 0))); // 热播榜: plays
        assertEquals("1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.checkbox));

        // Each tab change reloads the list, so waiting on row 0's title proves the new order
        // arrived rather than a rebind of the old one.
        tabs.getTabAt(1).select(); // 热评榜: comments
        StandIn.waitFor(() -> "短视频运营入门".equals(titleAt(list, 0)));
        tabs.getTabAt(2).select(); // 想做榜
        StandIn.waitFor(() -> "直播带货实战".equals(titleAt(list, 0)));
        assertNull(nextStarted()); // not the first use: no landing page
        // Row 0 of the third rank is the course with id 2.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", StandIn.follow(VideoDetailActivity.class).getIntent().getStringExtra("ids"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myShowsTheUserAndOpensEachEntry() {
        // Making the seed user a member before start makes My show an expiry line, the renew label
        // and the member type in prefs.
        StandIn.server().setMember(StandIn.SEED_PHONE);
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
        start();
        main.findViewById(R.id.rb_my).performClick();
        View my = tab(FragmentMy.class);
        ImageView avatar = my.findViewById(R.id.img_src);
        StandIn.waitFor(() -> "李明".equals(text(my, R.id.my_name)) && avatar.getDrawable() != null);
        assertTrue(text(my, R.id.vip_time).startsWith("会员有效期至："));
        assertEquals("立即续费", text(my, R.id.open));
        assertEquals("会员", StandIn.prefs().getString("type_hy", ""));

        // Each pair is a view id on My and the activity its click must start; the pairs are
        // clicked in table order, and follow is given the expected class each time, which needs
        // the unchecked cast.
        Object[][] entries = {{R.id.img_src, UserInformationActivity.class}, {R.id.img_setup, SetUpActivity.class},
                {R.id.line_hy, VipActivity.class}, {R.id.line2, FootPrintActivity.class},
                {R.id.line4, MessageActivity.class}, {R.id.line5, ConsulteActivity.class}};
        for (Object[] entry : entries) {
            my.findViewById((Integer) entry[0]).performClick();
            StandIn.follow((Class<? extends Activity>) entry[1]);
        }
    }

    @Test
    public void aTokenUsedElsewhereLogsOut() {
        StandIn.server().login("李明", StandIn.SEED_PHONE); // a newer login: the stored token is stale
        start();
        // The default "x" makes a missing token fail the check, so only a stored empty string
        // passes: the app must blank the token itself.
        StandIn.waitFor(() -> StandIn.prefs().getString("token", "x").isEmpty());
        Intent next;
        // Skips earlier started intents, such as the landing page, until the login intent; if none
        // comes, next ends null and the test fails on it.
        while ((next = nextStarted()) != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the login screen replaces the task instead of
        // stacking on Main.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("账号在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedMainShowsOneHomeTab() {
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Selecting Ranking first puts a non-home fragment into the state that recreation
        // restores.
        main.findViewById(R.id.rb_ranking).performClick();
        tab(FragmentRanking.class);
        main = controller.recreate().get();
        tab(FragmentHome.class);
        List<Fragment> shown = new ArrayList<>();
        // Counts only fragments in the fl_layout container; exactly one visible FragmentHome means
        // restored fragments and a freshly added one are not both shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl_layout) shown.add(f);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FragmentHome && !shown.get(0).isHidden());
        // After recreation the home button is checked again, even though Ranking was selected
        // before.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void messageAndWebPagesCountTheirViewsForTheUser() {
        // MessageActivity is built without Main; opening it alone must add one tongJiPv record on
        // the server.
        Robolectric.buildActivity(MessageActivity.class).setup();
        StandIn.waitFor(() -> StandIn.server().records("tongJiPv").size() == 1);
        // start() is static and takes the video id first; the web page's view adds the second
        // record.
        WebviewActivity.start(12, "课程", true, true);
        StandIn.follow(WebviewActivity.class);
        StandIn.waitFor(() -> StandIn.server().records("tongJiPv").size() == 2);
        // Both records carry the seed user's phone, so each view is counted for the logged-in
        // user.
        for (Backend.Record r : StandIn.server().records("tongJiPv")) assertEquals(StandIn.SEED_PHONE, r.phone);
    }

    /** The view of the tab's fragment once MainActivity has added it. */
    private View tab(Class<? extends Fragment> type) {
        // The one-element array lets the lambda store the fragment it finds; the loop keeps the
        // last match, and the wait continues until that fragment's view is inflated.
        Fragment[] found = new Fragment[1];
        StandIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView();
    }

    private static Intent nextStarted() {
        // Pops the next intent recorded for the application; returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not laid out, so a waitFor keeps polling instead of
        // throwing.
        return holder == null ? null : text(holder.itemView, R.id.title);
    }
}
