package mapview;

/**
 * The role R8 merged into mapview.DeferredTask as kind 1 (that hub waits in src/pending): run on the UI thread by
 * com.soltebex.sdk.appsfire.TimerTaskDispatcher 500 ms after a camera change, it marks an update pending when the
 * camera has not moved since the snapshot.
 */
public final class CameraSettleTask implements Runnable {
  public final MapCameraController controller;

  public CameraSettleTask(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    MapCameraController inner = controller;
    if (inner.map.getCameraPosition().equals(inner.lastPosition) && !inner.pendingUpdate) {
      inner.pendingUpdate = true;
    }
  }
}
