package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * Stand-in for com.jwplayer.pub.view.JWPlayerView of the JW Player SDK (not served by Maven
 * Central). The view type (named by the video player screens' layout) and its player: an empty container, and a
 * player that keeps what it is given (its set-up, handler and listeners) but plays nothing and sends no event.
 */
public class JWPlayerView extends FrameLayout {
    private final JWPlayer player = new JWPlayer() {
        private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();
        private PlayerConfig config;
        private FullscreenHandler fullscreenHandler;

        @Override
        public void setFullscreenHandler(FullscreenHandler handler) {
            fullscreenHandler = handler;
        }

        @Override
        public void setup(PlayerConfig playerConfig) {
            config = playerConfig;
        }

        @Override
        public void addListeners(EventListener listener, EventType... types) {
            listeners.add(listener);
        }

        @Override
        public void removeListeners(EventListener listener, EventType... types) {
            listeners.remove(listener);
        }
    };

    public JWPlayer getPlayer() {
        return player;
    }

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
