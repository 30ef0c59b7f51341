/*
 * Gson target that keeps the videoId string of its object; getVideoId returns null when the key is
 * absent.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The video a playlist item points at.
 */
public class HomeResourceId {

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

}
