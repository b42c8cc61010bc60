package com.jwplayer.pub.api.events;

/** Stand-in for com.jwplayer.pub.api.events.ReadyEvent of the JW Player SDK (not served): the player is ready. */
public class ReadyEvent {
}
