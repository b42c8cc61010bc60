package mapview;

import com.zenvitix.marine.androidapp.views.TouchableWrapper;

/**
 * The role R8 merged into listeners.AdClickListenerHolder as kind 7 (in no file; ads.view.TouchHoldFrameLayout holds
 * its body inline): touches on the map fragment. A finger down marks the camera moving (the controller's onIdle answers
 * the first touch), stops the settle timer and drops a pending update with its position; lifting it ends the move and
 * starts the 500 ms settle check again.
 */
public final class MapTouchListener implements TouchableWrapper.OnTouchListener {
  public final MapCameraController controller;

  public MapTouchListener(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public void onTouch() {
    MapCameraController mapCameraController = controller;
    if (!mapCameraController.cameraMoving) {
      if (mapCameraController.timer != null) {
        mapCameraController.timer.cancel();
        mapCameraController.timer.purge();
      }
      mapCameraController.cameraMoving = true;
      mapCameraController.onIdle();
    }
    if (mapCameraController.pendingUpdate) {
      if (mapCameraController.timer != null) {
        mapCameraController.timer.cancel();
        mapCameraController.timer.purge();
      }
      mapCameraController.pendingUpdate = false;
      mapCameraController.lastPosition = null;
    }
  }

  @Override
  public void onRelease() {
    synchronized (controller) {
      if (controller.cameraMoving) {
        controller.cameraMoving = false;
      }
    }
    MapCameraController.scheduleUpdate(controller);
  }
}
