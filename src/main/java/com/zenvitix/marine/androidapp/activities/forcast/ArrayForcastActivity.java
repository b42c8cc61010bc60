/*
 * Shows a scrollable forecast table for one coastal zone or spot, built from cached observations,
 * reliabilities, warnings and tides. On resume the activity looks up its model from the intent's
 * entity number and type, shows a progress dialog and starts DataUILoader. The loader inflates one
 * block per day and fills one column per observation slot off the UI thread, collecting the views
 * in a ResultDataUILoader. refreshDataUIDisplay then puts these views into the two containers and
 * adjusts the legends. When cached data is missing or stale the loader asks for a web-service
 * call, and onFinish reruns the loader with fromWS set so it does not ask again.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.helper.AvisHelper;
import com.zenvitix.marine.androidapp.helper.EtalesHelper;
import com.zenvitix.marine.androidapp.helper.FiabilitesHelper;
import com.zenvitix.marine.androidapp.helper.MareesHelper;
import com.zenvitix.marine.androidapp.helper.ObservationsHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.listener.OnScrollChangedListener;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.AbstractNameNumZCModel;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.Etales;
import com.zenvitix.marine.androidapp.model.ws.Marees;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.util.DateUtils;
import com.zenvitix.marine.androidapp.util.ObservationUtil;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.views.HorizontalScrollViewWithoutBounce;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own scroll listener, which collapses or expands the legend columns, and as the
 * cancel listener of its progress dialog, where cancelling ends the activity.
 */
public class ArrayForcastActivity extends AbstractActivity implements OnScrollChangedListener, DialogInterface.OnCancelListener {

	private static final String TAG = "ArrayForcastActivity";
	
	/**
	 * Intent extra key for the entity type; getTypeEntities falls back to 15 when the extra is
	 * absent.
	 */
	public static final String TYPE_ENTITE_KEY = "com.zenvitix.marine.androidapp.activities.forcast.ArrayForcastActivity.entiteType";

	/**
	 * Page numbers returned by getNumPage: the first for entity type 15, the second for every
	 * other type.
	 */
	private static final int PAGE_PREVISION_CONSULTATION_BULLETIN_COTIER = 3;
	private static final int PAGE_PREVISION_CONSULTATION_ABORD_DU_PORT = 4;

			
	/**
	 * Labels for the four 6-hour slots. In 6-hour mode only odd columns are shown, and column cmpt
	 * uses entry cmpt / 2, so columns 1, 3, 5 and 7 take entries 0 to 3.
	 */
	private static final int[] TIME_STRING_MIX_ID = { 
		R.string.coastReportLocaleTime0006, 
		R.string.coastReportLocaleTime0612, 
		R.string.coastReportLocaleTime1218,
		R.string.coastReportLocaleTime1824 
	};
	
	/**
	 * Column ids for eight 3-hour slots starting at 00h, indexed by hour / 3. The WIND, WEATHER,
	 * SEA and TIDE arrays below use the same index, so all five must keep the same length and
	 * order.
	 */
	private static final int[] TIME_ID = { 
		R.id.layoutCoastTime00, 
		R.id.layoutCoastTime03, 
		R.id.layoutCoastTime06,
		R.id.layoutCoastTime09, 
		R.id.layoutCoastTime12, 
		R.id.layoutCoastTime15,
		R.id.layoutCoastTime18,
		R.id.layoutCoastTime21 
	};

	private static final int[] WIND_ID = { 
		R.id.layoutCoastWind00, 
		R.id.layoutCoastWind03,
		R.id.layoutCoastWind06,
		R.id.layoutCoastWind09,
		R.id.layoutCoastWind12, 
		R.id.layoutCoastWind15, 
		R.id.layoutCoastWind18,
		R.id.layoutCoastWind21 
	};
	
	private static final int[] WEATHER_ID = { 
		R.id.layoutCoastWeather00, 
		R.id.layoutCoastWeather03,
		R.id.layoutCoastWeather06,
		R.id.layoutCoastWeather09,
		R.id.layoutCoastWeather12, 
		R.id.layoutCoastWeather15, 
		R.id.layoutCoastWeather18,
		R.id.layoutCoastWeather21 
	};
	
	private static final int[] SEA_ID = {
		R.id.layoutCoastSea00,
		R.id.layoutCoastSea03,
		R.id.layoutCoastSea06,
		R.id.layoutCoastSea09,
		R.id.layoutCoastSea12,
		R.id.layoutCoastSea15,
		R.id.layoutCoastSea18,
		R.id.layoutCoastSea21
	};
	
	private static final int[] TIDE_ID = {
		R.id.layoutCoastTides00,
		R.id.layoutCoastTides03,
		R.id.layoutCoastTides06,
		R.id.layoutCoastTides09,
		R.id.layoutCoastTides12,
		R.id.layoutCoastTides15,
		R.id.layoutCoastTides18,
		R.id.layoutCoastTides21
	};
		

	/**
	 * Containers cleared and refilled by refreshDataUIDisplay: the first receives the legend and
	 * the day report blocks, the second the matching time-header blocks.
	 */
	private LinearLayout mLinearLayoutContentReport;
	private LinearLayout mLinearLayoutContentTimeReport;

	/**
	 * Its horizontal offset drives the legend collapse in onScrollChanged.
	 */
	private HorizontalScrollViewWithoutBounce mHorizontalScrollViewTime;

	/**
	 * Legend switchers; the weather one is used as the reference for whether the legends are
	 * currently expanded.
	 */
	private ViewSwitcher mViewLegendTime;
	private ViewSwitcher mViewLegendReliability;
	private ViewSwitcher mViewLegendWind;
	private ViewSwitcher mViewLegendWeather;
	private ViewSwitcher mViewLegendSea;
	private ViewSwitcher mViewLegendTide;

	/**
	 * Overwritten as a side effect of every getAbstractPrevisionsModel call.
	 */
	private AbstractPrevisionsModel mAbstractPrevisionsModel;

	/**
	 * Scroll offset in pixels below which the legends are collapsed.
	 */
	private int mSizeLegendReduce;

	private ProgressDialog mProgressDialog;
	
	/**
	 * Current background loader; replaced on each refresh and cancelled when the user cancels the
	 * dialog.
	 */
	private DataUILoader mDataUILoader;

	@Override
	protected String getPageHeaderTitle() {

		// Resolves the model afresh on each call. Coastal zones use their name, other named models
		// their toString, and anything else gives null.
		AbstractPrevisionsModel abstractPrevisionsModel = getAbstractPrevisionsModel();
		if (abstractPrevisionsModel instanceof ZonesCotieres) {
			return ((ZonesCotieres) abstractPrevisionsModel).getNameC();
		}

		if (abstractPrevisionsModel instanceof AbstractNameNumZCModel) {
			return ((AbstractNameNumZCModel) abstractPrevisionsModel).toString();
		}

		return null;
	}

	@Override
	protected boolean isFavoriteEnable() {
		return true;
	}

	@Override
	protected String getNumEntities() {
		// The entity number comes from an extra keyed by another activity's key string. It must be
		// numeric, because refreshDataUI parses it with Integer.parseInt.
		return getIntent().getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey");
	}

	@Override
	protected int getTypeEntities() {
		// Defaults to type 15 when the intent carries no type extra.
		return getIntent().getIntExtra(TYPE_ENTITE_KEY, 15);
	}

	@Override
	protected int getNumPage() {
		int numPage;

		int typeEntities = getTypeEntities();
		if (typeEntities == 15) {
			numPage = PAGE_PREVISION_CONSULTATION_BULLETIN_COTIER;
		} else {
			numPage = PAGE_PREVISION_CONSULTATION_ABORD_DU_PORT;
		}

		return numPage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.screen_report_coast);

		mLinearLayoutContentReport = (LinearLayout) findViewById(R.id.linearLayoutContentReport);
		mLinearLayoutContentTimeReport = (LinearLayout) findViewById(R.id.linearLayoutContentTimeReport);

		// A single pair of animations is shared by all six switchers.
		Animation animationSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		Animation animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

		mHorizontalScrollViewTime = (HorizontalScrollViewWithoutBounce) findViewById(R.id.horizontalScrollViewTime);
		mHorizontalScrollViewTime.setHorizontalScrollBarEnabled(false);
		mHorizontalScrollViewTime.setOnScrollChangedListener(this);

		mViewLegendTime = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendTime);
		mViewLegendTime.setInAnimation(animationSlideIn);
		mViewLegendTime.setOutAnimation(animationSlideOut);

		mViewLegendReliability = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendReliability);
		mViewLegendReliability.setInAnimation(animationSlideIn);
		mViewLegendReliability.setOutAnimation(animationSlideOut);

		mViewLegendWind = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendWind);
		mViewLegendWind.setInAnimation(animationSlideIn);
		mViewLegendWind.setOutAnimation(animationSlideOut);

		mViewLegendWeather = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendWeather);
		mViewLegendWeather.setInAnimation(animationSlideIn);
		mViewLegendWeather.setOutAnimation(animationSlideOut);

		mViewLegendSea = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendSea);
		mViewLegendSea.setInAnimation(animationSlideIn);
		mViewLegendSea.setOutAnimation(animationSlideOut);

		mViewLegendTide = (ViewSwitcher) findViewById(R.id.viewSwitcherLegendTide);
		mViewLegendTide.setInAnimation(animationSlideIn);
		mViewLegendTide.setOutAnimation(animationSlideOut);

		mSizeLegendReduce = getResources().getDimensionPixelSize(R.dimen.reportCellLegendWidthReduce);
		
		// Applies the legend state for offset 0, which collapses the legends if the weather legend
		// starts visible and the reduce width is positive.
		onScrollChanged(mHorizontalScrollViewTime, 0, 0, 0, 0);
	}

	@Override
	protected void onResume() {

		super.onResume();
		
		// Nothing is tagged or loaded while the splash screen is being launched.
		if (!isCurrentlyLaunchingSplashScreen()) {
			
			// Only types 15, 42, 17, 14 and 13 get a tag. For example, mark bulletin_cotier,
			// number 123 and title T give the page tag bulletin_cotier::123_T.
			String xitiMark = null;
			int typeEntity = getTypeEntities();
			if (typeEntity == 15) {
				xitiMark = "bulletin_cotier";
			} else if (typeEntity == 42) {
				xitiMark = "spot_marine::kitesurf";
			} else if (typeEntity == 17) {
				xitiMark = "spot_marine::surf";
			} else if (typeEntity == 14) {
				xitiMark = "spot_marine::windsurf";
			} else if (typeEntity == 13) {
				xitiMark = "spot_marine::abord_du_port";
			}
			if (xitiMark != null) {
				XitiHelper.getInstance().tagPage(String.format("%s::%s_%s", xitiMark, getNumEntities(), getPageHeaderTitle()));
			}
			
			// Without a forecast model there is nothing to show, so the activity shows an error
			// and closes instead of loading.
			if (getAbstractPrevisionsModel() == null) {
				Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// Loads from the cache; fromWS false lets the loader request a web-service refresh
				// when the cache is missing or stale.
				refreshDataUI(false);
			}
		}
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Dismisses the dialog so it does not outlive the paused window; the loader itself is not
		// cancelled here.
		closeProgressDialog();
	}

	/**
	 * Does nothing when no dialog is held, so it can be called from onPause and after each
	 * display.
	 */
	private void closeProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * Interrupts and drops the current loader; called only when the user cancels the progress
	 * dialog.
	 */
	private void cancelDataUILoader() {
		if (mDataUILoader != null) {
			mDataUILoader.cancel(true);
			mDataUILoader = null;
		}		
	}
	
	@Override
	public void onFinish(Request request, Object object) {

		super.onFinish(request, object);

		// Other finished requests are ignored. The rerun passes fromWS true so the loader does not
		// start yet another request, which would otherwise repeat endlessly.
		if (request.equals(WSCallerHelper.getInstance().getRequestPrevisionRunning())) {
			refreshDataUI(true);
		}
	}

	private void refreshSparseArrayWindDirection() {

	}

	private void refreshDataUI(boolean fromWS) {

		// A dialog that is already showing is reused, so a cache load followed by a web-service
		// reload keeps one dialog. It can be cancelled, which calls onCancel on this activity, but
		// not by touching outside it.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(this, getString(R.string.loadingTitle), getString(R.string.loadingDataTitle), true, true, this);
			mProgressDialog.setCanceledOnTouchOutside(false);
		}

		// Cancels a loader that is still running so that only the newest result reaches
		// refreshDataUIDisplay.
		if (mDataUILoader != null) {
			mDataUILoader.cancel(true);
		}
		
		refreshSparseArrayWindDirection();
		
		mDataUILoader = new DataUILoader(this, fromWS);

		int typeEntite = getTypeEntities();
		String numEntite = getNumEntities();
		
		// Parameters are passed as number then type, the order in which doInBackground reads them;
		// a non-numeric entity number throws NumberFormatException here.
		mDataUILoader.execute(Integer.parseInt(numEntite), typeEntite);
	}
	
	
	private AbstractPrevisionsModel getAbstractPrevisionsModel() {
		// Get datas
		int typeEntite = getTypeEntities();
		String numEntite = getNumEntities();

		// Returns null and clears the field when the model is absent or is not a forecast model.
		AbstractModel abstractModel = AbstractModel.getAbstractModel(numEntite, typeEntite);
		if (abstractModel instanceof AbstractPrevisionsModel) {
			mAbstractPrevisionsModel = (AbstractPrevisionsModel) abstractModel;
		} else {
			mAbstractPrevisionsModel = null;
		}
		return mAbstractPrevisionsModel;
	}

	/**
	 * Each of these handlers flips one legend switcher to its other child.
	 */
	public void onClickTime(View view) {
		mViewLegendTime.showNext();
	}

	public void onClickReliability(View view) {
		mViewLegendReliability.showNext();
	}

	public void onClickWind(View view) {
		mViewLegendWind.showNext();
	}

	public void onClickWeather(View view) {
		mViewLegendWeather.showNext();
	}

	public void onClickSea(View view) {
		mViewLegendSea.showNext();
	}

	public void onClickTide(View view) {
		mViewLegendTide.showNext();
	}

	/**
	 * Flips all six switchers at once, so a switcher already flipped on its own stays out of step
	 * with the rest.
	 */
	public void onClickLegend(View view) {
		mViewLegendTime.showNext();
		mViewLegendReliability.showNext();
		mViewLegendWind.showNext();
		mViewLegendWeather.showNext();
		mViewLegendSea.showNext();
		mViewLegendTide.showNext();
	}

	/**
	 * A switcher is always reset to its first child before it is shown or hidden. Hiding uses
	 * INVISIBLE, so the legend keeps its space in the layout.
	 */
	private void setViewVisibility(View view, boolean toVisible) {
		if (view instanceof ViewSwitcher) {
			((ViewSwitcher) view).setDisplayedChild(0);
		}
		if (toVisible) {
			view.setAnimation(getAnimationSlideIn());
			view.setVisibility(View.VISIBLE);
		} else {
			view.setAnimation(getAnimationSlideOut());
			view.setVisibility(View.INVISIBLE);
		}
	}

	public void refreshDataUIDisplay(ResultDataUILoader result) {
		
		// Clears the previous content first, so a rerun replaces the blocks instead of appending
		// to them.
		mLinearLayoutContentReport.removeAllViews();
		mLinearLayoutContentTimeReport.removeAllViews();

		List<View> mListViewReport = result.getListViewToAddReport();
		List<View> mListViewTime = result.getListViewToAddTime();
		// Both lists stay null when the loader built nothing, for example when the cached data is
		// more than a day old or has no observations, which leaves both containers empty.
		if (mListViewReport != null) {
			for (View view : mListViewReport) {
				mLinearLayoutContentReport.addView(view);
			}
		}
		if (mListViewTime != null) {
			for (View view : mListViewTime) {
				mLinearLayoutContentTimeReport.addView(view);
			}
		}

		// The loader sets a tide point name only when the model has tides and observations were
		// drawn.
		boolean withTide = result.getTidePointName() != null;
		TextView textViewTidePoint = (TextView) findViewById(R.id.textViewTidePoint);
		if (withTide) {
			textViewTidePoint.setVisibility(View.VISIBLE);
			textViewTidePoint.setText(result.getTidePointName());
		} else {
			textViewTidePoint.setVisibility(View.GONE);
		}

		findViewById(R.id.verticalTextViewTide).setVisibility(withTide ? View.VISIBLE : View.GONE);
		try {
			findViewById(R.id.includeReportCoastLegendTide).setVisibility(withTide ? View.VISIBLE : View.GONE);
		} catch (NullPointerException e) {
			// The tide legend may be absent from the layout
		}
		// With tides, the tide legend copies the weather legend's visibility so it matches the
		// current collapsed or expanded state. Without tides it is GONE, which onScrollChanged
		// then leaves alone.
		mViewLegendTide.setVisibility(withTide ? mViewLegendWeather.getVisibility() : View.GONE);

		// The sea label uses the five-row height when sea temperature rows are shown and the
		// three-row height otherwise, matching the loader's own legend sizing.
		findViewById(R.id.verticalTextViewSea).getLayoutParams().height = result.isWithSeaTemperature() ? getResources().getDimensionPixelSize(R.dimen.reportCellLegend5Height) : getResources()
				.getDimensionPixelSize(R.dimen.reportCellLegend3Height);
		
		TextView textViewWindLevelUnit1 = (TextView) mViewLegendWind.findViewById(R.id.textViewCoastReportWindLevelUnit1);
		TextView textViewWindLevelUnit2 = (TextView) mViewLegendWind.findViewById(R.id.textViewCoastReportWindLevelUnit2);
		TextView textViewWindLevel1 = (TextView) mViewLegendWind.findViewById(R.id.textViewCoastReportWindLevel1);
		TextView textViewWindLevelRed = (TextView) mViewLegendWind.findViewById(R.id.textViewCoastReportWindLevelRed);
		// Switches the legend strings between the knot set and the Bft set, as the loader did for
		// its own legend.
		if (result.isWindSpeedKnot()) {
			textViewWindLevelUnit1.setText(R.string.coastReportWindLevelUnit);
			textViewWindLevelUnit2.setText(R.string.coastReportWindLevelUnit);
			textViewWindLevel1.setText(R.string.coastReportWindLevelSpeed);
			textViewWindLevelRed.setText(R.string.coastReportWindLevelSpeedRed);
		} else {
			textViewWindLevelUnit1.setText(R.string.coastReportWindLevelUnitBft);
			textViewWindLevelUnit2.setText(R.string.coastReportWindLevelUnitBft);
			textViewWindLevel1.setText(R.string.coastReportWindLevel);
			textViewWindLevelRed.setText(R.string.coastReportWindLevelRed);
		}

		// While a prevision request is still running the dialog stays up; onFinish then reruns the
		// loader, and this method closes the dialog afterwards.
		if (!WSCallerHelper.getInstance().isRequestPrevisionRunning()) {

			closeProgressDialog();
		}
	}

	public void recallWSPrevision() {
		
		// Starts the web-service request, whose completion onFinish picks up. It uses the same
		// default type 15 as getTypeEntities.
		WSCallerHelper.getInstance().callWSPrevision(getNumEntities(), getIntent().getIntExtra(TYPE_ENTITE_KEY, 15));
	}
	
	@Override
	public void onScrollChanged(ViewGroup scrollView, int x, int y, int oldx, int oldy) {

		// Below the threshold the legends collapse, and at or above it they expand. Checking the
		// weather legend's visibility first makes each change run once rather than on every scroll
		// event. The tide legend is skipped when GONE, so absent tides stay hidden.
		if (x < mSizeLegendReduce) {
			if (mViewLegendWeather.getVisibility() == View.VISIBLE) {
				setViewVisibility(mViewLegendTime, false);
				setViewVisibility(mViewLegendReliability, false);
				setViewVisibility(mViewLegendWind, false);
				setViewVisibility(mViewLegendWeather, false);
				setViewVisibility(mViewLegendSea, false);
				if (mViewLegendTide.getVisibility() != View.GONE) {
					setViewVisibility(mViewLegendTide, false);
				}
			}
		} else {
			if (mViewLegendWeather.getVisibility() != View.VISIBLE) {
				setViewVisibility(mViewLegendTime, true);
				setViewVisibility(mViewLegendReliability, true);
				setViewVisibility(mViewLegendWind, true);
				setViewVisibility(mViewLegendWeather, true);
				setViewVisibility(mViewLegendSea, true);
				if (mViewLegendTide.getVisibility() != View.GONE) {
					setViewVisibility(mViewLegendTide, true);
				}
			}
		}
	}

	public void onShowAlert(Avis avis) {
		if (avis != null) {
			// Looks the model up again and passes its toString to the warning's click handler.
			AbstractModel abstractModel = AbstractModel.getAbstractModel(getNumEntities(), getTypeEntities());
			if (abstractModel != null) {
				avis.onClickHandler(this, abstractModel.toString());
			}
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Only cancelling the loading dialog stops the loading and closes the activity.
		if (dialog.equals(mProgressDialog)) {
			cancelDataUILoader();
			finish();
		}
	}
	
	
	/**
	 * Builds the whole table off the UI thread. It publishes true to request a web-service refresh
	 * and hands its result to the activity in onPostExecute. It keeps a reference to the activity
	 * for resources, strings and callbacks.
	 */
	static class DataUILoader extends AsyncTask<Integer, Boolean, ResultDataUILoader> {
		
		ArrayForcastActivity mActivity;
		private LayoutInflater mLayoutInflater;
		/**
		 * True when this run follows a finished web-service request; it suppresses any further
		 * refresh request.
		 */
		private boolean mFromWS;
		
		
		private DataUILoader(ArrayForcastActivity activity, boolean fromWS) {
			mActivity = activity;
			mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mFromWS = fromWS;
		}

		@Override
		protected ResultDataUILoader doInBackground(Integer... params) {
			
			ResultDataUILoader result = new ResultDataUILoader();
			
			// Reads the parameters in the order refreshDataUI passes them: number first, then
			// type.
			int typeEntite = params[1];
			String numEntite = Integer.toString(params[0]);
			
			AbstractModel abstractModel = AbstractModel.getAbstractModel(numEntite, typeEntite);
			AbstractPrevisionsModel abstractPrevisionsModel;
			if (abstractModel instanceof AbstractPrevisionsModel) {
				abstractPrevisionsModel = (AbstractPrevisionsModel) abstractModel;
			} else {
				abstractPrevisionsModel = null;
			}

			if (abstractPrevisionsModel != null) {
				
				boolean windSpeedKnot = abstractPrevisionsModel.isWindInKnot();
				result.setWindSpeedKnot(windSpeedKnot);
				
				boolean withSeaTemperature = abstractPrevisionsModel.isWithSeaTemperature();
				result.setWithSeaTemperature(withSeaTemperature);
						
				// Observation, reliability, warning and tide lists are keyed by this derived
				// number rather than by the raw one.
				String realNumEntite = AbstractPrevisionsModel.getNumEntite(numEntite, typeEntite);
				
				Date dateLastUpdateObservation = abstractPrevisionsModel.getObservationTimeStamp();
				if (dateLastUpdateObservation != null) {
					long tsLastUpdateObservation = dateLastUpdateObservation.getTime();
					// Age in milliseconds; 900000 is 15 minutes and 86400000 is one day.
					long tsDiffNow = System.currentTimeMillis() - tsLastUpdateObservation;
					
					// Older than 15 minutes: ask for a refresh
					if (!mFromWS && tsDiffNow > 900000L) {
						publishProgress(true); // need refresh
					}
					// Data older than one day is not shown
					if (tsDiffNow < 86400000L) {

						// For example, an observation stamp 20 minutes old both requests a refresh
						// and still draws the cached table. A stamp 25 hours old only requests a
						// refresh and returns an empty result.
						List<Observations> listObservations = ObservationsHelper.getList(realNumEntite);
						if (listObservations != null && listObservations.size() > 0) {
							
							// Sorted with the Observations' own ordering; the slot walk below
							// expects consecutive entries to fill consecutive slots.
							Collections.sort(listObservations);
			
							boolean withTimeByDay = false;
							try {
								// The mode is read from the second observation: an hour of 3 means
								// 3-hour slots, anything else 6-hour slots. A list with a single
								// entry throws here, is logged, and falls back to 6-hour slots.
								Date dateInit = DateUtils.getDateFormatFromWS().parse(listObservations.get(1).getDate());
								withTimeByDay = dateInit.getHours() == 3;
							} catch (Exception e) {
								Log.w(TAG, e);
							}
							// The column width depends on the mode and is applied to every column
							// of each day block.
							int sizeTime;
							if (withTimeByDay) {
								sizeTime = mActivity.getResources().getDimensionPixelSize(R.dimen.reportCellSizeWithMinMargin);
							} else {
								sizeTime = mActivity.getResources().getDimensionPixelSize(R.dimen.reportCellSizeWithMargin);
							}
													
							boolean withTide = abstractPrevisionsModel.isWithTide();
												
							String tidePointName = null;
							if (withTide) {
								// The tide point label is formatted with the model's tide
								// location.
								tidePointName = mActivity.getString(R.string.coastReportTidePoint, abstractPrevisionsModel.getMareesLieu());
							}
							result.setTidePointName(tidePointName);
									
							HashMap<String, Integer> hashFiabilite = FiabilitesHelper.getHash(realNumEntite);
							
							int numPage = 0;
							int startTimeIndex = 0;
							// Observations before the previous time slot are skipped
							Calendar calendar = abstractPrevisionsModel.getCalendarWithDecalage();
							// Moves the threshold back by one slot so that the slot in progress is
							// still shown. For example, at 14:00 in 3-hour mode, observations from
							// 11:00 onwards are kept.
							calendar.add(Calendar.HOUR_OF_DAY, -(withTimeByDay ? 3 : 6));
							long tsNow = calendar.getTimeInMillis();
			
							// The all-labels legend goes first in the report list and the time
							// legend first in the time list, so the two lists stay aligned block
							// for block.
							View legend = mLayoutInflater.inflate(R.layout.include_report_coast_legend_all_labels, null);
							result.addViewInReportLayout(legend);
								
							View viewLegendTime = mLayoutInflater.inflate(R.layout.include_report_coast_legend_time, null);
							result.addViewInTimeLayout(viewLegendTime);
											
							// Shrinks the sea legend to three rows when there are no sea
							// temperature rows.
							if (!withSeaTemperature) {
								legend.findViewById(R.id.includeLegendSea).getLayoutParams().height = mActivity.getResources().getDimensionPixelSize(
										R.dimen.reportCellLegend3Height);
							}
							
							TextView textViewWindLevelUnit1 = (TextView) legend.findViewById(R.id.textViewCoastReportWindLevelUnit1);
							TextView textViewWindLevelUnit2 = (TextView) legend.findViewById(R.id.textViewCoastReportWindLevelUnit2);
							TextView textViewWindLevel1 = (TextView) legend.findViewById(R.id.textViewCoastReportWindLevel1);
							if (windSpeedKnot) {
								textViewWindLevelUnit1.setText(R.string.coastReportWindLevelUnit);
								textViewWindLevelUnit2.setText(R.string.coastReportWindLevelUnit);
								textViewWindLevel1.setText(R.string.coastReportWindLevelSpeed);
							} else {
								textViewWindLevelUnit1.setText(R.string.coastReportWindLevelUnitBft);
								textViewWindLevelUnit2.setText(R.string.coastReportWindLevelUnitBft);
								textViewWindLevel1.setText(R.string.coastReportWindLevel);
							}
											
							View includeAllReports = null;
							ViewGroup includeReports = null;
							ViewGroup includeTimes = null;
													
							List<Etales> listEtales = null;
							// Warnings and tides are loaded once and matched to each day by date
							// string.
							List<Avis> listAvis = AvisHelper.getList(realNumEntite);
							List<Marees> listMarees = null;
			
							if (withTide) {
								listMarees = MareesHelper.getList(realNumEntite);
							}
													
							// Each kept observation fills one column. numPage counts only kept
							// observations, so it stays 0 while leading entries are skipped.
							for (Observations observations : listObservations) {
	
								Date date = null;
													
								if (numPage == 0) {
	
									try {
										String dateString = observations.getDate();
										date = DateUtils.getDateFormatFromWS().parse(dateString);
									} catch (ParseException e) {
										Log.w(TAG, e);
									}
													
									// Entries before the threshold, and entries whose date fails
									// to parse, are skipped. The first kept entry sets
									// startTimeIndex from its hour; for example, 14h gives 4.
									if (date != null && date.getTime() >= tsNow) {
										calendar.setTime(date);
										startTimeIndex = calendar.get(Calendar.HOUR_OF_DAY) / 3;
									} else {
										continue;
									}
								}
																
								int observationIndex;

								// 3-hour mode counts on from startTimeIndex and wraps at 8: start
								// 3 with numPage 5 gives 0. 6-hour mode lands on odd slots only:
								// start 4 gives 1 + (2 * 2) % 8 = 5, then 7, then 1 for the third
								// observation.
								if (withTimeByDay) {
									observationIndex = (numPage + startTimeIndex) % 8;
								} else {
									observationIndex = 1 + (2) * ((startTimeIndex / 2) + numPage) % 8;
								}
													
								// A new day block starts at the first column of a day (slot 0, or
								// slot 1 in 6-hour mode) and also for the first kept observation,
								// whatever its slot.
								if (observationIndex == 0 || (observationIndex == 1 && !withTimeByDay) || numPage == 0) {
									// Tide times are per day, so they are reset here and reloaded
									// only if this day has a tide entry.
									listEtales = null;
									
									includeAllReports = mLayoutInflater.inflate(R.layout.include_report_coast_one_day, null);
									includeReports = (ViewGroup) includeAllReports;
			
									View includeTime = mLayoutInflater.inflate(R.layout.include_report_coast_time_one_day, null);
									// The report and time blocks are added together, so
									// getLastViewAddToReport and getLastViewAddToTime later return
									// the pair for the same day.
									result.addViewInTimeLayout(includeTime);
									result.addViewInReportLayout(includeAllReports);
									includeTimes = (ViewGroup) includeTime;
										
									String dateToShow = observations.getDate();
									try {
										TextView textViewDay = (TextView) includeTimes.findViewById(R.id.textViewDay);
										textViewDay.setText(DateUtils.getDateFormat().format(DateUtils.getDateFormatFromWS().parse(dateToShow)));
									} catch (Exception e) {
										TextView textViewDay = (TextView) includeTimes.findViewById(R.id.textViewDay);
										textViewDay.setText(null);
										Log.w(TAG, e);
									}
			
									// Sizes all eight columns. In 6-hour mode even columns are
									// hidden and odd ones get the 6-hour labels. In 3-hour mode
									// each column is labelled with its hour, so column 4 shows
									// 12h.
									for (int cmpt = 0; cmpt < TIME_ID.length; cmpt++) {
										
										applyNewWidthToChild(includeTimes.findViewById(TIME_ID[cmpt]), sizeTime);
										
										applyNewWidthToChild(includeReports.findViewById(WIND_ID[cmpt]), sizeTime);
										applyNewWidthToChild(includeReports.findViewById(WEATHER_ID[cmpt]), sizeTime);
										applyNewWidthToChild(includeReports.findViewById(SEA_ID[cmpt]), sizeTime);
										applyNewWidthToChild(includeReports.findViewById(TIDE_ID[cmpt]), sizeTime);
										
										if (!withTimeByDay) {
											if (cmpt % 2 == 0) {
												includeTimes.findViewById(TIME_ID[cmpt]).setVisibility(View.GONE);
												includeReports.findViewById(WIND_ID[cmpt]).setVisibility(View.GONE);
												includeReports.findViewById(WEATHER_ID[cmpt]).setVisibility(View.GONE);
												includeReports.findViewById(SEA_ID[cmpt]).setVisibility(View.GONE);
												includeReports.findViewById(TIDE_ID[cmpt]).setVisibility(View.GONE);
											} else {
												int stringTime = TIME_STRING_MIX_ID[cmpt / 2];
												TextView textViewTime = (TextView) includeTimes.findViewById(TIME_ID[cmpt]);
												textViewTime.setText(stringTime);
											}
										} else {
											int stringTime = cmpt * 3;
											TextView textViewTime = (TextView) includeTimes.findViewById(TIME_ID[cmpt]);
											textViewTime.setText(String.format("%dh", stringTime)); //$NON-NLS-1$
										}
									}
			
									String dateFormated = null;
									String reliabilityFormated = null;
									Avis avis = null;
									Marees maree = null;
			
									if (dateToShow != null) {
			
										// The day key is the part of the date before the first
										// space, used to look up the reliability, tide and warning
										// for the day.
										dateFormated = dateToShow;
										int index = dateFormated.indexOf(" "); //$NON-NLS-1$
										if (index != -1) {
											dateFormated = dateFormated.substring(0, index);
										}
			
										if (hashFiabilite != null) {
											Integer nbFiabilite = hashFiabilite.get(dateFormated);
											if (nbFiabilite != null) {
												// Formats a percentage, for example 80 becomes 80%.
												reliabilityFormated = String.format("%d%%", nbFiabilite);
											}
										}
			
										if (withTide && listMarees != null) {
											// The first tide entry and the first warning whose
											// date equals the day key are used.
											for (Marees tempMaree : listMarees) {
												if (dateFormated.equals(tempMaree.getDate())) {
													maree = tempMaree;
			
													break;
												}
											}
										}
			
										if (listAvis != null) {
											for (Avis tempAvis : listAvis) {
												if (dateFormated.equals(tempAvis.getDate())) {
													avis = tempAvis;
			
													break;
												}
			
											}
										}
			
									}
			
									TextView textViewReliability = (TextView) includeReports.findViewById(R.id.textViewReliability);
									textViewReliability.setText(reliabilityFormated);
			
									TextView textViewTideCoeff = (TextView) includeReports.findViewById(R.id.textViewReportTideCoeff);
									// The coefficient row is shown whenever the model has tides,
									// and left empty when no tide entry matches the day.
									textViewTideCoeff.setVisibility(withTide ? View.VISIBLE : View.GONE);
									if (maree != null) {
										listEtales = EtalesHelper.getList(maree.getId());
			
										textViewTideCoeff.setText(maree.getCoefficient());
									} else {
										textViewTideCoeff.setText(null);
									}
			
									TextView textViewWindAlert = (TextView) includeReports.findViewById(R.id.textViewReportWindAlert);
			
									String windAlert = null;
									int windAlertLevel = 0;
									View.OnClickListener alertAction = null;
									// Without a warning the cell shows a dash with level 0. A
									// level whose absolute value is 999 also shows a dash, but
									// that level is kept for the colour and no click action is
									// set.
									if (avis == null) {
										windAlert = "-";
									} else {
										windAlertLevel = avis.getLevel();
										if (Math.abs(windAlertLevel) == 999) {
											windAlert = "-";
										} else {
			
											// The title is written only when the block starts
											// before slot 6, so the text stays empty in a block
											// that begins late in the day; the click action is set
											// either way.
											if (observationIndex < 6) {
												windAlert = avis.getTitle();
											}
			
											final Avis avisToShow = avis;
											alertAction = new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													mActivity.onShowAlert(avisToShow);
												}
											};
										}
									}
									textViewWindAlert.setText(windAlert);
									textViewWindAlert.setBackgroundColor(ObservationUtil.getInstance().getAlertColor(mActivity.getResources(),
											windAlertLevel));
									textViewWindAlert.setOnClickListener(alertAction);
								} else {
									// Later columns of the same day reuse the blocks added last. A
									// block is always added at numPage 0, so both lists are
									// non-empty here.
									includeAllReports = result.getLastViewAddToReport();
									includeReports = (ViewGroup) includeAllReports;
			
									includeTimes = (ViewGroup) result.getLastViewAddToTime();
								}
													
								// In the first block, slots before the first observation are
								// hidden, and the day label is hidden when that block starts at
								// slot 6 or later.
								if (numPage == 0) {
									for (int cmpt = 0; cmpt < observationIndex; cmpt++) {
										includeTimes.findViewById(TIME_ID[cmpt]).setVisibility(View.GONE);
										includeReports.findViewById(WIND_ID[cmpt]).setVisibility(View.GONE);
										includeReports.findViewById(WEATHER_ID[cmpt]).setVisibility(View.GONE);
										includeReports.findViewById(SEA_ID[cmpt]).setVisibility(View.GONE);
										includeReports.findViewById(TIDE_ID[cmpt]).setVisibility(View.GONE);
									}
			
									if (observationIndex >= 6) {
										includeTimes.findViewById(R.id.textViewDay).setVisibility(View.GONE);
									}
								}
			
								// Each row's cell for this observation is found by the computed
								// slot index.
								ViewGroup windView = (ViewGroup) includeReports.findViewById(WIND_ID[observationIndex]);
								int windDirection = observations.getWindDirection();
								ImageView imageViewWindDirection = (ImageView) windView.findViewById(R.id.imageViewWindDirection);
								imageViewWindDirection.setImageBitmap(ObservationUtil.getInstance().getWindDirectionBitmap(mActivity.getResources(),
										windDirection));
								
								TextView textViewReportWindDirection = (TextView) windView.findViewById(R.id.textViewReportWindDirection);
								textViewReportWindDirection.setText(ObservationUtil.getInstance().getLegendDir(mActivity.getResources(), windDirection));
								
								int windForce = observations.getWindForce();
								TextView textViewReportWindForce = (TextView) windView.findViewById(R.id.textViewReportWindForce);
								textViewReportWindForce.setText(ObservationUtil.getInstance().getStringValue(windForce));
								textViewReportWindForce.setBackgroundColor(ObservationUtil.getInstance().getWindColor(
										mActivity.getResources(), windForce, windSpeedKnot));
			
								int windGust = observations.getWindGust();
								TextView textViewReportWindGust = (TextView) windView.findViewById(R.id.textViewReportWindGust);
								// The gust is shown only when it exceeds the mean wind; otherwise
								// -999 is passed for both the text and the colour.
								textViewReportWindGust.setText(ObservationUtil.getInstance().getStringValue(windGust > windForce ? windGust : -999));
								textViewReportWindGust.setBackgroundColor(ObservationUtil.getInstance().getWindColor(
										mActivity.getResources(), windGust > windForce ? windGust : -999, windSpeedKnot));
			
								ViewGroup weatherView = (ViewGroup) includeReports.findViewById(WEATHER_ID[observationIndex]);
			
								String nebulosity = observations.getNebulosityCorrected();
								// The sky image is looked up by resource name. An id of 0 means no
								// drawable has that name, and the image is cleared.
								int nebulosityId = mActivity.getResources().getIdentifier(nebulosity, "drawable", mActivity.getPackageName()); //$NON-NLS-1$
								if (nebulosityId != 0) {
									((ImageView) weatherView.findViewById(R.id.imageViewReportWeatherSky)).setImageResource(nebulosityId);
								} else {
									((ImageView) weatherView.findViewById(R.id.imageViewReportWeatherSky)).setImageBitmap(null);
								}
			
								((TextView) weatherView.findViewById(R.id.textViewReportWeatherTemperature)).setText(ObservationUtil.getInstance()
										.getStringValue(observations.getTemperature()));
								((TextView) weatherView.findViewById(R.id.textViewReportWeatherPressure)).setText(ObservationUtil.getInstance()
										.getStringValue(observations.getPressure()));
								((TextView) weatherView.findViewById(R.id.textViewReportWeatherVisibility)).setText(ObservationUtil.getInstance()
										.getStringValue(observations.getVisibility()));
			
								ViewGroup seaView = (ViewGroup) includeReports.findViewById(SEA_ID[observationIndex]);
								((TextView) seaView.findViewById(R.id.textViewReportSeaWind)).setText(ObservationUtil.getInstance().getStringValue(observations.getMHaut()));
								((TextView) seaView.findViewById(R.id.textViewReportSeaHeave)).setText(ObservationUtil.getInstance().getStringValue(
										observations.getHeaveHeight()));
								
								int heaveDirection = observations.getHeaveDirection();
								ImageView imageViewReportSeaHeaveDirection = (ImageView) seaView.findViewById(R.id.imageViewReportSeaHeaveDirection);
								imageViewReportSeaHeaveDirection.setImageBitmap(ObservationUtil.getInstance().getWindDirectionBitmap(mActivity.getResources(),
										heaveDirection));
								TextView textViewReportSeaHeaveDirection = (TextView) seaView.findViewById(R.id.textViewReportSeaHeaveDirection);
								textViewReportSeaHeaveDirection.setText(ObservationUtil.getInstance().getLegendDir(mActivity.getResources(), heaveDirection));
			
								TextView textViewReportSeaTemperature = (TextView) seaView.findViewById(R.id.textViewReportSeaTemperature);
								ImageView imageViewReportSeaState = (ImageView) seaView.findViewById(R.id.imageViewReportSeaState);
								// The sea state image and temperature appear only when the model
								// has sea temperature. Any exception while resolving the state
								// name, such as a null string, clears the image.
								if (withSeaTemperature) {
									imageViewReportSeaState.setVisibility(View.VISIBLE);
									try {
										int seaStateId = mActivity.getResources().getIdentifier(observations.getMEtat().toLowerCase(), "drawable",
												mActivity.getPackageName());
										if (seaStateId != 0) {
											imageViewReportSeaState.setImageResource(seaStateId);
										} else {
											imageViewReportSeaState.setImageBitmap(null);
										}
									} catch (Exception e) {
										imageViewReportSeaState.setImageBitmap(null);
									}
			
									textViewReportSeaTemperature.setVisibility(View.VISIBLE);
									textViewReportSeaTemperature.setText(ObservationUtil.getInstance().getStringValue(observations.getMTemp()));
								} else {
									textViewReportSeaTemperature.setVisibility(View.GONE);
									imageViewReportSeaState.setVisibility(View.GONE);
								}
			
								ViewGroup tidesView = (ViewGroup) includeReports.findViewById(TIDE_ID[observationIndex]);
								// The tide cell is hidden for models without tides.
								tidesView.setVisibility(withTide ? View.VISIBLE : View.GONE);
								if (withTide) {
									String timePm = null, timeBm = null;
									String heightPm = null, heightBm = null;
			
									if (listEtales != null) {
										for (Etales etales : listEtales) {
											int hour = etales.getHourInt();
											// By operator precedence this reads as: the hour is
											// not -1 and lies in this 3-hour slot, or, in 6-hour
											// mode, the hour lies in the previous 3-hour slot. So
											// a 6-hour column at slot 5 covers 12h up to 18h.
											// Entries typed BM fill the BM fields and every other
											// type fills the PM fields; the last match of each
											// kind wins.
											if (hour != -1 && hour >= observationIndex * 3 && hour < (observationIndex + 1) * 3 || !withTimeByDay
													&& hour >= (observationIndex - 1) * 3 && hour < observationIndex * 3) {
												if ("BM".equals(etales.getTypeEtale())) { //$NON-NLS-1$
													timeBm = etales.getHour();
													heightBm = etales.getHeightFormat();
												} else {
													timePm = etales.getHour();
													heightPm = etales.getHeightFormat();
												}
											}
										}
									}
									((TextView) tidesView.findViewById(R.id.textViewReportTidePMTime)).setText(timePm);
									((TextView) tidesView.findViewById(R.id.textViewReportTidePMHeight)).setText(heightPm);
									((TextView) tidesView.findViewById(R.id.textViewReportTideBMTime)).setText(timeBm);
									((TextView) tidesView.findViewById(R.id.textViewReportTideBMHeight)).setText(heightBm);
								}
			
								// Counts only kept observations, so it also decides when a block's
								// first-column hiding applies.
								numPage++;
							}
							
							return result;
						}
					}
				} else if (!mFromWS) {
					publishProgress(true); // need refresh
				}
			} else {
				if (!mFromWS) {
					publishProgress(true); // need refresh
				}
			}
			
			// Reached when the model, the timestamp or fresh observations are missing; the result
			// then holds no views and only the flags set so far.
			return result;
		}
		
		
		/**
		 * Only the width field of the view's existing layout parameters is changed.
		 */
		private void applyNewWidthToChild(View view, int newWidth) {
			view.getLayoutParams().width = newWidth;
		}
		
		
		@Override
		protected void onProgressUpdate(Boolean... values) {
			super.onProgressUpdate(values);
			
			// Runs on the UI thread; a single true value starts the web-service request.
			if (values.length == 1 && values[0]) {
				mActivity.recallWSPrevision();
			}
		}

		@Override
		protected void onPostExecute(ResultDataUILoader result) {
			// Not called after cancel(true), so a superseded or cancelled load never reaches the
			// display.
			mActivity.refreshDataUIDisplay(result);
		}
		
	}
	
	
	/**
	 * Carries the views and flags from the background build to the UI thread. Both view lists are
	 * created on the first add, so they are null if nothing was added, and the two getLast methods
	 * need at least one entry.
	 */
	static class ResultDataUILoader {
		
		private boolean mWindSpeedKnot;
		private boolean mWithSeaTemperature;
		
		private List<View> mListViewToAddReport;
		private List<View> mListViewToAddTime;
		
		private String mTidePointName;
		
		
		private ResultDataUILoader() {
			// Let it empty
		}


		public boolean isWithSeaTemperature() {
			return mWithSeaTemperature;
		}

		public void setWithSeaTemperature(boolean withSeaTemperature) {
			mWithSeaTemperature = withSeaTemperature;
		}

		public List<View> getListViewToAddReport() {
			return mListViewToAddReport;
		}

		public View getLastViewAddToReport() {
			return mListViewToAddReport.get(mListViewToAddReport.size() - 1);
		}
		
		public void addViewInReportLayout(View viewToAdd) {
			if (mListViewToAddReport == null) {
				mListViewToAddReport = new ArrayList<View>();
			}
			mListViewToAddReport.add(viewToAdd);
		}

		public List<View> getListViewToAddTime() {
			return mListViewToAddTime;
		}
		
		public View getLastViewAddToTime() {
			return mListViewToAddTime.get(mListViewToAddTime.size() - 1);
		}
		
		public void addViewInTimeLayout(View viewToAdd) {
			if (mListViewToAddTime == null) {
				mListViewToAddTime = new ArrayList<View>();
			}
			mListViewToAddTime.add(viewToAdd);
		}
		
		public String getTidePointName() {
			return mTidePointName;
		}

		public void setTidePointName(String tidePointName) {
			mTidePointName = tidePointName;
		}

		public boolean isWindSpeedKnot() {
			return mWindSpeedKnot;
		}

		public void setWindSpeedKnot(boolean windSpeedKnot) {
			mWindSpeedKnot = windSpeedKnot;
		}
		
	}

}
