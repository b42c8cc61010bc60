/*
 * Hosts the report screen. `onCreate` sets the layout, puts a new MyReportFragment into the
 * container and then sets up the centered-title toolbar with a back arrow. The AbstractActivity
 * loading hooks are implemented here: a progress dialog that closes the screen when cancelled,
 * error crouton messages, and a no-connection view. Activity results with request code 3456 are
 * passed to the hosted fragment before the superclass handles them.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

public class ForecastReportActivity extends AbstractActivity {

    private static final String TAG = ForecastReportActivity.class.getSimpleName();
    /**
     * Null until `replaceFragment` runs in `onCreate`; it always refers to the fragment that was
     * placed last.
     */
    private Fragment mReportFragment;
    private ProgressBarDialog mProgressDialog;

    public ForecastReportActivity() {
        mReportFragment = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast_report);

        // Runs on every `onCreate`, including recreation after a configuration change, so any
        // fragment restored into the container is replaced by a fresh one.
        replaceFragment();

        setupToolBar(true, getResources().getString(R.string.report));
    }

    private void replaceFragment() {

        mReportFragment = MyReportFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, mReportFragment);
            // `commit` is asynchronous, so the fragment is attached only when the pending
            // transactions execute, not at this line.
            transaction.commit();
    }

    @Override
    protected void setupToolBar(boolean isMainActivity) {
        mToolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);
        ((TextView)mToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.report));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the application counts at least two created activities, finishing returns
                // to the previous screen. Otherwise HomeActivity is started in a cleared new task,
                // so the back arrow opens the home screen instead of leaving the app.
                if(((MeteoMarineApplication)getApplication()).getNumberOfCreatedActivity() >= 2) {
                    finish();
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, so both flags are set.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The instanceof check also fails while the field is still null, so a result that arrives
        // before `onCreate` is not forwarded.
        if(requestCode == 3456 && mReportFragment instanceof MyReportFragment) {
            mReportFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initAndShowProgressDialog() {
        // A new dialog is created on each call and overwrites the field, so `dismissAlertDialog`
        // can only reach the most recent one.
        mProgressDialog = ProgressBarDialog.newInstance(getString(R.string.bulletin_loading));
        mProgressDialog.setProgressDialogShowListener(new ProgressBarDialog.ProgressDialogShowListener() {
            @Override
            public void onShow() {
            }
        });

        mProgressDialog.setProgressDialogCancelListener(new ProgressBarDialog.ProgressDialogCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the loading dialog closes the whole report screen, not just the
                // dialog.
                finish();
            }
        });

        showDialog(mProgressDialog);
    }

    @Override
    public void errorToast() {
        showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
    }


    public void showNoConnectionView() {
        // Returns early when the view is already visible, so the inherited
        // `showNoConnectionView(View)` runs only once each time the view is shown.
        if (findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }
        findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(findViewById(R.id.bulletin_no_connexion));
    }

    @Override
    public void dismissAlertDialog() {
        if (mProgressDialog != null) {
            // Any exception thrown by `dismiss` is logged and not rethrown, so calling this method
            // never lets a dismiss failure crash the activity.
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void showLoginError(String errorMessage) {
        showCrouton(errorMessage, mErrorCroutonStyle);
    }
};
