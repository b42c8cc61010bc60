package com.solsafen.bkdroid.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solsafen.bkdroid.util.BkLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Caches one Dao per entity class. The static helpers below all go through the helper held by
 * DataManager, which must be an AbstractDatabaseHelper or their casts throw ClassCastException.
 */
public abstract class AbstractDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final static String TAG = "AbstractDatabaseHelper";
    /**
     * Static, so it is shared by every helper instance. Adding the same class twice makes onCreate
     * try to create that table twice.
     */
    private static List<Class<? extends AbstractManagedData<?>>> mTableToCreateList = new ArrayList<Class<? extends AbstractManagedData<?>>>();
    private final String DATABASE_NAME;
    private Map<Class<?>, Dao<?, ?>> mDaoMap = new HashMap<Class<?>, Dao<?, ?>>();

    public AbstractDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
        DATABASE_NAME = databaseName;
    }

    /**
     * @param context Application context
     * @return The file of the database
     */
    public File getDatabaseFile(Context context) {
        return context.getDatabasePath(DATABASE_NAME);
    }

    @Override
    public void close() {
        // The cache is cleared after closing, so Dao objects fetched before close are not handed
        // out again.
        super.close();
        mDaoMap.clear();
    }

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * Add a table class to the list
     *
     * @param clazz Class of your Class data/pojo contains in database
     *              <p/>
     *              Method to manage the creation tables
     */
    protected final void addTableToCreate(Class<? extends AbstractManagedData<?>> clazz) {
        mTableToCreateList.add(clazz);
    }

    /**
     * Prepare all the Dao objects to be as fast as possible (we created the dao one time!)
     */
    public static void prepareAllDao() {
        // Works on DataManager's helper, not on any particular instance. The first SQLException
        // stops the loop and is rethrown unchecked.
        try {
            for (Class<?> clasz : mTableToCreateList) {
                forceOpenDao(clasz);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Can't open a dao", e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            BkLog.d(TAG, "Tables created in %s", getDatabaseName());
            for (Class<?> clasz : mTableToCreateList) {
                // Tables are created in registration order. The first failure aborts onCreate with
                // a RuntimeException.
                TableUtils.createTable(connectionSource, clasz);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Now cache the dao instance
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        Dao<T, ?> dao = (Dao<T, ?>) mDaoMap.get(clazz);

        if (dao == null) {
            // Only on a cache miss. Later calls return this same instance until close clears the
            // map.
            dao = super.getDao(clazz);
            mDaoMap.put(clazz, dao);
        }

        return (D) dao;
    }

    public static <T extends AbstractManagedData<E>, E> Dao<T, E> getDao(T obj) throws SQLException {
        return (Dao<T, E>) getDaoClass(obj.getClass());
    }

    public static <T extends AbstractManagedData<E>, E> Dao<T, E> getDaoClass(Class<T> clazz) throws SQLException {
        return ((AbstractDatabaseHelper) DataManager.getInstance().getHelper()).getDao(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractManagedData<?>> Dao<T, ?> getDaoClassUnknowId(Class<T> clazz) throws SQLException {
        return (Dao<T, ?>) ((AbstractDatabaseHelper) DataManager.getInstance().getHelper()).getDao(clazz);
    }

    public static void forceOpenDao(Class<?> clazz) throws SQLException {
        ((AbstractDatabaseHelper) DataManager.getInstance().getHelper()).getDao(clazz);
    }

    public static final String getTableName(Class<? extends AbstractManagedData> clazz) {
        return DatabaseTableConfig.extractTableName(null, clazz);
    }

    protected final void dropAndCreateTable(SQLiteDatabase database, Class<? extends AbstractManagedData<?>> clazz) throws SQLException {
        // The drop uses IF EXISTS, so a missing table is not an error. The create uses the
        // helper's connectionSource, not the database argument.
        dropTable(database, clazz);
        TableUtils.createTable(connectionSource, clazz);
    }

    protected final void dropTable(SQLiteDatabase database, Class<? extends AbstractManagedData<?>> clazz) {
        dropTable(database, AbstractDatabaseHelper.getTableName(clazz));
    }

    protected final void dropTable(SQLiteDatabase database, String tableName) {
        // The name is wrapped in double quotes, so table names that are SQL keywords or contain
        // spaces still work.
        database.execSQL(String.format("DROP TABLE IF EXISTS \"%s\"", tableName));
    }

    /**
     * Add a new column in a existing table in a existing database
     * If you want a default value, use the addColumnInTable with a default value.
     *
     * @param database   The instance of database
     * @param tableName  The name of the table to change
     * @param columnName The column name to add
     */
    protected final void addColumnInTable(SQLiteDatabase database, String tableName, String columnName) {
        addColumnInTable(database, tableName, columnName, null);
    }

    /**
     * Add a new column in a existing table in a existing database
     *
     * @param database     The instance of database
     * @param tableName    The name of the table to change
     * @param columnName   The column name to add
     * @param defaultValue Specify the default value for this columnName
     */
    protected final void addColumnInTable(SQLiteDatabase database, String tableName, String columnName, boolean defaultValue) {
        // Booleans are stored as integers, e.g. true gives "DEFAULT 1" and false gives "DEFAULT
        // 0".
        addColumnInTable(database, tableName, columnName, defaultValue ? 1 : 0);
    }

    /**
     * Add a new column in a existing table in a existing database
     *
     * @param database     The instance of database
     * @param tableName    The name of the table to change
     * @param columnName   The column name to add
     * @param defaultValue Specify the default value for this columnName
     */
    protected final void addColumnInTable(SQLiteDatabase database, String tableName, String columnName, int defaultValue) {
        // E.g. table "item", column "qty INTEGER" and 5 give "ALTER TABLE item ADD COLUMN qty
        // INTEGER  DEFAULT 5".
        String request = String.format("%s DEFAULT %d", getRequestAddColumnInTable(tableName, columnName), defaultValue);
        database.execSQL(request);
    }

    /**
     * Add a new column in a existing table in a existing database
     *
     * @param database     The instance of database
     * @param tableName    The name of the table to change
     * @param columnName   The column name to add
     * @param defaultValue Specify the default value for this columnName
     */
    protected final void addColumnInTable(SQLiteDatabase database, String tableName, String columnName, String defaultValue) {
        String request = getRequestAddColumnInTable(tableName, columnName);

        // A null default adds no DEFAULT clause. Otherwise the value is written as a single-quoted
        // text literal.
        if (defaultValue != null) {
            request = String.format("%s DEFAULT '%s'", request, defaultValue);
        }

        database.execSQL(request);
    }

    protected String getRequestAddColumnInTable(String tableName, String columnName) {
        // The column name is inserted as given, so it may carry a type, e.g. "age INTEGER". The
        // trailing space lets callers append a clause directly.
        return String.format("ALTER TABLE %s ADD COLUMN %s ", tableName, columnName);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // Data management
    // ////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Return the wanted object based on its ID value
     *
     * @param clazz Class of wanted object
     * @param id    ID of wanted object
     * @return wanted object from clazz with id. Can be null if not found
     */
    public static <T extends AbstractManagedData<E>, E> T get(final Class<T> clazz, final E id) {
        T mod = null;
        // A null class or id returns null without querying. A SQLException is logged and also
        // yields null, so null does not tell "not found" from "failed".
        if (clazz != null && id != null) {
            try {
                mod = getDaoClass(clazz).queryForId(id);
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
        return mod;
    }

    /**
     * Get whole list of an object
     *
     * @param clazz Class of wanted object to fetch
     * @return list of all object from clazz
     */
    public static <T extends AbstractManagedData<E>, E> List<T> getList(final Class<T> clazz) {
        List<T> modList = null;
        // Returns null for a null class or on SQLException, unlike the id helpers, which return
        // empty lists.
        if (clazz != null) {
            try {
                modList = getDaoClass(clazz).queryForAll();
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
        return modList;
    }

    /**
     * Extract a list of ID
     *
     * @param list The list of managed data
     * @return The list of ID
     */
    public static <T extends AbstractManagedData<E>, E> List<E> extractListId(final List<T> list) {
        List<E> listId = new ArrayList<E>();
        if (list != null) {
            for (T data : list) {
                E id = data.getId();
                // Null ids are skipped, so the result can be shorter than the input list.
                if (id != null) {
                    listId.add(id);
                }
            }
        }

        return listId;
    }

    /**
     * Get only the id of an object
     * <p/>
     * This method is faster than the method getList
     *
     * @param clazz Class of wanted object
     * @return all id of object clazz in String
     */
    public static <T extends AbstractManagedData<E>, E> List<String> getListId(final Class<T> clazz) {
        // Every id is read back with getString, so an integer id 42 comes back as "42".
        final String sql = String.format("SELECT %s FROM %s", extractIdFieldName(clazz), AbstractDatabaseHelper.getTableName(clazz));
        return extractListString(sql);
    }

    /**
     * Get only the id of an object
     * <p/>
     * This method is faster than the method getList
     *
     * @param dao       The Dao of the object
     * @param subSelect Add a WHERE sql conditions
     * @return all id of object clazz in String
     * @throws SQLException
     */
    public static <T extends AbstractManagedData<E>, E> List<String> getListId(final Dao<T, E> dao, Where<T, E> subSelect)
            throws SQLException {
        // rawQuery gets an empty argument array, so the Where must not rely on bound "?"
        // arguments.
        final String sql = String.format("SELECT %s FROM %s WHERE %s", extractIdFieldName(dao), extractTableName(dao), subSelect.getStatement()
        );

        return extractListString(sql);
    }


    /**
     * Get a list of String based on the query
     *
     * @param query The sql query to send. The select should display a list of String
     * @return The result in list String
     */
    public static List<String> extractListString(String query) {
        List<String> listString = new ArrayList<String>();
        try {
            // Only the first column of each row is read. An IllegalStateException is logged and
            // the rows read so far are returned.
            final Cursor cursor = DataManager.getInstance()
                                             .getHelper()
                                             .getReadableDatabase().rawQuery(query, new String[]{});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    listString.add(cursor.getString(0));
                }
                cursor.close();
            }
        } catch (IllegalStateException ex) {
            Log.w(TAG, ex);
        }

        return listString;
    }

    private static <E> E extractValueForCursor(Cursor cursor, Class<E> clazz) {
        return extractValueForCursor(cursor, clazz, 0);
    }

    @SuppressWarnings("unchecked")
    private static <E> E extractValueForCursor(Cursor cursor, Class<E> clazz, int index) {
        // Only these boxed numeric types get typed getters. Any other class falls back to
        // getString, and the unchecked cast only fails later, where the caller uses the value.
        if (clazz.equals(Integer.class)) {
            return (E) Integer.valueOf(cursor.getInt(index));
        } else if (clazz.equals(Long.class)) {
            return (E) Long.valueOf(cursor.getLong(index));
        } else if (clazz.equals(Double.class)) {
            return (E) Double.valueOf(cursor.getDouble(index));
        } else if (clazz.equals(Float.class)) {
            return (E) Float.valueOf(cursor.getFloat(index));
        } else if (clazz.equals(Short.class)) {
            return (E) Short.valueOf(cursor.getShort(index));
        }

        return (E) cursor.getString(index);
    }

    /**
     * Get only the id of an object
     * <p/>
     * This method is faster than the method getList
     *
     * @param clazz Class of wanted object
     * @return all id of object clazz, read as otherClass
     */
    public static <T extends AbstractManagedData<E>, E> List<E> getListId(final Class<T> clazz, Class<E> otherClass) {
        List<E> listId = new ArrayList<E>();
        // A null class gives an empty list. An IllegalStateException is swallowed without logging.
        if (clazz != null) {
            final String sql = String.format("SELECT %s FROM %s", extractIdFieldName(clazz), AbstractDatabaseHelper.getTableName(clazz));
            try {
                final Cursor cursor = DataManager.getInstance()
                                                 .getHelper()
                                                 .getReadableDatabase().rawQuery(sql, new String[]{});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        listId.add(extractValueForCursor(cursor, otherClass));
                    }
                    cursor.close();
                }
            } catch (IllegalStateException ex) {
            }
        }
        return listId;
    }

    /**
     * Count exact number of element in database.
     * <p/>
     * This method is faster than the method getList
     *
     * @param clazz Class of wanted object
     * @return number of element in clazz object
     */
    public static <T extends AbstractManagedData<E>, E> int getCountElementInDB(final Class<T> clazz) {
        int callResult = 0;

        // An empty table gives 0. A null cursor or an IllegalStateException also gives 0.
        final String sql = String.format("SELECT count(*) from %s", getTableName(clazz));
        Cursor cursor = null;
        try {
            cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(sql, new String[]{});
            if (cursor == null) {
                return callResult;
            }
        } catch (IllegalStateException e) {
            return callResult;
        }

        if (cursor.moveToFirst()) {
            callResult = cursor.getInt(0);
        }
        cursor.close();
        return callResult;
    }

    /**
     * Check if the obj exist, base on the ID
     *
     * @param obj The object to check
     * @return True : this object exists
     * False : else
     */
    public static <E> boolean exist(final AbstractManagedData<E> obj) {
        boolean b = false;
        if (obj != null) {
            try {
                b = getDao(obj).idExists(obj.getId());
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
        return b;
    }

    /**
     * Check if the idApi exist
     *
     * @param theIdApi The idAPI to search
     * @param clazz    The class of data/pojo
     * @return True : the id exists
     * False : doesn't the object exist
     */
    public static <E> boolean exist(final E theIdApi, Class<? extends AbstractManagedData<E>> clazz) {
        boolean b = false;
        if (clazz != null) {
            try {
                // A null id is passed straight to idExists without a check here.
                b = getDaoClass(clazz).idExists(theIdApi);
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
        return b;
    }

    /**
     * Check if the pId exist. This method make only a SELECT count
     *
     * @param pId       the pId to search
     * @param tableName The table of you element
     * @return True : the pId exist
     * False : else
     * @deprecated use the method {@link #exist(AbstractManagedData)} or {@link #exist(Object, Class)} instead
     */
    @Deprecated
    public static <E> boolean exist(final E pId, String tableName) {
        boolean bReturn = false;

        if (pId != null) {

            // The id column is fixed to "_id", and apostrophes are doubled, so O'Neil is matched
            // as 'O''Neil'.
            final String sql = String.format("SELECT count(*) from %s where %s = '%s'", tableName, "_id", pId.toString().replace("'", "''"));
            Cursor cursor = null;

            try {
                cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(sql, new String[]{});
                if (cursor == null) {
                    return bReturn;
                }
            } catch (IllegalStateException e) {
                return bReturn;
            }

            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                cursor.close();
                bReturn = (count > 0);
            } else {
                Log.e(TAG, "Error to find if an id exist or not");
                cursor.close();
            }
        }

        return bReturn;
    }

    /**
     * Generate an ID for a special table. The ID is calculate with the specify object
     *
     * @param clazz The class of your object
     * @return The id generate. If it's the first time, the id start with '0'
     */
    @Deprecated
    public static <T extends AbstractManagedData<E>, E> String generateId(Class<T> clazz) {
        // E.g. ids 3 and 7 give "8". On an empty table max is NULL, NULL + 1 stays NULL, getString
        // returns null, and "0" is used.
        final String sql = String.format("SELECT (max(%s) + 1) from %s", extractIdFieldName(clazz), getTableName(clazz));
        final Cursor cursor = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(sql, new String[]{});

        String theId = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                theId = cursor.getString(0);
            }
            cursor.close();
        }

        if (theId == null) {
            theId = "0";
        }

        return theId;
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractManagedData<E>, E> String extractIdFieldName(Class<T> clazz) {
        Dao<T, E> dao = null;
        if (clazz != null) {
            try {
                dao = getDaoClass(clazz);
            } catch (SQLException ex) {
                Log.w(TAG, ex);
            }
        }
        return extractIdFieldName(dao);
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractManagedData<E>, E> String extractIdFieldName(Dao<T, ?> dao) {
        String fieldIdName = null;

        // A null Dao (lookup failed) fails instanceof, so the method falls back to "_id", the same
        // as for a non-BaseDaoImpl Dao.
        if (dao instanceof BaseDaoImpl<?, ?>) {
            fieldIdName = ((BaseDaoImpl<T, ?>) dao).getTableInfo().getIdField().getColumnName();
        }

        return fieldIdName != null ? fieldIdName : "_id";
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractManagedData<E>, E> String extractTableName(Dao<T, ?> dao) {
        return dao instanceof BaseDaoImpl<?, ?> ? ((BaseDaoImpl<T, ?>) dao).getTableInfo().getTableName() : null;
    }

    /**
     * Delete all element of a class object
     *
     * @param clazz Class of object which you want to remove
     */
    public static <T extends AbstractManagedData<E>, E> void deleteAll(final Class<T> clazz) {
        // A null keep-list means no WHERE clause, so every row is deleted.
        deleteNotIn(null, clazz);
    }

    /**
     * Get the string id based request to keep only those in the list
     *
     * @param list    The list of your managed data
     * @param isNotIn For example : true (default value) : id NOT IN (x, y)
     *                false : id IN (x,y)
     * @return The constructor for part of a WHERE
     */
    @Deprecated
    public static <T extends AbstractManagedData<E>, E> String getRequestIn(final List<T> list, boolean isNotIn) {
        return getRequestIn("_id", list, isNotIn);
    }

    /**
     * Get the string id based request to keep only those in the list
     *
     * @param fieldId The field identifier name
     * @param list    The list of your managed data
     * @param isNotIn For example : true (default value) : id NOT IN (x, y)
     *                false : id IN (x,y)
     * @return The constructor for part of a WHERE
     */
    public static <T extends AbstractManagedData<E>, E> String getRequestIn(final String fieldId, final List<T> list, boolean isNotIn) {
        // E.g. ids 1 and 2 with isNotIn true give " _id NOT IN ('1', '2') ". A null or empty list
        // gives "IN () ". Each element must have a non-null id.
        final StringBuilder sb = new StringBuilder(String.format(" %s %s IN (", fieldId, (isNotIn ? "NOT" : "")));
        if (list != null && list.size() > 0) {
            boolean bIsFirstElt = true;
            for (T data : list) {
                if (!bIsFirstElt) {
                    sb.append(", ");
                } else {
                    bIsFirstElt = false;
                }

                sb.append(String.format("'%s'", data.getId().toString().replace("'", "''")));
            }
        }

        sb.append(") ");

        return sb.toString();
    }


    /**
     * Get the string id based request to keep only those in the list
     *
     * @param list    The list of your managed data
     * @param isNotIn For example : true (default value) : id NOT IN (x, y)
     *                false : id IN (x,y)
     * @return The constructor for part of a WHERE
     */
    @Deprecated
    public static String getRequestInString(final List<String> list, boolean isNotIn) {
        return getRequestInString("_id", list, isNotIn);
    }

    /**
     * Get the string id based request to keep only those in the list
     *
     * @param fieldId The field identifier name
     * @param list    The list of your managed data
     * @param isNotIn For example : true (default value) : id NOT IN (x, y)
     *                false : id IN (x,y)
     * @return The constructor for part of a WHERE
     */
    public static String getRequestInString(final String fieldId, final List<String> list, boolean isNotIn) {
        final StringBuilder sb = new StringBuilder(String.format(" %s %s IN (", fieldId, (isNotIn ? "NOT" : "")));
        if (list != null && list.size() > 0) {
            boolean bIsFirstElt = true;
            for (String string : list) {
                if (!bIsFirstElt) {
                    sb.append(", ");
                } else {
                    bIsFirstElt = false;
                }

                // A null element is formatted as the text 'null', not as SQL NULL.
                sb.append(String.format("'%s'", string == null ? null : string.replace("'", "''")));
            }
        }

        sb.append(") ");

        return sb.toString();
    }

    /**
     * Delete all elements except the ones in the list 'alKeptElement'
     *
     * @param alKeptElement List of elements which you want to conserve
     * @param clazz         The class of your object
     */
    public static <T extends AbstractManagedData<E>, E> void deleteNotIn(List<T> alKeptElement, Class<T> clazz) {

        final StringBuilder sbWhere = new StringBuilder();
        // With a null or empty keep-list there is no WHERE clause, and every row of the table is
        // deleted.
        if (alKeptElement != null && alKeptElement.size() > 0) {
            sbWhere.append(String.format("WHERE %s", getRequestIn(extractIdFieldName(clazz), alKeptElement, true)));
        }

        // request to delete all
        final String sql = String.format("DELETE FROM %s %s", getTableName(clazz), sbWhere);
        Cursor cursor = DataManager.getInstance()
                                   .getHelper()
                                   .getWritableDatabase()
                                   .rawQuery(sql, new String[]{});

        if (cursor != null) {
            cursor.moveToFirst(); // moving the cursor makes the statement execute
            cursor.close();
        }
    }

    /**
     * Delete all elements except the ones in the list 'alKeptElement'
     *
     * @param alKeptElement List of elements which you want to conserve
     * @param clazz         The class of your object
     */
    public static <T extends AbstractManagedData<E>, E> void deleteNotInString(List<String> alKeptElement, Class<T> clazz) {

        final StringBuilder sbWhere = new StringBuilder();
        if (alKeptElement != null && alKeptElement.size() > 0) {
            // The kept ids are compared as quoted text literals, with apostrophes doubled.
            sbWhere.append(String.format("WHERE %s", getRequestInString(extractIdFieldName(clazz), alKeptElement, true)));
        }

        // request to delete all
        final String sql = String.format("DELETE FROM %s %s", getTableName(clazz), sbWhere);
        Cursor cursor = DataManager.getInstance()
                                   .getHelper()
                                   .getWritableDatabase()
                                   .rawQuery(sql, new String[]{});

        if (cursor != null) {
            cursor.moveToFirst(); // moving the cursor makes the statement execute
            cursor.close();
        }
    }

    /**
     * Delete an element by its ID
     *
     * @param id    ID of the element to delete
     * @param clazz Class of wanted object
     */
    public static <T extends AbstractManagedData<E>, E> void delete(E id, final Class<T> clazz) {
        if (id != null && clazz != null) {
            try {
                getDaoClass(clazz).deleteById(id);
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
    }

    /**
     * Delete a element in database
     *
     * @param obj The object to delete
     */
    public static <T extends AbstractManagedData<E>, E> void delete(T obj) {
        if (obj != null) {
            try {
                getDao(obj).delete(obj);
            } catch (final SQLException ex) {
                Log.w(TAG, ex);
            }
        }
    }

    /**
     * Persist objList in database
     * <p/>
     * If clearPreviousData == false : the method will check if the object already exist in database then update it if necessary or create it else.
     * <p/>
     * If clearPreviousData == true : the method will delete all the data from database before saving new data.
     *
     * @param clazz             Class of object to save
     * @param objList           The list of object to save
     * @param clearPreviousData Delete previous data before saving new one
     */
    public static <T extends AbstractManagedData<E>, E> void save(final Class<T> clazz, List<T> objList, boolean clearPreviousData) {
        if (clearPreviousData) {
            // Only rows whose id is not in objList are removed, and the rest are then updated.
            // With a null or empty objList the whole table is cleared and nothing is saved.
            AbstractDatabaseHelper.deleteNotIn(objList, clazz);
        }

        save(objList);
    }

    /**
     * Persist objList in database that got the sqlField equals to data
     * <p/>
     * If objList is empty then enough to delete any previous data matching sqlField == data
     * <p/>
     * If objList not empty then delete any other data (not in objList) matching sqlField == data
     *
     * @param clazz Class of object to save
     * @param objList The list of object to save the data
     * @param sqlField Database field of value
     * @param value Value the database field must match
     */
    public static <T extends AbstractManagedData<E>, E> void save(final Class<T> clazz, List<T> objList, String sqlField, Object value) {
        try {
            Dao<T, E> daoObject = getDaoClass(clazz);
            DeleteBuilder<T, E> deleteBuilder = daoObject.deleteBuilder();
            Where<T, E> where = deleteBuilder.where();
            List<E> listId = extractListId(objList);
            // With an empty objList, every row whose sqlField equals value is deleted.
            if (listId != null && listId.size() > 0) {
                // Les entités qui ne sont pas dans la liste objList doivent être supprimées
                where.not(where.in(extractIdFieldName(daoObject), listId));
                where.and();
            }
            // En plus, seulement celles dont le champ sqlField vaut value
            where.eq(sqlField, value);

            // A failed delete is only logged. The save below still runs.
            daoObject.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        save(clazz, objList, false);
    }

    /**
     * Persist obj in database
     *
     * @param obj Data to persist
     */
    public static <T> void save(AbstractManagedData<T> obj) {
        try {
            if (obj != null) {
                getDao(obj).createOrUpdate(obj);
            }
        } catch (SQLException ex) {
            Log.w(TAG, ex);
        }
    }

    /**
     * Persist objList in database
     *
     * @param objList The list of object to save
     */
    public static <T extends AbstractManagedData<E>, E> void save(final List<T> objList) {
        if (objList != null && objList.size() > 0) {
            try {
                @SuppressWarnings("unchecked")
                final Class<T> clazz = (Class<T>) objList.get(0).getClass();
                // Every stored id is fetched once, so update-or-create is decided without a query
                // per object.
                List<String> listIdInDb = AbstractDatabaseHelper.getListId(clazz);
                final List<T> listOfObjectToCreate = new ArrayList<T>();
                final List<T> listOfObjectToUpdate = new ArrayList<T>();
                List<E> listId = new ArrayList<E>();
                E localId;
                for (T obj : objList) {
                    localId = obj.getId();
                    // ids read from the database are strings
                    if (localId != null && listIdInDb.contains(localId.toString())) {
                        listOfObjectToUpdate.add(obj);
                    } else {
                        // A repeated new id is created only once. Null ids and Integer 0 are never
                        // recorded, so every object carrying one is created.
                        if (!listId.contains(localId)) {
                            if (localId != null && !(localId instanceof Integer && ((Integer) localId) == 0)) {
                                listId.add(localId);
                            }

                            listOfObjectToCreate.add(obj);
                        }
                    }
                }
                final Dao<T, E> dao = getDaoClass(clazz);
                // All updates run before all creates inside one batch call. Any exception is only
                // logged below.
                dao.callBatchTasks(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        for (T obj : listOfObjectToUpdate) {
                            dao.update(obj);
                        }
                        for (T obj : listOfObjectToCreate) {
                            dao.create(obj);
                        }
                        return null;
                    }
                });
            } catch (SQLException ex) {
                Log.w(TAG, ex);
            } catch (Exception ex) {
                Log.w(TAG, ex);
            }
        }
    }

    /**
     * Persist objects in database
     *
     * @param objects The list of object to save
     */
    public static <T extends AbstractManagedData<?>> void createOrUpdateUnknowId(final List<T> objects) {
        if (objects != null && objects.size() > 0) {
            try {
                @SuppressWarnings("unchecked")
                final Class<T> clazz = (Class<T>) objects.get(0).getClass();
                final Dao<T, ?> dao = getDaoClassUnknowId(clazz);
                dao.callBatchTasks(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        for (T obj : objects) {
                            // Each object decides create or update by its own id, unlike
                            // save(List), which checks all ids at once.
                            dao.createOrUpdate(obj);
                        }
                        return null;
                    }
                });
            } catch (SQLException ex) {
                Log.w(TAG, ex);
            } catch (Exception ex) {
                Log.w(TAG, ex);
            }
        }
    }

    /**
     * Delete objects in database
     *
     * @param objects The list of object to delete
     */
    public static <T extends AbstractManagedData<E>, E> void delete(final List<T> objects) {
        if (objects != null && objects.size() > 0) {
            try {
                @SuppressWarnings("unchecked")
                final Class<T> clazz = (Class<T>) objects.get(0).getClass();
                final Dao<T, E> dao = getDaoClass(clazz);
                dao.callBatchTasks(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        for (T obj : objects) {
                            dao.delete(obj);
                        }
                        return null;
                    }
                });
            } catch (SQLException ex) {
                Log.w(TAG, ex);
            } catch (Exception ex) {
                Log.w(TAG, ex);
            }
        }
    }

    /**
     * @return The list of Class who will be create on onCreate method
     */
    public static List<Class<? extends AbstractManagedData<?>>> getListTableToCreate() {
        // Returns the live static list, so changes made through it affect what onCreate creates.
        return AbstractDatabaseHelper.mTableToCreateList;
    }
}
