/*
 * Gson target for itemCount; the boxed Integer stays null rather than 0 when the count is absent.
 */
package com.miretra.cookie.toys.world.Models.PlaylistModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    @SerializedName("itemCount")
    @Expose
    private Integer itemCount;

    public Integer getItemCount() {
        return itemCount;
    }

}
