/*
 * Holds what Gson parses from one page of playlist items. The page info is a HomePageInfo and each
 * Item is a HomeItem subclass, so this page shares Home's item mapping. Only the list's element
 * type differs.
 */
package com.miretra.cookie.toys.world.Models.VideoModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomePageInfo;

import java.util.List;

/**
 * Gson target for one page of a playlist's items, shown by Videos.
 */
public class VideosModel {

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("pageInfo")
    @Expose
    private HomePageInfo pageInfo;
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public HomePageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Item> getItems() {
        return items;
    }

}
