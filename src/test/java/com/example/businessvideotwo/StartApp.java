/*
 * Starts the StandIn server, then runs the app from its launcher activity and follows the
 * activities it starts by itself, pumping the main looper between hops. On the screen it reaches,
 * it prints every visible non-blank text, adding those of a dialog if one is still showing. It
 * then draws that screen into a bitmap, darkens it and centres the dialog over it, and writes the
 * result as a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.example.businessvideotwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the stand-in server, then the app from its launcher activity on Robolectric, its host here.
 * Follows the screens the app opens by itself, prints the texts of the screen it reaches (with a dialog
 * on top, if one shows) and saves a picture of it to target/start.png. Run by start.sh, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is up before the first activity exists, so requests made at launch reach it.
        StandIn.server();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, which is built by class name
        // through activityClass.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Five hops at most, so two screens that keep starting each other cannot loop forever; the
        // loop also ends at the first hop where nothing new starts.
        for (int hop = 0; hop < 5; hop++) {
            // Three seconds of real and looper time lets delayed posts such as a splash timer and
            // network replies run before checking for a new activity.
            StandIn.pump(3000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, for instance one from an earlier screen, and
        // only a showing one is reported and drawn.
        if (dialog != null && !dialog.isShowing()) dialog = null;
        System.out.println("Screen: " + screen.getClass().getSimpleName() + (dialog != null ? " with a dialog" : ""));
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        if (dialog != null) collectTexts(dialog.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println("  " + text);

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 0x80 is 128 of 255, so the screen beneath shows at about half brightness, as
            // behind a dimmed dialog window.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog: a 320×480 screen and a 280×200 dialog give a shift of (20, 140).
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and those left empty are dropped.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
