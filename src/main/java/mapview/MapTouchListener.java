package mapview;

import com.zenvitix.marine.androidapp.views.TouchableWrapper;

/**
 * The role R8 merged into listeners.AdClickListenerHolder as kind 7 (in no file): touches on the
 * map fragment. While a finger is down the camera counts as moving (camera changes then start no
 * settle check); when it is lifted the user has moved the map by hand, which the controller's
 * onIdle answers.
 */
public final class MapTouchListener implements TouchableWrapper.OnTouchListener {
  public final MapCameraController controller;

  public MapTouchListener(MapCameraController controller) {
    this.controller = controller;
  }

  @Override
  public void onTouch() {
    controller.cameraMoving = true;
  }

  @Override
  public void onRelease() {
    controller.cameraMoving = false;
    controller.onIdle();
  }
}
