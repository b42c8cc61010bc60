/*
 * Reads, writes and counts locally stored bookmarks by handing persistence to DatabaseHelper, and
 * checks whether a bookmark exists with a direct SQL lookup. getList returns bookmarks sorted by
 * their order value. saveOnBottom uses that sorted list to place a new bookmark after the current
 * last one. The existence checks and the maximum check each query the database afresh.
 */
package com.zenvitix.marine.core.helpers;

import android.database.Cursor;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.Collections;
import java.util.List;

public class BookMarkHelper {

    private static final String TAG = "BookMarkHelper";
    private static final int MAX_BOOKMARK = 40;

    public static List<BookMark> getList() {
        List<BookMark> list = DatabaseHelper.getList(BookMark.class);
        // Sorts in place by ascending order, so the list DatabaseHelper returns must be mutable.
        Collections.sort(list, BookMark.Comparators.ORDER);
        return list;
    }

    public static void save(BookMark bookMark) {
        DatabaseHelper.save(bookMark);
    }

    public static void delete(BookMark bookMark) {
        DatabaseHelper.delete(bookMark);
    }

    /**
     * Example: stored orders 0, 1 and 4 sort to end with 4, so the new bookmark gets order 5; with
     * nothing stored it gets 0.
     */
    public static void saveOnBottom(BookMark bookMark) {
        if(getList().size() > 0)
            bookMark.setOrder(getList().get(getList().size() - 1).getOrder() + 1);
        else
            bookMark.setOrder(0);
        DatabaseHelper.save(bookMark);
    }

    /**
     * If the entity is already present in database, returns true
     * @param bookMark
     * @return false if not already present
     */
    public static boolean alreadySaved(final BookMark bookMark) {
        BookMark dataBaseBookmark = getBookMarkWithId(bookMark.getId());
        return dataBaseBookmark != null;
    }
    /**
     * If the entity is already present in database, returns true
     * @param entity
     * @return false if not already present
     */
    public static boolean alreadySaved(final Entity entity) {
        if(entity != null) {
            BookMark dataBaseBookmark = getBookMarkWithId(String.valueOf(entity.getId()));
            return dataBaseBookmark != null;
        }
        return false;
    }

    /**
     * True from 40 bookmarks on; save and saveOnBottom do not check this themselves.
     */
    public static boolean isMaximumReached() {
        return getList().size() >= MAX_BOOKMARK;
    }


    /**
     * Returns a BookMark holding only its id, or null when no row matches or the query throws
     * IllegalStateException; the alreadySaved methods read null as not saved.
     */
    private static <T extends Entity> BookMark getBookMarkWithId(final String id){
        BookMark bookMark = null;

        String query = String.format("SELECT %s FROM BookMark WHERE id_favorites = ?", BookMark.FIELD_ID);
        try {
            Cursor cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(query, new String[]{id});
            if(cursor != null) {
                while (cursor.moveToNext()) {
                    bookMark = new BookMark();
                    bookMark.setId(cursor.getString(0));
                }
                cursor.close();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return bookMark;
    }
}
