package app.compose

import android.os.Looper
import app.appcontext.AppContextModule
import app.core.AppGraph
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bulletin's favourite button and the favourites list, on the repository the root graph gives them. */
@RunWith(RobolectricTestRunner::class)
class FavoriteBookmarkTest {
    private val graph = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0))
    private val button = FavoriteViewModel(graph.favoriteProvider.get())
    private val list = FavoritesViewModel(graph.favoritesProvider.get())

    private fun stored() = runBlocking { list.state.first() }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aBookmarkedPlaceIsListedUntilItIsRemoved() {
        val harbour = Favorite(0, 101, 0, 47.1, -2.3, "Port Quillon", "Baie", type = EntityType.get(48))
        button.addFavorite(harbour)
        settle { stored().isNotEmpty() }
        assertEquals(listOf(101 to "Port Quillon"), stored().map { it.entityId to it.name })
        button.removeFavorite(harbour)
        settle { stored().isEmpty() }
        assertEquals(emptyList<Favorite>(), stored())
    }
}
