/*
 * Hosts the login screen: it picks the phone or tablet login fragment by screen size, puts it in
 * the container and sets up a centered toolbar with a back arrow. The fragment calls back into
 * this activity to show the no-connection banner, and both back paths hide the soft keyboard as
 * the screen closes.
 */
package com.zenvitix.marine.androidapp.setting;

import android.os.Bundle;
import android.view.View;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends AbstractActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Only the fragment for the current screen size is created; the field for the other size stays
     * null.
     */
    private LoginFragment mLoginFragment;
    private com.zenvitix.marine.androidapp.setting.tablet.LoginFragment mTabletLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        if (!ScreenUtils.isScreenLarge(this)) {
            if (mLoginFragment == null) {
                mLoginFragment = LoginFragment.newInstance(this);
            }
        } else {
            if (mTabletLoginFragment == null) {
                mTabletLoginFragment = com.zenvitix.marine.androidapp.setting.tablet.LoginFragment.newInstance();
            }
        }

        // The same size check picks which fragment to show, so it matches the one created above;
        // replace swaps out whatever the container already held.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ScreenUtils.isScreenLarge(LoginActivity.this) ? mTabletLoginFragment : mLoginFragment).commit();

        setupToolBar(true, getString(R.string.connection));

    }

    @Override
    protected void setupToolBar(boolean isUpButtonEnabled, String title) {
        // A null title leaves the toolbar's existing title, and the back arrow with its listener
        // is set only when the up button is enabled.
        mToolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);

        if (title != null)
            mToolbar.setTitle(title);

        if (isUpButtonEnabled){
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBackPressed();
                }
            });
        }
    }


    public void showNoConnectionView() {
        // Returns early when the banner is already visible, so the base handling runs once per
        // showing.
        if (findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }

        findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        super.showNoConnectionView(findViewById(R.id.bulletin_no_connexion));
    }

    @Override
    protected void onToolbarBackPressed() {
        // Closes the screen, then hides the keyboard.
        super.onToolbarBackPressed();
        finish();
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling runs.
        hideKeyboard();
        super.onBackPressed();
    }
}
