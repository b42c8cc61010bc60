/*
 * Saves 21 harbour search results through the graph's search storage, then reads the stored rows
 * sorted by id. Only ids 2 to 21 are expected, so the first saved row must be gone. The newest
 * row's fields are checked against what was saved. Cleanup runs in a finally block, so the shared
 * database loses these rows even when an assertion fails.
 */
package app.search4

import app.appcontext.AppContextModule
import app.core.AppGraph
import app.editorial.EntityInfo
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.data.database.FavoriteDatabase
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recent searches in FavoriteDatabase's Search table: a saved search comes back; only the 20 latest stay. */
@RunWith(RobolectricTestRunner::class)
class SearchStorageTest {
    private val storage = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0)).searchStorageProvider.get()

    @Test
    fun savedSearchesComeBackAndOnlyTheTwentyLatestStay() = runBlocking {
        try { saveAndCheck() } finally { // the process's database outlives the test: its searches go
            // The rows are deleted with raw SQL through the open helper rather than through the
            // storage.
            FavoriteDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase.execSQL("DELETE FROM Search WHERE id <= ?", arrayOf(21))
        }
    }

    private suspend fun saveAndCheck() {
        for (id in 1..21) {
            storage.save(SearchResultImpl("$id", EntityInfo(EntityType.HARBOUR), "Port $id", "Baie", -2.3, 47.1, true, "Europe/Paris"))
            Thread.sleep(3) // distinct lastCheckedDate stamps
        }
        val stored = storage.dao.get().first().sortedBy { it.id }
        // Twenty-one saves leave twenty rows, with the earliest one dropped.
        assertEquals((2L..21L).toList(), stored.map { it.id })
        val last = stored.last()
        // The fifth constructor argument (-2.3) is expected back as longitude and the sixth (47.1)
        // as latitude.
        assertEquals(listOf(48, "Port 21", "Baie", true, 47.1, -2.3, "Europe/Paris"),
            listOf(last.entityType, last.name, last.relatedEntityName, last.isTide, last.latitude, last.longitude, last.timeZone))
    }
}
