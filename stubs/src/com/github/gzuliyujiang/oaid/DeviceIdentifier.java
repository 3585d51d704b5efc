// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID), written from the app's
// calls. The OAID comes from the phone maker's identifier service, which this host does not have.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.util.Log;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** Starts fetching the device's OAID for DeviceID.getOAID; there is no OAID service here. */
    public static void register(Application application) {
        Log.i("DeviceIdentifier", "no OAID service on this device, the OAID stays empty");
    }
}
