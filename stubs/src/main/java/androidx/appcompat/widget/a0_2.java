// Stand-in for an IMA SDK internal that R8 stored under appcompat's package (androidx.appcompat.widget.a0_2; the SDK is
// served by no registry): the JavaScript bridge of the ad's WebView, with the fields app.ui.TaskRunnable (kind 3) reads.
package androidx.appcompat.widget;

/** The bridge: its WebView (a; null after cleanup) and its message serializer (d, an IMA zzew). */
public class a0_2 {
    public Object a;
    public Object d;
}
