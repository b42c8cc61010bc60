/*
 * Seeds and reads the Map table. loadDefaultMap parses two bundled JSON resources, tags them with
 * map type 0 or 1, merges them into one envelope and saves it. It reloads whenever a
 * shared-preferences flag is unset or the table is empty. getList returns the stored rows of one
 * map type. Both methods reach the database through the helper held by DataManager, so that helper
 * must be set up first.
 */
package com.zenvitix.marine.core.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvitix.marine.core.R;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.model.ws.envelope.MapEnvelope;
import com.zenvitix.marine.core.utils.StreamUtilsKt;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;

public class MapHelper {

    private static final String TAG 					= "MapHelper";

    private static Dao<Map, String> getDao() throws SQLException {
        return ((DatabaseHelper)DataManager.getInstance().getHelper()).getDao(Map.class);
    }

    /**
     * Load the default for first time
     */
    public static void loadDefaultMap(SharedPreferences sharedPreferences) {
        // Until the flag is set, existing rows are wiped first, so rows from an earlier incomplete
        // load are discarded. Once the flag is set, a reload happens only if the table is empty.
        if(!sharedPreferences.getBoolean("map_area_loaded", false)){
            DatabaseHelper.deleteAll(Map.class);
        }
        if(DatabaseHelper.getCountElementInDB(Map.class) == 0) {
            Context context = ((DatabaseHelper) DataManager.getInstance().getHelper()).getContext();
            InputStream inputStream;
            try {
                Gson gson = new Gson();

                inputStream = context.getResources().openRawResource(R.raw.coastal_zones);
                String coastal_data = StreamUtilsKt.inputStreamToString(inputStream);
                MapEnvelope mapEnv = gson.fromJson(coastal_data, MapEnvelope.class);
                // The envelope types 0 and 1 separate the coastal data set from the alert data
                // set.
                mapEnv.setMapType(0);

                inputStream = context.getResources().openRawResource(R.raw.alert_zones);
                String alerte_data = StreamUtilsKt.inputStreamToString(inputStream);
                MapEnvelope mapGeoAlerte = gson.fromJson(alerte_data, MapEnvelope.class);
                mapGeoAlerte.setMapType(1);

                // Alert entries are appended to the coastal envelope's list, so a single save
                // writes both, coastal entries first.
                mapEnv.getListMap().addAll(mapGeoAlerte.getListMap());

                mapEnv.save(true);

                // The flag is set only after save returns; if reading a resource throws
                // IOException, the flag stays false and the next call wipes the table and tries
                // again.
                sharedPreferences
                        .edit()
                        .putBoolean("map_area_loaded", true)
                        .apply();

            } catch (IOException e) {
                Log.w(TAG, e);
            }
        }
    }

    public static List<Map> getList(int mapType) {
        try {
            QueryBuilder<Map, String> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("mapType", mapType);
            PreparedQuery<Map> preparedQuery = queryBuilder.prepare();
            return getDao().query(preparedQuery);
        } catch (SQLException e) {
            Log.w(TAG, e);
            // Returns null rather than an empty list on a query failure, so callers must check for
            // null.
            return null;
        }
}
}
