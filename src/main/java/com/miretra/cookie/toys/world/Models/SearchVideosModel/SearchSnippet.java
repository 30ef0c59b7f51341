/*
 * Gson target for a search result's snippet, with the publish time and title as raw strings plus
 * SearchThumbnails. Unlike HomeSnippet it has no resourceId field, and absent keys stay null.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchSnippet {

    @SerializedName("publishedAt")
    @Expose
    private String publishedAt;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnails")
    @Expose
    private SearchThumbnails thumbnails;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public SearchThumbnails getThumbnails() {
        return thumbnails;
    }

}
