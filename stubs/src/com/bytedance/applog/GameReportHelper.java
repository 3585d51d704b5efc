// Stand-in for ByteDance AppLog (com.bytedance.applog), written from the app's calls. The
// analytics service is not available here; events are only logged.
package com.bytedance.applog;

import android.util.Log;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    /** Reports a registration by [method] and whether it succeeded. */
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("AppLog", "register method=" + method + " success=" + isSuccess);
    }
}
