/*
 * Draws spot markers on a Google map through the maps-utils clustering library. Groups of three or
 * more overlapping spots collapse into one cluster marker, and each single spot gets an icon
 * chosen from its EntityType. The cluster manager passed in drives this renderer: it calls the
 * item hooks when a marker is first built and again when a cached marker is reused, so both hooks
 * set the same icon.
 */
package com.zenvitix.marine.androidapp.activities.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.zenvitix.marine.androidapp.utils.markerDrawableId
import com.zenvitix.marine.core.model.map.LocationSpotMapItem
import com.zenvitix.marine.data.database.models.EntityType

class ClusterSpotRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<LocationSpotMapItem>
) : DefaultClusterRenderer<LocationSpotMapItem>(context, map, clusterManager) {
    /**
     * With two stacked spots the size is 2, so both stay separate markers; a third one turns them
     * into a cluster bubble.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LocationSpotMapItem>): Boolean {
        // Start clustering if at least 3 items overlap.
        return cluster.size >= 3
    }

    override fun onBeforeClusterItemRendered(item: LocationSpotMapItem, markerOptions: MarkerOptions) {
        // Draw a single spot.
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Set after the super call so this icon wins over any icon the base renderer put in the
        // options.
        markerOptions.icon(getIconId(item.type))
      }

    override fun onClusterItemUpdated(item: LocationSpotMapItem, marker: Marker) {
        // Same implementation as onBeforeClusterItemRendered() (to update cached markers)
        super.onClusterItemUpdated(item, marker)
        marker.setIcon(getIconId(item.type))
    }

    /**
     * Builds a fresh descriptor on each call from the resource id that markerDrawableId gives for
     * the type.
     */
    private fun getIconId(type: EntityType): BitmapDescriptor {
        // Change the marker icon according to the entity Type
        return BitmapDescriptorFactory.fromResource(type.markerDrawableId())
    }
}
