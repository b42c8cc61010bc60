package app.favorite

import androidx.room.RoomDatabase
import com.zenvitix.marine.data.database.Converters

/**
 * Search rows of the Room database: the date converter turns lastCheckedDate into its stored
 * timestamp and searchInsertAdapter writes one row (INSERT OR REPLACE).
 */
class SearchDaoImpl(val database: RoomDatabase) {
    val dateConverter = Converters()

    val searchInsertAdapter = SearchInsertionAdapter(this)
}
