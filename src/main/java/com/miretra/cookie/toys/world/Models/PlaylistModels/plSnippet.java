/*
 * Gson target that keeps a playlist snippet's title and its plThumbnails; every other snippet key
 * is dropped, and absent ones stay null.
 */
package com.miretra.cookie.toys.world.Models.PlaylistModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class plSnippet {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnails")
    @Expose
    private plThumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public plThumbnails getThumbnails() {
        return thumbnails;
    }

}
