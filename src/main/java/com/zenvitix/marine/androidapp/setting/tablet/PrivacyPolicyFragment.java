/*
 * Shows the privacy policy in a WebView and reports one page view when the view is built.
 * onCreateView inflates the layout and stores the host activity. Then initViews loads the URL that
 * URLUtilsKt builds from the context, and sendGTMEvent sends the tracking map through the host's
 * sendGTMPageHit. initViews reads mRootView, so inflation has to come first.
 */
package com.zenvitix.marine.androidapp.setting.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.URLUtilsKt;

public class PrivacyPolicyFragment extends AbstractFragment {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = "PrivacyPolicyFragment";

    // ===========================================================
    // Fields
    // ===========================================================

    private View mRootView;

    private HomeActivity mHomeActivity;

    /**
     * Factory method creating a new instance of this fragment.
     *
     * @return A new instance of {@link PrivacyPolicyFragment}.
     */
    public static PrivacyPolicyFragment newInstance() {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        return fragment;
    }

    // ===========================================================
    // Override/Implement Methods
    // ===========================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_privacy_policy,
                container, false);

        // The cast throws ClassCastException for a host of another type, while a null host passes
        // and is caught later in sendGTMEvent.
        mHomeActivity = (HomeActivity) getActivity();

        initViews();
        sendGTMEvent();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void initViews() {
        WebView webView = (WebView) mRootView.findViewById(R.id.privacy_policy_webview);
        // requireContext() is safe to call here because onCreateView runs while the fragment is
        // attached.
        webView.loadUrl(URLUtilsKt.getPrivacyPolicyUrl(requireContext()));
    }

    /**
     * The map sets screen name, screen type and first level only; no second level is set for this
     * page.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Services (infos)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("autres_pages");

        // The hit is sent only when a host activity is present.
        if (mHomeActivity != null) {
            mHomeActivity.sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }
}
