/*
 * Carries an observation location with wind readings as a clustering item; position and title come
 * from latLng and name.
 */
package com.zenvitix.marine.androidapp.data.model.map

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.data.database.model.EntityType

data class LocationObservationMapItem(
    val id: Int,
    val latLng: LatLng,
    val name: String?,
    val type: EntityType,
    val windDirectionDegree: Int,
    val windStrength: Int,
) : ClusterItem {
  override fun getPosition(): LatLng = latLng

  override fun getTitle(): String? = name

  /**
   * Snippet and z-index are never supplied; both return null.
   */
  override fun getSnippet(): Nothing? = null

  override fun getZIndex(): Nothing? = null
}
