package app.meteo.util

import androidx.sqlite.SQLiteStatement

/** Reads a prepared statement's rows like a cursor: [moveToNext] steps, the getters read the current row. */
class StatementCursor(private val statement: SQLiteStatement, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun moveToNext(): Boolean = statement.step()
    fun getLong(column: Int): Long = statement.getLong(column)
    fun getString(column: Int): String? = if (statement.isNull(column)) null else statement.getText(column)
}
