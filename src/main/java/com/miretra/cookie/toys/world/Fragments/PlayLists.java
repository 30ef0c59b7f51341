/*
 * Lists playlists page by page the way the home screen lists videos. getJson fetches a page when
 * the list is empty at start or has been scrolled to its bottom. A delayed runnable then appends
 * the page to plyList and stores the next page token. Besides the banner, the fragment keeps one
 * interstitial ad, requested when the view is created and again each time one closes. Tapping a
 * playlist shows that ad if it is ready and opens Videos after it closes; otherwise it opens
 * Videos at once, passing the playlist id and title.
 */
package com.miretra.cookie.toys.world.Fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.cookie.toys.world.Activities.Videos;
import com.miretra.cookie.toys.world.Adapters.PlaylistsAdapter;
import com.miretra.cookie.toys.world.Models.PlaylistModels.PlaylistsModel;
import com.miretra.cookie.toys.world.Models.PlaylistModels.plItem;
import com.miretra.cookie.toys.world.MyReceiver;
import com.miretra.cookie.toys.world.PlayListToVideos;
import com.miretra.cookie.toys.world.R;
import com.miretra.cookie.toys.world.Retrofit.GetDataService;
import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayLists extends Fragment implements PlayListToVideos {

    ProgressBar pbPlaylists;
    RecyclerView rvPlaylists;
    private PlaylistsModel playlistsModel;
    /**
     * Created in onCreate rather than with the view, so playlists already fetched survive a
     * rebuilt view; the adapter shares this list object.
     */
    private List<plItem> plyList;
    private PlaylistsAdapter playlistsAdapter;
    /**
     * Empty before the first page, then the last response's token, and null once a response
     * carries none, which ends paging.
     */
    private String NPToken = "";
    /** True from a request until its page is appended or it ends without one. */
    private boolean loading = false;
    public String url = "";
    private LinearLayoutManager layoutManager;
    SwipeRefreshLayout plSwiper;
    String TAG = "PlayLists";
    MyReceiver mReceiver;

    View v;

    private AdView mAdView;
    /**
     * One interstitial per view, loaded up front so that a later tap can show it without waiting.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_play_lists, container, false);

        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        loadInterstitial();


        rvPlaylists = v.findViewById(R.id.frg_playlistsRecyclerView);
        pbPlaylists = v.findViewById(R.id.frg_playlistsProgressBar);
        plSwiper = v.findViewById(R.id.frg_plSwiper);
        playlistsAdapter = new PlaylistsAdapter(getContext(),plyList,this);
        layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylists.setAdapter(playlistsAdapter);
        rvPlaylists.setLayoutManager(layoutManager);

        // A new receiver is registered for connectivity change broadcasts on every view creation.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mReceiver = new MyReceiver();
        getActivity().registerReceiver(mReceiver,intentFilter);

        rvPlaylists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. canScrollVertically uses only the sign of
                // 130, so it asks about scrolling down and returns false at the bottom.
                if(dy > 0){
                    if (!recyclerView.canScrollVertically(130)) {
                        getJson();

                    }
                }
            }
        });

        // The first fetch happens only when plyList is still empty from onCreate.
        if (plyList.size() == 0){
            getJson();
        }

        plSwiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh neither clears nor reloads a filled list; it fetches only when nothing
                // is held.
                if (plyList.size() == 0){     // Checking the condition that list is empty or not before calling Api
                    plSwiper.setEnabled(false);   // Disabling the SwipRefreshLayout
                    getJson();   // Calling the Api
                    plSwiper.setRefreshing(false); // Hiding the Spinner/Progress after calling data from Api Call
                }else{
                    plSwiper.setRefreshing(false); // Hiding the Spinner/Progress after Swipe Refresh
                }
                plSwiper.setEnabled(true); // enabling the SwipRefreshLayout
            }
        });


        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plyList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view registers its own receiver in onCreateView; it is released with the view.
        getActivity().unregisterReceiver(mReceiver);
    }

    private void getJson(){
        // The url is rebuilt from the base each call. A real token is appended after
        // RetrofitClass.NPT. A null token also gets appended, but the next check returns before
        // any request.
        url = RetrofitClass.playlistsUrl;
        if(NPToken != ""){
            url = url + RetrofitClass.NPT + NPToken;
        }

        if(NPToken == null || loading){
            return;
        }
        // Set before the call goes out so that further bottom scrolls return early until this
        // request ends.
        loading = true;
        GetDataService getDataService = RetrofitClass.getRetrofit().create(GetDataService.class);
        Call<PlaylistsModel> modelCall = getDataService.getPlayListsData(url);
        modelCall.enqueue(new Callback<PlaylistsModel>() {
            @Override
            public void onResponse(Call<PlaylistsModel> call, final Response<PlaylistsModel> response) {
                if (response.isSuccessful() && response.body() != null){
                    // Example: with 25 playlists held and a total of 30, the page is appended;
                    // with 30 of 30, nothing is added and loading is cleared below.
                    if (plyList.size() < response.body().getPageInfo().getTotalResults()) {
                        pbPlaylists.setVisibility(View.VISIBLE);
                        int timeDelay = 500;
                        // The 500 ms wait keeps the progress bar visible and loading set, so no
                        // second request starts in that time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playlistsModel = response.body();
                                plyList.addAll(playlistsModel.getItems());
                                playlistsAdapter.notifyDataSetChanged();
                                pbPlaylists.setVisibility(View.GONE);
                                // The last page has no token, and a null token stops getJson.
                                NPToken = playlistsModel.getNextPageToken();
                                loading = false;
                                Log.e(TAG,"Response Successful");

                            }
                        }, timeDelay);
                        // Skips the reset below; the runnable clears loading after it appends the
                        // page.
                        return;
                    }
                }
                // Reached for an unsuccessful response, a null body or a full list.
                loading = false;
            }

            @Override
            public void onFailure(Call<PlaylistsModel> call, Throwable t) {
                // A failed call only clears the flag, leaving plyList and NPToken as they were for
                // the next bottom scroll.
                loading = false;
                Log.e(TAG + " API Request Failed", t.getMessage());
            }
        });
    }

    @Override
    public void getPlayListData(final plItem playItem) {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Intent gotoVideos = new Intent(PlayLists.this.getActivity(), Videos.class);
            gotoVideos.putExtra("PlayListId", playItem.getId());
            gotoVideos.putExtra("Title", playItem.getSnippet().getTitle());
            startActivity(gotoVideos);
        }


        // Each tap replaces the listener, so onAdClosed opens the playlist from the most recent
        // tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad first so one may be ready for the following tap, then opens
                // the playlist that was tapped.
                loadInterstitial();
                Intent gotoVideos = new Intent(PlayLists.this.getActivity(), Videos.class);
                gotoVideos.putExtra("PlayListId", playItem.getId());
                gotoVideos.putExtra("Title", playItem.getSnippet().getTitle());
                startActivity(gotoVideos);
            }
        });


    }



    /**
     * Called once when the view is created and again each time an interstitial closes.
     */
    public void loadInterstitial() {
        // Only request a new ad when none is loading or loaded
        if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }



}
