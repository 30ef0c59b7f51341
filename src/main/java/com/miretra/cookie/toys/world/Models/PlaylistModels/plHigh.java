/*
 * Single-field Gson target that keeps the url string of its object and skips other keys.
 */
package com.miretra.cookie.toys.world.Models.PlaylistModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class plHigh {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
