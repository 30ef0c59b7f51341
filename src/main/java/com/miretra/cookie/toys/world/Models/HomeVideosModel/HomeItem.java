/*
 * Gson model for one entry of the home video list, holding only its JSON "snippet" object.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeItem {

    @SerializedName("snippet")
    @Expose
    private HomeSnippet snippet;

    public HomeSnippet getSnippet() {
        return snippet;
    }

    public void setSnippet(HomeSnippet snippet) {
        this.snippet = snippet;
    }

}
