/*
 * Stand-in for androidx.sqlite's driver API (SQLiteConnection, SQLiteStatement: sqlite 2.5, the API Room 2.7's generated
 * DAO code runs on), which the registry here does not serve beside the build's Room 2.6.1 / sqlite 2.4. Only the
 * members the app calls (app.ui6.DaoActionFunction's DAO cases); nothing in the build opens such a connection.
 */
package androidx.sqlite

/** A connection to a database: compiles SQL into statements. */
interface SQLiteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement
}

/** A compiled statement: step() runs it or moves to its next row; the getters read the current row's columns. */
interface SQLiteStatement : AutoCloseable {
    fun step(): Boolean
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double
    fun getText(index: Int): String
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
}
