package app.home

import app.core.AppGraph
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.FavoritesActivity
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home's favourites block lists the stored favourites; its edit link opens the favourites screen and, logged out, its
 * login button shows the account in Home (ActionHandler kind 21's HomeEntryFavorites and HomeEntryLogin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFavoritesTest {

    @Test
    fun theFavouritesBlockListsAFavouriteAndOpensTheFavouritesAndTheLogin() = AppStarter.withApp { app ->
        val graph = app.componentProvider.produce() as AppGraph
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity
        // stored while Home shows (the block follows the stored favourites)
        runBlocking {
            graph.favoriteDaoProvider.get().insert(Favorite(7, 101, 0, 47.1, -2.3, "Cap Fantôme", "Zone des Brumes", 0, EntityType.CITY))
        }
        val edit = home.getString(com.eldetra.component.home.R.string.home_favorites_edit)
        AppStarter.waitFor { AppStarter.visibleTexts(home).containsAll(listOf("Cap Fantôme", "Zone des Brumes", edit)) }

        shadowOf(app).clearNextStartedActivities()
        assertTrue(AppStarter.visibleTexts(home).toString(), AppStarter.clickText(home, edit))
        assertEquals(FavoritesActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        assertTrue(AppStarter.clickText(home, home.getString(R.string.connect)))
        AppStarter.waitFor { home.supportFragmentManager.findFragmentById(R.id.container_home) is account.ui.AccountFragment }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container_home) is account.ui.AccountFragment)
        // the process's favourites database outlives the test: its row goes
        runBlocking { graph.favoriteDaoProvider.get().deleteByEntityIds(listOf(101)) }
    }
}
