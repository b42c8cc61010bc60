package com.solsafen.bkdroid.data;

import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The list is itself the envelope: getList returns this instance.
 */
public class ListDataEnvelope<T extends AbstractManagedData<?>> extends ArrayList<T>
		implements InterfaceDataEnvelope {
	private static final long serialVersionUID = 4261373320327738616L;

	private static final String TAG = "ListDataEnvelope";

	protected OrmLiteSqliteOpenHelper getHelper() {
		return DataManager.getInstance().getHelper();
	}

	/**
	 * Create or update
	 */
	protected void createOrUpdate() throws SQLException {
		// Elements are written one at a time. A SQLException stops the loop, and elements already
		// written stay written.
		for (int i = 0; i < this.size(); i++) {
			createOrUpdate(this.get(i));
		}
	}

	/**
	 * Create or update
	 */
	protected void createOrUpdate(T object) throws SQLException {
		createOrUpdate(object.getId(), object);
	}

	/**
	 * Create or update object
	 */
	@SuppressWarnings("unchecked")
	protected <E> void createOrUpdate(E id, T object) throws SQLException {
		OrmLiteSqliteOpenHelper helper = getHelper();

		if (helper instanceof AbstractDatabaseHelper) {
			// The DAO is looked up by the object's runtime class. The id type E is assumed to
			// match that DAO's id type without a check.
			Dao<T, E> entityDao = ((AbstractDatabaseHelper) helper).getDao((Class<T>) object.getClass());

			T objectInBase = entityDao.queryForId(id);

			// Object not in base ? create it
			if (objectInBase == null) {
				entityDao.create(object);
			}
			// Else update its values
			else {
				// update runs first, and its result is passed to getObjectToUpdate as the parsed
				// object. By default both return the parsed object, so the stored row takes the
				// parsed values.
				entityDao.update(getObjectToUpdate(objectInBase, update(objectInBase, object)));
			}
		}
		// Helper issue
		else {
			// Nothing is written and no exception is thrown in this case.
			Log.e(TAG, "Object not created nor updated! Your Helper must inherit from AbstractDatabaseHelper.");
		}
	}

	/**
	 * Save elements in WS
	 */
	@Override
	public void saveByWS() {
		// Delegates to save, which does nothing unless a subclass overrides it.
		save();
	}

	/**
	 * Get list
	 * 
	 * @return the list
	 */
	public List<T> getList() {
		return this;
	}

	/**
	 * Update object data with the parsed data
	 * 
	 * @param objectInBase
	 *            The object already in base we want to update
	 * @param objectParsed
	 *            The parsed object containing the new values we wants to save
	 * @return The object to update
	 */
	protected T update(T objectInBase, T objectParsed) {
		return objectParsed;
	}

	/**
	 * Get the element we want to update. By default this returned the parsed object which will override old values.
	 * 
	 * @param objectParsed
	 *            The element parsed
	 * @return The element to update
	 */
	protected T getObjectToUpdate(T objectInBase, T objectParsed) {
		return objectParsed;
	}

	/**
	 * Saves the elements of the list.
	 */
	@Override
	public void save() {
		// This method does nothing by default. It should be overridden if need.
	}

	@Override
	public boolean shouldSaveInBackground() {
		return false;
	}
}
