/*
 * Checks that only the current Home's receiver reacts to a connectivity broadcast, and that it
 * toasts only when no network is active.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest extends StandInTest {

    @Test
    public void homesReceiverToastsOnlyWithoutANetwork() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Screens left behind no longer listen.
        for (int button : new int[]{R.id.main_playLists, R.id.main_home}) {
            activity.findViewById(button).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        // Robolectric's default active network is connected, so this broadcast shows no toast.
        context.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network sends MyReceiver down its null branch.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Exactly one toast for one broadcast means exactly one receiver heard it.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
