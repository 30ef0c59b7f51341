/*
 * Drives Home inside MainActivity against standIn's responses. The first page fills the list,
 * scrolling to the bottom appends the next page once, and a tapped row opens the player with that
 * video's extras.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInTest {

    @Test
    public void listsNewestUploadsAndAppendsPagesUntilTotalResults() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.home_videosRecyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        // These are the 50 items of the first page.
        assertEquals(50, rows.getAdapter().getItemCount());
        assertEquals("Kitchen Playset Part 5", title(rows, 0));
        assertEquals("Dinosaur Toys Hunt Part 5", title(rows, 1));

        // Reaching the bottom again while that page is pending asks for it only once.
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() > 50);
        assertEquals(56, rows.getAdapter().getItemCount());

        // After the last page there is nothing left to ask for.
        rows.scrollBy(0, 100000);
        // After settle the count is still 56, so the last scroll appended nothing.
        settle();
        assertEquals(56, rows.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensPlayingCurrentWithThatVideo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.home_videosRecyclerView);
        waitFor(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingCurrent.class.getName(), started.getComponent().getClassName());
        assertEquals("Dinosaur Toys Hunt Part 5", started.getStringExtra("title"));
        assertEquals("OMJmYxhcABm", started.getStringExtra("videoId"));
        // The expected thumbnail url is standIn's base url with its API path swapped for this
        // video's medium thumbnail path.
        assertEquals(standIn.baseUrl().replace("youtube/v3/", "vi/OMJmYxhcABm/medium.png"), started.getStringExtra("url"));
        assertEquals("2020-01-21T07:58:00Z", started.getStringExtra("publishDate"));
    }

    /**
     * getChildAt indexes attached views, which match adapter positions only while the list sits at
     * its top.
     */
    static String title(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.home_videoTitle)).getText().toString();
    }
}
