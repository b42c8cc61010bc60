// Stand-in for the Brightcove player SDK's event emitter (com.brightcove.player.event.EventEmitter; the SDK is not
// on Maven Central): the type fragments/VideoPlayerFragment hands from the video view to the catalog.
package com.brightcove.player.event;

public class EventEmitter {
}
