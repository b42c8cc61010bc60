/* Stand-in for the BlueStack (MNG) ad engine's tracking event builder: the contract of an event that is stored and
 * sent later (the engine's events are not rebuilt). */
package com.soltebex.util;

import android.content.Context;

import org.json.JSONObject;

public interface EventBuilder {
    JSONObject buildEvent(Context context);
}
