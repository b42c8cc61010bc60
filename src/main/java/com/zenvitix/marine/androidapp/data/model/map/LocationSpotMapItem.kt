/*
 * Carries a spot location as a clustering item without wind data; position and title come from
 * latLng and name.
 */
package com.zenvitix.marine.androidapp.data.model.map

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.data.database.model.EntityType

data class LocationSpotMapItem(
    val id: Int,
    val latLng: LatLng,
    val name: String?,
    val type: EntityType,
) : ClusterItem {
  override fun getPosition(): LatLng = latLng

  override fun getTitle(): String? = name

  override fun getSnippet(): Nothing? = null

  /**
   * Returns null, so no z-index is given.
   */
  override fun getZIndex(): Nothing? = null
}
