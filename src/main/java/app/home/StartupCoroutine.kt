/*
 * Runs one of three coroutine bodies chosen by kind, casting owner to the type that body needs, so
 * a mismatched owner throws ClassCastException. Kind 0 reads the launch count, presents the
 * consent notice from the second launch on, and commits analytics. Kind 1 loads a favorite by id
 * and posts a navigation event matching its entity group on the owner's refreshTrigger. Any other
 * kind selects the main tab at index state.
 */
package app.home

import app.favorite.FavoriteDaoImpl
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.flow.first

/**
 * Coroutine bodies launched by the home screens; [kind] selects which one runs.
 */
internal class StartupCoroutine(
    private val kind: Int,
    private val owner: Any,
    private val state: Int = 0,
) {

    suspend fun run() {
        when (kind) {
            // HomeViewModel's init launches this body with kind 0.
            0 -> startHome(owner as HomeViewModel)
            // For this kind, state is the favorite id.
            1 -> openFavorite(owner as HomeViewModel2, state)
            else -> (owner as StateOwner).tabs.selectMainTab(state)
        }
    }

    private suspend fun startHome(owner: HomeViewModel) {
        // first() reads one snapshot of the data store instead of collecting it.
        val settings = owner.settingsRepository.applicationDataStore.data.first().launchCount
        // A launch count of 1 skips the notice; 2 or more presents it.
        if (settings >= 2) {
            owner.cmpManagerRepository.cmpManager.presentNotice(false)
        }
        // The commit runs whether or not the notice was shown.
        owner.analyticsRepository.commit()
    }

    private suspend fun openFavorite(owner: HomeViewModel2, id: Int) {
        // A missing favorite returns without posting any event.
        val favorite = (owner.favoriteRepository.favoriteDao as FavoriteDaoImpl).get(id).first() ?: return
        when (favorite.type.group) {
            EntityType.Group.BUOY -> {
                owner.refreshTrigger.value = NavigateToBuoy(
                    Buoy(favorite.entityId.toLong(), favorite.name, favorite.latitude, favorite.longitude)
                )
            }

            EntityType.Group.SEMAPHORE -> {
                owner.refreshTrigger.value = NavigateToSemaphore(
                    Semaphore(favorite.entityId.toLong(), favorite.name, favorite.latitude, favorite.longitude)
                )
            }

            EntityType.Group.FORECAST_ZONE -> {
                // The zone is stored on the owner before its event is posted.
                val zone = CoastalZone(favorite)
                owner.coastalZone = zone
                owner.refreshTrigger.value = NavigateToCoastalZone(
                    zone
                )
            }

            EntityType.Group.SPOT -> {
                owner.refreshTrigger.value = NavigateToSpot(Spot(favorite))
            }

            EntityType.Group.WEBPAGE -> {
                // Web pages carry the raw id and type instead of a model object.
                owner.refreshTrigger.value = NavigateToWebPage(
                    favorite.entityId,
                    favorite.type
                )
            }

            // These groups post nothing, so refreshTrigger keeps its previous value.
            EntityType.Group.UNKOWN,
            EntityType.Group.PORT,
            EntityType.Group.TIDE,
            EntityType.Group.TOWN,
            EntityType.Group.NOT_USED,
            EntityType.Group.AFFILIATE_STATION,
            EntityType.Group.ENGLISH_STATION,
            EntityType.Group.STATION -> {
                // Do nothing, favorite not in range to be displayed here
            }
        }
    }
}
