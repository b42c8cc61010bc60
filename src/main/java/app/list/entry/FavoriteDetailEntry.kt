/*
 * Home list entry carrying one favorite MapEntity, compared by that entity.
 */
package app.list.entry

import map.entity.MapEntity

data class FavoriteDetailEntry(val favorite: MapEntity) : HomeEntry()
