/* Stand-in for the BlueStack (MNG) ad engine's event tracker, which uploads the stored tracking events. The ad server
 * can't be had: sendEvents sends nothing and keeps the stored events. */
package com.soltebex.util;

import android.content.Context;

public class EventTracker {
    public void sendEvents(Context context) {
    }
}
