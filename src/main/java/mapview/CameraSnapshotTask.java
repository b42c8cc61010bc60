package mapview;

/**
 * The role R8 merged into mapview.DeferredTask as kind 0 (the hub waits in src/pending): snapshots
 * the camera position on the UI thread (GoogleMap may only be read there).
 */
public final class CameraSnapshotTask implements Runnable {
  public final MapCameraController controller;

  public CameraSnapshotTask(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    controller.lastPosition = controller.map.getCameraPosition();
  }
}
