/*
 * Plays one video and saves or drops it as a favourite. onCreate reads the extras, shows the title
 * and date, and loads the embed page into a WebView with JavaScript on. It then opens FavouriteDB
 * and wires the button, whose label is re-read from the database after every change rather than
 * kept in a flag. The helper is open from onCreate to onDestroy, so every database call belongs
 * between the two.
 */
package com.miretra.cookie.toys.world.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miretra.cookie.toys.world.FavouriteDB;
import com.miretra.cookie.toys.world.R;

/**
 * The player screen. Home, Videos, Search and Favourite open it with the extras "title",
 * "videoId", "url" (the thumbnail) and "publishDate"; title and videoId may come as CharSequence.
 * It plays the video's embed page and saves or removes the video in FavouriteDB.
 */
public class PlayingCurrent extends AppCompatActivity {

    /**
     * The page loaded is this prefix with the raw videoId appended, with no encoding or separator
     * added.
     */
    public static final String EMBED_URL = "https://www.youtube.com/embed/";

    private FavouriteDB favouriteDB;
    private Button favouriteButton;
    private String title, videoId, url, publishDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_current);

        Bundle extras = getIntent().getExtras();
        // getCharSequence also reads String extras. String.valueOf turns a missing key into the
        // text "null", and the whole step needs the intent to carry extras.
        title = String.valueOf(extras.getCharSequence("title"));
        videoId = String.valueOf(extras.getCharSequence("videoId"));
        // getString needs a real String extra; a non-String value comes back null.
        url = extras.getString("url");
        publishDate = extras.getString("publishDate");

        ((TextView) findViewById(R.id.playing_title)).setText(title);
        ((TextView) findViewById(R.id.playing_publishDate)).setText(publishDate);

        WebView webView = findViewById(R.id.playing_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(EMBED_URL + videoId);

        favouriteDB = new FavouriteDB(this);
        favouriteButton = findViewById(R.id.playing_favourite);
        // The label is set before any tap, so a reopened player already shows Remove for a saved
        // video.
        showFavouriteState();
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice comes from the stored row at click time, so a second tap undoes the
                // first.
                if (favouriteDB.isFavourite(videoId)) {
                    favouriteDB.removeFavourite(videoId);
                } else {
                    favouriteDB.addFavourite(videoId, title, url, publishDate);
                }
                showFavouriteState();
            }
        });
    }

    private void showFavouriteState() {
        favouriteButton.setText(favouriteDB.isFavourite(videoId) ? R.string.remove_favourite : R.string.add_favourite);
    }

    @Override
    protected void onDestroy() {
        favouriteDB.close();
        super.onDestroy();
    }
}
