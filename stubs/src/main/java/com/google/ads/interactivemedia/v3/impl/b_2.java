// Stand-in for the IMA SDK's internal bridge message com.google.ads.interactivemedia.v3.impl.b_2 (an R8 name; the SDK is
// served by no registry): only the fields that app.ui.TaskRunnable (kind 3) and app.ui.DispatchRunnable (kind 10) read.
package com.google.ads.interactivemedia.v3.impl;

/** One message to the ad's JavaScript: its channel, its data, the session id and its type. */
public class b_2 {
    public String a;
    public Object b;
    public String c;
    public String d;

    public b_2(String channel, String type, String sid, Object data) {
        this.a = channel;
        this.d = type;
        this.c = sid;
        this.b = data;
    }

    @Override
    public String toString() {
        return "JavaScriptMessage [" + a + " " + d + " " + c + "]";
    }
}
