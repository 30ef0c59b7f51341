package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Activities.Videos;
import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends StandInTest {

    private static Videos start() {
        return start("PLXy5oOKVqYX7Enwvq4VNAKjKs1Pawtn3L", "Toy Car Race");
    }

    private static Videos start(String playListId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videos.class)
                .putExtra("PlayListId", playListId)
                .putExtra("Title", title);
        return Robolectric.buildActivity(Videos.class, intent).setup().get();
    }

    private static void pullToRefresh(Videos activity) throws Exception {
        SwipeRefreshLayout swiper = activity.findViewById(R.id.videos_swiper);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
    }

    @Test
    public void listsThePlaylistAndATapOpensPlayingCurrent() throws Exception {
        Videos activity = start();
        // A pull while the first page is still on its way adds no second copy of it.
        pullToRefresh(activity);
        assertEquals("Toy Car Race", activity.getSupportActionBar().getTitle().toString());
        RecyclerView rows = activity.findViewById(R.id.videos_recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        settle();
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Toy Car Race Part 1", HomeTest.title(rows, 0));

        rows.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingCurrent.class.getName(), started.getComponent().getClassName());
        assertEquals("Toy Car Race Part 1", started.getCharSequenceExtra("title").toString());
        assertEquals("GJMuHbEL31I", started.getCharSequenceExtra("videoId").toString());
        assertEquals(standIn.baseUrl().replace("youtube/v3/", "vi/GJMuHbEL31I/medium.png"), started.getStringExtra("url"));
        assertNotNull(started.getStringExtra("publishDate"));
    }

    @Test
    public void aFailedLoadShowsItsErrorAndPullToRefreshRetries() throws Exception {
        System.setProperty(RetrofitClass.API_URL_PROPERTY, "http://127.0.0.1:1/youtube/v3/");
        Videos activity = start();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());

        System.setProperty(RetrofitClass.API_URL_PROPERTY, standIn.baseUrl());
        pullToRefresh(activity);
        RecyclerView rows = activity.findViewById(R.id.videos_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(((SwipeRefreshLayout) activity.findViewById(R.id.videos_swiper)).isEnabled());
    }

    @Test
    public void tappingAPrivateVideoWithoutThumbnailsOpensPlayingCurrent() throws Exception {
        Videos activity = start("PLG8Zv5Ypu8D0fzFwE7IHgYIruiqFhojmA", "Train Set Adventure");
        RecyclerView rows = activity.findViewById(R.id.videos_recyclerView);
        waitFor(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Private video", started.getCharSequenceExtra("title").toString());
        assertEquals("", started.getStringExtra("url"));
    }
}
