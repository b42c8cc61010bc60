package com.zenvitix.marine.core.model.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.zenvitix.marine.data.database.models.EntityType

/**
 * Location observations represented on google maps
 *
 * @property id Db id of the location observation
 * @property latLng Location of the observation
 * @property name Name of the location observation
 * @property type Type of the observation
 * @property windDirectionDegree Wind direction for the observation
 * @property windStrength Wind strength for the observation
 */
data class LocationObservationMapItem(
    val id: Int,
    val latLng: LatLng,
    val name: String?,
    val type: EntityType,
    val windDirectionDegree: Int,
    val windStrength: Int
) : ClusterItem {

    /**
     * The cluster manager places and labels markers from position and title.
     */
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = name

    /**
     * Nothing? is still a valid override because null is its only value. So there is never a
     * snippet or a z-index.
     */
    override fun getSnippet(): Nothing? = null

    override fun getZIndex(): Nothing? = null
}
