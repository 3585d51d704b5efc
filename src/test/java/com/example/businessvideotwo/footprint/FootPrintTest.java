/*
 * Checks the footprint list against the StandIn server: videos opened from the home list appear
 * there newest first and can be deleted in edit mode. Each test logs in its own user after the
 * reset and reads footprints straight from the server with user/zuJiList to compare with the
 * screen. The tests also check edit mode's select-all and its labels, the confirm and cancel
 * dialog, and that a selection survives rows being bound again after scrolling on a small screen.
 */
package com.example.businessvideotwo.footprint;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.FootPrintActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Footprints (My → 足迹): the videos the user opened, as the stand-in server records them. */
@RunWith(RobolectricTestRunner.class)
public class FootPrintTest {
    @Before
    public void setUp() {
        // There is no login here, because each test logs in its own user with its own starting
        // footprints.
        StandIn.reset();
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
    }

    @Test
    public void fromMyOpenedVideosAreListedAndOneIsDeleted() {
        String token = StandIn.login("赵磊", "13800000003"); // has no footprints yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home course list lives in FragmentHome's view, found among the activity's fragments;
        // home copies it as a final local for the lambdas.
        RecyclerView courses = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHome) courses = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView home = courses;
        StandIn.waitFor(() -> home.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) { // Excel 高效办公, then 小红书种草笔记
            home.getChildAt(i).performClick();
            // The detail screen is closed at once; only opening it matters, because that records
            // the footprint.
            StandIn.follow(VideoDetailActivity.class).finish();
            int opened = i + 1;
            // Footprints are recorded by asynchronous calls, so the test waits until the server
            // lists i + 1 of them, with opened as the lambda's final copy.
            StandIn.waitFor(() -> footprints(token).size() == opened);
        }
        main.findViewById(R.id.rb_my).performClick();
        StandIn.pump(200);
        main.findViewById(R.id.line2).performClick();
        FootPrintActivity screen = StandIn.follow(FootPrintActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getChildCount() == 2);
        // Newest first: Excel was opened first and 小红书 second, so the list shows them reversed.
        assertEquals(Arrays.asList("小红书种草笔记", "Excel 高效办公"), titles(list));

        screen.findViewById(R.id.text1).performClick(); // 编辑
        // In edit mode a row tap selects rather than plays, and the delete button shows the count,
        // as 删除(1).
        list.getChildAt(0).performClick();
        assertEquals("删除(1)", text(screen.findViewById(R.id.sc)));
        screen.findViewById(R.id.sc).performClick();
        // qd is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Excel 高效办公"), titles(list));
        // The server now lists only video 4, which is Excel 高效办公, as the detail intent below shows
        // too.
        assertEquals(Arrays.asList(4), footprints(token));

        // The row's play button opens the video, passing its id as the string extra "ids".
        list.getChildAt(0).findViewById(R.id.play).performClick();
        VideoDetailActivity video = StandIn.follow(VideoDetailActivity.class);
        assertEquals("4", video.getIntent().getStringExtra("ids"));
    }

    @Test
    public void editingSelectsAllAsksFirstAndDeletesOnlyWhenConfirmed() {
        String token = StandIn.login("李明", StandIn.SEED_PHONE); // footprints: videos 1 and 2
        FootPrintActivity screen = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getChildCount() == 2);
        screen.findViewById(R.id.text1).performClick();
        StandIn.pump(100); // the rows are bound again
        // Edit mode shows the bar and each row's checkbox.
        assertEquals(View.VISIBLE, editBar(screen).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.checkbox).getVisibility());

        delete(screen, true); // nothing selected
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());

        // 全选 toggles: selecting all gives 取消全选 and 删除(2); clearing gives 全选 and 删除, with no count
        // when nothing is selected.
        screen.findViewById(R.id.qx).performClick();
        assertEquals("取消全选", text(screen.findViewById(R.id.qx)));
        assertEquals("删除(2)", text(screen.findViewById(R.id.sc)));
        screen.findViewById(R.id.qx).performClick();
        assertEquals("全选", text(screen.findViewById(R.id.qx)));
        assertEquals("删除", text(screen.findViewById(R.id.sc)));

        screen.findViewById(R.id.qx).performClick();
        delete(screen, false);
        // Cancelling also leaves edit mode, with the label back to 编辑 and the bar hidden.
        assertEquals("删除取消", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", text(screen.findViewById(R.id.text1)));
        assertEquals(View.GONE, editBar(screen).getVisibility());
        // A call that should not happen cannot be waited for, so the looper runs a while before
        // the server is checked.
        StandIn.pump(300);
        assertEquals(2, footprints(token).size());

        screen.findViewById(R.id.text1).performClick();
        screen.findViewById(R.id.qx).performClick();
        delete(screen, true);
        StandIn.waitFor(() -> list.getVisibility() == View.GONE); // the empty view takes its place
        assertEquals(0, footprints(token).size());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void aSelectionStaysWithItsRowWhenRowsAreBoundAgain() {
        String token = StandIn.login("李明", StandIn.SEED_PHONE); // footprints: videos 1 and 2, then 3 and 4
        // Two more footprints are added through the API as another client would, giving four.
        for (String id : new String[]{"3", "4"}) StandIn.api("index/zuJi", "token", token, "id", id);
        FootPrintActivity screen = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.setItemViewCacheSize(0); // a row scrolled away is bound again when it comes back
        // On this small screen not every row is laid out, so the adapter's count is awaited, not
        // the child count.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        screen.findViewById(R.id.text1).performClick();
        StandIn.pump(100);
        list.getChildAt(0).performClick();
        // Scrolling to the last row and back brings row 0 back bound again; the count staying at
        // 删除(1) shows the selection is kept with the item, not the view.
        for (int position : new int[]{3, 0}) {
            list.scrollToPosition(position);
            StandIn.pump(100);
        }
        assertEquals("删除(1)", text(screen.findViewById(R.id.sc)));
    }

    /** The bar holding 全选 and 删除 (rows have a view with its id line1 too). */
    private static View editBar(FootPrintActivity screen) {
        return (View) screen.findViewById(R.id.qx).getParent();
    }

    /** Taps 删除 and answers the dialog. */
    private static void delete(FootPrintActivity screen, boolean confirm) {
        // The latest dialog is the one 删除 just opened. Inside it, qd confirms and qx cancels, qx
        // being looked up in the dialog and not in the activity's bar.
        screen.findViewById(R.id.sc).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(confirm ? R.id.qd : R.id.qx).performClick();
        // The pump lets a delete call and the rebinding of rows run.
        StandIn.pump(100);
    }

    private static List<Integer> footprints(String token) {
        List<Integer> ids = new ArrayList<>();
        // Only the first page of the server's list is read, as ids in the server's order.
        for (JsonElement e : StandIn.api("user/zuJiList", "token", token, "page", "1").getAsJsonObject("list").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows that are laid out are read, top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(text(list.getChildAt(i).findViewById(R.id.title)));
        return titles;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
