/*
 * Gson target for an item's snippet, with the publish time and title as raw strings, the
 * thumbnails in HomeThumbnails and the video reference in HomeResourceId. Absent keys leave their
 * fields null, so chained getters need null checks.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSnippet {

    @SerializedName("publishedAt")
    @Expose
    private String publishedAt;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnails")
    @Expose
    private HomeThumbnails thumbnails;
    @SerializedName("resourceId")
    @Expose
    private HomeResourceId resourceId;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public HomeThumbnails getThumbnails() {
        return thumbnails;
    }

    public HomeResourceId getResourceId() {
        return resourceId;
    }

}
