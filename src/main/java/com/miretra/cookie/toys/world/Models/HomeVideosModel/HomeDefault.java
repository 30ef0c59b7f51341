/*
 * Gson target that keeps only the url key of its JSON object; other keys are skipped.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeDefault {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
