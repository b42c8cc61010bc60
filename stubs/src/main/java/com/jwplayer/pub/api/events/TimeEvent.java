package com.jwplayer.pub.api.events;

/** Stand-in for com.jwplayer.pub.api.events.TimeEvent of the JW Player SDK (not served): the playback position, in seconds. */
public class TimeEvent {
    private final double position;

    public TimeEvent(double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }
}
