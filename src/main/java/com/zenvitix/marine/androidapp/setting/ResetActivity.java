/*
 * Hosts the password-reset fragment in R.id.container under a centered toolbar with a back arrow.
 * It gives the fragment helpers to open a progress dialog before the request, dismiss it when a
 * reply or error arrives, and show errors as snackbars or the no-connection banner. Cancelling the
 * progress dialog finishes the activity.
 */
package com.zenvitix.marine.androidapp.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

public class ResetActivity extends AbstractActivity {

    /**
     * Tag (for logs)
     */
    private static final String TAG = "ResetActivity";

    /**
     * Null until initAndShowProgressDialog first runs; dismissAlertDialog checks for that.
     */
    private ProgressBarDialog mProgressDialog;
    private ResetFragment mResetFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);

        // The fragment keeps this activity reference and calls its helpers from its callbacks.
        mResetFragment = ResetFragment.newInstance(this);

        // replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mResetFragment).commit();

        // setup Toolbar
        setupToolBar(true, getString(R.string.reset_title));
    }


    /**
     * Sets the title only when it is non-null. With homeBack true it adds a white back arrow that
     * calls onToolbarBackPressed.
     */
    @Override
    protected void setupToolBar(boolean homeBack, String title) {
        // Toolbar
        mToolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);

        if (title != null) {
            mToolbar.setTitle(title);
        }

        if (homeBack) {
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBackPressed();
                }
            });
        }
    }

    /**
     * Each call creates a fresh dialog and overwrites the field, so only the newest one can be
     * dismissed.
     */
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
                // Cancelling the loading dialog closes the whole reset screen.
                ResetActivity.this.finish();
            }
        });

        showDialog(mProgressDialog);
    }

    public void errorToast() {
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    public void showNoConnectionView() {
        // Returns early if the banner is already shown, so repeated network errors do not set it
        // up again.
        if (findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }

        findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(findViewById(R.id.bulletin_no_connexion));
    }

    public void dismissAlertDialog() {
        if (mProgressDialog != null) {
            // An IllegalStateException from dismiss is logged rather than thrown, so response
            // callbacks can call this without crashing.
            try {
                mProgressDialog.dismiss();
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    public void showLoginError(String errorMessage) {
        showErrorSnackbar(errorMessage);
    }
}
