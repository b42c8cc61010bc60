/*
 * A FrameLayout that tells one registered listener when a touch gesture starts and when it ends,
 * before the event goes through normal dispatch. Children therefore still receive every event, and
 * the listener's callbacks run before any child sees the event.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {
    private OnTouchListener onTouchListener;

    public interface OnTouchListener {
        void onTouch();
        void onRelease();
    }

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event != null) {
            // Only ACTION_DOWN and ACTION_UP cause a callback. Move, cancel and secondary-pointer
            // actions fall to default, so a cancelled gesture gets onTouch with no onRelease.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    synchronized (this) {
                        if (onTouchListener != null) {
                            onTouchListener.onTouch();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    synchronized (this) {
                        if (onTouchListener != null) {
                            onTouchListener.onRelease();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Always delegated, so the listener cannot consume or change an event.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null stops callbacks.
     */
    public void setTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
