/*
 * Stand-in for Room 2.7's statement helper (androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow on the
 * sqlite driver's SQLiteStatement), which Room 2.6.1 in this build lacks. Own code: looks the column up by name.
 */
@file:JvmName("SQLiteStatementUtil")

package androidx.room.util

import androidx.sqlite.SQLiteStatement

/** The index of the column [name] in [stmt]'s result (a `name` in backticks matches too); throws when there is none. */
fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
    val count = stmt.getColumnCount()
    for (i in 0 until count) {
        val column = stmt.getColumnName(i)
        if (column == name || column == "`$name`") return i
    }
    val available = (0 until count).joinToString { stmt.getColumnName(it) }
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}
