/*
 * Opens the PlayLists screen and checks its first page of 50 playlists and the first row's title
 * and count label. It then taps that row and checks the intent that starts Videos.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Activities.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayListsTest extends StandInTest {

    @Test
    public void listsPlaylistsAndATapOpensVideos() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_playLists).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = activity.findViewById(R.id.frg_playlistsRecyclerView);
        // waitFor is given the condition that at least one row is attached, so the first
        // getChildAt below has a view to return.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(50, rows.getAdapter().getItemCount());
        assertEquals("Toy Car Race", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPlaylistTitle)).getText().toString());
        assertEquals("5 Videos", ((TextView) rows.getChildAt(0).findViewById(R.id.playlistVid1)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Videos.class.getName(), started.getComponent().getClassName());
        // Videos is started with the keys PlayListId and Title, which are capitalised unlike the
        // player's keys, so a change on either side must keep them matched.
        assertEquals("PLXy5oOKVqYX7Enwvq4VNAKjKs1Pawtn3L", started.getStringExtra("PlayListId"));
        assertEquals("Toy Car Race", started.getStringExtra("Title"));
    }
}
