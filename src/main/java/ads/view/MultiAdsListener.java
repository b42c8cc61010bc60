/*
 * Callbacks told which MultiAdsView has just hidden or shown its ad.
 */
package ads.view;

import com.zenvitix.marine.androidapp.views.MultiAdsView;

public interface MultiAdsListener {
    void onAdHidden(MultiAdsView multiAdsView);

    void onAdShown(MultiAdsView multiAdsView);
}
