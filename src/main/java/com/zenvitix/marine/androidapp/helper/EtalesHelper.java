package com.zenvitix.marine.androidapp.helper;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.ws.Etales;

import java.sql.SQLException;
import java.util.List;

/**
 * Etales queries, filtered by their parent marees number.
 */
public class EtalesHelper {

    private static final String TAG = "EtalesHelper";

    private static Dao<Etales, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Etales.class);
    }

    /**
     * Get a list of etales for a marees. This method return the list of etales
     * for the given numMarees
     * 
     * @param numMarees
     * @return a list of etales
     */
    public static List<Etales> getList(final String numMarees) {
        // Null on SQL error. An empty list means the marees has no etales.
        List<Etales> list = null;
        try {
            final QueryBuilder<Etales, String> queryBuilder = getDao().queryBuilder();

            Where<Etales, String> where = queryBuilder.where();
            where.eq("num_marees", numMarees);

            PreparedQuery<Etales> preparedQuery = queryBuilder.prepare();

            list = getDao().query(preparedQuery);
        } catch (final SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
