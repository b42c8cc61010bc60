/*
 * Shows a water area map over a three-day forecast gallery, built on
 * AbstractDayTimeGalleryMapActivity. The water area is read from the database by the entity number
 * from getNumEntities and cached in mPlanDEau. That cached record gives the header title and the
 * map's entity number. Settings and legend are turned off, and a single zoom level and tile type
 * are offered.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.os.Bundle;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;

/**
 * On this activity we display a gallery an evolute map i.e. a map which can evolute according to the days forecast
 * 
 *
 */
public class WaterAreaActivity extends AbstractDayTimeGalleryMapActivity {
	
	/**
	 * Null until onCreate or getPlanDEau finds a record; if none exists it stays null and each
	 * getPlanDEau call queries the database again.
	 */
	private PlanDEau mPlanDEau;
	
	private static final String TAG = "WaterAreaActivity";

	@Override
	protected int getTypeEntities() {
		return 29;
	}

	@Override
	protected String getPageHeaderTitle() {
		// Stays null when no water area matches the entity number, so the header gets no title.
		String pageHeaderTitle = null;
		PlanDEau planDEau = getPlanDEau();
		if (planDEau != null) {
			pageHeaderTitle = planDEau.toString();
		}
		return pageHeaderTitle;
	}
	
	@Override
	protected int getNbDayToDisplay() {
		return 3;
	}

	@Override
	protected TileConfiguration.Zoom[] getMapZoomLevelAvailable() {
		return new TileConfiguration.Zoom[] {TileConfiguration.Zoom.WATER_AREA};
	}

	@Override
	protected TileConfiguration.TileType[] getMapDefaultTileType() {
		return new TileConfiguration.TileType[] {TileConfiguration.TileType.WATER_AREA};
	}

	/**
	 * Left empty, so the legend passed in is never applied.
	 */
	@Override
	protected void setLegend(AbstractDayTimeGalleryMapActivity.ParamCoastMap legend) {}

	@Override
	protected boolean isSettingsEnable() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMapView().setTileSize(250, 172);
		// If no record is found, mPlanDEau is null and getId throws; the catch then closes the
		// activity before the map is given an entity number.
		try {
			mPlanDEau = DatabaseHelper.get(PlanDEau.class, getNumEntities());
			// The map expects an int, so the stored id must be a numeric string.
			getMapView().setNumEntite(Integer.parseInt(mPlanDEau.getId()));
		} catch (NullPointerException e) {
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (!isCurrentlyLaunchingSplashScreen()) {
			XitiHelper.getInstance().tagPage(String.format("plan_d_eau_marine::plan_d_eau::%s_%s", getNumEntities(), getPageHeaderTitle()));
		}
	}

	private PlanDEau getPlanDEau() {
		if (mPlanDEau == null) {
			mPlanDEau = DatabaseHelper.get(PlanDEau.class, getNumEntities());
		}
		return mPlanDEau;
	}


}
