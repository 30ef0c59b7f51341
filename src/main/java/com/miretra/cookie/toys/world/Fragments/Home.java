/*
 * Pages through a remote video list and shows it in a vertical RecyclerView, fetching the next
 * page when the user scrolls down to the bottom. getJson builds the url from the stored page token
 * and sends it with Retrofit. After a short delay it appends the returned items to homeItemList,
 * the same list the adapter reads. NPToken and loading together decide whether a request is sent:
 * an empty token means the first page, null means nothing more to fetch, and loading blocks
 * overlapping calls. A tapped row comes back through getVideoData and opens PlayingCurrent.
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

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Adapters.HomeVideosAdapter;
import com.miretra.cookie.toys.world.HomeToPlayCurrent;
import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeItem;
import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeVideosModel;
import com.miretra.cookie.toys.world.MyReceiver;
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

public class Home extends Fragment implements HomeToPlayCurrent {

    ProgressBar homeProgressBar;
    RecyclerView rvHomeVideos;
    private HomeVideosModel homeVideosModel;
    /**
     * Created once in onCreate, so the items outlive the view being destroyed and rebuilt; the
     * adapter is handed this same list object.
     */
    private List<HomeItem> homeItemList;
    private HomeVideosAdapter homeVideosAdapter;
    /**
     * Empty before the first page, then the token from the last response, and null after a
     * response that carries none.
     */
    private String NPToken = "";
    /** True from a request until its page is appended or it ends without one. */
    private boolean loading = false;
    public String homeUrl = "";
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout homeSwiper;
    String TAG = "Home";
    MyReceiver mReceiver;

    View v;

    private AdView mAdView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_home, container, false);

        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        rvHomeVideos = v.findViewById(R.id.home_videosRecyclerView);
        homeProgressBar = v.findViewById(R.id.home_progressBar);
        homeSwiper = v.findViewById(R.id.home_swiper);
        homeVideosAdapter = new HomeVideosAdapter(getContext(),homeItemList,this);
        layoutManager = new LinearLayoutManager(getActivity());
        rvHomeVideos.setAdapter(homeVideosAdapter);
        rvHomeVideos.setLayoutManager(layoutManager);

        // A new receiver is registered for connectivity change broadcasts each time the view is
        // created.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mReceiver = new MyReceiver();
        getActivity().registerReceiver(mReceiver,intentFilter);

        rvHomeVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count. canScrollVertically looks only at the sign of its
                // argument, so 130 just asks whether the list can move further down, and false
                // means the bottom is reached.
                if(dy > 0){
                    if (!recyclerView.canScrollVertically(130)) {
                        getJson();
                    }
                }
            }
        });

        // Fetches only when nothing is held yet, so a rebuilt view reuses the items already
        // loaded.
        if (homeItemList.size() == 0){
            getJson();
        }

        homeSwiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh fetches only when the list is empty. With items present it just
                // stops the spinner and keeps them unchanged.
                if (homeItemList.size() == 0){     // Checking the condition that list is empty or not before calling Api
                    homeSwiper.setEnabled(false);   // Disabling the SwipRefreshLayout
                    getJson();   // Calling the Api
                    homeSwiper.setRefreshing(false); // Hiding the Spinner/Progress after calling data from Api Call
                }else{
                    homeSwiper.setRefreshing(false); // Hiding the Spinner/Progress after Swipe Refresh
                }
                homeSwiper.setEnabled(true); // enabling the SwipRefreshLayout
            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeItemList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view registers its own receiver in onCreateView; it is released with the view.
        getActivity().unregisterReceiver(mReceiver);
    }

    private void getJson(){
        // The url is rebuilt from the base on every call. A token other than the initial empty
        // literal is appended after RetrofitClass.NPT. A null token is appended too, but the next
        // check returns before anything is sent.
        homeUrl = RetrofitClass.homeVideosUrl;
        if(NPToken != ""){
            homeUrl = homeUrl + RetrofitClass.NPT + NPToken;
        }

        if(NPToken == null || loading){
            return;
        }
        loading = true;
        GetDataService getDataService = RetrofitClass.getRetrofit().create(GetDataService.class);
        Call<HomeVideosModel> modelCall = getDataService.getHomeData(homeUrl);
        modelCall.enqueue(new Callback<HomeVideosModel>() {
            @Override
            public void onResponse(Call<HomeVideosModel> call, final Response<HomeVideosModel> response) {
                if (response.isSuccessful() && response.body() != null){
                    // A page is appended only while fewer items are held than the reported total.
                    // Example: with 100 items held and a total of 100, nothing is added and the
                    // flag is cleared at the end.
                    if (homeItemList.size() < response.body().getPageInfo().getTotalResults()) {
                        homeProgressBar.setVisibility(View.VISIBLE);
                        int timeDelay = 500;
                        // The Handler uses the looper of the thread running this callback. loading
                        // stays true through the 500 ms wait, so scroll events in that time send
                        // no second request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                homeVideosModel = response.body();
                                homeItemList.addAll(homeVideosModel.getItems());
                                homeVideosAdapter.notifyDataSetChanged();
                                homeProgressBar.setVisibility(View.GONE);
                                // The last page has no token, and a null token stops getJson.
                                NPToken = homeVideosModel.getNextPageToken();
                                loading = false;
                                Log.e(TAG,"Response Successful");

                            }
                        }, timeDelay);
                        // Returning here leaves loading set until the delayed runnable clears it.
                        return;
                    }
                }
                // Reached for an unsuccessful response, an empty body or a list that already holds
                // the total.
                loading = false;
            }

            @Override
            public void onFailure(Call<HomeVideosModel> call, Throwable t) {
                // Failures are logged and end the request. The list and token stay as they were,
                // so the next scroll to the bottom asks for the same page again.
                loading = false;
                Log.e(TAG + " API Request Failed", t.getMessage());
            }
        });
    }
    @Override
    public void getVideoData(HomeItem homeItem) {
        Intent gotoPlayCurrent = new Intent(getActivity(), PlayingCurrent.class);
        gotoPlayCurrent.putExtra("title",homeItem.getSnippet().getTitle());
        gotoPlayCurrent.putExtra("videoId",homeItem.getSnippet().getResourceId().getVideoId());
        // An item without thumbnails, such as a private or deleted video, passes an empty url.
        gotoPlayCurrent.putExtra("url",homeItem.getSnippet().getThumbnails() != null ? homeItem.getSnippet().getThumbnails().getMedium().getUrl() : "");
        gotoPlayCurrent.putExtra("publishDate",homeItem.getSnippet().getPublishedAt());
        startActivity(gotoPlayCurrent);
    }
}
