/* Stand-in for the BlueStack (MNG) ad engine's debug pop-up listener: the host of the pop-up (BlueStackDebugActivity)
 * implements it and is the activity the pop-up closes. The engine's own callbacks are not rebuilt. */
package com.soltebex.views;

public interface DebugPopUpListener {
}
