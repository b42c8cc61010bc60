/*
 * Declares the SQLite database through an ORMLite-based base helper: its name, version 11, and the
 * entity classes whose tables the base helper creates. onUpgrade applies cumulative steps, each
 * guarded by oldVersion. An old install runs every step above its version, so a version 1 database
 * drops LegendDir, rebuilds seven tables, and then rebuilds ZonesCotieres and Map. The steps share
 * one try block, so a SQLException stops the remaining steps and is only logged.
 */
package com.zenvitix.marine.androidapp.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solsafen.bkdroid.data.AbstractDatabaseHelper;
import com.solsafen.bkdroid.util.BkLog;
import com.j256.ormlite.support.ConnectionSource;
import com.zenvitix.marine.androidapp.model.local.Favorites;
import com.zenvitix.marine.androidapp.model.local.Notification;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.Alerte;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;
import com.zenvitix.marine.androidapp.model.ws.Etales;
import com.zenvitix.marine.androidapp.model.ws.Fiabilites;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.model.ws.Marees;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Video;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import java.sql.SQLException;

/**
 * Database handler
 * 
 */
public class DatabaseHelper extends AbstractDatabaseHelper {

    private static final String TAG = "DataBaseHelper";

    /**
     * Name of the database.
     */
    static final String DATABASE_NAME = "lcmm.db";

    /**
     * Database version.
     */
    private static final int DATABASE_VERSION = 11;

    /**
     * Keeps the constructor's context for getContext.
     */
    private Context mContext;

    /**
     * Initializes a new instance of the <code>DatabaseHelper</code> class.
     *
     * @param context
     *            the context.
     */
    public DatabaseHelper(final Context context) {
        // Raising the version passed here makes the open helper call onUpgrade with the stored
        // version on existing installs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.mContext = context;
        BkLog.isEnabled();

        // Register all objects that must be handled by this helper
        addTableToCreate(Map.class);
        // Registration only affects new databases. A table added here reaches existing installs
        // only if onUpgrade also creates it.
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
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Runs when the stored version is below the current version 11.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final ConnectionSource connection, final int oldVersion, final int newVersion) {
        BkLog.d(TAG, "Tables upgrade...");
        try {
            // delete old table definitions
            if (oldVersion < 2) {
                // Raw SQL, because this table has no registered class. IF EXISTS keeps the step
                // harmless on databases that never had it.
                db.execSQL("DROP TABLE IF EXISTS \"LegendDir\"");
            }
            if (oldVersion < 7) {
                // Each call drops and recreates the table, so existing rows in these seven tables
                // are lost.
                dropAndCreateTable(db, ZonesCotieres.class);
                dropAndCreateTable(db, AbordsDuPort.class);
                dropAndCreateTable(db, Kitesurf.class);
                dropAndCreateTable(db, Pays.class);
                dropAndCreateTable(db, PlanDEau.class);
                dropAndCreateTable(db, Surf.class);
                dropAndCreateTable(db, Windsurf.class);
            }

            // For example, oldVersion 10 skips the two blocks above and rebuilds only
            // ZonesCotieres and Map.
            if (oldVersion < 11) {
                dropAndCreateTable(db, ZonesCotieres.class);
            }

            if (oldVersion < 11) {
                dropAndCreateTable(db, Map.class);
            }

        } catch (SQLException e) {
            // Steps after the failing one are skipped.
            Log.w(TAG, e);
        }
    }
}
