/*
 * Hosts the account-creation form fragment in R.id.container, sets up a centered toolbar with a
 * back arrow, and exposes UI helpers that the fragment calls around its request. Before a request
 * the fragment opens a progress dialog here. When a reply or error arrives it dismisses the dialog
 * and shows errors as snackbars or as the no-connection banner. Cancelling the progress dialog
 * closes the activity.
 */
package com.zenvitix.marine.androidapp.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

public class RegisterActivity extends AbstractActivity {

    /**
     * Tag (for logs)
     */
    private static final String TAG = "RegisterActivity";

    /**
     * Holds the dialog built by the latest initAndShowProgressDialog call. It is null until then,
     * which is why dismissAlertDialog checks it.
     */
    private ProgressBarDialog mProgressDialog;
    private RegisterFragment mRegisterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The fragment gets this activity directly, so its callbacks can call the helpers below.
        mRegisterFragment = RegisterFragment.newInstance(this);

        // replace, not add, so whatever fragment is already in the container is swapped for this
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mRegisterFragment).commit();

        // setup Toolbar
        setupToolBar(true, getString(R.string.create_account_title));
    }


    /**
     * Finds the toolbar and sets the title only when it is non-null. With homeBack true it shows a
     * white back arrow whose click goes to onToolbarBackPressed.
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
     * Each call builds a new dialog and overwrites mProgressDialog, so only the latest one can be
     * dismissed later.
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
                // Cancelling the loading dialog leaves the whole screen, not just the dialog.
                RegisterActivity.this.finish();
            }
        });

        showDialog(mProgressDialog);
    }

    public void errorToast() {
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    public void showNoConnectionView() {
        // Returns early when the banner is already visible, so repeated network errors do not run
        // showNoConnectionView on it again.
        if (findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }

        findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(findViewById(R.id.bulletin_no_connexion));
    }

    public void dismissAlertDialog() {
        if (mProgressDialog != null) {
            // An IllegalStateException from dismiss is caught and logged, so calls from response
            // callbacks do not crash the screen.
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
