/*
 * Screen that hosts TideHomeFragment under a toolbar titled with the tides string. The fragment is
 * added only on first creation. The navigation button either closes the screen or rebuilds the
 * task on HomeActivity. The fragment starts further screens through startActivityWithTransition.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.fragments.TideHomeFragment;

public class TideHomeActivity extends AbstractActivity implements TideHomeFragment.OnFragmentInteractionListener {

    private TideHomeFragment mTideHomeFragment;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tide_home_activity);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. mTideHomeFragment stays null in that case.
        if (savedInstanceState == null) {
            mTideHomeFragment = TideHomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mTideHomeFragment).commit();
        }

        setupToolBar(true, getResources().getString(R.string.tides));
    }

    @Override
    protected void setupToolBar(boolean upMode) {
        mToolbar = findViewById(R.id.toolbar);

        titleTextView = mToolbar.findViewById(R.id.toolbar_title);
        titleTextView.setText(getResources().getString(R.string.tides));

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With two or more created activities there is a screen to return to, so finishing
                // is enough. Otherwise HomeActivity is started in a cleared new task before this
                // screen finishes.
                if(((MeteoMarineApplication)getApplication()).getNumberOfCreatedActivity() >= 2) {
                    finish();
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void startActivityWithTransition(Intent intent, Pair pair) {
        // Builds a scene transition from the given shared-element pair, so the target activity
        // animates from this screen's view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(TideHomeActivity.this, pair);
        ActivityCompat.startActivity(TideHomeActivity.this, intent, options.toBundle());
    }
}
