/*
 * Callback that receives the plItem of a tapped playlist, for opening its videos.
 */
package com.miretra.cookie.toys.world;

import com.miretra.cookie.toys.world.Models.PlaylistModels.plItem;

/**
 * PlaylistsAdapter hands a tapped playlist to PlayLists through this.
 */
public interface PlayListToVideos {

    void getPlayListData(plItem playItem);
}
