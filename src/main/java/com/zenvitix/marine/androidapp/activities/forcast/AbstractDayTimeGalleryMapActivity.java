/*
 * Shows a map for one area with a day picker, a time picker and a settings dialog that chooses
 * which weather layer the map draws. onCreate centers the map on the stored region, installs the
 * legend with the mean-wind layer and wires two galleries to this activity as selection listener.
 * onResume fills the day list, then the time list, whose first hour depends on the selected day
 * and the current GMT hour. Picking a day rebuilds the time list and passes the day offset to the
 * map, picking a time passes the two-digit hour string. Choosing a row in the dialog goes through
 * setLegend, which stores the current parameter, switches the tile layer and updates the legend.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsafen.bkdroid.util.DateUtils;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractMapActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public abstract class AbstractDayTimeGalleryMapActivity extends AbstractMapActivity implements AdapterView.OnItemSelectedListener, MapView.OnMapLoadingListener
{
	@SuppressWarnings("unused")
	private static final String TAG = "CoastMapActivity";

	/**
	 * Time slots step by three hours up to 21, so the time list holds at most eight entries: 00,
	 * 03, 06 ... 21.
	 */
	private static final int TIME_INTERVAL_HOUR = 3;
	private static final int TIME_MAX_VALUE = 21;
	/**
	 * The same value is returned for the minimum, maximum and default zoom, so the map zoom cannot
	 * change.
	 */
	private static final int ZOOM_LEVEL = 700;
	
	/**
	 * Each constant bundles its dialog icons, title, unit, map tile layer and tag resource; a unit
	 * of 0, as for NEBULOSITY, means no unit and is handled in editParam.
	 */
	protected enum ParamCoastMap
	{
		WIND_MEAN(R.drawable.ico_vents_moyens_parametres_selector, R.drawable.ico_vents_moyens_parametres, R.string.coastMapLegendWindMean, R.string.coastReportWindLevelUnit, TileConfiguration.TileType.WIND_MEAN, R.string.xitiCoastMapLegendWindMean),
		WIND_MAX(R.drawable.ico_vents_max_parametres_selector, R.drawable.ico_vents_max_parametres, R.string.coastMapLegendWindMax, R.string.coastReportWindLevelUnit, TileConfiguration.TileType.WIND_MAX, R.string.xitiCoastMapLegendWindMax),
		HEAVE(R.drawable.ico_houle_parametres_selector, R.drawable.ico_houle_parametres, R.string.coastMapLegendHeave, R.string.coastReportSeaWindUnit, TileConfiguration.TileType.HEAVE, R.string.xitiCoastMapLegendHeave),
		TEMPERATURE(R.drawable.ico_temp_parametres_selector, R.drawable.ico_temp_parametres, R.string.coastMapLegendTemperature, R.string.coastReportWeatherTemperatureUnit, TileConfiguration.TileType.TEMPERATURE, R.string.xitiCoastMapLegendTemperature),
		NEBULOSITY(R.drawable.ico_nebulosite_parametres_selector, R.drawable.ico_nebulosite_parametres, R.string.coastMapLegendCloud, 0, TileConfiguration.TileType.NEBULOSITY, R.string.xitiCoastMapLegendCloud),
		RAIN(R.drawable.ico_pluie_parametres_selector, R.drawable.ico_pluie_parametres, R.string.coastMapLegendRain, R.string.coastReportRainUnit, TileConfiguration.TileType.RAIN, R.string.xitiCoastMapLegendRain);
		
		private int mIconRes;
		private int mIconResSelected;
		private int mTitleRes;
		private int mUnitRes;
		private TileConfiguration.TileType mTileType;
		private int mXitiRes;
		
		ParamCoastMap(int pIconRes, int pIconResSelected, int pTitleRes, int pUnitRes, TileConfiguration.TileType pTileType, int pXitiRes)
		{
			mIconRes = pIconRes;
			mIconResSelected = pIconResSelected;
			mTitleRes = pTitleRes;
			mUnitRes = pUnitRes;
			mTileType = pTileType;
			mXitiRes = pXitiRes;
		}
		
		public int getIconRes()
		{
			return mIconRes;
		}

		public int getIconResSelected()
		{
			return mIconResSelected;
		}

		public int getTitleRes()
		{
			return mTitleRes;
		}

		public int getUnitRes()
		{
			return mUnitRes;
		}

		public TileConfiguration.TileType getTileType()
		{
			return mTileType;
		}

		public int getXitiRes()
		{
			return mXitiRes;
		}
	}
	
	private View mProgressBarMap;
	
	private MapView mMapView;
	
	private Gallery mGalleryTime;
	private ArrayAdapter<String> mAdapterTime;
	private List<String> mListTime;
	
	private Gallery mGalleryDay;
	private ArrayAdapter<String> mAdapterDay;
	private List<String> mListDay;
	
	private ImageView mImageViewLegend;
	private TextView mTextViewLegend;
	
	private Dialog mDialog;
	/**
	 * Set only by setLegend, first with WIND_MEAN in onCreate; editParam calls equals on it, so it
	 * must be set before the settings dialog opens.
	 */
	private ParamCoastMap mParamCoastMapCurrent;
	
	private boolean mIsFirstItemSelected = true;
	
	@Override
	protected boolean isAdEnable()
	{
		return false;
	}
	
	@Override
	protected String getNumEntities()
	{
		// Get the entities from the intent.
		Intent intent = getIntent();
		// The value read here is the key used by onCreate to look up the Map record of the area.
		String numEntities = intent.getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey");
		return numEntities;
	}
	
	@Override
	protected boolean isFavoriteEnable()
	{
		return true;
	}
	
	@Override
	protected String getPageHeaderTitle()
	{
		return null;
	}
	
	@Override
	protected int getLayout()
	{
		return R.layout.screen_map_coast;
	}
	
	@Override
	protected boolean isLocationEnable()
	{
		return false;
	}
	
	@Override
	protected int getMapMaxZoomLevel()
	{
		return ZOOM_LEVEL;
	}
	
	@Override
	protected int getMapMinZoomLevel()
	{
		return ZOOM_LEVEL;
	}
	
	@Override
	protected int getMapDefaultZoomLevel()
	{
		return ZOOM_LEVEL;
	}
	
	/**
	 * One day by default, so the day gallery shows only today; a larger value adds the following
	 * days.
	 */
	protected int getNbDayToDisplay()
	{
		return 1;
	}
	
	protected boolean isSettingsEnable()
	{
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Get the progress bar of the map.
		mProgressBarMap = findViewById(R.id.progressBarMap);
		
		mMapView = getMapView();
		// When no Map record matches, the map keeps its default center.
		Map map = DatabaseHelper.get(Map.class, getNumEntities());
		if (map != null)
		{
			Rect bounds = map.getRegion().getBounds();
			mMapView.setCenterTo(bounds.left, bounds.top, false);
		}
		
		// Add the listener related to the map;
		mMapView.setOnMapLoadingListener(this);
		
		View viewLegend = getLayoutInflater().inflate(R.layout.include_legende, null);
		mImageViewLegend = (ImageView) viewLegend.findViewById(R.id.imageViewLegend);
		mTextViewLegend = (TextView) viewLegend.findViewById(R.id.textViewLegend);
		setViewLegend(viewLegend);
		// Must come after mMapView is assigned, since setLegend switches the map's tile layer.
		setLegend(ParamCoastMap.WIND_MEAN);
		
		// Create the gallery for the time selection
		mListTime = new ArrayList<String>();
		mGalleryTime = (Gallery) findViewById(R.id.galleryTime);
		// The adapter wraps mListTime directly, so the refresh methods edit the list in place and
		// then call notifyDataSetChanged.
		mGalleryTime.setAdapter(mAdapterTime = new ArrayAdapter<String>(this, R.layout.item_gallery_text, android.R.id.text1, mListTime));
		mGalleryTime.setOnItemSelectedListener(this);
		// Selection callbacks fire only once a fling settles, not for each item passed during it.
		mGalleryTime.setCallbackDuringFling(false);
		
		// Create the gallery for the day selection
		mListDay = new ArrayList<String>();
		mGalleryDay = (Gallery) findViewById(R.id.galleryDay);
		mGalleryDay.setAdapter(mAdapterDay = new ArrayAdapter<String>(this, R.layout.item_gallery_text, android.R.id.text1, mListDay));
		mGalleryDay.setOnItemSelectedListener(this);
		mGalleryDay.setCallbackDuringFling(false);
		
		findViewById(R.id.imageViewSettings).setVisibility(isSettingsEnable() ? View.VISIBLE : View.GONE);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The day list is built first because refreshListTime reads the day gallery's selected
		// position.
		refreshListDay();
		refreshListTime(false);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		// An open settings dialog is rebuilt after a configuration change; onClickSettings
		// dismisses the old one before showing the new one.
		if (mDialog != null && mDialog.isShowing())
		{
			onClickSettings(null);
		}
	}
	
	private void refreshListDay()
	{
		// Get previous selection for restoring it
		Object defaultSelection = mGalleryDay.getSelectedItem();
		// Stays 0, selecting the first day, when the previously selected date is no longer in the
		// list, for example after the GMT date has moved on.
		int defaultSelectionValue = 0;
		
		// Get the date
		Calendar calendar = getCalendarGMT();
		
		// Compute day to display
		mListDay.clear();
		for (int i = 0; i < getNbDayToDisplay(); i++)
		{
			// Days are matched by their formatted text, so the previous selection is restored only
			// if it formats to the same string.
			String date = DateUtils.getLongWithDayOfWeekDateFormat().format(calendar.getTime()); 
			if (date.equals(defaultSelection))
			{
				defaultSelectionValue = i;
			}
			mListDay.add(date);
			// Advances the calendar so the next loop pass formats the following day.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		
		// Refresh the adapter and set selection
		mAdapterDay.notifyDataSetChanged();
		mGalleryDay.setSelection(defaultSelectionValue);
	}
	
	/**
	 * With reset true the previous hour is ignored and the first slot is selected; otherwise the
	 * previously selected hour is kept if it is still listed.
	 */
	private void refreshListTime(boolean reset)
	{
		// Get previous selection for restoring it
		Object defaultSelection = reset ? null : mGalleryTime.getSelectedItem();
		
		// Get the time
		int minSelectTime = mGalleryDay.getSelectedItemPosition() > 0 ? 0 : getCalendarGMT().get(Calendar.HOUR_OF_DAY) / TIME_INTERVAL_HOUR * TIME_INTERVAL_HOUR;
		
		// Compute time to display
		mListTime.clear();
		String time;
		int defaultSelectionValue = 0;
		// Today starts at the current GMT hour rounded down to a slot, later days at 0: at 14:xx,
		// 14 / 3 * 3 = 12 gives 12, 15, 18, 21; at 23:xx it gives 21 alone, so the list is never
		// empty.
		for (int i = minSelectTime, j = 0; i <= TIME_MAX_VALUE; i += TIME_INTERVAL_HOUR, j++)
		{
			time = String.format("%02d", i);
			if (time.equals(defaultSelection))
			{
				defaultSelectionValue = j;
			}
			mListTime.add(time);
		}
		
		// Refresh the adapter and set selection
		mAdapterTime.notifyDataSetChanged();
		mGalleryTime.setSelection(defaultSelectionValue);
		// Keeps the map in step with the hour now selected; the index is valid because the list
		// always has at least one entry.
		mMapView.setCurrentTime(mListTime.get(defaultSelectionValue));
	}
	
	private Calendar getCalendarGMT()
	{
		// Days and hour slots are computed in GMT, so they do not depend on the device time zone.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	}
	
	/**
	 * The view argument is not used; onConfigurationChanged calls this with null.
	 */
	public void onClickSettings(View v)
	{
		closeDialog();
		
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.dialog_coast_map_setting, null);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setCancelable(true);
		
		mDialog = builder.create();
		mDialog.show();
		
		// XiTi tag
		XitiHelper.getInstance().tagPage("carte_cotiere::menu_parametres::index");
		// Remove the padding around the dialog content
		((View) view.getParent()).setPadding(0, 0, 0, 0);
		
		// Each included row of the dialog layout is filled and wired to its parameter.
		editParam(view.findViewById(R.id.includeWindMean), ParamCoastMap.WIND_MEAN);
		editParam(view.findViewById(R.id.includeWindMax), ParamCoastMap.WIND_MAX);
		editParam(view.findViewById(R.id.includeHeave), ParamCoastMap.HEAVE);
		editParam(view.findViewById(R.id.includeTemperature), ParamCoastMap.TEMPERATURE);
		editParam(view.findViewById(R.id.includeNebulosity), ParamCoastMap.NEBULOSITY);
		editParam(view.findViewById(R.id.includeRain), ParamCoastMap.RAIN);
	}
	
	private void editParam(View view, final ParamCoastMap param)
	{
		// Marks the row of the layer currently shown with its selected icon and the check mark.
		boolean isCurrentlySelect = mParamCoastMapCurrent.equals(param);
		
		((ImageView) view.findViewById(R.id.imageViewIcon)).setImageResource(isCurrentlySelect ? param.getIconResSelected() : param.getIconRes());
		((TextView) view.findViewById(R.id.textViewTitle)).setText(param.getTitleRes());
		int unitRes = param.getUnitRes(); 
		// A zero unit resource clears the unit text instead of passing 0 to setText.
		if (unitRes != 0)
		{
			((TextView) view.findViewById(R.id.textViewUnit)).setText(unitRes);
		}
		else
		{
			((TextView) view.findViewById(R.id.textViewUnit)).setText(null);
		}
		view.findViewById(R.id.imageViewChecked).setVisibility(isCurrentlySelect ? View.VISIBLE : View.GONE);
		
		// Add listener
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tapping a row applies that layer and, through setLegend, closes the dialog.
				setLegend(param);
			}
		});
	}
	
	/**
	 * The reference is cleared only when the dialog was still showing; a dialog closed by the user
	 * keeps its reference, and the isShowing check covers that case.
	 */
	private void closeDialog()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
			mDialog = null;
		}
	}
	
	protected void setLegend(ParamCoastMap param)
	{
		int imageId;
		int textId;
		
		mParamCoastMapCurrent = param;
		
		// The map draws the FOND layer together with the layer of the chosen parameter.
		mMapView.setTileType(TileConfiguration.TileType.FOND, param.getTileType());
		
		closeDialog();
		
		// Both wind parameters share the same legend image and differ only by their text.
		if (param.equals(ParamCoastMap.WIND_MEAN))
		{
			imageId = R.drawable.img_legende_vent;
			textId = R.string.coastMapLegendWindMean;
		}
		else if (param.equals(ParamCoastMap.WIND_MAX))
		{
			imageId = R.drawable.img_legende_vent;
			textId = R.string.coastMapLegendWindMax;
		}
		else if (param.equals(ParamCoastMap.HEAVE))
		{
			imageId = R.drawable.img_legende_vague;
			textId = R.string.coastMapLegendHeave;
		}
		else if (param.equals(ParamCoastMap.TEMPERATURE))
		{
			imageId = R.drawable.img_legende_tempe;
			textId = R.string.coastMapLegendTemperature;
		}
		else if (param.equals(ParamCoastMap.NEBULOSITY))
		{
			imageId = R.drawable.img_legende_nuage;
			textId = R.string.coastMapLegendCloud;
		}
		else if (param.equals(ParamCoastMap.RAIN))
		{
			imageId = R.drawable.img_legende_pluie;
			textId = R.string.coastMapLegendRain;
		}
		else
		{
			// Any value not listed above leaves the legend image and text unchanged.
			return;
		}
		
		mImageViewLegend.setImageResource(imageId);
		mTextViewLegend.setText(textId);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Handle the selection in the time or day gallery
		if (parent.equals(mGalleryTime))
		{
			mMapView.setCurrentTime(parent.getItemAtPosition(position).toString());
		}
		else if (parent.equals(mGalleryDay))
		{
			// A new day resets the time choice, since today lists only the remaining slots while
			// later days list all eight.
			refreshListTime(true);
			
			// Refresh the day gallery on the first selection only
			if (mIsFirstItemSelected)
			{
				mAdapterDay.notifyDataSetChanged();
				mIsFirstItemSelected = false;
			}
			
			// The day list starts today, so the position is the number of days after today.
			mMapView.setCurrentDayDiff(position);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
	
	@Override
	public void onMapLoad(MapView map)
	{
		// The visibility checks skip redundant updates when the map reports loading repeatedly.
		if (mProgressBarMap.getVisibility() != View.VISIBLE)
		{
			mProgressBarMap.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onMapLoadFinished(MapView map)
	{
		if (mProgressBarMap.getVisibility() != View.GONE)
		{
			mProgressBarMap.setVisibility(View.GONE);
		}
	}
}
