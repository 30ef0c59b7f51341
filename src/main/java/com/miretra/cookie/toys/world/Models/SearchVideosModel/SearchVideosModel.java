/*
 * Holds what Gson parses from one search response: the page token, SearchPageInfo and a list of
 * SearchItem.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for one page of search results.
 */
public class SearchVideosModel {

    /**
     * Null when the response omits nextPageToken.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("pageInfo")
    @Expose
    private SearchPageInfo pageInfo;
    /**
     * Null rather than an empty list when items is absent.
     */
    @SerializedName("items")
    @Expose
    private List<SearchItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public SearchPageInfo getPageInfo() {
        return pageInfo;
    }

    public List<SearchItem> getItems() {
        return items;
    }

}
