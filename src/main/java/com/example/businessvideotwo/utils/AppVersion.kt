package com.example.businessvideotwo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device information sent with the page-view statistics.
 */
object AppVersion {

    /**
     * The IPv4 address of the active network (Wi-Fi or mobile), or "" when there is none. Takes
     * the address from the active network's link properties, else from the first interface that is
     * up and not loopback.
     */
    @JvmStatic
    fun getIPAddress(context: Context): String {
        try {
            val cm = context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            // activeNetwork exists from API 23.
            val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cm?.activeNetwork else null
            if (cm != null && network != null) {
                // Takes the first IPv4 address that is not loopback; IPv6 link addresses are
                // skipped.
                cm.getLinkProperties(network)?.linkAddresses?.forEach {
                    val address = it.address
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        // A null hostAddress returns "" without trying further addresses.
                        return address.hostAddress ?: ""
                    }
                }
            }
            // This fallback is used below API 23 or when there is no active network. A null
            // interface list gives "".
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (ni in interfaces) {
                // Interfaces are tried in the order the system lists them, so with several up the
                // first one wins.
                if (!ni.isUp || ni.isLoopback) continue
                for (address in ni.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            // No permission or no interface list: report no address.
        }
        return ""
    }
}
