/*
 * Gson reads a page's token, page info and list of plItem rows into these fields, and every getter
 * returns the parsed value as it is.
 */
package com.miretra.cookie.toys.world.Models.PlaylistModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for one page of a channel's playlists.
 */
public class PlaylistsModel {

    /**
     * Stays null when the response has no token.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;
    @SerializedName("items")
    @Expose
    private List<plItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<plItem> getItems() {
        return items;
    }

}
