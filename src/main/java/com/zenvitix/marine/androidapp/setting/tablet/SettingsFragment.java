package com.zenvitix.marine.androidapp.setting.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;

/**
 * Tablet settings screen that hosts the shared settings list as a child fragment inside its own
 * layout.
 */
public class SettingsFragment extends AbstractFragment {

    private com.zenvitix.marine.androidapp.fragments.SettingsFragment mSettingsFragment;
    private View mRootView;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_settings_tablet, container, false);
        return mRootView;
    }

    /**
     * Drops a page shown over the settings list (the pages are this fragment's children other than the list, 0 the
     * first): the login page closes itself this way once the user is logged in.
     */
    public void removeFragment(int index) {
        java.util.List<androidx.fragment.app.Fragment> pages = new java.util.ArrayList<>(getChildFragmentManager().getFragments());
        pages.remove(mSettingsFragment);
        if (index < pages.size()) {
            getChildFragmentManager().beginTransaction().remove(pages.get(index)).commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new list fragment is added unless a restored one is already present. The cast throws unless the host
        // is a HomeActivity.
        mSettingsFragment = null;
        for (androidx.fragment.app.Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof com.zenvitix.marine.androidapp.fragments.SettingsFragment) {
                mSettingsFragment = (com.zenvitix.marine.androidapp.fragments.SettingsFragment) fragment;
            }
        }
        if (mSettingsFragment == null) {
            mSettingsFragment = com.zenvitix.marine.androidapp.fragments.SettingsFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.container_setting_list, mSettingsFragment).commit();
        }

        if (getActivity() != null) {
            ((HomeActivity) getActivity()).initSettingsFragment(mSettingsFragment);
        }
    }
}
