package mapview;

import java.util.TimerTask;

/**
 * The roles R8 merged into com.soltebex.sdk.appsfire.TimerTaskDispatcher (its default kind, the
 * timer scheduleUpdate starts) and mapview.DeferredTask kind 1 (both hubs wait in src/pending):
 * 500 ms after a camera change, the UI thread marks an update pending when the camera has not
 * moved since the snapshot.
 */
public final class CameraSettleTask extends TimerTask {
  public final MapCameraController controller;

  public CameraSettleTask(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    controller.host.runOnUiThread(() -> {
      MapCameraController inner = controller;
      if (inner.map.getCameraPosition().equals(inner.lastPosition) && !inner.pendingUpdate) {
        inner.pendingUpdate = true;
      }
    });
  }
}
