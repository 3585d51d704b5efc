/*
 * Drives the consulting screen against the StandIn server and checks what reaches it. The first
 * test goes from the My tab to the screen, waits for the contact texts from the server and the
 * visit record, then submits a question and checks the recorded fields and the closing dialog. The
 * second test opens the screen directly. It checks the app's own empty-field refusals one by one,
 * then a phone that the app sends but the server refuses.
 */
package com.example.businessvideotwo.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.StandIn;
import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.standin.Backend;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consulting (My → 咨询客服): the customer-service contact and questions sent to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultingTest {
    @Before
    public void setUp() {
        // reset clears the preferences, so the token and the flag below must be written after it
        // and before any activity is built.
        StandIn.reset();
        StandIn.login("李明", StandIn.SEED_PHONE);
        StandIn.prefs().edit().putBoolean("oldUser", true).commit();
    }

    @Test
    public void fromMyTheContactShowsAndAQuestionReachesTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the My tab; the pump lets the tab's views settle before line5
        // is clicked.
        main.findViewById(R.id.rb_my).performClick();
        StandIn.pump(200);
        main.findViewById(R.id.line5).performClick();
        // follow waits until the click has started an activity, then builds ConsulteActivity with
        // that very intent.
        ConsulteActivity screen = StandIn.follow(ConsulteActivity.class);
        // The contact texts arrive from the server, so the test waits for the first one rather
        // than asserting at once.
        StandIn.waitFor(() -> text(screen, R.id.text2).equals("客服热线：400-000-0000"));
        assertEquals("微信客服：kefu01", text(screen, R.id.text3));
        assertEquals("客服工作时间：周一至周五 9:00-18:00", text(screen, R.id.text4));
        // Opening the screen sends one keFuTongJi record, which carries the logged-in user's
        // phone.
        StandIn.waitFor(() -> StandIn.server().records("keFuTongJi").size() == 1);
        assertEquals(StandIn.SEED_PHONE, StandIn.server().records("keFuTongJi").get(0).phone);

        fill(screen, "怎么开发票？", "13900000009", "me@mail.cn");
        screen.findViewById(R.id.btn_submit).performClick();
        // The dialog only appears after the server's reply to the question, so its presence marks
        // that the request completed.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        List<Backend.Record> asked = StandIn.server().records("ziXun");
        assertEquals(1, asked.size());
        // Map equality means the recorded form holds exactly these three fields and nothing more.
        assertEquals(Map.of("text", "怎么开发票？", "phone", "13900000009", "email", "me@mail.cn"), asked.get(0).fields);
        // The dialog's open button closes the consulting screen as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeSendingAndTheServersRefusalIsShown() {
        ConsulteActivity screen = Robolectric.buildActivity(ConsulteActivity.class).setup().get();
        // Each case leaves one field empty in order. The third case's email of only spaces still
        // gives the email message, so the email is trimmed before it is checked.
        String[][] cases = {
                {"", "13900000009", "me@mail.cn", "请输入您的问题!"},
                {"怎么开发票？", "", "me@mail.cn", "请输入手机号码!"},
                {"怎么开发票？", "13900000009", "  ", "请输入您的邮箱!"},
        };
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            screen.findViewById(R.id.btn_submit).performClick();
            StandIn.pump(50); // ButterKnife takes the next click once the looper has run
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        // A five-digit phone passes the app's checks, so this case tests the server's refusal and
        // its message shown as a toast.
        fill(screen, "怎么开发票？", "12345", "me@mail.cn"); // the app sends it, the server refuses
        screen.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Neither a dialog nor finishing, and no ziXun record: a refused question leaves the user
        // on the form with nothing stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());
        assertTrue(StandIn.server().records("ziXun").isEmpty());
    }

    /**
     * All three fields are set each time, so a value from an earlier case never carries over.
     */
    private static void fill(ConsulteActivity screen, String question, String phone, String email) {
        ((EditText) screen.findViewById(R.id.input_question_et)).setText(question);
        ((EditText) screen.findViewById(R.id.input_phone_et)).setText(phone);
        ((EditText) screen.findViewById(R.id.input_email_et)).setText(email);
    }

    private static String text(ConsulteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
