// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID), written from the app's
// calls.
package com.github.gzuliyujiang.oaid;

public final class DeviceID {
    private DeviceID() {
    }

    /** The OAID fetched after DeviceIdentifier.register, or "" while there is none. */
    public static String getOAID() {
        // Always empty in this stub, unlike the library, which gives the OAID once register has
        // fetched one.
        return "";
    }
}
