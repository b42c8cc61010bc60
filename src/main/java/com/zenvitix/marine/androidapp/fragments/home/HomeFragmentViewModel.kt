/*
 * Supplies the home screen with the map and spot items to list, the current user id paired with
 * its favorites, and analytics screen parameters. The map items and userData follow repository
 * flows and are exposed as LiveData on viewModelScope. At creation it starts one favorites
 * retrieval for the first user id emitted.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.data.model.home.HomeMapItem
import com.zenvitix.marine.androidapp.data.model.home.HomeSpotItem
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.gtm.GTMDataMap
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.database.models.Favorite
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    var selectedCoastalZone: CoastalZone? = null

    // The wind map is only listed when enabled in the map configuration
    val homeMapItems: LiveData<List<HomeMapItem>> = settingsRepository.mapConfiguration.map { settings ->
        val filteredItems = HomeMapItem.entries.filterNot {
            it == HomeMapItem.WIND && !settings.isEnable
        }
        filteredItems
    }.asLiveData(viewModelScope.coroutineContext)

    val homeSpotItems: EnumEntries<HomeSpotItem> = HomeSpotItem.entries
    /**
     * Emits only once both the id flow and the favorites flow have produced a value, and again
     * whenever either changes; the first component is the value from userRepository.id.
     */
    val userData: LiveData<Pair<String, List<Favorite>>> = combine(
        userRepository.id,
        favoriteRepository.get()
    ) { authMethod, favoritesPlaces ->
        Pair(authMethod, favoritesPlaces)
    }.asLiveData(viewModelScope.coroutineContext)

    init {
        viewModelScope.launch() {
            // Suspends until the id flow emits, then retrieves favorites for that id once; later
            // id changes trigger no further retrieval here.
            favoriteRepository.retrieve(userRepository.id.first())
        }
    }

    /**
     * Builds a fresh GTMDataMap on each call and returns its bundle, which labels this as the
     * classique Home screen at level one home.
     */
    fun getGTMParams(): Bundle {
        val map = GTMDataMap()
        map.setScreenName("Home")
        map.setScreenType("classique")
        map.setLevel1("home")
        return map.valuesMap
    }
}
