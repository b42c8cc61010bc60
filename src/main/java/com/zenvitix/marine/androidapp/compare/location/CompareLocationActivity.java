/*
 * Hosts the location comparison screen: onCreate inflates the layout, sets up the toolbar and puts
 * a CompareLocationFragment into R.id.container. The compareFragment field always refers to the
 * fragment on screen, whether newly made or restored by the fragment manager. Toolbar navigation
 * goes through ClickHandler2, and both back paths close the activity and hide the keyboard.
 */
package com.zenvitix.marine.androidapp.compare.location;


import app.ui.BaseMeteoActivity;
import app.ui.ClickHandler2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import app.compare.CompareLocationFragment;

/**
 * Activity comparing different location
 */
public class CompareLocationActivity extends BaseMeteoActivity {
    /**
     * Points to the fragment currently in R.id.container; it is set on every onCreate, before or
     * after a restore.
     */
    public CompareLocationFragment compareFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_location);
        setToolbar(findViewById(R.id.toolbar));
        getToolbar().setTitle(getString(R.string.compare));
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        getToolbar().setNavigationOnClickListener(new ClickHandler2(this, 10));
        // A fresh fragment is created and added on first creation; when the activity is
        // recreated, the restored fragment is reused.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (savedInstanceState != null
                && fragmentManager.findFragmentById(R.id.container) instanceof CompareLocationFragment) {
            compareFragment = (CompareLocationFragment) fragmentManager.findFragmentById(R.id.container);
            // Returning here keeps the fragment manager from stacking a second fragment over the
            // restored one.
            return;
        }
        compareFragment = new CompareLocationFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so the container only ever holds one fragment.
        transaction.replace(R.id.container, compareFragment, null);
        transaction.commit();

    }

    /**
     * Ends the activity and then hides the keyboard.
     */
    public final void onNavigateBack() {
        this.finish();
        this.finish();
        hideKeyboard();
    }

    /**
     * Does not call super, so the activity closes directly instead of first popping any fragment
     * back stack.
     */
    @Override
    public final void onBackPressed() {
        this.finish();
        hideKeyboard();
    }
}
