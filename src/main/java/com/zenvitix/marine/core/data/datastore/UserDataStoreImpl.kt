/*
 * Saves a favorite version Date as formatted text in a Preferences DataStore and reads it back as
 * a Flow of Date. Reads parse the text, and return null when the key is missing or the text cannot
 * be parsed. clear empties the whole store.
 */
package com.zenvitix.marine.core.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserDataStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : UserDataStore {

    /**
     * This is a getter, so every access builds a new SimpleDateFormat and no formatter instance is
     * shared between calls.
     */
    private val simpleDateFormat: SimpleDateFormat get() = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

    companion object {
        // Stores whole seconds with a zone offset and drops milliseconds, so a Date read back can
        // be up to a second earlier than the one saved.
        private const val DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z"
        private val keyFavoriteVersion = stringPreferencesKey("favoriteVersion")
    }

    override suspend fun setFavoriteVersion(version: Date) {
        dataStore.edit { preferences ->
            val formattedDate = simpleDateFormat.format(version)
            preferences[keyFavoriteVersion] = formattedDate
        }
    }

    override fun getFavoriteVersion(): Flow<Date?> {
        // Emits again on every change to the store, not only on changes to this key.
        return dataStore.data.map { preferences ->
            val formattedDate = preferences[keyFavoriteVersion]
            if (formattedDate != null) {
                try {
                    simpleDateFormat.parse(formattedDate)
                } catch (e: ParseException) {
                    // An unreadable stored value is reported and treated as absent
                    FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("getFavoriteVersion parse $formattedDate"))
                    null
                }
            } else {
                null
            }
        }
    }

    override suspend fun clear() {
        // Removes every key in this DataStore, not just the favorite version.
        dataStore.edit { it.clear() }
    }
}
