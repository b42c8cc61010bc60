package com.zenvitix.marine.core.model.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.zenvitix.marine.data.database.models.EntityType

/**
 * Location spots represented on google maps
 *
 * @property id Db id of the location spot
 * @property latLng Location of the spot
 * @property name Name of the location spot
 * @property type Type of the spot
 */
data class LocationSpotMapItem(
    val id: Int,
    val latLng: LatLng,
    val name: String?,
    val type: EntityType
) : ClusterItem {

    /**
     * Position and title drive marker placement and labelling in clustering.
     */
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = name

    /**
     * Nothing? allows only null, so no snippet or z-index is ever given.
     */
    override fun getSnippet(): Nothing? = null

    override fun getZIndex(): Nothing? = null
}
