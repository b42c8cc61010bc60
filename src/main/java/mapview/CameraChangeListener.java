/*
 * Forwards GoogleMap camera changes to a MapCameraController. It drops any pending idle check,
 * then lets scheduleUpdate snapshot the position and restart the 500 ms timer, unless the
 * controller reports the camera as moving.
 */
package mapview;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Timer;

public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
  public final MapCameraController controller;

  public CameraChangeListener(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public final void onCameraChange(CameraPosition cameraPosition) {
    // A change that arrives while an update is pending cancels the timer and clears both the
    // pending flag and the saved position, which discards that update.
    if (controller.pendingUpdate) {
      final Timer timer = controller.timer;
      if (timer != null) {
        timer.cancel();
        controller.timer.purge();
      }
      controller.pendingUpdate = false;
      controller.lastPosition = null;
    }

    // While cameraMoving is true, no snapshot or timer is started.
    if (!controller.cameraMoving) {
      MapCameraController.scheduleUpdate(controller);
    }
  }
}
