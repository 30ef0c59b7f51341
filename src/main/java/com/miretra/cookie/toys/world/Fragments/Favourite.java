/*
 * Shows the saved favourite videos in a vertical list, read from the FavouriteDB cursor, with a
 * banner ad requested when the view is built. loadData turns each cursor row into a
 * FavouriteModel. onCreateView and onResume both call it and set a fresh FavouriteAdapter, passing
 * this fragment as the FavouriteToPlayCurrent callback. A tapped favourite comes back through
 * goToPlayCurrent, which starts PlayingCurrent with the stored title, id, url and publish date.
 */
package com.miretra.cookie.toys.world.Fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Adapters.FavouriteAdapter;
import com.miretra.cookie.toys.world.FavouriteDB;
import com.miretra.cookie.toys.world.FavouriteToPlayCurrent;
import com.miretra.cookie.toys.world.Models.FavouriteModel.FavouriteModel;
import com.miretra.cookie.toys.world.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Favourite extends Fragment implements FavouriteToPlayCurrent {

    View v;
    private RecyclerView rvFavourite;
    private List<FavouriteModel> favouriteModelList = new ArrayList<>();
    private FavouriteAdapter favouriteAdapter;
    private String formated_date;

    private AdView mAdView;


    /**
     * Reloading on every resume shows rows that were added or removed while another screen was in
     * front. rvFavourite is set in onCreateView, which the fragment lifecycle runs before
     * onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        favouriteModelList = loadData();
        favouriteAdapter = new FavouriteAdapter(getContext(),favouriteModelList,this);
        rvFavourite.setAdapter(favouriteAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_favourite, container, false);


        // The completion listener is empty, and the banner request below is sent right away
        // without waiting for it.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        rvFavourite = v.findViewById(R.id.fav_videosRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFavourite.setLayoutManager(layoutManager);
        // Filling the list here gives the first layout its rows; onResume then reads the database
        // once more.
        favouriteModelList = loadData();
        favouriteAdapter = new FavouriteAdapter(getContext(),favouriteModelList,this);
        rvFavourite.setAdapter(favouriteAdapter);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a new list each call, in cursor order. An empty result gives an empty list and an
     * error log line, not null.
     */
    public List<FavouriteModel> loadData(){
        FavouriteDB db = new FavouriteDB(getActivity());
        Cursor cursor = db.getFavouriteList();
        List<FavouriteModel> favouriteModels = new ArrayList<>();
        if (cursor.getCount() != 0){
            favouriteModels.clear();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                // Columns are looked up by name for every row.
                String vidId = cursor.getString(cursor.getColumnIndex("videoId"));
                String title = cursor.getString(cursor.getColumnIndex("videoTitle"));
                // The url is trimmed of surrounding whitespace before it is stored in the model.
                String url = cursor.getString(cursor.getColumnIndex("videoUrl")).trim();
                String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));

                favouriteModels.add(new FavouriteModel(vidId,title,url,publishedAt));
                cursor.moveToNext();
            }
        }else{
            Log.e("mError","Something went wrong: ");
        }
        // Each call opens its own FavouriteDB and closes it and the cursor here after reading.
        cursor.close();
        db.close();
        return favouriteModels;
    }
    /**
     * Does the same parse and reformat as the video adapter: ISO-8601 with milliseconds in,
     * year/month/day with 12-hour time out. A parse failure shows a toast and returns the last
     * stored result.
     */
    private String convertDate(String dateTime){
        try {
            DateFormat pFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date date= pFormat.parse(dateTime);
            SimpleDateFormat sFormat = new SimpleDateFormat("YYYY/MM/dd hh:mm a");
            formated_date = sFormat.format(date);


        } catch (ParseException e) {
            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
        return formated_date;
    }

    @Override
    public void goToPlayCurrent(FavouriteModel favouriteModel) {
        Intent gotoPlayCurrent = new Intent(getActivity(), PlayingCurrent.class);
        gotoPlayCurrent.putExtra("title",favouriteModel.getVideoTitle());
        gotoPlayCurrent.putExtra("videoId",favouriteModel.getVideoID());
        gotoPlayCurrent.putExtra("url",favouriteModel.getVideoUrl());
        gotoPlayCurrent.putExtra("publishDate",favouriteModel.getPublishDate());
        startActivity(gotoPlayCurrent);
    }
}
