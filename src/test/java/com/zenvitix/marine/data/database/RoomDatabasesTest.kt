/*
 * Opens SettingsDatabase and Database as in-memory Room databases with main-thread queries
 * allowed, and runs their DAOs end to end. Each test builds its own database and closes it at the
 * end, so no rows carry over between tests.
 */
package com.zenvitix.marine.data.database

import androidx.room.Room
import com.zenvitix.marine.data.database.model.SettingSlug
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room databases open through their generated _Impl classes and run their DAO queries. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {

    /**
     * This is a getter, so each use fetches the application of the running Robolectric test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun settingsDaoReadsTheSettingStoredUnderASlug() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.settingsDao
        assertNull(dao.getSettingBySlug(SettingSlug.SETTING_USE_NEW_API_REFERENTIAL))
        // The row is written with raw SQL under the enum's name as text. The test expects the DAO
        // lookup by that enum to find it, and a different slug to stay absent.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO Setting (slug, value) VALUES (?, ?)", arrayOf<Any>("SETTING_USE_NEW_API_REFERENTIAL", "true")
        )
        assertEquals("true", dao.getSettingBySlug(SettingSlug.SETTING_USE_NEW_API_REFERENTIAL)?.value)
        assertNull(dao.getSettingBySlug(SettingSlug.SETTING_USE_NEW_API_ENTITY_PREFERENCES))
        db.close()
    }

    @Test
    fun favoriteDaoStoresAndCountsFavorites() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
        // Later lookups and the delete use 42, the fourth constructor argument.
        val favorite = Favorite(1, "France", 33, 42, 7, 48.1, -4.3, "Brest", 0, false, EntityType.HARBOUR, 3, 29, null)
        db.favoriteDao.insert(favorite)
        // count() and get() are flows, and first() takes their value after each change.
        assertEquals(1, db.favoriteDao.count().first())
        assertEquals("Brest", db.favoriteDao.get(42).first()?.name)
        db.favoriteDao.delete(42)
        assertEquals(0, db.favoriteDao.count().first())
        db.close()
    }
}
