package com.jwplayer.pub.api.events;

/** Stand-in for com.jwplayer.pub.api.events.EventType of the JW Player SDK (not served): the event types the app names. */
public enum EventType {
    READY,
    TIME
}
