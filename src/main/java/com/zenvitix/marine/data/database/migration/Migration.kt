/*
 * Upgrades the database from schema version 1 to 2 in a single pass. It creates the Search table,
 * builds a copy of the favorite table under a temporary name, copies the eligible rows across,
 * drops the old table and renames the copy into place. The order matters: the copy needs the old
 * table to still exist, and the rename needs the Favorite name to be free.
 */
package com.zenvitix.marine.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitix.marine.data.database.models.EntityType

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Column names and types must match the Search entity, or Room's post-migration schema
        // check rejects the database. Column order does not matter.
        db.execSQL(
            "CREATE TABLE `Search` (`isTideCoefficient` INTEGER NOT NULL, `lastCheckedDate` INTEGER NOT NULL, " +
                    "`countryNumber` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                    "`isTide` INTEGER NOT NULL, `relatedEntityName` TEXT NOT NULL, `filterLocationType` TEXT NOT NULL, " +
                    "`longitude` REAL NOT NULL, `id` INTEGER PRIMARY KEY NOT NULL, `latitude` REAL NOT NULL)"
        )
        db.execSQL("CREATE UNIQUE INDEX index_Search_id ON Search (id);")

        // Rebuild the favorite table, keeping only favorites of the listed types, one per entityId
        db.execSQL(
            "CREATE TABLE `new_favorite` (`continentNumber` INTEGER NOT NULL, `countryNumber` INTEGER NOT NULL, " +
                    "`entity_departmentNumber` INTEGER, `favoriteId` INTEGER NOT NULL, `entity_name` TEXT, " +
                    "`latitude` REAL NOT NULL, `isTide` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY NOT NULL, " +
                    "`type` TEXT NOT NULL, `entity_regionNumber` INTEGER, `entity_entityId` INTEGER, " +
                    "`entity_countryName` TEXT, `entity_countryNumber` INTEGER, `entity_continentNumber` INTEGER, " +
                    "`name` TEXT NOT NULL, `zoneId` INTEGER NOT NULL, `countryName` TEXT NOT NULL, " +
                    "`zoneCode` INTEGER NOT NULL, `longitude` REAL NOT NULL, `order` INTEGER NOT NULL)"
        )
        // The index is created on new_favorite but already has its final name. SQLite moves the
        // index along when the table is renamed.
        db.execSQL("CREATE UNIQUE INDEX index_Favorite_entityId ON new_favorite (entityId);")

        // Each enum value interpolates as its name, such as HARBOUR, which matches the TEXT type
        // column. GROUP BY entityId collapses duplicates to one row per entityId, with the other
        // columns taken from one row of each group. Without it, a second copy of an entityId would
        // break the new primary key and fail the insert.
        db.execSQL(
            "INSERT INTO new_favorite SELECT " +
                    "`continentNumber`, `countryNumber`, `entity_departmentNumber`, `favoriteId`, `entity_name`, `latitude`, `isTide`, " +
                    "`entityId`, `type`, `entity_regionNumber`, `entity_entityId`, `entity_countryName`, " +
                    "`entity_countryNumber`, `entity_continentNumber`, `name`, `zoneId`, `countryName`, " +
                    "`zoneCode`, `longitude`, `order`  FROM Favorite WHERE `type` in ( "
                    + "\"${EntityType.HARBOUR}\", "
                    + " \"${EntityType.BOARDING}\", "
                    + " \"${EntityType.BEACH}\", "
                    + " \"${EntityType.COVE}\", "
                    + " \"${EntityType.ANCHORAGE}\", "
                    + " \"${EntityType.FISHING}\", "
                    + " \"${EntityType.DIVING}\", "
                    + " \"${EntityType.PRIVATE_SPOT}\", "
                    + " \"${EntityType.COASTAL_ZONE}\""
                    + " ) GROUP BY entityId"
        )

        db.execSQL("DROP TABLE Favorite")
        db.execSQL("ALTER TABLE new_favorite RENAME TO Favorite")
    }
}
