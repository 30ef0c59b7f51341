package com.miretra.cookie.toys.world.Models.VideoModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeSnippet;

/**
 * One playlist item, the same resource as Home's, so it shares HomeSnippet.
 */
public class Item {

    @SerializedName("snippet")
    @Expose
    private HomeSnippet snippet;

    public HomeSnippet getSnippet() {
        return snippet;
    }

}
