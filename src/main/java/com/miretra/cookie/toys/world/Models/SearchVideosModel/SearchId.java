/*
 * Gson target for a result's id object that keeps only videoId; it is null when the key is absent.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchId {

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

}
