package com.jwplayer.pub.api.events.listeners;

/** Stand-in for com.jwplayer.pub.api.events.listeners.EventListener of the JW Player SDK (not served): any player listener. */
public interface EventListener {
}
