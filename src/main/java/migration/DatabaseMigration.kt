/*
 * Base for a schema migration from startVersion to endVersion, where a subclass overrides one of
 * the two migrate overloads. A connection call reaches the database overload only when the
 * connection wraps a support database. Otherwise, or when neither overload is overridden, the
 * migration ends in NotImplementedError.
 */
package migration

import kotlin.NotImplementedError
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection

/**
 * Both versions are stored exactly as given, and nothing here checks their order.
 */
abstract class DatabaseMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * A connection that wraps a support database is forwarded to migrate(SupportSQLiteDatabase). Any other
     * connection type needs this overload overridden.
     */
    open fun migrate(connection: SQLiteConnection) {
        if (connection is SupportSQLiteConnection) {
            migrate(connection.db)
        } else {
            throw NotImplementedError("Migration functionality with a provided " +
                        "SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }
    }

    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError("Migration functionality with a SupportSQLiteDatabase " +
                    "(without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.")
    }
}
