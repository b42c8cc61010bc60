/*
 * Checks that the search history keeps at most twenty searches. The test saves twenty-one searches
 * with increasing dates into an in-memory Room database, then reads the first emission of get().
 */
package com.zenvitix.marine.androidapp.data.repositories.searches

import androidx.room.Room
import com.zenvitix.marine.data.database.Database
import com.zenvitix.marine.data.database.models.Search
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recent-search history keeps the 20 searches checked last. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {
    @Test
    fun savingASearchDropsTheOldestBeyondTwenty() = runBlocking {
        // The in-memory database starts empty on each run. allowMainThreadQueries lets Room accept
        // the DAO calls made on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java).allowMainThreadQueries().build()
        val repository = SearchRepositoryImpl(db.searchDao)
        // Search i gets Date(i * 1000L), so Spot 1 has the earliest date (1 s) and Spot 21 the
        // latest (21 s).
        for (i in 1..21) repository.save(Search(0, 48, "Spot $i", "", false, false, 47.0, -2.0, "", Date(i * 1000L), 1))
        val names = repository.get().first().map { it.name }
        assertEquals(20, names.size)
        // Twenty-one saves against a cap of twenty drop exactly one search, and it must be Spot 1,
        // the one with the earliest date.
        assertEquals(false, "Spot 1" in names)
        db.close()
    }
}
