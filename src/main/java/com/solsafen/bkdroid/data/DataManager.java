package com.solsafen.bkdroid.data;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Singleton holding the application context, an optional helper factory and one shared OrmLite
 * helper with a reference count.
 */
public class DataManager {

	private static final String TAG = "DataManager";
	/**
	 * private constructor : we shall not be able to use constructor directly !
	 */
	private DataManager() {
		super();
	}

	/**
	 * Holder idiom: INSTANCE is built when getInstance first loads this class, and class
	 * initialisation guarantees a single instance without locking.
	 */
	private static class DataManagerHolder {
		private final static DataManager INSTANCE = new DataManager();
	}

	/**
	 * return instance of DataManager, manage singleton pattern
	 *
	 * @return the unique instance (singleton pattern)
	 */
	public static DataManager getInstance() {
		return DataManagerHolder.INSTANCE;
	}

	/**
	 * Cloning is not supported for this singleton.
	 *
	 * @throws CloneNotSupportedException
	 *             always
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/** Hold the application context from which we can get an instance of the database helper. */
	private Context mApplicationContext;


	public void setApplicationContext(Context applicationContext) {
		// Keeps the application context rather than the given one, so the singleton does not hold
		// on to an Activity. A null argument throws NullPointerException.
		this.mApplicationContext = applicationContext.getApplicationContext();
	}

	/**
	 * Releases the current helper so that a new one is created on the next call to {@link #getHelper()}.
	 */
	public void resetHelper() {
		release();
	}

	/** Shared instance of the helper class. */
	private OrmLiteSqliteOpenHelper mOrmLiteHelper;

	/** Used to share an instance of the OrmLiteSqliteOpenHelper object. */
	private static int instanceCount;

	private SqliteOpenHelperFactory mSqliteOpenHelperFactory;

	public interface SqliteOpenHelperFactory {
		OrmLiteSqliteOpenHelper getHelper(Context applicationContext);
	}

	/**
	 * Get the shared instance of the ORM Lite database helper class for our application. The helper is built by the
	 * factory if one is set, otherwise its class is looked up in the generic parameters of the application context's
	 * class hierarchy.
	 *
	 * @return The instance of the OrmLiteSqliteOpenHelper class for our application.
	 * @throws {@link IllegalStateException} If no mApplicationContext
	 */
	public synchronized OrmLiteSqliteOpenHelper getHelper() {

		// Precondition: setApplicationContext must have been called first.
		if (mApplicationContext == null)
			throw new IllegalStateException("A Context must be set before any attempt to get the Helper.");

		if (mOrmLiteHelper == null) {
			// A factory set through setOpenHelperFactory takes precedence over the reflective
			// lookup.
			if (mSqliteOpenHelperFactory != null) {
				mOrmLiteHelper = mSqliteOpenHelperFactory.getHelper(mApplicationContext);
			} else {

				Class<? extends OrmLiteSqliteOpenHelper> openHelperClass = null;

				Class<?> contextClass = mApplicationContext.getClass();

				openHelperClass = lookupHelperClass(mApplicationContext, contextClass);

				// Acquire the Constructor
				Constructor<?> contructor;
				try {
					// The helper class must expose a public constructor taking a single Context.
					contructor = openHelperClass.getConstructor(Context.class);

				} catch (Exception e) {
					throw new IllegalStateException("Could not find constructor that takes a Context argument for "
							+ openHelperClass, e);
				}

				// Create an instance
				try {
					mOrmLiteHelper = (OrmLiteSqliteOpenHelper) contructor.newInstance(mApplicationContext);

				} catch (Exception e) {
					throw new IllegalStateException("Could not construct instance of helper class "
							+ openHelperClass, e);
				}
			}
			// The count restarts whenever a new helper is built, so the increment below leaves it
			// at 1.
			instanceCount = 0;
		}
		// Every call counts one reference, including calls that reuse the cached helper. Each call
		// should be matched by one releaseHelper.
		instanceCount++;
		return mOrmLiteHelper;
	}

	private static Class<? extends OrmLiteSqliteOpenHelper> lookupHelperClass(Context context, Class<?> currentClass) {
		Class<? extends OrmLiteSqliteOpenHelper> openHelperClass = null;
		// Walks up from the context's runtime class. The first type argument that is a plain Class
		// assignable to OrmLiteSqliteOpenHelper wins. Type variables and nested parameterized
		// types are skipped.
		while (true) {
			Type superType = currentClass.getGenericSuperclass();

			// Check each of the generic arguments to see if one is a descendant of OrmLiteSqliteOpenHelper.
			if (superType != null && superType instanceof ParameterizedType) {
				Type[] types = ((ParameterizedType) superType).getActualTypeArguments();

				if (types != null && types.length != 0) {
						for (Type type : types) {
							if (type instanceof Class<?>
									&& OrmLiteSqliteOpenHelper.class.isAssignableFrom((Class<?>) type)) {
								openHelperClass = (Class<? extends OrmLiteSqliteOpenHelper>) type;
								return openHelperClass;
							}
						}
				}
			}
			currentClass = currentClass.getSuperclass();
			if (currentClass == null) {
				throw new IllegalStateException("Could not find OpenHelperClass because none of its generic parameters extends " +
						"OrmLiteSqliteOpenHelper: " + openHelperClass);
			}
		}
	}

	public void deleteDatabase() {
		// Requires the helper to be an AbstractDatabaseHelper, otherwise ClassCastException.
		// getHelper also adds one reference here, which release below gives back.
		AbstractDatabaseHelper dbHelper = (AbstractDatabaseHelper) getHelper();
		boolean result = mApplicationContext.deleteDatabase(dbHelper.getDatabaseName());
		if (result) {
			Log.d(TAG, String.format("Database %s deleted.", dbHelper.getDatabaseName()));
		} else {
			Log.e(TAG, String.format("Unable to delete database %s.", dbHelper.getDatabaseName()));
		}
		release();
	}

	/**
	 * Closes and drops the shared helper, whatever its reference count.
	 */
	public void release() {
		if (mOrmLiteHelper != null) {
			// Dropping the shared instance closes it whatever the count, so the next getHelper
			// builds a new one and no connection is left open.
			instanceCount = 1;
			releaseHelper();
			mOrmLiteHelper = null;
		}
	}
	/** Call to close the database helper. Should be called when you are done with the mOrmLiteHelper object. */
	public synchronized void releaseHelper() {
		// Example: two getHelper calls give a count of 2. The first release makes it 1, and the
		// second makes it 0 and closes the helper. One more release gives -1 and throws.
		if (--instanceCount == 0) {
			if (mOrmLiteHelper != null) {
				mOrmLiteHelper.close();
				mOrmLiteHelper = null;
			}
		} else if (instanceCount < 0) {
			throw new IllegalStateException("Too many calls to release helper.  Instance count = " + instanceCount);
		}
	}


	/**
	 * The factory is only used when no helper is cached. Call resetHelper for it to take effect on
	 * an existing helper.
	 */
	public void setOpenHelperFactory(SqliteOpenHelperFactory factory) {
		mSqliteOpenHelperFactory = factory;
	}
}
