/*
 * Loads the Observations rows linked to one entity by matching the num_entite column, using the
 * ORMLite DAO from the shared DatabaseHelper; any SQLException is logged and the method returns
 * null.
 */
package com.zenvitix.marine.androidapp.helper;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.ws.Observations;

import java.sql.SQLException;
import java.util.List;

public class ObservationsHelper {
    private static final String TAG = "ObservationsHelper";

    private static Dao<Observations, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Observations.class);
    }

    /**
     * The result is a possibly empty list on success and null only after a SQLException, so
     * callers must tell the two apart.
     */
    public static List<Observations> getList(String numEntite){
        List<Observations> list = null;
        try {
            QueryBuilder<Observations,String> queryBuilder = getDao().queryBuilder();
            Where<Observations, String> where = queryBuilder.where();
            where.eq("num_entite", numEntite);
            PreparedQuery<Observations>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
