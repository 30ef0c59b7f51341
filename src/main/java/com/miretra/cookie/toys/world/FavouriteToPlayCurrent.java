/*
 * Callback that receives the FavouriteModel of a tapped favourite so the implementer can open the
 * player.
 */
package com.miretra.cookie.toys.world;

import com.miretra.cookie.toys.world.Models.FavouriteModel.FavouriteModel;

/**
 * FavouriteAdapter hands a tapped favourite to Favourite through this.
 */
public interface FavouriteToPlayCurrent {

    void goToPlayCurrent(FavouriteModel favouriteModel);
}
