/*
 * Checks for a usable network before API calls. Reports true only when the active network is
 * Wi-Fi, cellular or Ethernet.
 */
package com.velmezo.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Utility for checking network connectivity before making API calls.
 */
public class NetworkUtils {

    /**
     * Returns true if the device has an active internet connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, missing service, no active network, missing capabilities or any thrown
        // exception all yield false.
        if (context == null) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            Network network = cm.getActiveNetwork();
            if (network == null) return false;

            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps == null) return false;

            // A network whose only transport is another kind, such as Bluetooth, yields false.
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
