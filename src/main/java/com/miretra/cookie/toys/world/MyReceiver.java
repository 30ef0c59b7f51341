/*
 * Checks the active network on each broadcast it receives and shows a long toast when none is
 * connected; a connected network shows nothing.
 */
package com.miretra.cookie.toys.world;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Registered by Home and PlayLists for CONNECTIVITY_CHANGE: tells the user when no network is
 * connected.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null network means there is no active network at all; a network that is present but
        // not connected also gets the toast.
        if (network == null || !network.isConnected()) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }
}
