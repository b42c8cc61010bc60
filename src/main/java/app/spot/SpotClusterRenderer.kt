/*
 * Draws spot pins for the cluster manager. Each item's entity type picks a pin drawable, and the
 * icon provider turns it into a map icon. New markers and updated markers get the same icon.
 * Groups are drawn as cluster bubbles only once they hold enough items.
 */
package app.spot

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import pelnetro.entityTypePinIconRes
import app.util3.AppUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.androidapp.managers.MultiRoleHandler

class SpotClusterRenderer(
	activity: SpotMapActivity, map: GoogleMap, clusterManager: ClusterManager<ClusterItem>, val iconProvider: MultiRoleHandler
) : DefaultClusterRenderer<ClusterItem>(activity, map, clusterManager)
{
	override fun onBeforeClusterItemRendered(item: ClusterItem, options: MarkerOptions)
	{
		// Every item must be a LocationSpotMapItem; any other ClusterItem throws here.
		val item = item as LocationSpotMapItem
		// The default options are set first, so the type icon set afterwards overrides the default
		// marker.
		super.onBeforeClusterItemRendered(item, options)
		val iconId = AppUtils.entityTypePinIconRes(item.type)
		options.icon(iconProvider.getBitmapDescriptor(iconId))
	}
	
	override fun onClusterItemUpdated(item: ClusterItem, marker: Marker)
	{
		val item = item as LocationSpotMapItem
		// The icon is set again on reuse, so a marker whose item changed type shows the right pin.
		super.onClusterItemUpdated(item, marker)
		val iconId = AppUtils.entityTypePinIconRes(item.type)
		marker.setIcon(iconProvider.getBitmapDescriptor(iconId))
	}
	
	/**
	 * Three or more items form a cluster; a pair is drawn as two separate pins.
	 */
	override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>) =
		cluster.size >= 3
}
