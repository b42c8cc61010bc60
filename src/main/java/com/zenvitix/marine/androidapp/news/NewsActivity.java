/*
 * Hosts the News section. On first creation it adds either the tablet or the phone news fragment
 * to the container, chosen by screen size. It sets up a toolbar whose back arrow either finishes
 * this activity or restarts the home screen. Ad load callbacks for the toolbar ad view show or
 * hide that view and re-anchor the toolbar title to match. sendGTMPage lets hosted code pass a
 * page bundle to the shared GTMTagger.
 */
package com.zenvitix.marine.androidapp.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.gtm.GTMTagger;
import com.zenvitix.marine.androidapp.utils.NewsArticlesData;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/* Manage the News section */

public class NewsActivity extends AbstractActivity implements MultiAdsView.AdLoadedListener {

    private static final String TAG = "NewsActivity";

    private NewsFragment mNewsFragment;
    private com.zenvitix.marine.androidapp.news.tablet.NewsFragment mTabletNewsFragment;
    private MultiAdsView mToolbarAddView;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        // Runs on every creation, including re-creation after a configuration change, and clears
        // the shared NewsArticlesData singleton each time.
        NewsArticlesData.getInstance().clearData();


        // Only on first creation. After re-creation the fragment manager restores the fragment
        // already in the container, so adding one again would stack a second fragment; in that
        // case both fragment fields stay null.
        if (savedInstanceState == null) {
            // Large screens get the NewsFragment from the tablet package. Both variants go into
            // R.id.container.
            if (ScreenUtils.isScreenLarge(this)) {

                mTabletNewsFragment = com.zenvitix.marine.androidapp.news.tablet.NewsFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, mTabletNewsFragment)
                        .commit();
            } else {
                mNewsFragment = NewsFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, mNewsFragment)
                        .commit();
            }
        }

        initToolbar();

    }

    /* Init Toolbar with the Listener to catch click to go back to HomeActivity */
    private void initToolbar() {
        // Passes true for the back button, together with the news title string.
        setupToolBar(true, getResources().getString(R.string.news_toolbar_title));
    }

    public void sendGTMPage(Bundle bundle) {
        GTMTagger.INSTANCE.tagPage(bundle);
    }

    @Override
    protected void setupToolBar(boolean displayBackButton) {

        // This override ignores its flag and always installs the back arrow and the news title.
        mToolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);
        titleTextView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        titleTextView.setText(getResources().getString(R.string.news_toolbar_title));

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Come back on HomeActivity only if this activity will be destroyed (no other activity instance)
                if (((MeteoMarineApplication) getApplication()).getNumberOfCreatedActivity() >= 2) {
                    finish();
                } else {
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
    public void onAdLoadedCompleted(final MultiAdsView view) {
        // Ad callbacks may arrive off the main thread, so the view changes are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view == mToolbarAddView) {
                    mToolbarAddView.setVisibility(View.VISIBLE);
                    View toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbarTitleTextView.getLayoutParams();
                    // -1 equals RelativeLayout.TRUE, so this turns on left alignment of the title
                    // to make room for the visible ad.
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                    toolbarTitleTextView.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onAdLoadedFailed(final MultiAdsView view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view == mToolbarAddView) {
                    mToolbarAddView.setVisibility(View.GONE);
                    // Center the title in toolbar
                    View toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbarTitleTextView.getLayoutParams();
                    // The same -1 (TRUE) value, here turning on centring in the parent because the
                    // ad is gone.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                    toolbarTitleTextView.setLayoutParams(params);
                }
            }
        });
    }
}
