/*
 * Loads the Video rows whose type column equals a given video type, using the ORMLite DAO from the
 * shared DatabaseHelper; a SQLException is logged and the method returns null.
 */
package com.zenvitix.marine.androidapp.helper;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.ws.Video;

import java.sql.SQLException;
import java.util.List;

public class VideosHelper {
    private static final String TAG = "MapHelper";

    private static Dao<Video, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Video.class);
    }

    /**
     * The DAO is fetched once to build the query and again to run it; an unknown type gives an
     * empty list, and a failure gives null.
     */
    public static List<Video> getList(String videoType){
        List<Video> list = null;
        try {
            QueryBuilder<Video,String> queryBuilder = getDao().queryBuilder();
            Where<Video, String> where = queryBuilder.where();
            where.eq("type", videoType);
            PreparedQuery<Video>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
