/*
 * Seeds and reads Map rows through the ORMLite DAO held by the shared DatabaseHelper.
 * loadDefaultMap fills the table from two bundled JSON resources only while it holds no rows,
 * setting map type 0 on the envelope parsed from one and 1 on the other, then saving the merged
 * list through the first envelope. getList then filters the stored rows by that map type. Both
 * methods swallow failures: IO and parse errors are only logged, and a failed query gives null
 * instead of a list.
 */
package com.zenvitix.marine.androidapp.helper;

import android.content.Context;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.solsafen.bkdroid.util.StreamUtils;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.parser.Parser;
import com.solsafen.bkdroid.webservices.parser.ParserJackson;
import com.solsafen.bkdroid.webservices.parser.Parsers;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.model.ws.envelope.MapEnvelope;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class MapHelper {

    private static final String TAG = "MapHelper";

    /**
     * The DAO is looked up again on each call, so each call works with whatever helper DataManager
     * holds at that moment.
     */
    private static Dao<Map, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Map.class);
    }

    public static void loadDefaultMap() {
        // Any existing row skips the whole load, whatever its source, so the resources are only
        // read while the table is empty.
        if (DatabaseHelper.getCountElementInDB(Map.class) == 0) { // not loaded
            // The raw cast lets ParserJackson.class pass as the Class<? extends Parser<?>> the
            // shared-parser lookup takes; the returned parser is cast back to its typed form.
            @SuppressWarnings({"unchecked", "rawtypes"})
            Class<? extends Parser<?>> jacksonParserClass=(Class) ParserJackson.class;
            @SuppressWarnings({"unchecked", "rawtypes"})
            ParserJackson<MapEnvelope> parser = (ParserJackson) Parsers.getSharedParser(jacksonParserClass);
            Context context = ((DatabaseHelper) DataManager.getInstance().getHelper()).getContext();
            try {
                // raw map resource, map type 0
                String jsonStringMap = StreamUtils.inputStreamToString(context.getResources().openRawResource(R.raw.map));
                MapEnvelope mapEnvelope = parser.parse(MapEnvelope.class, jsonStringMap);
                mapEnvelope.setMapType(0);
                // raw map_cs resource, map type 1
                jsonStringMap = StreamUtils.inputStreamToString(context.getResources().openRawResource(R.raw.map_cs));
                MapEnvelope mapEnvelopeCs = parser.parse(MapEnvelope.class, jsonStringMap);
                mapEnvelopeCs.setMapType(1);

                // The second envelope's entries are appended to the first envelope's list, so one
                // save call stores both; the second envelope is never saved itself.
                mapEnvelope.getListMap().addAll(mapEnvelopeCs.getListMap());  // save both lists together
                mapEnvelope.save(true);
            } catch (IOException e) {
                // Both failures happen before save, so the table stays empty and the next call
                // tries the load again.
                Log.w(TAG, e);
            } catch (ParsingException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * Returns null, not an empty list, when the query throws, so callers must check for null; a
     * map type with no rows gives an empty list.
     */
    public static List<Map> getList(int mapType){
        List<Map> list = null;
        try {
            QueryBuilder<Map,String> queryBuilder = getDao().queryBuilder();
            Where<Map, String> where = queryBuilder.where();
            where.eq("mapType", mapType);
            PreparedQuery<Map>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
