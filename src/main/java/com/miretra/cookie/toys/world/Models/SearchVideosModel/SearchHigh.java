/*
 * Holds one url string parsed by Gson; it is null when the key is absent.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchHigh {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
