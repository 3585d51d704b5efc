/*
 * Opens UserInformationActivity from My as the seed user. It checks that the screen shows the
 * server's profile and that edits of the birthday, name, phone and avatar reach the server and
 * appear again on screen. setUp builds Main, opens My, clears earlier started intents so
 * StandIn.follow picks up the profile screen, and lets the first loads settle before a test acts.
 * Name and phone are edited in their own activities, after which the test resumes the profile
 * screen by hand and waits for the refreshed text.
 */
package com.example.businessvideotwo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.SetNameActivity;
import com.example.businessvideotwo.ui.activity.SetPhoneActivity;
import com.example.businessvideotwo.ui.activity.UserInformationActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My → the profile: what the server holds, and edits of the birthday, the name, the phone and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationTest {
    /** A 1x1 PNG of one half-transparent red pixel, standing for the cropped photo the picker hands back. */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * Alpha 0x7f, full red, no green or blue; comparing the avatar's first pixel with this proves
     * the uploaded picture is the one shown.
     */
    private static final int RED = Color.argb(0x7f, 0xff, 0, 0);

    private UserInformationActivity info;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Idles the main looper so My is laid out, then clears the queue, so the only intent
        // started by the name tap is the profile screen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.my_name).performClick();
        info = StandIn.follow(UserInformationActivity.class);
        // the profile is fetched on create and again on resume: let both answers land before editing
        StandIn.waitFor(() -> text(R.id.phone).length() > 0);
        StandIn.pump(500);
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private JsonObject serverUser() {
        return StandIn.server().user(StandIn.SEED_PHONE);
    }

    @Test
    public void showsProfileFromServer() {
        JsonObject user = serverUser();
        // Each field must match the server's stored user, read with the server's own JSON keys.
        assertEquals(user.get("nickName").getAsString(), text(R.id.name));
        assertEquals(StandIn.SEED_PHONE, text(R.id.phone));
        assertEquals(user.get("shengri").getAsString(), text(R.id.birthday));
        // The avatar's drawable arrives after its image loads, so this is awaited rather than
        // asserted.
        StandIn.waitFor(() -> ((ImageView) info.findViewById(R.id.img_src)).getDrawable() != null);
    }

    /** Picks a date in the birthday dialog and confirms it. */
    private void pickBirthday(int year, int month, int day) {
        // line4 opens the birthday dialog; getLatestDialog returns that most recent dialog.
        info.findViewById(R.id.line4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month, day);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void birthdayChangeReachesServer() {
        // DatePicker months start at 0, so month 4 is stored as 05: (1990, 4, 6) becomes
        // 1990-05-06.
        pickBirthday(1990, 4, 6);
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1990-05-06", serverUser().get("shengri").getAsString());
        assertEquals("1990-05-06", text(R.id.birthday));
    }

    @Test
    public void birthdayInCurrentYearIsRefused() {
        String before = text(R.id.birthday);
        // A date in the current year means age 0 and is refused with a toast.
        pickBirthday(Calendar.getInstance().get(Calendar.YEAR), 0, 1);
        assertEquals("年龄不能为0", ShadowToast.getTextOfLatestToast());
        // Extra looper time would let any stray request land, yet the field and the server must
        // keep the old value.
        StandIn.pump(300);
        assertEquals(before, text(R.id.birthday));
        assertEquals(before, serverUser().get("shengri").getAsString());
    }

    @Test
    public void nameChangeReachesServerAndShowsOnReturn() {
        // line2 opens SetNameActivity with the current name already in the field.
        info.findViewById(R.id.line2).performClick();
        SetNameActivity setName = StandIn.follow(SetNameActivity.class);
        EditText edit = setName.findViewById(R.id.edit_name);
        assertEquals(text(R.id.name), edit.getText().toString());
        edit.setText("王小明");
        setName.findViewById(R.id.btn_save).performClick();
        // Waiting for the finish before reading the server lets the save request complete.
        StandIn.waitFor(setName::isFinishing);
        assertEquals("王小明", serverUser().get("nickName").getAsString());

        // back on the profile, which Android resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
        StandIn.waitFor(() -> text(R.id.name).equals("王小明"));
    }

    @Test
    public void phoneChangeWithSmsCodeShowsOnReturn() {
        info.findViewById(R.id.line3).performClick();
        SetPhoneActivity setPhone = StandIn.follow(SetPhoneActivity.class);
        ((EditText) setPhone.findViewById(R.id.edit_phone)).setText("13900000009");
        // text_code asks the server for a change code for the new number; the test reads that code
        // back from the server rather than from an SMS.
        setPhone.findViewById(R.id.text_code).performClick();
        StandIn.waitFor(() -> StandIn.server().lastChangeCaptcha("13900000009") != null);
        ((EditText) setPhone.findViewById(R.id.edit_code)).setText(StandIn.server().lastChangeCaptcha("13900000009"));
        setPhone.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor(setPhone::isFinishing);
        // After submit the server holds a user under the new number.
        assertNotNull(StandIn.server().user("13900000009"));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
        StandIn.waitFor(() -> text(R.id.phone).equals("13900000009"));
    }

    @Test
    public void avatarFromPickerIsUploadedAndShown() throws Exception {
        info.findViewById(R.id.line1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text2).performClick(); // gallery
        // The picker is started for a result; receiveResult below replays this same intent with
        // RESULT_OK.
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);

        // The decoded bytes go to the cache dir, and both the path and the compressed path point
        // at that file, marked compressed, so either path the app reads finds it.
        File photo = new File(info.getCacheDir(), "crop.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        // putIntentResult packs the media list into the result intent the picker returns.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The server names uploads by number, so the first upload ends in 1.png.
        StandIn.waitFor(() -> serverUser().get("image").getAsString().endsWith("/uploads/1.png"));
        // the profile is fetched again and the avatar shows the uploaded picture's pixel
        ImageView avatar = info.findViewById(R.id.img_src);
        StandIn.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == RED);
    }
}
