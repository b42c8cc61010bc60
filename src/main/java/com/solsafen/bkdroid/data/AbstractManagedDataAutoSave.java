/*
 * Persists a managed data object through the cached DAO of the shared helper: the row is looked up
 * by id and created when absent; otherwise the stored copy and the new object go to
 * handleObjectToUpdate and then the row is updated. When the helper is not an
 * AbstractDatabaseHelper, nothing is written and only an error is logged. save does nothing here,
 * saveByWS just calls it, and shouldSaveInBackground answers true.
 */
package com.solsafen.bkdroid.data;

import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

@SuppressWarnings("unused")
public abstract class AbstractManagedDataAutoSave<T> extends AbstractManagedData<T> implements InterfaceDataEnvelope {

	private final static String TAG = "AbstractManagedDataAutoSave";

	protected OrmLiteSqliteOpenHelper getHelper() {
		return DataManager.getInstance().getHelper();
	}

	/**
	 * Create the given object when persisting in DB.
	 * Or Update it, if an object with the same ID already exist in DB.
	 */
	public void createOrUpdate(final AbstractManagedData<T> obj) throws SQLException {
		createOrUpdate(obj.getId(), obj);
	}

	protected <E> void createOrUpdate(T idObj, final AbstractManagedData<T> obj) throws SQLException {
		final OrmLiteSqliteOpenHelper helper = getHelper();
		if (helper instanceof AbstractDatabaseHelper) {
			@SuppressWarnings("unchecked")
			final Dao<AbstractManagedData<T>, T> dao = ((AbstractDatabaseHelper) helper).getDao((Class<AbstractManagedData<T>>) obj.getClass());
			final AbstractManagedData<T> data = dao.queryForId(idObj);
			if (data == null) {
				dao.create(obj);
			} else {

				handleObjectToUpdate(data, obj);

				// The incoming object is what gets written, so only changes made to newObject
				// inside handleObjectToUpdate reach the database; the stored copy is then dropped.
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

	public void handleObjectToUpdate(AbstractManagedData<T> oldObject, AbstractManagedData<T> newObject) {

	}

	@Override
	public void save() {
	}

	@Override
	public boolean shouldSaveInBackground() {
		return true;
	}

}
