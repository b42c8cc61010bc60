/*
 * Reads bookmarks from the database and removes those that have no position. loadFavoritesFromDB
 * returns them sorted by BookMark.Comparators.ORDER, and verifyAndRemoveFavourite uses that list
 * to decide which ones to delete through BookMarkHelper. Calls go through the single instance
 * returned by getsINSTANCE.
 */
package com.zenvitix.marine.androidapp.utils;

import com.zenvitix.marine.core.helpers.BookMarkHelper;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouriteUtils {

    private static FavouriteUtils sINSTANCE;

    /**
     * The instance is created lazily on the first call, and the same one is returned after that.
     */
    public static FavouriteUtils getsINSTANCE() {
        if(sINSTANCE == null) {
            sINSTANCE = new FavouriteUtils();
        }
        return sINSTANCE;
    }


    public void verifyAndRemoveFavourite() {
        ArrayList<BookMark> bookMarks = loadFavoritesFromDB();
        if(bookMarks != null && !bookMarks.isEmpty()) {
            for (BookMark bookMark : bookMarks) {
                // check the type of the favourite
                if(bookMark.getEntityType() != EntityType.COASTAL_ZONE && bookMark.getEntityType() != EntityType.SEMAPHORE && bookMark.getEntityType() != EntityType.BUOY) {
                    // A bookmark whose latitude and longitude are both exactly 0 counts as having
                    // no position. Coastal zones, semaphores and buoys are never removed, even at
                    // 0,0.
                    if(bookMark.getLatitude() == 0 && bookMark.getLongitude() == 0) { // we need to delete that bookmark
                        BookMarkHelper.delete(bookMark);
                    }
                }
            }
        }
    }

    /**
     * Method called to request favorites from database
     */
    public ArrayList<BookMark> loadFavoritesFromDB() {
        List<BookMark> results = DatabaseHelper.getList(BookMark.class);
        // The cast requires DatabaseHelper.getList to return an ArrayList or null. A null or empty
        // result is returned unsorted.
        ArrayList<BookMark> bookMarks = (ArrayList<BookMark>) results;
        if (bookMarks != null && !bookMarks.isEmpty()) {
            Collections.sort(bookMarks, BookMark.Comparators.ORDER);
        }
        return bookMarks;
    }
}
