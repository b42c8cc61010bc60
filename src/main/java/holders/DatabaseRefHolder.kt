@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package holders

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Holds the wrapper last made for an open database, so the same SQLiteDatabase keeps one wrapper.
 */
class DatabaseRefHolder(var db: FrameworkSQLiteDatabase?)
