/*
 * Shows the videos of one playlist, whose id and title arrive as intent extras, in a RecyclerView
 * that grows one page at a time. onCreate loads a banner ad, wires up the list and calls getJson
 * for the first page. Later pages are requested when a downward scroll reaches the bottom, or by
 * pull-to-refresh while the list is still empty. getJson builds the request URL from the playlist
 * fragment and the stored page token, and its callback appends items to the list shared with the
 * adapter and then stores the next token. mLoading and mNextPageToken keep requests to one at a
 * time and stop them after the last page.
 */
package com.miretra.cookie.toys.world.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.cookie.toys.world.Adapters.VideosAdapter;
import com.miretra.cookie.toys.world.Models.VideoModels.Item;
import com.miretra.cookie.toys.world.Models.VideoModels.VideosModel;
import com.miretra.cookie.toys.world.R;
import com.miretra.cookie.toys.world.Retrofit.GetDataService;
import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Videos extends AppCompatActivity {

    private AdView mAdView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwiper;
    /**
     * Page token for the next request. It is empty before the first page, and each appended page
     * replaces it; the last page has none, and the null token stops further requests.
     */
    private String mNextPageToken = "";
    /** True from a request until its page is appended or it ends without one. */
    private boolean mLoading = false;
    /**
     * Full request URL from the latest getJson call, rebuilt on every call from the base URL, the
     * playlist fragment and, after the first page, the page token.
     */
    public String url = "";
    private LinearLayoutManager layoutManager;
    private VideosAdapter videosAdapter;
    /**
     * Body of the most recently appended response; only its items and its next-page token are
     * read.
     */
    private VideosModel videosModel;
    RecyclerView videosRecyclerView;
    /**
     * Backing list handed by reference to the adapter, so rows appear by appending here and
     * calling notifyDataSetChanged; its size is also compared with the reported total before each
     * append.
     */
    private List<Item> videosList = new ArrayList<>();

    private final String TAG = Videos.class.getSimpleName();
    /**
     * playListId starts as a query fragment and gets the extra's id appended once in onCreate,
     * giving "&playlistId=" followed by the id, which getJson adds to the base URL.
     */
    private String playListId = "&playlistId=", playListTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // Starts the ads SDK with a listener that does nothing; the banner request below is made
        // without waiting for initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        videosRecyclerView = findViewById(R.id.videos_recyclerView);
        mProgressBar = findViewById(R.id.videos_progressBar);
        mSwiper = findViewById(R.id.videos_swiper);

        // The launching intent must carry extras holding PlayListId and Title, because both are
        // read here with no fallback.
        Bundle extras = getIntent().getExtras();
        playListId += extras.getString("PlayListId");
        playListTitle = extras.getString("Title");

        //Setting Up actionbar
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.show();
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(playListTitle);
        }

        // The adapter is created once over the shared videosList and is only notified when items
        // are added, never replaced.
        videosAdapter = new VideosAdapter(Videos.this, videosList);
        layoutManager = new LinearLayoutManager(Videos.this);
        videosRecyclerView.setAdapter(videosAdapter);
        videosRecyclerView.setLayoutManager(layoutManager);

        videosRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls with a positive dy can trigger a load; upward scrolls and
                // layout passes with a dy of zero are ignored.
                if(dy>0) {
                    // canScrollVertically treats any positive argument as the downward direction,
                    // so 130 only asks whether the list can still move down; false means the last
                    // row is on screen. getJson then runs on every such scroll event, and its
                    // mLoading and token checks drop the extra calls.
                    if (!(recyclerView.canScrollVertically(130))) {
                        getJson();
                    }
                }
            }

        });

        // Loads the first page; on a new instance the list is always empty at this point, so this
        // call always runs.
        if (videosList.size() == 0)
            getJson();

        mSwiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches only on an empty list; otherwise it just stops the
                // spinner. Swipes are enabled again afterwards, as on Home and PlayLists.
                if (videosList.size() == 0) {
                    mSwiper.setEnabled(false);
                    getJson();
                    // getJson only enqueues the request, so the spinner stops at once and the
                    // progress bar shown by the response marks the load instead.
                    mSwiper.setRefreshing(false);
                } else {
                    mSwiper.setRefreshing(false);
                }
                mSwiper.setEnabled(true);

            }
        });

    }

    /**
     * Requests the next page of playlist items unless one is already in flight or the last page
     * has been reached. The response must be successful, have a body, and find the list still
     * shorter than totalResults; the items are then appended 500 ms later. Example: with 50 items
     * loaded and a reported total of 120, the page is appended; once the list holds 120, the
     * response is dropped and only mLoading is cleared.
     */
    public void getJson() {

        // The first call still holds the initial empty token and gets no token part; once a page
        // has stored its token, that token is appended to the URL.
        url = RetrofitClass.playlistItemsUrl + playListId;
        if (mNextPageToken != "")
            url += RetrofitClass.NPT + mNextPageToken;
        // A null token means the previous page was the last, so no request is made; mLoading stops
        // a second scroll event from enqueueing a duplicate while one is pending.
        if (mNextPageToken != null && !mLoading) {
            mLoading = true;
            GetDataService getDataService = RetrofitClass.getRetrofit().create(GetDataService.class);
            Call<VideosModel> call = getDataService.getVideoData(url);
            call.enqueue(new Callback<VideosModel>() {
                @Override
                public void onResponse(Call<VideosModel> call, final Response<VideosModel> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            if (videosList.size() < response.body().getPageInfo().getTotalResults()) {

                                mProgressBar.setVisibility(View.VISIBLE);
                                // The append waits 500 ms while the progress bar shows; the
                                // Handler is bound to the looper of the thread running this
                                // callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        videosModel = response.body();
                                        videosList.addAll(videosModel.getItems());
                                        videosAdapter.notifyDataSetChanged();

                                        mProgressBar.setVisibility(View.GONE);

                                        // Storing the token after the append is what moves the
                                        // next getJson call to the following page; a last page
                                        // yields null, which ends paging.
                                        mNextPageToken = videosModel.getNextPageToken();
                                        mLoading = false;

                                        Log.e(TAG, "Response Successful");
                                    }
                                }, 500);
                                // Returning skips the mLoading reset below, so loading stays true
                                // until the delayed append finishes and scrolls during the delay
                                // start no request.
                                return;


                            }
                        }

                    }
                    // Reached on an unsuccessful status, an empty body, or a list already at the
                    // total; the token is left unchanged, so a later bottom scroll sends the same
                    // request again.
                    mLoading = false;
                }

                @Override
                public void onFailure(Call<VideosModel> call, Throwable t) {
                    // Clearing the flag lets the next bottom scroll retry the same page, since the
                    // token was not changed.
                    mLoading = false;
                    Toast.makeText(Videos.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e(TAG + " API Request Failed", t.getMessage());
                }
            });


        }
    }

}
