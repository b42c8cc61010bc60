package migration

import kotlin.NotImplementedError as UnimplementedError
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase as Database2
import androidx.sqlite.driver.SupportSQLiteConnection as SupportDatabaseConnection

abstract class DatabaseMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * A connection that wraps a support database is forwarded to migrate(Database2). Any other
     * connection type needs this overload overridden.
     */
    open fun migrate(connection: SQLiteConnection) {
        if (connection is SupportDatabaseConnection) {
            migrate(connection.db)
        } else {
            throw UnimplementedError("Migration functionality with a provided " +
                        "SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }
    }

    /**
     * Subclasses must override this or migrate(SQLiteConnection); otherwise running the migration
     * throws.
     */
    open fun migrate(db: Database2) {
        throw UnimplementedError("Migration functionality with a SupportSQLiteDatabase " +
                    "(without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.")
    }
}
