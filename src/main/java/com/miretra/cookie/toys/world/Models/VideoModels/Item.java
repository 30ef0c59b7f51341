package com.miretra.cookie.toys.world.Models.VideoModels;

import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeItem;

/**
 * One playlist item, the same resource as Home's, so it is mapped as a HomeItem.
 */
public class Item extends HomeItem {
}
