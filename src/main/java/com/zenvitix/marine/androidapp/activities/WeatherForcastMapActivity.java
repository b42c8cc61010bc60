/*
 * Screen that shows a weather forecast map: it loads a layout, adds a ForecastMapFragment to its
 * container, reads a latitude, a longitude and a spot id from the launching intent, and sets up a
 * toolbar with a centered title and a back arrow. Ad callbacks show or hide the toolbar ad view
 * and move the title left or back to the centre. The forecast-type dialog callbacks and the
 * new-ad-view callback do nothing here.
 */
package com.zenvitix.marine.androidapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.ForecastMapFragment;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public class WeatherForcastMapActivity extends AbstractActivity implements ForecastMapFragment.OnFragmentInteractionListener,
		MultiAdsView.AdLoadedListener {

	private static final String TAG = "LoginActivity";
	private ForecastMapFragment mForecastFragment;
	private double mLatitude;
	private double mLongitude;
	private long mSpotId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_semaphore_map);

		// add the fragment only on first creation, not on re-creation from a saved state.
		if (savedInstanceState == null) {
			// On re-creation this block is skipped, so mForecastFragment stays null; the fragment
			// manager restores the fragment it added earlier.
			mForecastFragment = ForecastMapFragment.newInstance();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mForecastFragment).commit();
		}


		// getDoubleExtra and getLongExtra fall back to 0 for any missing key, so a launch with
		// extras but no coordinates gives 0, 0 and id 0.
		if (getIntent().getExtras() != null) {
			mLatitude = getIntent().getDoubleExtra("semaphore_latitude", 0);
			mLongitude = getIntent().getDoubleExtra("semaphore_longitude", 0);
			mSpotId = getIntent().getLongExtra("id", 0);

		}

		initToolbar();

	}


	private void initToolbar() {
		setupToolBar(true, getString(R.string.home_map_weather_forecast));
	}

	@Override
	protected void setupToolBar(boolean showNavigationIcon, String title) {
		// The layout's toolbar view must be a CenterTitleToolbar, or this cast throws.
		mToolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);

		if (title != null) {
			mToolbar.setTitle(title);
		}
		if (showNavigationIcon) {
			mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
			// The back arrow and its click handler are set only when showNavigationIcon is true.
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onToolbarBackPressed();
				}
			});
		}
	}


	@Override
	public void newMultiAdsViewAdded(MultiAdsView multiAdsView) {
	}

	@Override
	public void showForecastTypeDialog(int currentForecastType) {
	}

	@Override
	public void hideForecastTypeDialog() {
	}

	private MultiAdsView mToolbarAddView;

	@Override
	public void onAdLoadedCompleted(final MultiAdsView view) {


		// The UI changes are posted with runOnUiThread, and the identity check means only the
		// toolbar's own ad view changes the layout.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (view == mToolbarAddView) {
					mToolbarAddView.setVisibility(View.VISIBLE);
					View mToolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
					RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) mToolbarTitle.getLayoutParams();
					// With the ad visible, the title moves to the left edge to make room for it.
					relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					mToolbarTitle.setLayoutParams(relParams);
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
					View toolbar_title = mToolbar.findViewById(R.id.toolbar_title);
					RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) toolbar_title.getLayoutParams();
					// With the ad gone, the title goes back to the centre of the toolbar.
					relParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
					toolbar_title.setLayoutParams(relParams);
				}
			}
		});
	}

	/**
	 * These values come from the intent in onCreate and stay 0 if the activity started without
	 * extras.
	 */
	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public long getSpotId() {
		return mSpotId;
	}
}
