package com.zenvitix.marine.androidapp.helper;

import android.database.Cursor;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.AbstractInternationalModel;
import com.zenvitix.marine.androidapp.model.local.Favorites;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FavoritesHelper {

    private static final String TAG = "EtalesHelper";



    private static Dao<Favorites, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(Favorites.class);
    }

    /**
     * Get the list of all Favorites stored in the database
     * 
     * @return a list of favorites
     */
    public static List<Favorites> getList() {
        return DatabaseHelper.getList(Favorites.class);
    }

    /**
     * Test if a type and a id corresponding to favorite in DB or not
     * @param numEntite
     * @param idType
     * @return true if in favorites, false otherwise
     */
    public static boolean isInFavorite(final String numEntite, final int idType) {
        // type_entite is formatted into the SQL as an integer; only numEntite is bound as a
        // parameter.
        final String SQL_REQUEST_TEMPLATE = "SELECT count(*) FROM %s WHERE %s = ? AND %s = %d";

        final String sqlRequest = String.format(SQL_REQUEST_TEMPLATE, Favorites.class.getSimpleName(), "num_entite",
                "type_entite", idType);

        Cursor cursor;
        try {
            // If the database cannot be opened, the entity is reported as not a favorite.
            cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(sqlRequest,
                    new String[] { String.valueOf(numEntite) });
        } catch (IllegalStateException e) {
            return false;
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // count(*) always yields one row. The cursor is closed on both branches before
                // returning.
                int isInDB = cursor.getInt(0);
                cursor.close();
                if (isInDB > 0) {
                    return true;
                }
            } else {
                Log.e(TAG, "Error to find if an id exist or not");
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Delete an entity (favorites in db)
     * 
     * @param favorites
     */
    public static void delete(final Favorites favorites) {
        // mark as not favorite
        favorites.setEntiteInFavorite(false);
        // delete in db
        FavoritesHelper.delete(favorites.getNumEntite(), favorites.getTypeEntite(), favorites.toString());
    }

    /**
     * Delete an entity (favorites in db)
     * 
     * @param numEntite
     * @param idType
     */
    public static void delete(final String numEntite, final int idType, final String label) {
        // The tracking call (true for removal) is made before the delete and happens even if the
        // delete fails.
        XitiHelper.callXitiTagFavorite(idType, numEntite, label, true);
        try {
            DeleteBuilder<Favorites, String> queryDelete = getDao().deleteBuilder();

            // Every row matching both number and type is removed, including duplicates.
            Where<Favorites, String> where = queryDelete.where();
            where.eq("num_entite", numEntite);
            where.and().eq("type_entite", idType);

            PreparedDelete<Favorites> preparedQuery = queryDelete.prepare();

            getDao().delete(preparedQuery);
        } catch (final SQLException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Save an entity (in favorites)
     * 
     * @param favorites
     */
    public static void save(final Favorites favorites) {
        // save in db
        favorites.setEntiteInFavorite(true);
        // The tracking call uses false for an addition, and is made before the database write.
        XitiHelper.callXitiTagFavorite(favorites.getTypeEntite(), favorites.getNumEntite(), favorites.toString(), false);
        DatabaseHelper.save(favorites);
    }

    /**
     * Save an entity (in favorites)
     * 
     * @param numEntite
     *            : id of the entity
     * @param idType
     *            : type of the entity (zc, pq...)
     * @param defaultNameEntite
     *            : default name
     */
    public static void save(final String numEntite, final int idType, final String defaultNameEntite) {
        // Builds a new entry; save() sets its favorite flag.
        Favorites favorites = new Favorites();
        favorites.setNumEntite(numEntite);
        favorites.setTypeEntite(idType);
        favorites.setDefaultNameEntite(defaultNameEntite);
        save(favorites);
    }

    /**
     * method used to get all the ZC, BP, PQ ... as favorites elements and
     * mark those already in the favorite database
     * 
     * @return the list of favorites after a match with the database
     */
    public static List<Favorites> getListEntiteAsFavorites() {
        List<Favorites> allEntiteAsFavorites = new ArrayList<Favorites>();

        // The label column follows the current language, so default names match the UI language.
        String label = AbstractInternationalModel.getCurrentLanguageField();

        // get all abords du port as favorite
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, AbordsDuPort.class.getSimpleName()),
                13);
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, Surf.class.getSimpleName()),
                17);
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, Windsurf.class.getSimpleName()),
                14);
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, Kitesurf.class.getSimpleName()),
                42);
        // Carte cotiere entries take their name from the zone cotiere linked by num_zc. Cartes
        // without a matching zone are left out by the join.
        addInFavorite(
                allEntiteAsFavorites,
                String.format("SELECT cc.%s, zc.%s FROM %s cc, %s zc WHERE cc.%s = zc.%s", "_id", label,
                        CarteCotiere.class.getSimpleName(), ZonesCotieres.class.getSimpleName(), "num_zc", "_id"),
                24);
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, PlanDEau.class.getSimpleName()),
                29);

        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s", "_id", label, ZonesCotieres.class.getSimpleName()),
                15);

        // Observation points use the "nom" column rather than the language column. Only rows with
        // bouee = 0 are listed.
        addInFavorite(allEntiteAsFavorites, String.format("SELECT %s, %s FROM %s WHERE %s = 0", "_id", "nom", PointObservation.class.getSimpleName(), "bouee"),
                40);


        // then match this list with the content of the database
        matchFavoriteInDb(allEntiteAsFavorites);
        return allEntiteAsFavorites;
    }

    /**
     * Runs an argument-free query and adds one entry per row: column 0 is the entity number,
     * column 1 the label. On IllegalStateException, entries already added stay in the list.
     */
    private static void addInFavorite(List<Favorites> listFavorites, String request, int type) {

        Cursor res;
        try {
            res = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(request, new String[0]);
            if (res != null) {
                while (res.moveToNext()) {
                    addInFavorite(listFavorites, res.getString(0), res.getString(1), type);
                }
                res.close();
            }
        } catch (IllegalStateException e) {
            // db has problem : return
            return;
        }
    }

    /**
     * The new entry is not flagged as a favorite; matchFavoriteInDb does that later.
     */
    private static void addInFavorite(List<Favorites> listFavorites, final String numEntite, final String label, final int idtype) {
        Favorites favoritesZc = new Favorites();
        favoritesZc.setNumEntite(numEntite);
        favoritesZc.setTypeEntite(idtype);
        favoritesZc.setDefaultNameEntite(label);
        listFavorites.add(favoritesZc);
    }

    /**
     * A null list, or no stored favorites, leaves every entity unmarked. Otherwise the cost is
     * entities times stored favorites.
     */
    public static void matchFavoriteInDb(List<Favorites> pAllEntiteAsFavorites) {
        if (pAllEntiteAsFavorites == null) {
            return;
        }

        // get the favorite ids already in the database
        List<String> favoritesListId = DatabaseHelper.getListId(Favorites.class);

        if (favoritesListId.size() <= 0) {
            return;
        }

        // mark every entity whose id is in the database as favorite
        for (Favorites fav : pAllEntiteAsFavorites) {

            for (String favoriteId : favoritesListId) {
                // Matched on getId(), the same ids that DatabaseHelper.getListId returns for
                // stored favorites.
                if (fav.getId().equals(favoriteId)) {
                    fav.setEntiteInFavorite(true);
                    break;
                }
            }
        }
    }
}
