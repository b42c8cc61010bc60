/*
 * Places one child fragment, chosen by an int selector, into the container view once its own view
 * exists, using the activity's fragment manager. newInstance stores the entity, spot zone and
 * bulletin through setters, so they live only in fields and are not in the fragment arguments.
 * onViewCreated requests the LIVE child only when the spot zone is set, and each child is built
 * from the stored values it needs.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.fragments.LiveFragment;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.referential.Entity;

/**
 * Hosts the live, semaphore or report fragment.
 */
public class ReportLiverFragment extends AbstractFragment {
    private static final String TAG = "ReportLiverFragment";

    public static ReportLiverFragment newInstance(Entity mEntity, SpotZoneInfo spotInformation, BulletinV20 bulletinV20) {
        ReportLiverFragment reportLiverFragment = new ReportLiverFragment();
        reportLiverFragment.setmEntity(mEntity);
        reportLiverFragment.setBulletinV20(bulletinV20);
        reportLiverFragment.setmSpotInformation(spotInformation);
        return reportLiverFragment;
    }

    private Entity mEntity;
    private SpotZoneInfo mSpotInformation;

    private BulletinV20 mBulletinV20;

    /**
     * Selectors for replaceFragment; onViewCreated is the only caller shown, and it passes LIVE.
     */
    private final static int LIVE = 0;
    private final static int SEMAPHORE = 1;
    private final static int REPORT = 2;


    /**
     * Last fragment created by replaceFragment; null until the first call.
     */
    private Fragment mReportFragment = null;

    public void setmEntity(Entity mEntity) {
        this.mEntity = mEntity;
    }

    public void setmSpotInformation(SpotZoneInfo mSpotInformation) {
        this.mSpotInformation = mSpotInformation;
    }

    public void setBulletinV20(BulletinV20 bulletinV20) {
        this.mBulletinV20 = bulletinV20;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_live, container, false);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without spot zone info no child is placed, even though the LIVE child is built only from
        // the entity and bulletin.
        if(mSpotInformation != null) {
            replaceFragment(LIVE);
        }
    }

    /**
     * select fragment we use in reportlive
     *
     * @param gravity which fragment to show: LIVE, SEMAPHORE or REPORT
     */
    private void replaceFragment(int gravity) {
        // A value other than the three constants leaves mReportFragment as it was, which is null
        // before any earlier call.
        switch (gravity) {
            case LIVE:
                mReportFragment = LiveFragment.newInstance(mEntity, mBulletinV20);
                break;
            case SEMAPHORE:
                mReportFragment = LiveSemaphoreForecastFragment.newInstance(mSpotInformation);
                break;
            case REPORT:
                mReportFragment = LiveMyReportFragment.newInstance(mSpotInformation );
                break;
        }

        // Uses the activity's fragment manager rather than a child manager, so the container id is
        // resolved in the activity's view hierarchy. commit() applies the replacement later rather
        // than at once, and getActivity() must not be null here.
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, mReportFragment);
        ft.commit();
    }

    private void initView() {
    }

}
