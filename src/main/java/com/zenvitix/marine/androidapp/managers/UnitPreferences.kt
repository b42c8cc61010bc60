/*
 * Provides one shared unit-settings object: getInstance creates it on the first call and returns
 * that same object afterwards, and a caller must assign preferencesRepository before the getters
 * return stored values. Each getter reads again on every access, taking the first value of the
 * matching repository flow while runBlocking blocks the calling thread, so nothing is cached and a
 * change to the repository shows on the next read.
 */
package com.zenvitix.marine.androidapp.managers

import app.coroutines.DataStoreHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.units.WeatherUnit

/**
 * Reads the user's unit settings, falling back to a default unit while no repository is set.
 */
class UnitPreferences {
    companion object {
        /**
         * Private and set only while null, so once created it is never replaced.
         */
        private var instance: UnitPreferences? = null

        @JvmStatic
        fun getInstance(): UnitPreferences {
            if (instance == null) {
                instance = UnitPreferences()
            }
            return instance!!
        }
    }

    /**
     * Checked on every getter call; assigning or clearing it changes the next value returned.
     */
    var preferencesRepository: DataStoreHolder? = null

    val angleUnit: WeatherUnit
        get() {
            // A null first value, if the flow can emit one, also falls through to the default;
            // with no repository this returns DEGREE.
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getAngleUnit.first() }
            } ?: WeatherUnit.DEGREE
        }

    val distanceUnit: WeatherUnit
        get() {
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getDistanceUnit.first() }
            } ?: WeatherUnit.METER
        }

    val coordinateFormat: WeatherUnit
        get() {
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getCoordinateFormat.first() }
            } ?: WeatherUnit.GPS_DMS
        }

    val altitudeUnit: WeatherUnit
        get() {
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getAltitudeUnit.first() }
            } ?: WeatherUnit.METER
        }
    val speedUnit: WeatherUnit
        get() {
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getSpeedUnit.first() }
            } ?: WeatherUnit.NODE
        }
    val temperatureUnit: WeatherUnit
        get() {
            return preferencesRepository?.let { repository ->
                runBlocking { repository.getTemperatureUnit.first() }
            } ?: WeatherUnit.CELSIUS_DECREE
        }

}
