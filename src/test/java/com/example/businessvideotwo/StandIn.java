package com.example.businessvideotwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared helper for the screens' Robolectric tests: the backend stand-in server (stubs/server), the
 * app's "share_data" preferences, and running the main looper while network calls finish on their
 * own threads. Typical use:
 * <pre>
 *   &#64;Before public void setUp() { StandIn.reset(); StandIn.login("李明", StandIn.SEED_PHONE); }
 *   ... launch the activity ...
 *   StandIn.waitFor(() -&gt; adapter.getItemCount() &gt; 0);
 *   assertEquals(1, StandIn.server().records("tongJiPv").size());
 * </pre>
 */
public final class StandIn {
    /** Phone of a user in the seed data (李明, with comments, a collection and footprints). */
    public static final String SEED_PHONE = "13800000001";
    public static final String PREFS = "share_data";
    public static final long TIMEOUT_MS = 10_000;

    /** System property entry holding a Runnable that stops the running server, shared by all Robolectric sandboxes. */
    private static final String RUNNING = "com.example.standin.running";
    private static StandInServer server;
    private static Runnable stopper;

    private StandIn() {
    }

    /**
     * The stand-in server on 127.0.0.1:443, started on first use and kept for the JVM. Tests in
     * another Robolectric sandbox (another SDK, looper or graphics mode) load their own copy of these
     * classes; the port goes to whichever copy asked last, the other copy's server is stopped first.
     */
    public static synchronized StandInServer server() {
        Object running = System.getProperties().get(RUNNING);
        // Only this copy's own running server is reused. A different stopper in the property means
        // another sandbox holds the port.
        if (server != null && running == stopper) return server;
        // Stops the other sandbox's server first, so port 443 can be bound here.
        if (running instanceof Runnable) ((Runnable) running).run();
        // An instance this copy made before is started again, not replaced.
        if (server == null) server = new StandInServer();
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server did not start (port 443 free? target/tls made?)", e);
        }
        stopper = server::stop;
        // System properties are shared by every sandbox's class loader; this class's statics are
        // not.
        System.getProperties().put(RUNNING, stopper);
        return server;
    }

    /** For @Before: server started, its data back to the seed, the app's "share_data" preferences empty. */
    public static StandInServer reset() {
        StandInServer s = server();
        s.reset();
        // commit writes synchronously, so the next read already sees the cleared file.
        prefs().edit().clear().commit();
        // ARouter keeps the Application of its first init in a static field, and Robolectric keeps
        // statics from test to test: it must start activities from this test's Application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(StandIn.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", context());
        return s;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's preferences file "share_data" (DateRepository and SPUtils). */
    public static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Logs the user in on the server (creating the user if the phone is new) and stores the token as
     * LoginActivity does: "token" and "check" = "1" in "share_data". Call it before the first screen
     * starts: DateRepository keeps what it has read in memory. Returns the token.
     */
    public static String login(String name, String phone) {
        String token = server().login(name, phone);
        prefs().edit().putString("token", token).putString("check", "1").commit();
        return token;
    }

    /**
     * Calls the stand-in's API as another client would, e.g. another user liking a comment:
     * api("index/pinLunZan", "token", t, "id", "2"). Returns the reply.
     */
    public static JsonObject api(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are name, value pairs. With an odd count the last name throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // https with no port means 443, where server() listens.
        Request request = new Request.Builder().url("https://127.0.0.1/api/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after TIMEOUT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, TIMEOUT_MS);
    }

    /**
     * Runs the main looper until the condition holds, while OkHttp/Retrofit calls complete on their
     * threads and post back to it. The looper's clock moves on as much as real time does, so delayed
     * posts run too. Fails after timeoutMs of real time.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        Instant end = Instant.now().plusMillis(timeoutMs); // Instant: Robolectric fakes System's clock
        while (true) {
            // Idles before the first check, so work that is already posted counts.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (Instant.now().isAfter(end)) throw new AssertionError("condition not met within " + timeoutMs + " ms");
            step();
        }
    }

    /** Runs the main looper for a while (real and looper time), e.g. for calls whose result nothing shows. */
    public static void pump(long ms) {
        Instant end = Instant.now().plusMillis(ms);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            step();
        } while (Instant.now().isBefore(end));
        // A last idle runs whatever the final step made due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows the app to its next screen as Android would: waits until an activity is started (by
     * ARouter or an Intent), checks it is the expected one, then creates and resumes it with that intent.
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the pass that finds it keeps
        // it in next[0].
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + next[0]);
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    private static void step() {
        Instant before = Instant.now();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
        // Looper time moves by the real time slept, about 20 ms a step. A post delayed 1000 ms
        // runs after roughly 50 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.between(before, Instant.now()));
    }
}
