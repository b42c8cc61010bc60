/*
 * Checks for and loads the spots of four model types (AbordsDuPort, Surf, Windsurf, Kitesurf) tied
 * to a zone id; a row matches when the id is in any of num_zc to num_zc4. hasSpot runs one raw
 * count query per type on the readable database, with each table named by its class's simple name.
 * getList loads full rows of one chosen type through a DAO from DatabaseHelper.getDaoClass, using
 * the same four-way OR.
 */
package com.zenvitix.marine.androidapp.helper;

import android.database.Cursor;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.AbstractNameNumZCModel;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;

import java.sql.SQLException;
import java.util.List;

public class SpotHelper {

    private static final String TAG = "SpotHelper";

    public static boolean hasSpot(String zcId) {
        // The |= operator does not short-circuit, so all four count queries run even after an
        // earlier class has already matched.
        boolean result = false;
        result |= hasSpotInThisClass(AbordsDuPort.class, zcId);
        result |= hasSpotInThisClass(Surf.class, zcId);
        result |= hasSpotInThisClass(Windsurf.class, zcId);
        result |= hasSpotInThisClass(Kitesurf.class, zcId);
        return result;
    }

    private static boolean hasSpotInThisClass(Class<?> classToRetrieve, String zcId) {
        String request = String.format("SELECT count(*) from %s where %s = ? OR  %s = ? OR  %s = ? OR  %s = ?",
                classToRetrieve.getSimpleName(),
                "num_zc",
                "num_zc2",
                "num_zc3",
                "num_zc4");
        // A null zcId becomes the string "null", because the raw query takes its arguments as
        // strings.
        String zcIdArg = String.valueOf(zcId);

        Cursor cur;
        // The table is named by the class's simple name, and one zone id fills all four
        // placeholders; an IllegalStateException from the database is treated as no spot for this
        // class.
        try {
            cur = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(request,
                    new String[]{zcIdArg, zcIdArg, zcIdArg, zcIdArg});
        // Execution requete

            if (cur != null) {
                // count(*) yields a single row; the cursor is closed before either return, and a
                // count of 0 falls through to false.
                if (cur.moveToFirst()) {
                    int count = cur.getInt(0);
                    cur.close();
                    if (count > 0) {
                        return true;
                    }
                } else {
                    cur.close();
                }
            }
        }catch(IllegalStateException exp){
            // ignored
        }
        return false;
    }

    /**
     * The query names all four num_zc columns, so the chosen class's table must have them; null
     * comes back only when a SQLException is logged.
     */
    public static <T extends AbstractNameNumZCModel> List<T> getList(Class<T> classToRetrieve, String num_zc){
        List<T> list = null;
        try {
            Dao<T , String> dao = DatabaseHelper.getDaoClass(classToRetrieve);
            QueryBuilder<T,String> queryBuilder = dao.queryBuilder();
            Where<T, String> where = queryBuilder.where();
            where.eq("num_zc", num_zc);
            where.or().eq("num_zc2", num_zc);
            where.or().eq("num_zc3", num_zc);
            where.or().eq("num_zc4", num_zc);
            PreparedQuery<T>  query = queryBuilder.prepare();
            list = dao.query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
