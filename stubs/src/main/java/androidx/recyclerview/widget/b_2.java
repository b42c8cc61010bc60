// Stand-in for an IMA SDK event class that R8 stored under recyclerview's package (androidx.recyclerview.widget.b_2;
// the SDK is served by no registry): the event code and data that app.lambdas.CommonUtils dispatches.
package androidx.recyclerview.widget;

import com.google.ads.interactivemedia.v3.impl.data.zzc;

public final class b_2 {
    public final int code;
    public final zzc data;

    public b_2(int code, zzc data) {
        this.code = code;
        this.data = data;
    }
}
