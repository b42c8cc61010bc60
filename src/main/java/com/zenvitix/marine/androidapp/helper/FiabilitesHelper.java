/*
 * Builds a lookup from date string to reliability index for one entity. It queries Fiabilites rows
 * by num_entite through the DatabaseHelper's Dao and puts each row's fiab under its date.
 */
package com.zenvitix.marine.androidapp.helper;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvitix.marine.androidapp.model.ws.Fiabilites;

import java.sql.SQLException;
import java.util.HashMap;

public class FiabilitesHelper {

    private static final String TAG = "FiabilitesHelper";

    private static Dao<Fiabilites, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Fiabilites.class);
    }

    

    /**
     * Get a hash of fiabilites and date. This method return the list of
     * fiabilites for the given numEntite hashed by date
     * 
     * @param numEntite
     * @return a hashtable <date, fiabilite index>
     */
    public static HashMap<String, Integer> getHash(final String numEntite) {
        HashMap<String, Integer> globalHash = null;
        try {
            final QueryBuilder<Fiabilites, String> queryBuilder = getDao().queryBuilder();

            queryBuilder.where().eq("num_entite", numEntite);
            PreparedQuery<Fiabilites> preparedQuery = queryBuilder.prepare();
            // Created only after the query is prepared. No rows give an empty map, while a
            // SQLException gives null.
            globalHash = new HashMap<String, Integer>();
            for (Fiabilites currentFiabilites : getDao().query(preparedQuery)) {
                // If two rows share a date, the one returned later overwrites the earlier.
                globalHash.put(currentFiabilites.getDate(), currentFiabilites.getFiab());
            }
        } catch (final SQLException e) {
            Log.w(TAG, e);
            // Reset so that a map partly filled before the failure is never returned.
            globalHash = null;
        }
        return globalHash;
    }
}
