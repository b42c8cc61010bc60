/*
 * Turns a Search entity into one upsert row: INSERT OR REPLACE overwrites an existing row that
 * clashes on a key instead of failing. Each bound index matches the position of its column in the
 * query.
 */
package app.favorite

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zenvitix.marine.data.database.model.Search

class SearchInsertionAdapter(val dao: SearchDaoImpl) : EntityInsertAdapter<Search>() {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Search` (`id`,`entityType`,`name`,`isTide`,`latitude`,`longitude`,`relatedEntityName`,`lastCheckedDate`,`timeZone`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Search) {
        val search = entity
        // SQLite parameter indexes start at 1, so index 1 is `id`, the first column listed.
        statement.bindLong(1, search.id.toLong())
        statement.bindLong(2, search.entityType.toLong())
        statement.bindText(3, search.name)
        // SQLite has no boolean type, so isTide is stored as 1 or 0.
        statement.bindLong(4, if (search.isTide) 1L else 0L)
        statement.bindDouble(5, search.latitude)
        statement.bindDouble(6, search.longitude)
        statement.bindText(7, search.relatedEntityName)
        val lastChecked = this.dao.dateConverter.dateToTimestamp(search.lastCheckedDate)
        // A null timestamp from the converter is stored as SQL NULL, not as a number.
        if (lastChecked == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, lastChecked)
        }
        statement.bindText(9, search.timeZone)
    }
}
