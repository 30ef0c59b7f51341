package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

    @Test
    public void launcherShowsHomeFirstAndTheButtonsSwitchScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RecyclerView home = activity.findViewById(R.id.home_videosRecyclerView);
        waitFor(() -> home.getAdapter().getItemCount() > 0);
        assertEquals(50, home.getAdapter().getItemCount());

        int[] buttons = {R.id.main_playLists, R.id.main_search, R.id.main_favourite, R.id.main_home};
        int[] lists = {R.id.frg_playlistsRecyclerView, R.id.rvSearch, R.id.fav_videosRecyclerView, R.id.home_videosRecyclerView};
        String[] labels = {"PlayLists", "Search", "Favourite", "Home"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            assertNotNull(labels[i], activity.findViewById(lists[i]));
        }
    }
}
