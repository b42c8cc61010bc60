/*
 * Runs the same create-or-update flow as the auto-save base, but it is generic per call, so one
 * envelope serves any managed data class. The DAO for the object's runtime class comes from the
 * helper's cache, the id is queried, and then either create runs or handleObjectToUpdate is
 * followed by update. When the helper is not an AbstractDatabaseHelper, only an error is logged.
 * save is empty, and shouldSaveInBackground answers false.
 */
package com.solsafen.bkdroid.data;

import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class DataEnvelope implements InterfaceDataEnvelope {

    private final static String TAG = "DataEnvelope";

    protected OrmLiteSqliteOpenHelper getHelper() {
        return DataManager.getInstance().getHelper();
    }

    /**
     * Create the given object when persisting in DB.
     * Or Update it, if an object with the same ID already exist in DB.
     */
    public <T extends AbstractManagedData<E>, E> void createOrUpdate(T obj) throws SQLException {
        createOrUpdate(obj.getId(), obj);
    }

    protected <T, E> void createOrUpdate(E idObj, T obj) throws SQLException {
        final OrmLiteSqliteOpenHelper helper = getHelper();
        if (helper instanceof AbstractDatabaseHelper) {
            @SuppressWarnings("unchecked")
            final Dao<T, E> dao = (Dao<T, E>) ((AbstractDatabaseHelper) helper).getDao(obj.getClass());
            final T data = dao.queryForId(idObj);
            if (data == null) {
                dao.create(obj);
            } else {
                handleObjectToUpdate(data, obj);

                dao.update(obj);
            }
        } else {
            Log.e(TAG, "Object not created nor updated! Your Helper must inherit from AbstractDatabaseHelper.");
        }
    }

    @Override
    public void saveByWS() {
        save();
    }

    public <T> void handleObjectToUpdate(T oldObject, T newObject) {

    }

    @Override
    public void save() {
    }

    @Override
    public boolean shouldSaveInBackground() {
        return false;
    }
}
