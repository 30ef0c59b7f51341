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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videos.class)
                .putExtra("PlayListId", "PLXy5oOKVqYX7Enwvq4VNAKjKs1Pawtn3L")
                .putExtra("Title", "Toy Car Race");
        return Robolectric.buildActivity(Videos.class, intent).setup().get();
    }

    @Test
    public void listsThePlaylistAndATapOpensPlayingCurrent() throws Exception {
        Videos activity = start();
        assertEquals("Toy Car Race", activity.getSupportActionBar().getTitle().toString());
        RecyclerView rows = activity.findViewById(R.id.videos_recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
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
        SwipeRefreshLayout swiper = activity.findViewById(R.id.videos_swiper);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
        RecyclerView rows = activity.findViewById(R.id.videos_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(swiper.isEnabled());
    }
}
