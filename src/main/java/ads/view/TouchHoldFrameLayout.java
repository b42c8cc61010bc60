/*
 * Frame layout that watches every touch passing through it and updates the MapCameraController
 * reached through its MapTouchListener. On ACTION_DOWN, if the camera is not already moving, it
 * cancels the controller's timer, marks the camera as moving and calls onIdle; it also drops any
 * pending update and its last position. On ACTION_UP it clears the moving flag and schedules an
 * update. Each event then goes to normal dispatch, so children still receive it.
 */
package ads.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenvitix.marine.androidapp.views.TouchableWrapper;

import mapview.MapCameraController;
import mapview.MapTouchListener;

public final class TouchHoldFrameLayout extends FrameLayout {
    /**
     * Set through setTouchListener; while null, touches pass through with no camera bookkeeping. A
     * non-null value must be a MapTouchListener, because both branches cast it.
     */
    public TouchableWrapper.OnTouchListener touchListener;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            // getAction() is compared with 0 (ACTION_DOWN) and 1 (ACTION_UP); moves, cancels and
            // other codes go straight to normal dispatch.
            if (action != 0) {
                if (action == 1) {
                    // Locks are taken in the order this view, then the controller, so other code
                    // that holds both must keep that order to avoid deadlock.
                    synchronized (this) {
                        if (this.touchListener != null) {
                            MapTouchListener adClickListenerHolder = (MapTouchListener) this.touchListener;
                            MapCameraController mapCameraController = adClickListenerHolder.controller;
                            synchronized (mapCameraController) {
                                if (mapCameraController.cameraMoving) {
                                    mapCameraController.cameraMoving = false;
                                }
                            }
                            MapCameraController.scheduleUpdate(adClickListenerHolder.controller);
                        }
                    }
                }
            } else {
                synchronized (this) {
                    if (this.touchListener != null) {
                        MapCameraController mapCameraController2 = ((MapTouchListener) this.touchListener).controller;
                        if (!mapCameraController2.cameraMoving) {
                            if (mapCameraController2.timer != null) {
                                mapCameraController2.timer.cancel();
                                mapCameraController2.timer.purge();
                            }
                            mapCameraController2.cameraMoving = true;
                            mapCameraController2.onIdle();
                        }
                        if (mapCameraController2.pendingUpdate) {
                            if (mapCameraController2.timer != null) {
                                mapCameraController2.timer.cancel();
                                mapCameraController2.timer.purge();
                            }
                            mapCameraController2.pendingUpdate = false;
                            mapCameraController2.lastPosition = null;
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setTouchListener(TouchableWrapper.OnTouchListener listener) {
        this.touchListener = listener;
    }

    public TouchHoldFrameLayout(Context context) {
        super(context);
    }
}
