// Stand-in for the Brightcove player SDK's media controller (not served): fragments/VideoPlayerFragment only
// declares a field of this type.
package com.brightcove.player.mediacontroller;

public class BrightcoveMediaController {
}
