/*
 * Round-trips a favourites-version Date through UserDataStoreImpl, backed by a real Preferences
 * DataStore file in a temporary folder. The value is read back as the first emission of the
 * store's flow.
 */
package com.zenvitix.marine.core.data.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites' version kept in the user preferences. */
@RunWith(RobolectricTestRunner::class)
class UserDataStoreImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun anAfternoonVersionReadsBackUnchanged() = runBlocking {
        val store = UserDataStoreImpl(PreferenceDataStoreFactory.create { File(folder.root, "user.preferences_pb") })
        // The hour field is 15 on a 24-hour clock and seconds are 0. The constructor leaves
        // milliseconds at 0, so equality needs the full time of day back, to the millisecond.
        val version = GregorianCalendar(2024, 2, 5, 15, 30, 0).time

        store.setFavoriteVersion(version)

        assertEquals(version, store.getFavoriteVersion().first())
    }
}
