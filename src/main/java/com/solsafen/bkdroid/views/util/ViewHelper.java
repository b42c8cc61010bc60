package com.solsafen.bkdroid.views.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks views up under a root view and keeps them, wrapped in a ViewWrapper, so each id is searched
 * only once per root view.
 */
public class ViewHelper {

    private View mRootView;
    private final SparseArray<ViewWrapper> mWrappers = new SparseArray<ViewWrapper>();

    public ViewHelper(View rootView) {
        mRootView = rootView;
    }

    /** Changes the root view; views found under the previous root are forgotten. */
    public void setRootView(View rootView) {
        if (rootView != mRootView) {
            mRootView = rootView;
            mWrappers.clear();
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public ViewWrapper get(int viewId) {
        ViewWrapper wrapper = mWrappers.get(viewId);
        if (wrapper == null) {
            View view = (mRootView != null) ? mRootView.findViewById(viewId) : null;
            wrapper = new ViewWrapper(view);
            if (view != null) {
                mWrappers.put(viewId, wrapper);
            }
        }
        return wrapper;
    }

    public View findViewById(int viewId) {
        return get(viewId).getView();
    }
}
