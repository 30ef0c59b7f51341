/*
 * Callback that receives the HomeItem of a tapped home row, for opening the player.
 */
package com.miretra.cookie.toys.world;

import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeItem;

/**
 * HomeVideosAdapter hands a tapped row's item to Home through this.
 */
public interface HomeToPlayCurrent {

    void getVideoData(HomeItem homeItem);
}
