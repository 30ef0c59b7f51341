/*
 * Gson model for the three thumbnail sizes of a home video, each read from its own JSON key and
 * null when that key is absent.
 */
package com.miretra.cookie.toys.world.Models.HomeVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeThumbnails {

    @SerializedName("default")
    @Expose
    private HomeDefault _default;
    @SerializedName("medium")
    @Expose
    private HomeMedium medium;
    @SerializedName("high")
    @Expose
    private HomeHigh high;

    public HomeDefault getDefault() {
        return _default;
    }

    public void setDefault(HomeDefault _default) {
        this._default = _default;
    }

    public HomeMedium getMedium() {
        return medium;
    }

    public void setMedium(HomeMedium medium) {
        this.medium = medium;
    }

    public HomeHigh getHigh() {
        return high;
    }

    public void setHigh(HomeHigh high) {
        this.high = high;
    }

}
