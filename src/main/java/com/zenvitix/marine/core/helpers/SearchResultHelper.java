/*
 * Stores, lists and removes saved search results in the SearchResultEntity table. Listing and
 * saving go through the static helpers on DatabaseHelper. Deletion builds its own ORMLite delete
 * query on the DAO taken from the helper that DataManager holds.
 */
package com.zenvitix.marine.core.helpers;

import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.core.model.local.SearchResultEntity;

import java.sql.SQLException;
import java.util.List;

public class SearchResultHelper {

    private static final String TAG 					= "SearchResultHelper";

    private static Dao<SearchResultEntity, String> getDao() throws SQLException {
        return ((DatabaseHelper)DataManager.getInstance().getHelper()).getDao(SearchResultEntity.class);
    }

    public static List<SearchResultEntity> getList()
    {
        return DatabaseHelper.getList(SearchResultEntity.class);
    }

    public static void delete(SearchResultEntity searchResultEntity) {
        // Forwards the entity's id, its type code and its string form, with the string form passed
        // as the label.
        delete(
                searchResultEntity.getId(),
                searchResultEntity.getEntityTypeInt(),
                searchResultEntity.toString());
    }

    /**
     * Rows are matched on both id_entite and type_entite, so the same id stored under another type
     * is kept. The label is not part of the condition, so every row matching the pair is removed,
     * whatever its label.
     */
    public static void delete(String idEntite, int typeEntite, String label) {
        try {
            DeleteBuilder<SearchResultEntity, String> deleteBuilder = getDao().deleteBuilder();
            Where<SearchResultEntity, String> where = deleteBuilder.where();
            where.eq("id_entite", idEntite);
            where.and();
            where.eq("type_entite", typeEntite);

            PreparedDelete<SearchResultEntity> preparedDelete = deleteBuilder.prepare();
            getDao().delete(preparedDelete);
        } catch (SQLException e) {
            // A SQLException is only logged, so callers get no sign that nothing was deleted.
            Log.w(TAG, e);
        }
    }


    /**
     * Delegates to the inherited DatabaseHelper.save; this helper adds no checks of its own.
     */
    public static void save(SearchResultEntity searchResultEntity) {
        DatabaseHelper.save(searchResultEntity);
    }
}
