/*
 * Builds and applies location migrations for saved places held in two forms: Favorite records and
 * older BookMark objects. The compute functions encode each item as "{typeId,entityId}" and join
 * the items with commas. The update functions take a map keyed by "<type id>_<entity id>" and put
 * in the new id and type for each item that has an entry. Favorites are rebuilt as new instances
 * with all other fields kept, while bookmarks are changed in place and the same list is returned.
 */
package com.zenvitix.marine.core.utils

import com.zenvitix.marine.core.data.database.models.EntityType
import com.zenvitix.marine.core.data.database.models.Favorite
import com.zenvitix.marine.core.data.network.models.LocationsMigrationResponseWS
import com.zenvitix.marine.core.model.local.BookMark
import com.zenvitix.marine.core.model.wsresults.LocationsMigrationEnvelope

object LocationsMigrationUtils {

    /**
     * For example, favorites of type id 1 with entity 10 and type id 2 with entity 20 give
     * "{1,10},{2,20}", and an empty list gives an empty string.
     */
    fun computeLocationsMigration(favorites: List<Favorite>):String {
        val data = StringBuilder()
        for (i in favorites.indices) {
            val favorite = favorites[i]
            data.append("{")
            data.append(favorite.type.id)
            data.append(",")
            data.append(favorite.entityId)
            data.append("}")
            // The comma goes only between entries and never after the last one.
            if (i < favorites.size - 1) {
                data.append(",")
            }
        }
        return data.toString()
    }

    fun updateBookMarkFromLocationMigration(favorites:List<Favorite>, locations: HashMap<String, LocationsMigrationResponseWS.NewLocationWS>?): List<Favorite> {
        // When the map is null, the elvis fallback returns the original favorites list unchanged.
        return locations?.let {
            favorites.map {
                // Migration entries are keyed by "<type id>_<entity id>"
                val key = String.format("%s_%s",it.type.id, it.entityId)
                // A favorite with no entry in the map needs no migration and is kept as the same
                // instance.
                val location = locations.get(key)
                if (null!=location) {
                    // Every field is copied except entityId and type, which come from the
                    // migration entry; a type id that EntityType.get does not match becomes
                    // UNKNOWN.
                    Favorite(
                        id = it.id,
                        continentNumber = it.continentNumber,
                        countryName = it.countryName,
                        countryNumber = it.countryNumber,
                        entityId = location.id,
                        favoriteId = it.favoriteId,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        name = it.name,
                        order = it.order,
                        isTide = it.isTide,
                        type = EntityType.get(location.type) ?: EntityType.UNKNOWN,
                        zoneId = it.zoneId,
                        zoneCode = it.zoneCode,
                        relatedEntity = it.relatedEntity,
                    )
                } else {
                    it
                }
            }
        } ?: favorites
    }

    /** The same "{typeId,entityId}" list for the device's older bookmarks (core DataManager.getLocationsMigration). */
    @JvmName("computeBookMarksMigration")
    fun computeLocationsMigration(bookMarks: List<BookMark>): String =
        bookMarks.joinToString(",") { "{" + it.entityTypeInt + "," + it.id + "}" }

    /**
     * The older bookmarks with the id and type the service's "new_locations" gives under "<type id>_<entity id>";
     * bookmarks with no entry, or all of them when the map is null, stay as they are.
     */
    @JvmName("updateBookMarksFromLocationMigration")
    fun updateBookMarkFromLocationMigration(bookMarks: List<BookMark>, locations: HashMap<String, LocationsMigrationEnvelope.NewLocations>?): List<BookMark> {
        locations ?: return bookMarks
        for (bookMark in bookMarks) {
            // A bookmark with no entry is skipped.
            val location = locations[String.format("%s_%s", bookMark.entityTypeInt, bookMark.id)] ?: continue
            // These setters change the caller's objects, so anyone holding the list sees the new
            // id and type.
            bookMark.setId(location.id.toLong())
            bookMark.setEntityTypeInt(location.type)
        }
        return bookMarks
    }
}
