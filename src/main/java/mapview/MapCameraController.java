package mapview;

import app.ui.BaseMeteoActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;

import java.util.Timer;


/** Watches the camera of a GoogleMap and forwards touches on the map fragment. */
public abstract class MapCameraController {
  public final BaseMeteoActivity host;
  public final GoogleMap map;
  public boolean cameraMoving = false;
  /**
   * Set by the timer check when the camera stayed put for 500 ms; cleared by the next camera
   * change.
   */
  public boolean pendingUpdate = false;
  public Timer timer;
  public CameraPosition lastPosition;

  /** Registers the camera change listener and the fragment's touch listener. */
  public MapCameraController(GoogleMap map, TouchableMapFragment fragment, BaseMeteoActivity baseMeteoActivity) {
    this.map = map;
    this.host = baseMeteoActivity;
    map.setOnCameraChangeListener(new CameraChangeListener(this));
    final MapTouchListener onTouchListener = new MapTouchListener(this);
    fragment.container.setTouchListener(onTouchListener);
  }

  /** Records the camera position on the UI thread and restarts the 500 ms check timer. */
  public static void scheduleUpdate(MapCameraController controller) {
    // GoogleMap may only be accessed on the main thread, so the snapshot is posted there.
    controller.host.runOnUiThread(new DeferredTask(controller, 0));
    Timer timer = controller.timer;
    if (timer != null) {
      // Keeps at most one pending check. A cancelled Timer cannot schedule again, so a new one is
      // created.
      timer.cancel();
      controller.timer.purge();
    }

    controller.timer = new Timer();
    controller.timer.schedule(new com.soltebex.sdk.appsfire.TimerTaskDispatcher(controller, 5), 500L);
  }

  public abstract void onIdle();
}
