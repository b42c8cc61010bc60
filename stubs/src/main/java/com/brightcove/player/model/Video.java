// Stand-in for the Brightcove player SDK's video (com.brightcove.player.model.Video, not served): the item a
// catalog answers and a BrightcoveVideoView plays.
package com.brightcove.player.model;

public class Video {
}
