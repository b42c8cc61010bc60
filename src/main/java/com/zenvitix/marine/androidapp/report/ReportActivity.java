/*
 * Hosts two report screens in one container, switched by a segmented radio group: a form to send a
 * report and a list of the user's own reports. Each switch builds a new fragment, sends an
 * analytics page hit and requests location. The current fragment is kept in `mReportFragment`.
 * Location updates and permission results are routed only to the send form, and results for
 * request code 3456 only to the list. The activity also supplies the progress dialog, error
 * messages and no-connection view used by its base activity.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ReportActivity extends AbstractActivity {
    private static final String TAG = ReportActivity.class.getSimpleName();
    private ProgressBarDialog mProgressDialog;
    /**
     * Null until the location provider connects. `getLastLocation` returns this field, so
     * `startLocationRequest` checks it.
     */
    private Location mLastLocation;

    /**
     * The fragment currently placed in the container. Type checks on it decide where callbacks are
     * forwarded.
     */
    private Fragment mReportFragment = null;

    /**
     * Selectors passed to `replaceFragment`.
     */
    private static final int SEND_REPORT = 0;
    private static final int MY_REPORT = 1;

    RadioGroup.OnCheckedChangeListener mSegmentCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checked ids other than the two radios leave the current fragment in place.
            if (checkedId == R.id.send_report_radio) {
                replaceFragment(SEND_REPORT);
            } else if (checkedId == R.id.my_report_radio) {
                replaceFragment(MY_REPORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initView();
        // The send form, and its page hit, are shown on start before any segment is tapped.
        replaceFragment(SEND_REPORT);
        setupToolBar(true, getResources().getString(R.string.report));
    }

    /**
     * replacing fragment according to the selected fragment
     * @param fragmentType - SEND_REPORT or MY_REPORT
     */
    private void replaceFragment(int fragmentType) {
        if (fragmentType == SEND_REPORT) {
            // A new instance is built on each switch, so returning to this tab starts from a fresh
            // form.
            mReportFragment = SendReportFragment.newInstance(this, reportInteractionListener);
            sendAReportGTMEvent();
        } else if (fragmentType == MY_REPORT) {
            mReportFragment = MyReportFragment.newInstance();
            sendMyReportGTMEvent();
        }
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.container, mReportFragment);
        ft.commit();
        // Location is requested on every switch, whichever fragment is shown.
        enableLocationForThisActivity();
    }

    /**
     * initializing views
     */
    private void initView() {
        SegmentedGroup segmentedGroup = findViewById(R.id.report_radio_group);
        segmentedGroup.setOnCheckedChangeListener(mSegmentCheckedListener);
    }


    @Override
    protected void setupToolBar(boolean displayBackButtonOnTopNavBar) {
        mToolbar = findViewById(R.id.toolbar);
        ((TextView) mToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.report));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With two or more created activities, `finish` returns to the previous one.
                // Otherwise, `HomeActivity` is started as a new, cleared task first, so going back
                // does not leave the app.
                if (((MeteoMarineApplication) getApplication()).getNumberOfCreatedActivity() >= 2)
                    finish();
                else {
                    Intent intent = new Intent(ReportActivity.this.getApplicationContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * After a send, this removes the form currently in the container, if a send form is showing,
     * and puts a new empty form in its place.
     */
    private SendReportFragment.ReportInteractionListener reportInteractionListener = new SendReportFragment.ReportInteractionListener() {
        @Override
        public void resetSendReport() {
            if (mReportFragment instanceof SendReportFragment) {
                getSupportFragmentManager().beginTransaction()
                        .remove(getSupportFragmentManager().findFragmentById(R.id.container))
                        .commit();
            }
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            mReportFragment = SendReportFragment.newInstance(ReportActivity.this, reportInteractionListener);
            ft.replace(R.id.container, mReportFragment);
            ft.commit();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for code 3456 are forwarded only while the report list is showing. `super`
        // receives every result.
        if (requestCode == 3456) {
            if(mReportFragment instanceof MyReportFragment){
                mReportFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * enabling location for reporting
     */
    public void startLocationRequest() {
        // Location is enabled only while no location has been stored.
        if (getLastLocation() == null) {
            enableLocationForThisActivity();
        }
    }


    @Override
    public void locationProviderConnected(Location lastLocation) {
        super.locationProviderConnected(lastLocation);
        mLastLocation = lastLocation;
        if (mReportFragment instanceof SendReportFragment) {
            // A null location is stored but not passed to the form.
            if (lastLocation != null)
                ((SendReportFragment) mReportFragment).locationConnected(lastLocation);
        }
    }

    @Override
    public Location getLastLocation() {
        return mLastLocation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Permission results reach only the send form; `super` is not called.
        if(mReportFragment instanceof SendReportFragment){
            mReportFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void initAndShowProgressDialog() {
        mProgressDialog = ProgressBarDialog.newInstance(getString(R.string.bulletin_loading));
        mProgressDialog.setProgressDialogShowListener(new ProgressBarDialog.ProgressDialogShowListener() {
            @Override
            public void onShow() {

            }
        });

        mProgressDialog.setProgressDialogCancelListener(new ProgressBarDialog.ProgressDialogCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the loading dialog closes the whole activity.
                ReportActivity.this.finish();
            }
        });

        showDialog(mProgressDialog);
    }

    @Override
    public void errorToast() {
        showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
    }

    public void showNoConnectionView() {
        // Returns early when the view is already visible, so its setup does not run twice.
        if(findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE)
            return;

        findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(findViewById(R.id.bulletin_no_connexion));
    }

    @Override
    public void dismissAlertDialog() {
        if(mProgressDialog != null){
            try {
                // A failed dismiss is logged rather than thrown.
                mProgressDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void showLoginError(String error){
        showCrouton(error, mErrorCroutonStyle);
    }

    /**
     * Differs from the send-form hit only in level 3: "index" here versus "envoi_contribution".
     */
    private void sendMyReportGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();

        gtmDataMap.setScreenName("Mon compte");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("mon_compte");
        gtmDataMap.setLevel2("mes_contributions");
        gtmDataMap.setLevel3("index");

        sendGTMPageHit(gtmDataMap.getValuesMap());
    }

    private void sendAReportGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();

        gtmDataMap.setScreenName("Mon compte");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("mon_compte");
        gtmDataMap.setLevel2("mes_contributions");
        gtmDataMap.setLevel3("envoi_contribution");

        sendGTMPageHit(gtmDataMap.getValuesMap());
    }
}
