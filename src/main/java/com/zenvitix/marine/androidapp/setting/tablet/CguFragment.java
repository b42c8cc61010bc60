/*
 * Shows the terms-of-use page in a WebView and reports one page view when the view is built.
 * onCreateView inflates the layout and stores the host activity. Then initViews loads the URL that
 * URLUtilsKt builds from the context, and sendGTMEvent sends the tracking map through the host's
 * sendGTMPageHit. initViews reads mRootView, so the layout must be inflated before it runs.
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

public class CguFragment extends AbstractFragment {

    private static final String TAG = "CguActivity";
    private View mRootView;

    private HomeActivity mHomeActivity;

    public static CguFragment newInstance() {
        CguFragment fragment = new CguFragment();
        return fragment;
    }

    // ===========================================================
    // Override/Implement Methods
    // ===========================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_cgu,
                container, false);

        // The cast throws ClassCastException if the host is any other activity type. A null host
        // passes the cast and is handled by the null check in sendGTMEvent.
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
        WebView webView = (WebView) mRootView.findViewById(R.id.cgu_webview);
        // requireContext() throws IllegalStateException when the fragment is detached; here it
        // runs inside onCreateView, while the fragment is attached.
        webView.loadUrl(URLUtilsKt.getCGUUrl(requireContext()));
    }

    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Services (infos)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("autres_pages");
        gtmDataMap.setLevel2("conditions_generales");

        // With no host activity the page hit is dropped rather than sent.
        if (mHomeActivity != null) {
            mHomeActivity.sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }
}
