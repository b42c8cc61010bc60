/*
 * Handles ZonesCotieres data and its related preferences. loadDefaultInfosGeo seeds the table from
 * a bundled JSON resource while the table is empty, and stores the resource's timestamp and the
 * current language in the app's private SharedPreferences. getList filters zones by num_pays
 * through the ORMLite DAO. setLastNoticeDisplay and getLastNoticeDisplay write and read the
 * last_notice_auto_display column of one zone, chosen by _id, using raw SQL on the shared helper's
 * database.
 */
package com.zenvitix.marine.androidapp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.model.ws.envelope.InfosGeographique;
import com.zenvitix.marine.androidapp.util.LanguageUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class ZonesCotieresHelper {

    private static final String TAG = "ZonesCotieresHelper";

    private static Dao<ZonesCotieres, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(ZonesCotieres.class);
    }

    /**
     * Runs only while the ZonesCotieres table is empty. It parses the bundled info_geographique
     * resource, whose InfosGeographique setters save the zone rows, then writes the preferences;
     * once the rows are saved the check is false on later calls.
     */
    public static void loadDefaultInfosGeo() {
        if (DatabaseHelper.getCountElementInDB(ZonesCotieres.class) == 0) { // not loaded
            @SuppressWarnings({"unchecked", "rawtypes"})
            Class<? extends Parser<?>> jacksonParserClass=(Class) ParserJackson.class;
            @SuppressWarnings({"unchecked", "rawtypes"})
            ParserJackson<InfosGeographique> parser = (ParserJackson) Parsers.getSharedParser(jacksonParserClass);
            // The context comes from the database helper, so the resource and preference lookups
            // below need DataManager's helper to be set up first.
            Context context = ((DatabaseHelper) DataManager.getInstance().getHelper()).getContext();
            try {
                String jsonStringMap = StreamUtils.inputStreamToString(context.getResources().openRawResource(R.raw.info_geographique));
                InfosGeographique infosGeographique = parser.parse(InfosGeographique.class, jsonStringMap);

                // Write into SharedPreferences
                SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.prefsLCMMKey), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // A timestamp of 0 is treated as absent and never stored, and an equal value is
                // left alone; for example, with 120 stored, a parsed 120 writes nothing and a
                // parsed 150 overwrites it.
                int newTs = infosGeographique.getTs();
                String tsKey = context.getString(R.string.prefWSInfoGeoTs);
                if (newTs != 0 && preferences.getInt(tsKey, 0) != newTs) {
                    editor.putInt(tsKey, newTs);
                }
                String keyLang = context.getString(R.string.prefWSLastLang);
                String lastLang = preferences.getString(keyLang, null);
                // The language is written only when no value was stored before, so seeding never
                // overwrites a language already recorded.
                if(lastLang == null){
                    editor.putString(keyLang, LanguageUtil.getLanguage());
                }
                // commit writes synchronously on the calling thread, and it runs even when neither
                // key was changed.
                editor.commit();
            } catch (IOException e) {
                // On an IO or parse failure nothing is written to preferences; the next call
                // retries only if no zone rows were saved before the failure.
                Log.w(TAG, e);
            } catch (ParsingException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * countryId is matched against num_pays; a country with no zones gives an empty list, and null
     * means a SQLException was logged.
     */
    public static List<ZonesCotieres> getList(String countryId){
        List<ZonesCotieres> list = null;
        try {
            QueryBuilder<ZonesCotieres,String> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("num_pays", countryId);
            PreparedQuery<ZonesCotieres>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }


    /**
     * Both values go through String.valueOf, so a null lastNoticeDisplay is stored as the text
     * "null" instead of SQL NULL; an _id that matches no row changes nothing.
     */
    public static void setLastNoticeDisplay(String numEntite, String lastNoticeDisplay) {
        // Construction requete
        String request = String.format("UPDATE %s SET %s = ? WHERE %s = ?",
                    ZonesCotieres.class.getSimpleName(),
                    "last_notice_auto_display",
                    "_id");

            // Execution requete
            Cursor cur = DataManager.getInstance().getHelper().getWritableDatabase().rawQuery(request,
                    new String[]{String.valueOf(lastNoticeDisplay), String.valueOf(numEntite)});
            if (cur != null) {
                // rawQuery defers running the statement until the cursor is moved, so this
                // moveToFirst is what applies the UPDATE; without it the column would stay
                // unchanged.
                cur.moveToFirst();
                cur.close();
            }
    }

    /**
     * Returns the stored text, or null when no row has that _id or the column is NULL; a value the
     * setter stored from null comes back as the string "null".
     */
    public static String getLastNoticeDisplay(String numEntite) {
        // Construction requete
        String request = String.format("SELECT %s FROM %s WHERE %s = ?",
                "last_notice_auto_display",
                ZonesCotieres.class.getSimpleName(),
                "_id");

        // Execution requete
        Cursor cur = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(request,
                new String[]{String.valueOf(numEntite)});
        String result = null;
        if (cur != null){
            if(cur.moveToFirst()) {
                result = cur.getString(0);
            }
            cur.close();
        }
        return result;
    }
}
