/*
 * Read-only holder for one saved video. It is built with the id, title, thumbnail url and publish
 * date in that order. There are no setters, so a changed row needs a new object, and each value,
 * null included, is returned as given.
 */
package com.miretra.cookie.toys.world.Models.FavouriteModel;

/**
 * One row of FavouriteDB: the four values PlayingCurrent was opened with.
 */
public class FavouriteModel {

    private String videoID;
    private String videoTitle;
    private String videoUrl;
    private String publishDate;

    public FavouriteModel(String videoID, String videoTitle, String videoUrl, String publishDate) {
        this.videoID = videoID;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.publishDate = publishDate;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

}
