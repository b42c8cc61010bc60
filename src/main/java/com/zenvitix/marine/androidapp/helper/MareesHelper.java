/*
 * Fetches the Marees rows whose num_entite column equals a given value, using the ORMLite DAO from
 * the shared DatabaseHelper; a SQLException is logged and turned into a null result.
 */
package com.zenvitix.marine.androidapp.helper;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.ws.Marees;

import java.sql.SQLException;
import java.util.List;

public class MareesHelper {
    private static final String TAG = "AvisHelper";

    private static Dao<Marees, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Marees.class);
    }

    /**
     * An entity with no matching rows gives an empty list; null comes back only when building or
     * running the query throws.
     */
    public static List<Marees> getList(String numEntite){
        List<Marees> list = null;
        try {
            QueryBuilder<Marees,String> queryBuilder = getDao().queryBuilder();
            Where<Marees, String> where = queryBuilder.where();
            where.eq("num_entite", numEntite);
            PreparedQuery<Marees>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
