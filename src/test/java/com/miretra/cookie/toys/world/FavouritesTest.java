/*
 * Checks the favourites path end to end. The player's button writes and removes the row, and the
 * Favourite screen lists it, opens the player with it and reloads after a change made elsewhere.
 * Both tests start from an empty database, since Robolectric gives each test a fresh application.
 */
package com.miretra.cookie.toys.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends StandInTest {

    /** Opens the player as Search does, with title and videoId as CharSequence. */
    private static PlayingCurrent play() {
        // The casts pick the CharSequence overload of putExtra for the title and videoId, matching
        // Search. The url and date stay Strings because the player reads them with getString.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingCurrent.class)
                .putExtra("title", (CharSequence) "Bath Toys Fun Part 4")
                .putExtra("videoId", (CharSequence) "V81rkmghzem")
                .putExtra("url", "http://127.0.0.1/vi/V81rkmghzem/medium.png")
                .putExtra("publishDate", "2019-12-18T00:19:00Z");
        // setup drives create, start and resume, so the label is already set when the player is
        // returned.
        return Robolectric.buildActivity(PlayingCurrent.class, intent).setup().get();
    }

    @Test
    public void playingCurrentLoadsTheEmbedPageAndItsButtonSavesAndRemoves() {
        PlayingCurrent player = play();
        // No page really loads here; the shadow records the last url given to loadUrl, which is
        // the embed prefix plus the id.
        assertEquals("https://www.youtube.com/embed/V81rkmghzem", shadowOf((WebView) player.findViewById(R.id.playing_webView)).getLastLoadedUrl());
        Button button = player.findViewById(R.id.playing_favourite);
        // A second helper on the same file sees the player's writes.
        FavouriteDB db = new FavouriteDB(player);
        assertEquals("Add to favourites", button.getText().toString());

        button.performClick();
        assertTrue(db.isFavourite("V81rkmghzem"));
        assertEquals("Remove from favourites", button.getText().toString());
        // A freshly opened player shows Remove because the label is read from the database, not
        // carried in the intent.
        assertEquals("Remove from favourites", ((Button) play().findViewById(R.id.playing_favourite)).getText().toString());

        button.performClick();
        assertFalse(db.isFavourite("V81rkmghzem"));
        assertEquals("Add to favourites", button.getText().toString());
    }

    @Test
    public void favouriteListsSavedVideosOpensThemAndReloadsOnResume() {
        play().findViewById(R.id.playing_favourite).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_favourite).performClick();
        // commit is deferred, so the pending transactions are run to attach Favourite before its
        // list is looked up.
        main.get().getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = main.get().findViewById(R.id.fav_videosRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Bath Toys Fun Part 4", ((TextView) rows.getChildAt(0).findViewById(R.id.fav_videoTitle)).getText().toString());

        rows.getChildAt(0).performClick();
        // The extras are read back with getStringExtra, so Favourite sends them as Strings, which
        // PlayingCurrent still reads through getCharSequence.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlayingCurrent.class.getName(), started.getComponent().getClassName());
        assertEquals("Bath Toys Fun Part 4", started.getStringExtra("title"));
        assertEquals("V81rkmghzem", started.getStringExtra("videoId"));
        assertEquals("http://127.0.0.1/vi/V81rkmghzem/medium.png", started.getStringExtra("url"));
        assertEquals("2019-12-18T00:19:00Z", started.getStringExtra("publishDate"));

        // While MainActivity is paused, another player removes the row. The empty list after
        // resume shows that Favourite reads the database again on resume.
        main.pause();
        play().findViewById(R.id.playing_favourite).performClick();
        main.resume();
        assertEquals(0, ((RecyclerView) main.get().findViewById(R.id.fav_videosRecyclerView)).getAdapter().getItemCount());
    }
}
