// Stand-in for prebid's rendering VolumeControlView (prebid-mobile-sdk is not served by any registry): the volume button
// of its video ads, with the state field that a click flips (R8 name a).
package org.prebid.mobile.rendering.views;

import android.content.Context;
import android.widget.ImageView;

public class VolumeControlView extends ImageView {
    public VolumeState a = VolumeState.MUTED;

    public VolumeControlView(Context context) {
        super(context);
    }

    public enum VolumeState {
        MUTED,
        UN_MUTED
    }
}
