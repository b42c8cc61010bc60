/*
 * Enumerates link kinds keyed by their string type codes.
 */
package com.zenvitix.marine.androidapp.data.model.location

internal enum class LocationLink(val type: String) {
  UNKNOWN(""),
  MCM("mcm"),
  BM("bm");

  companion object {
    private val map = entries.associateBy(LocationLink::type)
    /**
     * Any code missing from the map yields UNKNOWN.
     */
    operator fun get(type: String): LocationLink = map[type] ?: UNKNOWN
  }
}
