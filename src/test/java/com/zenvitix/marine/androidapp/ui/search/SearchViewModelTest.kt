/*
 * Checks that saving a picked Spot through SearchViewModel puts it in the recent searches. The
 * searches are stored in an in-memory Room database through SearchRepositoryImpl. The test
 * observes the LiveData from get() and waits until it emits a non-empty list.
 */
package com.zenvitix.marine.androidapp.ui.search

import android.os.Looper
import androidx.room.Room
import com.zenvitix.marine.androidapp.data.repositories.searches.SearchRepositoryImpl
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.Database
import com.zenvitix.marine.data.database.models.Search
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A spot picked from the search joins the recent searches, dated now. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    @Test
    fun pickedSpotJoinsTheRecentSearches() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java).allowMainThreadQueries().build()
        val viewModel = SearchViewModel(SearchRepositoryImpl(db.searchDao))
        val recent = viewModel.get()
        var searches: List<Search> = emptyList()
        // observeForever keeps the LiveData active without a lifecycle owner, so Room's query runs
        // and pushes updates.
        recent.observeForever { searches = it }

        viewModel.save(Spot(Search(101, 48, "Port Quillon", "", true, false, 47.12, -2.31, "Quillon", Date(0), 1)))
        var waits = 0
        // Idles the main looper up to 500 times; single() below fails if nothing, or more than one
        // search, arrived.
        while (searches.isEmpty() && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val search = searches.single()
        assertEquals(listOf<Any>(101L, 48, "Port Quillon", "Quillon", true, 1),
            listOf(search.id, search.entityType, search.name, search.relatedEntityName, search.isTide, search.countryNumber))
        // The search was built with Date(0), so a later time shows that saving dated it anew.
        assertTrue(search.lastCheckedDate.time > 0)
        db.close()
    }
}
