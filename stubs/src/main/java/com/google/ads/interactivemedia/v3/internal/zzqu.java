// Stand-in for the IMA SDK's internal immutable list com.google.ads.interactivemedia.v3.internal.zzqu (the SDK is served by
// no registry): the copy that app.ui.DispatchRunnable (kind 10) makes.
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzqu {
    private zzqu() {}

    public static List<Object> c(Collection<?> values) {
        return Collections.unmodifiableList(new ArrayList<Object>(values));
    }
}
