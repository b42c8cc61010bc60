/* Stand-in for a piece of the AppNexus (Xandr) Smart AdServer mediation adapter (not served by
 * Maven Central) that the decompiled adapter names: its Smart banner view, made for one adapter at the requested size. */
package sasadapter;

import android.app.Activity;
import android.content.Context;

import com.appnexus.opensdk.mediatedviews.SmartAdServerBaseAdapter;
import com.smartadserver.android.library.ui.SASBannerView;

public class SasBannerView extends SASBannerView {
    public final SmartAdServerBaseAdapter adapter;
    public final Activity activity;

    public SasBannerView(SmartAdServerBaseAdapter adapter, Activity activity, Context context, int width, int height) {
        super(context);
        this.adapter = adapter;
        this.activity = activity;
        setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }
}
