/*
 * Holds the page token, page info and item list that Gson reads from one response; nothing is
 * computed here.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for one page of playlistItems in the home feed.
 */
public class HomeVideosModel {

    /**
     * Null when the response has no nextPageToken key.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("pageInfo")
    @Expose
    private HomePageInfo pageInfo;
    /**
     * Null, not an empty list, when items is absent.
     */
    @SerializedName("items")
    @Expose
    private List<HomeItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public HomePageInfo getPageInfo() {
        return pageInfo;
    }

    public List<HomeItem> getItems() {
        return items;
    }

}
