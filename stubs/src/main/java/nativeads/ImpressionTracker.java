// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package nativeads;

import android.content.Context;
import common.ValuePair;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import tracking.AnimationState;

/** Fires a native ad's impression URLs once its view is seen; the stand-in fires none. */
public final class ImpressionTracker {
    public ImpressionTracker(WeakReference view, ArrayList urls, AnimationState detector, Context context, ValuePair settings,
            int index, ValuePair listener) {
    }
}
