/*
 * Reads Avis rows through the ORMLite Dao from the DatabaseHelper held by DataManager. getList
 * filters on num_entite alone. getAvisToday first looks up the zone's observation_decalage_tu with
 * a raw query on ZonesCotieres. It builds a calendar shifted by that offset, then fetches the Avis
 * whose entity number comes from the zone number and type 15, and whose date is that day. SQL
 * errors are logged, and the method returns null.
 */
package com.zenvitix.marine.androidapp.helper;

import android.database.Cursor;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.solsafen.bkdroid.util.DateUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

public class AvisHelper {

    private static final String TAG = "AvisHelper";



    /**
     * Fetched again on each call. A SQLException here reaches the caller's catch.
     */
    private static Dao<Avis, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Avis.class);
    }

    /**
     * Get a list of avis WS content
     * 
     * @param numEntite
     * @return the list of avis, or null on error
     */
    public static List<Avis> getList(final String numEntite) {
        // Stays null when a SQLException occurs, whereas a query with no match gives an empty
        // list.
        List<Avis> list = null;
        try {
            final QueryBuilder<Avis, String> queryBuilder = getDao().queryBuilder();

            Where<Avis, String> where = queryBuilder.where();
            where.eq("num_entite", numEntite);

            PreparedQuery<Avis> preparedQuery = queryBuilder.prepare();

            list = getDao().query(preparedQuery);
        } catch (final SQLException e) {
            Log.w(TAG, e);
        }

        return list;
    }

    /**
     * Get today's avis of a zone cotiere, today being computed with the zone's
     * UTC offset. Returns null if none or if its level is -999.
     */
    public static Avis getAvisToday(final String numZoneCotiere) {
        Avis avis = null;

        // Only the zone id is bound as a parameter. Table and column names are formatted into the
        // text.
        final String SQL_REQUEST_TEMPLATE = "SELECT %s FROM %s WHERE %s = ?";

        final String sqlRequest = String.format(SQL_REQUEST_TEMPLATE, "observation_decalage_tu",
                ZonesCotieres.class.getSimpleName(), "_id");

        Cursor cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(sqlRequest,
                new String[] { String.valueOf(numZoneCotiere) });

        // Stays null if the cursor is null or the zone row is missing. It is still passed to
        // getCalendarWithDecalage.
        String decalageTu = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                decalageTu = cursor.getString(0);
            }
            // Closed before the Dao query runs, whether or not a row was found.
            cursor.close();
        }
        final Calendar calendar = AbstractPrevisionsModel.getCalendarWithDecalage(decalageTu);

        try {
            final QueryBuilder<Avis, String> queryBuilder = getDao().queryBuilder();

            Where<Avis, String> where = queryBuilder.where();
            where.eq("num_entite", AbstractPrevisionsModel.getNumEntite(numZoneCotiere, 15));
            where.and().eq("date", DateUtils.getDayISO8601DateFormat().format(calendar.getTime()));

            PreparedQuery<Avis> preparedQuery = queryBuilder.prepare();

            // Returns the first matching row, or null.
            avis = getDao().queryForFirst(preparedQuery);
            // A level of -999 is treated as no avis, so callers get null as with a missing row.
            if (avis != null && avis.getLevel() == -999){
                avis = null;
            }
        } catch (final SQLException e) {
            Log.w(TAG, e);
        }
        return avis;
    }
}
