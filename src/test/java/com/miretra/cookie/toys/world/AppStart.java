/*
 * Launches the app through launch and waits until Home has laid out rows. It then prints the
 * adapter's item count and the title of every attached row.
 */
package com.miretra.cookie.toys.world;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches the manifest's launcher activity against the API stand-in, as the
 * host runs the app, and prints the titles of the Home rows on screen.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends StandInTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        RecyclerView rows = activity.findViewById(R.id.home_videosRecyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        System.out.println("Home, " + rows.getAdapter().getItemCount() + " videos loaded; on screen:");
        // getChildCount counts only attached rows, so fewer titles can print than the adapter
        // holds.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.home_videoTitle)).getText());
        }
    }
}
