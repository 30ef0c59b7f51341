/*
 * Gson model for a search result's thumbnails in three sizes, each null when its JSON key is
 * absent.
 */
package com.miretra.cookie.toys.world.Models.SearchVideosModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchThumbnails {

    /**
     * The JSON key "default" is a Java keyword, so it is stored in _default and read back through
     * getDefault.
     */
    @SerializedName("default")
    @Expose
    private SearchDefault _default;
    @SerializedName("medium")
    @Expose
    private SearchMedium medium;
    @SerializedName("high")
    @Expose
    private SearchHigh high;

    public SearchDefault getDefault() {
        return _default;
    }

    public void setDefault(SearchDefault _default) {
        this._default = _default;
    }

    public SearchMedium getMedium() {
        return medium;
    }

    public void setMedium(SearchMedium medium) {
        this.medium = medium;
    }

    public SearchHigh getHigh() {
        return high;
    }

    public void setHigh(SearchHigh high) {
        this.high = high;
    }

}
