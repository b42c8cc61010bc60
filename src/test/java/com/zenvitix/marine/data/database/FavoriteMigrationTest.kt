/*
 * Builds a schema-1 MeteoMarine database file by hand with raw SQLite, then opens it through
 * DatabaseRepositoryImpl and reads the favourites flow once, so the upgrade runs on real rows. The
 * seeded rows hold a harbour twice, a coastal zone and a semaphore. The test expects the harbour
 * once and the zone, sorted by entityId, and no semaphore.
 */
package com.zenvitix.marine.data.database

import android.database.sqlite.SQLiteDatabase
import com.zenvitix.marine.data.database.models.EntityType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An app update over a schema-1 "MeteoMarine" file (DatabaseRepositoryImpl with MIGRATION_1_2, as the root graph
 * opens it): the favourites of the kept kinds survive, one per place; the other kinds are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteMigrationTest {
    @Test
    fun oldFavouritesSurviveTheUpdateOnePerPlace() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The databases directory may not exist yet in a fresh Robolectric app, so it is created
        // before SQLite opens the file.
        val file = context.getDatabasePath("MeteoMarine").also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `continentNumber` INTEGER NOT NULL, " +
                "`countryNumber` INTEGER NOT NULL, `entity_departmentNumber` INTEGER, `favoriteId` INTEGER NOT NULL, `entity_name` TEXT, " +
                "`latitude` REAL NOT NULL, `isTide` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                "`entity_regionNumber` INTEGER, `entity_entityId` INTEGER, `entity_countryName` TEXT, `entity_countryNumber` INTEGER, " +
                "`entity_continentNumber` INTEGER, `name` TEXT NOT NULL, `zoneId` INTEGER NOT NULL, `countryName` TEXT NOT NULL, " +
                "`zoneCode` INTEGER NOT NULL, `longitude` REAL NOT NULL, `order` INTEGER NOT NULL)")
            // Entity 101 is inserted twice to check that duplicates collapse to one favourite per
            // place.
            for ((id, type, name) in listOf(Triple(101, "HARBOUR", "Port Quillon"), Triple(101, "HARBOUR", "Port Quillon"),
                    Triple(201, "COASTAL_ZONE", "Zone des Brumes"), Triple(301, "SEMAPHORE", "Sémaphore du Cap"))) {
                // Only the NOT NULL columns are filled, and the entity_* columns stay null. The
                // bound id, type and name change per row, and every row has order -1.
                db.execSQL("INSERT INTO Favorite (continentNumber, countryNumber, favoriteId, latitude, isTide, entityId, type, name, " +
                    "zoneId, countryName, zoneCode, longitude, `order`) VALUES (1, 7, 0, 47.1, 0, ?, ?, ?, 0, 'Fictivia', 0, -2.3, -1)",
                    arrayOf<Any>(id, type, name))
            }
            // Setting user_version to 1 makes the later open treat the file as the old schema
            // rather than as a new database.
            db.version = 1
        }

        // get() followed by first() takes the first emitted list. Sorting by entityId keeps the
        // check independent of the query's row order.
        val favorites = DatabaseRepositoryImpl(context).getFavorites().get().first()
        assertEquals(listOf(101 to EntityType.HARBOUR, 201 to EntityType.COASTAL_ZONE),
            favorites.map { it.entityId to it.type }.sortedBy { it.first })
    }
}
