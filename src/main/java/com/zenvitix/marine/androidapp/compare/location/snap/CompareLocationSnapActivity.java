package com.zenvitix.marine.androidapp.compare.location.snap;


import app.ui.BaseMeteoActivity;
import app.ui.ClickHandler2;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.LoadCallback;

import app.dialog.ProgressDialogFragment;

import com.zenvitix.marine.androidapp.R;

/**
 * Hosts the day-by-day comparison fragment in R.id.container and shows a loading dialog on
 * request.
 */
public class CompareLocationSnapActivity extends BaseMeteoActivity {

    public CompareLocationSnapFragment snapFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compare_location_snap);
        setToolbar(findViewById(R.id.toolbar));

        getToolbar().setTitle(getString(R.string.day_by_day));
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        getToolbar().setNavigationOnClickListener(new ClickHandler2(this, 12));

        snapFragment = new CompareLocationSnapFragment();

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, snapFragment, null);
        transaction.commit();
    }

    @Override
    public final void showLoadingDialog() {
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(getString(R.string.bulletin_loading));
        // Kept in loadingDialog so dismissLoadingDialog can close this same instance later.
        setLoadingDialog(dialog);
        dialog.loadCallback = (LoadCallback) () -> { };
        dialog.cancelCallback = this::finish;
        showDialogWithTag(dialog, "compare_location");
    }

    @Override
    public final void dismissLoadingDialog() {
        // Null until showLoadingDialog has run at least once.
        if (getLoadingDialog() != null) {
            // The reference is not cleared after dismissal, so later calls dismiss the same dialog
            // again.
            try {
                getLoadingDialog().dismiss();
            } catch (IllegalStateException e) {
                Log.e("AlbeNixActivity", e.getMessage(), e);
            }
        }
    }

    public final void onNavigateBack() {
        this.finish();
        this.finish();
        hideKeyboard();
    }

    @Override
    public final void onBackPressed() {
        this.finish();
        hideKeyboard();
    }
}
