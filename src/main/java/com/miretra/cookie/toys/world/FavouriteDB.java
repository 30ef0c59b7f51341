/*
 * Keeps saved videos in one SQLite table of four text columns, with videoId as the primary key.
 * Each method gets the database from the helper, which opens or creates the file on first use.
 * Callers close the helper when they are done.
 */
package com.miretra.cookie.toys.world;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The videos saved on PlayingCurrent, one row each, keyed by videoId.
 */
public class FavouriteDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "favourites.db";
    private static final String TABLE = "favourites";

    public FavouriteDB(Context context) {
        // This is version 1 with an empty onUpgrade, so raising the number leaves the table
        // unchanged.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key makes videoId unique, which is what lets addFavourite replace a row
        // rather than add a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (videoId TEXT PRIMARY KEY, videoTitle TEXT, videoUrl TEXT, publishedAt TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every saved row, in the order they were saved.
     */
    public Cursor getFavouriteList() {
        // A replace deletes and reinserts the row, so a re-saved video gets a new rowid and moves
        // to the end. The caller closes the cursor.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " ORDER BY rowid", null);
    }

    public void addFavourite(String videoId, String videoTitle, String videoUrl, String publishedAt) {
        ContentValues values = new ContentValues();
        values.put("videoId", videoId);
        values.put("videoTitle", videoTitle);
        values.put("videoUrl", videoUrl);
        values.put("publishedAt", publishedAt);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavourite(String videoId) {
        // Deleting an id that is not stored changes nothing.
        getWritableDatabase().delete(TABLE, "videoId = ?", new String[]{videoId});
    }

    public boolean isFavourite(String videoId) {
        // Counts the rows whose videoId matches the bound argument; one row is enough for true.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "videoId = ?", new String[]{videoId}) > 0;
    }
}
