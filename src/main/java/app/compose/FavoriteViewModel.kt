/*
 * Adds and removes favorites through the local repository and announces each finished change as a
 * FavoriteEvent on a shared flow. Each call launches a coroutine in viewModelScope that first
 * waits for the repository write, then picks a confirmation string by entity type and emits the
 * event. onFavoriteClicked toggles: a non-null favorite is removed, and a null one leads to a new
 * Favorite built from the forecast's location.
 */
package app.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LocalFavoriteRepository
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import weather.Forecast2

class FavoriteViewModel
    @Inject
    constructor(
        val favoriteRepository: LocalFavoriteRepository,
    ) : ViewModel() {
        // Default settings mean no replay and no buffer, so emit waits for every current
        // subscriber and an event emitted with no subscriber is lost.
        private val _favoriteEvents = MutableSharedFlow<FavoriteEvent>()
        val events: SharedFlow<FavoriteEvent> = _favoriteEvents

        fun addFavorite(favorite: Favorite) {
            viewModelScope.launch {
                favoriteRepository.addFavorite(favorite)

                // Buoy, coastal zone and semaphore each get their own message; any other type,
                // spots included, falls to the spot message.
                val messageRes =
                    when (favorite.type) {
                        EntityType.BUOY -> R.string.confirm_message_add_buoy_bookmark
                        EntityType.COASTAL_ZONE -> R.string.confirm_message_add_coastal_bookmark
                        EntityType.SEMAPHORE -> R.string.confirm_message_add_semaphore_bookmark
                        else -> R.string.confirm_message_add_spot_bookmark
                    }

                _favoriteEvents.emit(FavoriteEvent(favorite, CoastalBulletinRequest.ADD, messageRes))
            }
        }

        fun removeFavorite(favorite: Favorite) {
            viewModelScope.launch {
                // The repository takes a list, so the single favorite is wrapped in one.
                favoriteRepository.removeFavorites(listOf(favorite))

                val messageRes =
                    when (favorite.type) {
                        EntityType.BUOY -> R.string.confirm_message_remove_buoy_bookmark
                        EntityType.COASTAL_ZONE -> R.string.confirm_message_remove_coastal_bookmark
                        EntityType.SEMAPHORE -> R.string.confirm_message_remove_semaphore_bookmark
                        else -> R.string.confirm_message_remove_spot_bookmark
                    }

                _favoriteEvents.emit(FavoriteEvent(favorite, CoastalBulletinRequest.REMOVE, messageRes))
            }
        }

        /**
         * The bulletin's favourite button: a stored [favorite] is removed, otherwise the forecast's location is added
         * (entity id and type, name, under-name and coordinates).
         */
        fun onFavoriteClicked(favorite: Favorite?, forecast: Forecast2) {
            if (favorite != null) {
                removeFavorite(favorite)
                return
            }
            val location = forecast.location
            // countryNumber and favoriteId are passed as 0; the other fields come from the
            // location, with its type mapped through EntityType.get.
            addFavorite(
                Favorite(
                    countryNumber = 0,
                    entityId = location.id.toInt(),
                    favoriteId = 0,
                    latitude = location.coordinate.latitude,
                    longitude = location.coordinate.longitude,
                    name = location.name,
                    underName = location.underName,
                    type = EntityType.get(location.type),
                )
            )
        }
    }
