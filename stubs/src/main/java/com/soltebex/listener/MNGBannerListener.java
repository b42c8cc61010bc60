/* Stand-in for the BlueStack SDK's banner listener (the SDK is not served): a banner loaded with its view, or failed. */
package com.soltebex.listener;

import android.view.View;

public interface MNGBannerListener {
    void bannerDidLoad(View view, int preferredHeightDP);

    void bannerDidFail(Exception exception);
}
