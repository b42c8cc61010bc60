/*
 * Declares the SQLite database behind the ORMLite-mapped model classes. The constructor names the
 * database file and schema version and registers each entity class with the base class through
 * addTableToCreate. When an installed database reports an older version, onUpgrade rebuilds
 * selected tables. The static save, list, count and delete helpers that MapHelper and
 * SearchResultHelper call on this class are inherited from AbstractDatabaseHelper, as are
 * dropTable and dropAndCreateTable. dropAllTableFromPreVersion11 runs only when a caller invokes
 * it.
 */
package com.zenvitix.marine.core.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solsafen.bkdroid.data.AbstractDatabaseHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.core.model.local.SearchResultEntity;
import com.zenvitix.marine.core.model.previous.local.Favorites;
import com.zenvitix.marine.core.model.previous.local.Notification;
import com.zenvitix.marine.core.model.previous.ws.AbordsDuPort;
import com.zenvitix.marine.core.model.previous.ws.Alerte;
import com.zenvitix.marine.core.model.previous.ws.Avis;
import com.zenvitix.marine.core.model.previous.ws.CarteCotiere;
import com.zenvitix.marine.core.model.previous.ws.Etales;
import com.zenvitix.marine.core.model.previous.ws.Fiabilites;
import com.zenvitix.marine.core.model.previous.ws.Kitesurf;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.core.model.previous.ws.Marees;
import com.zenvitix.marine.core.model.previous.ws.Observations;
import com.zenvitix.marine.core.model.previous.ws.Pays;
import com.zenvitix.marine.core.model.previous.ws.PlanDEau;
import com.zenvitix.marine.core.model.previous.ws.PointObservation;
import com.zenvitix.marine.core.model.previous.ws.Surf;
import com.zenvitix.marine.core.model.previous.ws.Video;
import com.zenvitix.marine.core.model.previous.ws.Windsurf;
import com.zenvitix.marine.core.model.previous.ws.ZonesCotieres;

import java.sql.SQLException;

public class DatabaseHelper extends AbstractDatabaseHelper {

    private static final String TAG = "DataBaseHelper";
    /**
     * The framework calls onUpgrade when the stored version is lower than this value; every
     * migration threshold in onUpgrade (2, 7, 11 and 12) is at or below it.
     */
    private static final int DATABASE_VERSION = 17;

    static final String DATABASE_NAME = "lcmm.db"; //nom de la database

    /**
     * Holds whatever context the constructor received for as long as the helper lives.
     */
    private Context mContext = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // The registered classes include every class that onUpgrade or
        // dropAllTableFromPreVersion11 touches, plus BookMark, which neither method touches.
        addTableToCreate(SearchResultEntity.class);
        addTableToCreate(Map.class);
        addTableToCreate(PointObservation.class);
        addTableToCreate(Alerte.class);
        addTableToCreate(AbordsDuPort.class);
        addTableToCreate(Kitesurf.class);
        addTableToCreate(Surf.class);
        addTableToCreate(Windsurf.class);
        addTableToCreate(CarteCotiere.class);
        addTableToCreate(Pays.class);
        addTableToCreate(PlanDEau.class);
        addTableToCreate(ZonesCotieres.class);
        addTableToCreate(Observations.class);
        addTableToCreate(Notification.class);
        addTableToCreate(Video.class);
        addTableToCreate(Avis.class);
        addTableToCreate(Fiabilites.class);
        addTableToCreate(Marees.class);
        addTableToCreate(Etales.class);
        addTableToCreate(Favorites.class);
        addTableToCreate(BookMark.class);

    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Each block runs only when the upgrade crosses its threshold. For example, going from
            // 5 to 17 skips the first block and runs the version 7 block, both version 11 blocks
            // and the version 12 block; going from 11 to 17 runs only the version 12 block; going
            // from 12 to 17 runs none.
            if (oldVersion < 2 && newVersion >= 2) {
                // Raw SQL is used here because LegendDir has no registered entity class to drop
                // through the helper.
                db.execSQL("DROP TABLE IF EXISTS \"LegendDir\"");
            }
            if (oldVersion < 7 && newVersion >= 7) {
                // Dropping and recreating discards the rows in these tables. ZonesCotieres is
                // rebuilt again in the version 11 block, so an upgrade from below 7 recreates it
                // twice.
                dropAndCreateTable(db, ZonesCotieres.class);
                dropAndCreateTable(db, AbordsDuPort.class);
                dropAndCreateTable(db, Kitesurf.class);
                dropAndCreateTable(db, Pays.class);
                dropAndCreateTable(db, PlanDEau.class);
                dropAndCreateTable(db, Surf.class);
                dropAndCreateTable(db, Windsurf.class);
            }
            if (oldVersion < 11 && newVersion >= 11) {
                dropAndCreateTable(db, ZonesCotieres.class);
            }
            if (oldVersion < 11 && newVersion >= 11) {
                dropAndCreateTable(db, Map.class);
            }
            if (oldVersion < 12 && newVersion >= 12) {
                dropAndCreateTable(db, SearchResultEntity.class);
            }
        } catch (SQLException e) {
            // The exception is only logged, so the upgrade returns normally and any steps after
            // the failing one are skipped.
            Log.w(TAG, e);
        }
    }


    /**
     * Drops the tables used before version 11.
     */
    public void dropAllTableFromPreVersion11() {
        // The writable database is fetched again for each drop, and the tables are dropped one at
        // a time in the listed order. Nothing here recreates them. Map, ZonesCotieres,
        // SearchResultEntity and BookMark are left in place.
        dropTable(getWritableDatabase(), AbordsDuPort.class);
        dropTable(getWritableDatabase(), Kitesurf.class);
        dropTable(getWritableDatabase(), Surf.class);
        dropTable(getWritableDatabase(), Windsurf.class);
        dropTable(getWritableDatabase(), Pays.class);
        dropTable(getWritableDatabase(), PlanDEau.class);
        dropTable(getWritableDatabase(), PointObservation.class);
        dropTable(getWritableDatabase(), Alerte.class);
        dropTable(getWritableDatabase(), CarteCotiere.class);
        dropTable(getWritableDatabase(), Observations.class);
        dropTable(getWritableDatabase(), Notification.class);
        dropTable(getWritableDatabase(), Video.class);
        dropTable(getWritableDatabase(), Avis.class);
        dropTable(getWritableDatabase(), Fiabilites.class);
        dropTable(getWritableDatabase(), Marees.class);
        dropTable(getWritableDatabase(), Etales.class);
        dropTable(getWritableDatabase(), Favorites.class);
    }


    /**
     * Returns the context stored by the constructor; MapHelper uses it to open raw resources.
     */
    public Context getContext() {
        return mContext;
    }

}
