/*
 * Gson model for one playlist entry: its string id, its snippet and its contentDetails. Each field
 * is filled from the JSON key of the same name and left null when that key is absent.
 */
package com.miretra.cookie.toys.world.Models.PlaylistModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class plItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private plSnippet snippet;
    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public plSnippet getSnippet() {
        return snippet;
    }

    public void setSnippet(plSnippet snippet) {
        this.snippet = snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

}
