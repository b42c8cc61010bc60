/*
 * Holds the home screen's spot and map item lists, the currently selected coastal zone, and
 * helpers for analytics parameters and login state. A nested factory supplies the
 * DatabaseRepository.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.gtm.GTMDataMap
import com.zenvitix.marine.core.data.database.DatabaseRepository
import com.zenvitix.marine.core.model.referential.CoastalZone

class HomeViewModel(val database: DatabaseRepository): ViewModel() {
    val homeSpotItems = HomeSpotItem.entries
    val homeMapItems = HomeMapItem.entries

    var selectedCoastalZone: CoastalZone? = null

    fun getGTMParams(): Bundle {
        val gtmDataMap = GTMDataMap()
        gtmDataMap.setScreenName("Home")
        gtmDataMap.setScreenType("classique")
        gtmDataMap.setLevel1("home")

        return gtmDataMap.valuesMap
    }

    /**
     * The user counts as logged in when a non-empty string is stored under the loggedUser
     * preference key.
     */
    fun isUserLogged() = AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isNotEmpty()

    class HomeViewModelFactory(private val database: DatabaseRepository): ViewModelProvider.Factory {
        // Ignores modelClass and always builds a HomeViewModel, so this factory must only be used
        // for that type.
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(database) as T
        }
    }
}
