/*
 * Checks that launch opens MainActivity with Home's 50 rows. It then taps each bar button in turn
 * and expects that button's label and the matching screen's list in the view tree.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

    @Test
    public void launcherShowsHomeFirstAndTheButtonsSwitchScreens() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) launch();
        assertEquals(MainActivity.class, activity.getClass());

        RecyclerView home = activity.findViewById(R.id.home_videosRecyclerView);
        waitFor(() -> home.getAdapter().getItemCount() > 0);
        assertEquals(50, home.getAdapter().getItemCount());

        // The three arrays are index-aligned, and ending on Home also checks the return to the
        // first screen.
        int[] buttons = {R.id.main_playLists, R.id.main_search, R.id.main_favourite, R.id.main_home};
        int[] lists = {R.id.frg_playlistsRecyclerView, R.id.rvSearch, R.id.fav_videosRecyclerView, R.id.home_videosRecyclerView};
        String[] labels = {"PlayLists", "Search", "Favourite", "Home"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // commit is deferred, so the transaction runs here before the lookup; the label
            // doubles as the failure message.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertNotNull(labels[i], activity.findViewById(lists[i]));
        }
    }
}
