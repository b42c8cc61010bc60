/*
 * Static integer identifier for the play-arrow drawable resource in the video list component.
 */
package com.eldetra.component.videolist;

public final class R$drawable {
    public static int ic_play_arrow = 2131231260;
}
