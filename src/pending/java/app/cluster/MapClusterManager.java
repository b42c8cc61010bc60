/*
 * Connects a GoogleMap to a clustering pipeline. It forwards camera-idle, marker-click and
 * info-window-click events, reruns clustering on a background executor when the zoom changes, and
 * owns the renderer that draws the results. Item markers and cluster markers live in two
 * MapDataCollections built on one shared MapData, which also receives every click. Clustering runs
 * in ClusterTask instances that are replaced under this manager's write lock, while the algorithm
 * wrapper uses its own lock for clearing items. setRenderer swaps renderers, moves the stored
 * listeners onto the new one and re-clusters.
 */
package app.cluster;

import android.content.Context;
import android.os.AsyncTask;

import app.mapcluster.ClusterManager;
import app.mapcluster.ClusterResetTask;
import app.mapcluster.ClusterStore;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import markers.MapData;
import markers.MapDataCollection;

import rendering.ClusterRendererHost;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MapClusterManager implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    public final MapData algorithmHolder;

    public final GoogleMap googleMap;

    /**
     * The last camera position that triggered clustering. It stays null until the first camera
     * idle, so that first idle always clusters.
     */
    public CameraPosition cameraPosition;

    public ClusterRendererHost renderer;

    /**
     * Serializes replacement of clusterTask in cluster().
     */
    public final ReentrantReadWriteLock lock;

    public final MapDataCollection markers;

    public final MapDataCollection clusterMarkers;

    public final ClusterResetTask algorithm;

    /**
     * Never null, because the constructor installs an initial task, so cluster() can cancel it
     * without a check.
     */
    public ClusterTask clusterTask;

    /**
     * Copied onto each new renderer by setRenderer, together with clusterItemSelectListener.
     */
    public OnClusterClickListener clusterClickListener;

    public OnClusterItemSelectListener clusterItemSelectListener;

    public MapClusterManager(Context context, GoogleMap googleMap) {
        MapData mapData = new MapData(googleMap);
        this.lock = new ReentrantReadWriteLock();
        this.googleMap = googleMap;
        this.algorithmHolder = mapData;
        this.markers = new MapDataCollection(mapData);
        this.clusterMarkers = new MapDataCollection(this.algorithmHolder);
        // The renderer receives this manager. attach is called only after every field it could
        // reach has been set.
        ClusterRendererHost mapClusterRendererHost = new ClusterRendererHost(context, googleMap, this);
        ClusterStore staticClusterAlgorithm = new ClusterStore();
        ClusterManager newQuadTreeClusterManager = new ClusterManager(staticClusterAlgorithm);
        // The algorithm is a ClusterResetTask wrapping a ClusterManager over a ClusterStore.
        // clearItems goes through this wrapper.
        ClusterResetTask resetOnWriteLockWrapper = new ClusterResetTask(1);
        resetOnWriteLockWrapper.manager = newQuadTreeClusterManager;
        this.algorithm = resetOnWriteLockWrapper;
        this.clusterTask = new ClusterTask(this, 0);
        this.renderer = mapClusterRendererHost;
        mapClusterRendererHost.attach();
    }

    public final void clearItems() {
        ClusterResetTask resetOnWriteLockWrapper = this.algorithm;
        // This locks the wrapper's own lock, not the manager's, so clearing items and replacing
        // tasks do not block each other. unlockWrite runs even if reset throws.
        resetOnWriteLockWrapper.lock.writeLock().lock();
        try {
            resetOnWriteLockWrapper.reset();
        } finally {
            resetOnWriteLockWrapper.unlockWrite();
        }
    }

    // Cancels any running clustering and starts a new one at the current zoom.
    public final void cluster() {
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        reentrantReadWriteLock.writeLock().lock();
        try {
            // cancel(true) interrupts the previous task if it is still running. The replacement
            // receives the zoom read now, for example 11.0f, as its single parameter.
            this.clusterTask.cancel(true);
            ClusterTask clusterTask = new ClusterTask(this, 0);
            this.clusterTask = clusterTask;
            // Running on the thread-pool executor avoids the single background queue that plain
            // AsyncTask.execute uses.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{Float.valueOf(this.googleMap.getCameraPosition().zoom)});
        } finally {
            reentrantReadWriteLock.writeLock().unlock();
        }
    }

    public final void setRenderer(ClusterRendererHost renderer) {
        // Detach the old renderer's listeners and markers before switching.
        this.renderer.getClass();
        this.renderer.clusterClickListener = null;
        // Both marker collections are emptied before the old renderer's listeners are removed. The
        // closing cluster() call then produces fresh output for the new renderer.
        this.markers.clear();
        this.clusterMarkers.clear();
        ClusterRendererHost rendererHost = this.renderer;
        MapDataCollection clusterMarkerCollection = rendererHost.clusterManager.clusterMarkers;
        clusterMarkerCollection.infoWindowClickListener = null;
        clusterMarkerCollection.markerClickListener = null;
        clusterMarkerCollection.markerDragListener = null;
        MapDataCollection mapDataCollection = rendererHost.clusterManager.markers;
        mapDataCollection.infoWindowClickListener = null;
        mapDataCollection.markerClickListener = null;
        mapDataCollection.markerDragListener = null;
        this.renderer = renderer;
        // The new renderer is attached before the stored click and select listeners are copied
        // onto it, and clustering then reruns at the current zoom.
        renderer.attach();
        this.renderer.getClass();
        this.renderer.getClass();
        this.renderer.getClass();
        ClusterRendererHost renderer2 = this.renderer;
        renderer2.clusterClickListener = this.clusterClickListener;
        renderer2.clusterItemSelectListener = this.clusterItemSelectListener;
        renderer2.getClass();
        cluster();
    }

    @Override
    public final void onCameraIdle() {
        ClusterRendererHost renderer = this.renderer;
        // The renderer gets the idle event first, but only if it implements the listener itself.
        if (renderer instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
        }
        this.googleMap.getCameraPosition();
        this.algorithm.getClass();
        CameraPosition cameraPosition = this.cameraPosition;
        // Only re-cluster when the zoom level has changed.
        if (cameraPosition != null && cameraPosition.zoom == this.googleMap.getCameraPosition().zoom) {
            return;
        }
        this.cameraPosition = this.googleMap.getCameraPosition();
        cluster();
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // Both click events go to the shared MapData, which backs both marker collections.
        this.algorithmHolder.onInfoWindowClick(marker);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return this.algorithmHolder.onMarkerClick(marker);
    }
}
