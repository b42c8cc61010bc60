package app.spot

import app.cluster.Cluster
import app.cluster.ClusterItem
import app.cluster.ClusterRendererHost
import app.cluster.MapClusterManager
import app.util.entityTypePinIconRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.androidapp.managers.MultiRoleHandler

class SpotClusterRenderer(
	activity: SpotMapActivity, map: GoogleMap, clusterManager: MapClusterManager<LocationSpotMapItem>, val iconProvider: MultiRoleHandler
) : ClusterRendererHost(activity, map, clusterManager)
{
	override fun configureItemOptions(item: ClusterItem, options: MarkerOptions)
	{
		// This throws ClassCastException if any item other than a LocationSpotMapItem reaches this
		// renderer.
		val item = item as LocationSpotMapItem
		// Base options are applied first, so the type-specific pin icon set afterwards takes
		// precedence.
		super.configureItemOptions(item, options)
		val iconId = item.type.entityTypePinIconRes()
		options.icon(iconProvider.getBitmapDescriptor(iconId))
	}
	
	override fun updateMarker(item: ClusterItem, marker: Marker)
	{
		val item = item as LocationSpotMapItem
		// A reused marker gets its icon reset, because its new item may be of another type.
		super.updateMarker(item, marker)
		val iconId = item.type.entityTypePinIconRes()
		marker.setIcon(iconProvider.getBitmapDescriptor(iconId))
	}
	
	/**
	 * Groups of one or two spots are drawn as single pins. Three or more form a cluster.
	 */
	override fun shouldRenderAsCluster(cluster: Cluster) =
		cluster.size >= 3
}
