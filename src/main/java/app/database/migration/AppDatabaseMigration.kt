/*
 * Room migration whose kind picks one of three schema rewrites. Every branch rebuilds Favorite the
 * same way: create new_favorite with the target columns, copy rows across, drop the old table,
 * then rename the copy, which lets both the column set and the constraints change. Kind 0 also
 * creates Search, kind 1 rebuilds Search empty, and every other kind leaves Search alone.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitix.marine.data.database.model.EntityType

public class AppDatabaseMigration (
    startVersion: Int,
    endVersion: Int,
    // Selects which of the schema migrations this instance runs
    @JvmField public val kind: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> {
                // There is no IF NOT EXISTS here, so kind 0 fails if a Search table is already
                // present.
                db.execSQL("CREATE TABLE `Search` (`isTideCoefficient` INTEGER NOT NULL, `lastCheckedDate` INTEGER NOT NULL, `countryNumber` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `name` TEXT NOT NULL, `isTide` INTEGER NOT NULL, `relatedEntityName` TEXT NOT NULL, `filterLocationType` TEXT NOT NULL, `longitude` REAL NOT NULL, `id` INTEGER PRIMARY KEY NOT NULL, `latitude` REAL NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX index_Search_id ON Search (id);")
                // entityId becomes the primary key here, so the copy below must not bring two rows
                // with the same entityId.
                db.execSQL("CREATE TABLE `new_favorite` (`continentNumber` INTEGER NOT NULL, `countryNumber` INTEGER NOT NULL, `entity_departmentNumber` INTEGER, `favoriteId` INTEGER NOT NULL, `entity_name` TEXT, `latitude` REAL NOT NULL, `isTide` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY NOT NULL, `type` TEXT NOT NULL, `entity_regionNumber` INTEGER, `entity_entityId` INTEGER, `entity_countryName` TEXT, `entity_countryNumber` INTEGER, `entity_continentNumber` INTEGER, `name` TEXT NOT NULL, `zoneId` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `zoneCode` INTEGER NOT NULL, `longitude` REAL NOT NULL, `order` INTEGER NOT NULL)")
                // The index is built on new_favorite and follows it through the rename, ending up
                // on Favorite under the same name.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Favorite_entityId ON new_favorite (entityId);")
                val harbour = EntityType.HARBOUR
                val boarding = EntityType.BOARDING
                val beach = EntityType.BEACH
                val cove = EntityType.COVE
                val anchorage = EntityType.ANCHORAGE
                val fishing = EntityType.FISHING
                val diving = EntityType.DIVING
                val privateSpot = EntityType.PRIVATE_SPOT
                val coastalZone = EntityType.COASTAL_ZONE
                // Columns are inserted by position, so the SELECT lists them in exactly
                // new_favorite's column order. Only rows whose type matches one of the nine
                // EntityType values, each spliced in through string conversion, are kept; GROUP BY
                // entityId collapses duplicates to one row, so two rows with entityId 7 become one
                // and the primary key insert does not fail.
                db.execSQL("INSERT INTO new_favorite SELECT `continentNumber`, `countryNumber`, `entity_departmentNumber`, `favoriteId`, `entity_name`, `latitude`, `isTide`, `entityId`, `type`, `entity_regionNumber`, `entity_entityId`, `entity_countryName`, `entity_countryNumber`, `entity_continentNumber`, `name`, `zoneId`, `countryName`, `zoneCode`, `longitude`, `order`  FROM Favorite WHERE `type` in ( \""
                        + harbour + "\",  \"" + boarding + "\",  \"" + beach + "\",  \"" + cove + "\",  \"" + anchorage
                        + "\",  \"" + fishing + "\",  \"" + diving + "\",  \"" + privateSpot + "\",  \"" + coastalZone
                        + "\" ) GROUP BY entityId")
                // The old table has to be dropped before the rename, because the name Favorite
                // must be free.
                db.execSQL("DROP TABLE Favorite")
                db.execSQL("ALTER TABLE new_favorite RENAME TO Favorite")
            }

            1 -> {
                db.execSQL("CREATE TABLE `new_favorite` (`countryNumber` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY NOT NULL, `favoriteId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `underName` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT -1, `hasTides` INTEGER NOT NULL, `type` TEXT NOT NULL)")

                // isTide is copied into hasTides and underName starts as a copy of name; columns
                // not listed, such as the entity_ and zone ones, are dropped.
                db.execSQL("INSERT INTO `new_favorite` (`countryNumber`, `entityId`, `favoriteId`, `latitude`, `longitude`, `name`, `underName`, `order`, `hasTides`, `type`) SELECT `countryNumber`, `entityId`, `favoriteId`, `latitude`, `longitude`, `name`, `name` AS `underName`, `order`, `isTide`, `type` FROM `Favorite`")

                db.execSQL("DROP TABLE Favorite")

                db.execSQL("ALTER TABLE new_favorite RENAME TO Favorite")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Favorite_entityId ON Favorite (entityId);")

                // Search is dropped and recreated rather than copied, so its rows are discarded.
                db.execSQL("DROP TABLE IF EXISTS `Search`")
                db.execSQL("CREATE TABLE `Search` (`id` INTEGER PRIMARY KEY NOT NULL, `entityType` INTEGER NOT NULL, `name` TEXT NOT NULL, `isTide` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `relatedEntityName` TEXT NOT NULL, `lastCheckedDate` INTEGER NOT NULL, `timeZone` TEXT NOT NULL DEFAULT '')")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Search_id ON Search (id);")
            }

            else -> {
                // Applies to every kind other than 0 and 1: the same rebuild as kind 1 but with no
                // tide column. underName is taken from name again, so any existing underName
                // values are replaced.
                db.execSQL("CREATE TABLE `new_favorite` (`countryNumber` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY NOT NULL, `favoriteId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `underName` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT -1, `type` TEXT NOT NULL)")
                db.execSQL("INSERT INTO `new_favorite` (`countryNumber`, `entityId`, `favoriteId`, `latitude`, `longitude`, `name`, `underName`, `order`, `type`) SELECT `countryNumber`, `entityId`, `favoriteId`, `latitude`, `longitude`, `name`, `name` AS `underName`, `order`, `type` FROM `Favorite`")
                db.execSQL("DROP TABLE Favorite")
                db.execSQL("ALTER TABLE new_favorite RENAME TO Favorite")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Favorite_entityId ON Favorite (entityId);")
            }
        }
    }
}
