/* Stand-in for the AppNexus (Xandr) SDK's resource class (the SDK is served by no registry, nor are its resources): its
 * string and tag ids are 0, no resource; adlog.AdLogger.getString answers "" for them. */
package com.appnexus.opensdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int apn_webview_failed_to_destroy = 0;
        public static final int native_tag = 0;
        public static final int fire_tracker_succesfully_message = 0;
        public static final int stop = 0;
        public static final int screen_off_stop = 0;
        public static final int screen_on_start = 0;
        public static final int mediated_request_exception = 0;
    }
}
