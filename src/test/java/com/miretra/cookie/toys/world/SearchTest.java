/*
 * Drives the Search screen through the action bar's SearchView. Matching results fill the list, a
 * failed response or connection shows its own toast and keeps the old results, and a failure after
 * leaving shows nothing. A tapped result opens the player, and RetrofitClass.API_URL_PROPERTY is
 * changed between searches to point requests elsewhere.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInTest {

    private MainActivity activity;
    private RecyclerView results;

    /**
     * Builds MainActivity and switches to Search on the first call only; later calls in the same
     * test reuse that screen and just submit a new query.
     */
    private void search(String keyword) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.main_search).performClick();
            // Idling runs the deferred transaction, so Search is attached and its list exists.
            shadowOf(Looper.getMainLooper()).idle();
            results = activity.findViewById(R.id.rvSearch);
        }
        // setQuery with submit set to true fires the query listener as if the user pressed search.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(keyword, true);
    }

    private String title(int row) {
        return ((TextView) results.getChildAt(row).findViewById(R.id.search_videoTitle)).getText().toString();
    }

    @Test
    public void listsOnlyTitlesHoldingTheKeywordAndReportsErrors() throws Exception {
        search("Toy Car");
        waitFor(() -> results.getChildCount() > 0);
        // There are three matches for "Toy Car", listed from Part 5 down to Part 3.
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Toy Car Race Part 5", title(0));
        assertEquals("Toy Car Race Part 3", title(2));

        // Requests made after this go to a path that standIn answers with an error, which gives
        // the no-match toast.
        System.setProperty(RetrofitClass.API_URL_PROPERTY, standIn.baseUrl() + "missing/");
        search("car");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No match found...", ShadowToast.getTextOfLatestToast());
        // The failed search leaves the previous three results in place.
        assertEquals(3, results.getAdapter().getItemCount());

        // Nothing accepts connections on port 1 locally, so this gives the network-failure toast
        // instead.
        System.setProperty(RetrofitClass.API_URL_PROPERTY, "http://127.0.0.1:1/youtube/v3/");
        search("car");
        // The count must be more than one because the earlier toast is still counted.
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("Bad network connection..! Please try again later", ShadowToast.getTextOfLatestToast());

        // A failure that arrives after Search was left shows nothing.
        search("car");
        // Home replaces Search before the pending failure arrives, and the count staying at 2
        // shows that the late failure is dropped.
        activity.findViewById(R.id.main_home).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void tappingAResultOpensPlayingCurrent() throws Exception {
        search("bath");
        waitFor(() -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingCurrent.class.getName(), started.getComponent().getClassName());
        // Search sends the title and videoId as CharSequence, so they are read back with
        // getCharSequenceExtra.
        assertEquals("Bath Toys Fun Part 4", started.getCharSequenceExtra("title").toString());
        assertEquals("V81rkmghzem", started.getCharSequenceExtra("videoId").toString());
        assertEquals(standIn.baseUrl().replace("youtube/v3/", "vi/V81rkmghzem/medium.png"), started.getStringExtra("url"));
        assertEquals("2019-12-18T00:19:00Z", started.getStringExtra("publishDate"));
    }
}
