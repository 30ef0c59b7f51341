/*
 * Gson model for one search result as read by the search screen, which filters these items by
 * snippet title.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchItem {

    /**
     * Here "id" parses into a SearchId object, not a string, and its getter is named getSearchId
     * while its setter is setId.
     */
    @SerializedName("id")
    @Expose
    private SearchId id;
    @SerializedName("snippet")
    @Expose
    private SearchSnippet snippet;

    public SearchId getSearchId() {
        return id;
    }

    public void setId(SearchId id) {
        this.id = id;
    }

    public SearchSnippet getSnippet() {
        return snippet;
    }

    public void setSnippet(SearchSnippet snippet) {
        this.snippet = snippet;
    }

}
