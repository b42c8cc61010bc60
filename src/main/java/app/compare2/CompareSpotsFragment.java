/*
 * Shows the forecasts of up to four entities side by side, each in its own horizontal list, with
 * touch and scroll listeners indexed 0 to 3 tied to each list and three ad views. onCreateView
 * binds the views and builds one load callback and one refresh callback per slot. onViewCreated or
 * a visible user hint then calls loadAllEntities, which sends one DataManager request per non-null
 * entity and counts it in pendingRequests. The static showSpot methods each build a formatter and
 * adapter for one slot, and onRequestFinished counts completions and hides the progress bar when
 * they match. Context wrapping and the single advertising-manager injection happen in onAttach,
 * before any view is created.
 */
package app.compare2;

import app.ads.BaseAdsFragment;
import app.core.AppBindings;
import app.core.AppGraph;
import app.forecast.ForecastFormatter;
import app.ui.TaskRunnable;
import app.weather.WeatherUtils;
import app.state.SpeedColorScale;
import ads.view.MultiAdsListener;
import injection.FragmentComponentManager;
import injection.InflaterContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.managers.DataManager;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.data.database.model.EntityType;

import java.util.Date;

/**
 * Compares the forecasts of up to four spots side by side (fragment_detail_compare_location),
 * with three advertising views.
 */

public class CompareSpotsFragment extends BaseAdsFragment implements MultiAdsListener, FailureCallback {

    /**
     * Cast from getActivity in onCreateView, so the host must be a CompareLocationDetailActivity;
     * used for the error snackbar and to post errors to the UI thread.
     */
    public CompareLocationDetailActivity detailActivity;
    public View rootView;
    /**
     * The entity slots are never assigned in this class and must be set before a load starts; a
     * null slot sends no request and leaves its list unfilled.
     */
    public Entity entityOne;
    public Entity entityTwo;
    public Entity entityThree;

    /**
     * pendingRequests goes up by one for each request sent, and completedRequests by one in
     * onRequestFinished; neither is reset here, so the counts build up across load rounds.
     */
    public int pendingRequests;
    public int completedRequests;

    public View spotOneSeparator;
    public View spotTwoSeparator;
    public View spotThreeSeparator;
    public View spotFourSeparator;
    public ProgressBar progressBar;

    public LinearLayout spotOneContainer;
    public TextView spotOneTitle;
    public RecyclerView spotOneRecycler;
    public Entity entityFour;

    public LinearLayout spotTwoContainer;
    public TextView spotTwoTitle;
    public RecyclerView spotTwoRecycler;

    public LinearLayout spotThreeContainer;
    public TextView spotThreeTitle;
    public RecyclerView spotThreeRecycler;

    public LinearLayout spotFourContainer;
    public TextView spotFourTitle;
    public RecyclerView spotFourRecycler;

    /**
     * When dateMode is 0 each showSpot method uses the current time, and for any other value it
     * uses this date; onViewCreated only loads when loadMode equals dateMode.
     */
    public Date date;
    public int dateMode;
    public int loadMode;

    /**
     * Passed unchanged to every ForecastFormatter built in the showSpot methods.
     */
    public SpeedColorScale bulletinListener;

    public MultiAdsView spotAdsView;
    public MultiAdsView firstBigAdsView;
    public MultiAdsView secondBigAdsView;

    public AdvertisingManager advertisingManager;
    /**
     * One load callback and one refresh callback per slot, built with the slot index 0 to 3 in
     * onCreateView; loadAllEntities reads these fields, so they must exist before any load starts.
     */
    public BulletinLoadCallback spotOneCallback;
    public BulletinRefreshCallback spotOneErrorCallback;
    public BulletinLoadCallback spotTwoCallback;
    public BulletinRefreshCallback spotTwoErrorCallback;
    public BulletinLoadCallback spotThreeCallback;
    public BulletinRefreshCallback spotThreeErrorCallback;
    public BulletinLoadCallback spotFourCallback;
    public BulletinRefreshCallback spotFourErrorCallback;

    /**
     * injectedContext is created once in ensureInjected; contextReady decides whether getContext
     * still answers after the base context goes away.
     */
    public InflaterContextWrapper injectedContext;
    public boolean contextReady;
    public boolean membersInjected;
    public int loadCount;
    /** The spot list the finger is on, from 1 (ScrollSyncTouchListener); only its scroll is mirrored. */
    public int touchedSpot;

    /**
     * The two flags start false so that the first getContext, onAttach or injectAdvertisingManager
     * call does the real setup.
     */
    public CompareSpotsFragment() {
        super();
        contextReady = false;
        membersInjected = false;
        loadCount = 0;
    }

    /**
     * Runs its body only once per instance. It sets both the superclass's advertisingManager and
     * this class's field of the same name, which hides it. setUserVisibleHint reads this class's
     * field, while BaseAdsFragment code reads its own, so both need a value.
     */
    @Override
    public final void injectAdvertisingManager() {
        if (!membersInjected) {
            membersInjected = true;
            AppGraph graph = ((AppBindings) (ComparisonFragmentInjector) produce()).graph;
            super.advertisingManager = graph.advertisingManagerProvider.get();
            advertisingManager = graph.advertisingManagerProvider.get();
        }
    }

    /**
     * Returns null only while there is no base context and contextReady is false. Otherwise it
     * returns the wrapper from ensureInjected. Once contextReady is true, the wrapper made earlier
     * keeps coming back even after detachment.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureInjected();
            return injectedContext;
        }
    }

    /**
     * The wrapper is built from the base context the first time only, and contextReady is fixed at
     * that moment from WeatherUtils; later calls leave both unchanged.
     */
    public final void ensureInjected() {
        if (injectedContext == null) {
            injectedContext = new InflaterContextWrapper(super.getContext(), this);
            contextReady = WeatherUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        injectAdvertisingManager();
    }

    /**
     * The check fails when an earlier attach already wrapped a different activity, so an instance
     * cannot be re-attached to a new host with its old wrapper still in place.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(injectedContext == null || FragmentComponentManager.unwrapContext(injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectAdvertisingManager();

    }

    /**
     * Clones the inflater with an InflaterContextWrapper, so views inflated by this fragment see
     * the wrapped context instead of the plain one.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    /**
     * Each time the fragment becomes visible, it asks every ad view that exists to load again. The
     * null checks cover calls made before onCreateView, and the banner, which may never be bound.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (spotAdsView != null) {
                spotAdsView.loadAd(advertisingManager);
            }
            if (firstBigAdsView != null) {
                firstBigAdsView.loadAd(advertisingManager);
            }
            if (secondBigAdsView != null) {
                secondBigAdsView.loadAd(advertisingManager);
            }
        }
        // Starts a new load round only when no request has been counted or none has finished. With
        // pending 2 and completed 0 it loads again and pending becomes 4; with pending 4 and
        // completed 2 it does nothing.
        if (isVisibleToUser && isAdded() && (pendingRequests == 0 || completedRequests == 0 || (pendingRequests <= 0 && completedRequests <= 0))) {
            progressBar.setVisibility(View.VISIBLE);
            loadAllEntities();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailActivity = (CompareLocationDetailActivity) getActivity();
        // The layout holds four spot slots, each with a separator, a container, a side panel and a
        // recycler, plus a progress bar and three ad views.
        rootView = inflater.inflate(R.layout.fragment_detail_compare_location, container, false);

        spotOneSeparator = rootView.findViewById(R.id.view_one);
        spotTwoSeparator = rootView.findViewById(R.id.view_two);
        spotThreeSeparator = rootView.findViewById(R.id.view_three);
        spotFourSeparator = rootView.findViewById(R.id.view_four);
        progressBar = rootView.findViewById(R.id.progress);

        spotOneContainer = rootView.findViewById(R.id.spot_one_container);
        // The side panel of each slot holds the spot title and three column labels, filled once
        // here with the current unit preferences.
        LinearLayout spotOneLayout = rootView.findViewById(R.id.spot_one_side);
        spotOneTitle = spotOneLayout.findViewById(R.id.wind_location_textview);
        setSideWindLabels(spotOneLayout.findViewById(R.id.side_wind_vitesse), spotOneLayout.findViewById(R.id.side_wind_rafales), spotOneLayout.findViewById(R.id.side_wind_direction));

        spotOneRecycler = rootView.findViewById(R.id.spot_one_recycler);
        // Horizontal LinearLayoutManagers let each slot's forecast scroll sideways; the four lists
        // are kept in step by the listeners attached below.
        spotOneRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        spotTwoContainer = rootView.findViewById(R.id.spot_two_container);
        LinearLayout spotTwoLayout = rootView.findViewById(R.id.spot_two_side);
        spotTwoTitle = spotTwoLayout.findViewById(R.id.wind_location_textview);
        setSideWindLabels(spotTwoLayout.findViewById(R.id.side_wind_vitesse), spotTwoLayout.findViewById(R.id.side_wind_rafales), spotTwoLayout.findViewById(R.id.side_wind_direction));

        spotTwoRecycler = rootView.findViewById(R.id.spot_two_recycler);
        spotTwoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        spotThreeContainer = rootView.findViewById(R.id.spot_three_container);
        LinearLayout spotThreeLayout = rootView.findViewById(R.id.spot_three_side);
        spotThreeTitle = spotThreeLayout.findViewById(R.id.wind_location_textview);
        setSideWindLabels(spotThreeLayout.findViewById(R.id.side_wind_vitesse), spotThreeLayout.findViewById(R.id.side_wind_rafales), spotThreeLayout.findViewById(R.id.side_wind_direction));

        spotThreeRecycler = rootView.findViewById(R.id.spot_three_recycler);
        spotThreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        spotFourContainer = rootView.findViewById(R.id.spot_four_container);
        LinearLayout spotFourLayout = rootView.findViewById(R.id.spot_four_side);
        spotFourTitle = spotFourLayout.findViewById(R.id.wind_location_textview);
        setSideWindLabels(spotFourLayout.findViewById(R.id.side_wind_vitesse), spotFourLayout.findViewById(R.id.side_wind_rafales), spotFourLayout.findViewById(R.id.side_wind_direction));

        spotFourRecycler = rootView.findViewById(R.id.spot_four_recycler);
        spotFourRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The banner is bound only when this check on the context returns false; otherwise
        // spotAdsView stays null, which the null check in setUserVisibleHint and the identity
        // comparisons in onAdShown and onAdHidden handle.
        if (!com.bumptech.glide.e_2.H(getContext())) {
            spotAdsView = rootView.findViewById(R.id.ads_view_detail_compare_spot);
            spotAdsView.setAdLoadedListener(this);
            spotAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5);
            // Every ad view starts GONE and only turns visible when onAdShown reports it for that
            // view.
            spotAdsView.setVisibility(View.GONE);
            registerAdView(spotAdsView);
        }

        // First big MultiAdsView
        firstBigAdsView = rootView.findViewById(R.id.ads_view_detail_compare_spot_first_big_multi_ads_view);
        firstBigAdsView.setAdLoadedListener(this);
        firstBigAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12);
        firstBigAdsView.setVisibility(View.GONE);
        registerAdView(firstBigAdsView);

        // Second big MultiAdsView
        secondBigAdsView = rootView.findViewById(R.id.ads_view_detail_compare_spot_secound_big_multi_ads_view);
        secondBigAdsView.setAdLoadedListener(this);
        secondBigAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_13);
        secondBigAdsView.setVisibility(View.GONE);
        registerAdView(secondBigAdsView);

        // Slots map to indices 0 to 3 in order, and the same index goes to the touch listener, the
        // scroll listener and both callbacks of a slot.
        spotOneRecycler.setOnTouchListener(new ScrollSyncTouchListener(this, 0));
        spotTwoRecycler.setOnTouchListener(new ScrollSyncTouchListener(this, 1));
        spotThreeRecycler.setOnTouchListener(new ScrollSyncTouchListener(this, 2));
        spotFourRecycler.setOnTouchListener(new ScrollSyncTouchListener(this, 3));
        spotOneRecycler.addOnScrollListener(new ScrollSyncListener(this, 0));
        spotTwoRecycler.addOnScrollListener(new ScrollSyncListener(this, 1));
        spotThreeRecycler.addOnScrollListener(new ScrollSyncListener(this, 2));
        spotFourRecycler.addOnScrollListener(new ScrollSyncListener(this, 3));
        spotOneCallback = new BulletinLoadCallback(this, 0);
        spotOneErrorCallback = new BulletinRefreshCallback(this, 0);
        spotTwoCallback = new BulletinLoadCallback(this, 1);
        spotTwoErrorCallback = new BulletinRefreshCallback(this, 1);
        spotThreeCallback = new BulletinLoadCallback(this, 2);
        spotThreeErrorCallback = new BulletinRefreshCallback(this, 2);
        spotFourCallback = new BulletinLoadCallback(this, 3);
        spotFourErrorCallback = new BulletinRefreshCallback(this, 3);
        return rootView;
    }

    /**
     * Loads only when the request counts allow it, as in setUserVisibleHint, and loadMode equals
     * dateMode. The callbacks built in onCreateView already exist at this point.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ((pendingRequests == 0 || completedRequests == 0 || (pendingRequests <= 0 && completedRequests <= 0)) && loadMode == dateMode) {
            progressBar.setVisibility(View.VISIBLE);
            loadAllEntities();
        }
    }

    /**
     * Compares by identity to find which ad view loaded. The visibility change is posted to the
     * activity's UI thread, and views that are already visible are left untouched.
     */
    @Override
    public final void onAdShown(final MultiAdsView advertisingView) {
        if (advertisingView == spotAdsView && spotAdsView.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spotAdsView.setVisibility(View.VISIBLE);
                }
            });
        }

        if (advertisingView == firstBigAdsView && firstBigAdsView.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    firstBigAdsView.setVisibility(View.VISIBLE);
                }
            });
        }
        if (advertisingView == secondBigAdsView && secondBigAdsView.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    secondBigAdsView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Hides only the view that is reported and only when it is visible; unlike onAdShown it
     * changes visibility on the calling thread.
     */
    @Override
    public final void onAdHidden(MultiAdsView advertisingView) {
        if (advertisingView == spotAdsView && spotAdsView.getVisibility() == View.VISIBLE) {
            spotAdsView.setVisibility(View.GONE);
        }
        if (advertisingView == firstBigAdsView && firstBigAdsView.getVisibility() == View.VISIBLE) {
            firstBigAdsView.setVisibility(View.GONE);
        }

        if (advertisingView == secondBigAdsView && secondBigAdsView.getVisibility() == View.VISIBLE) {
            secondBigAdsView.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped when the fragment is no longer added. Hiding the progress bar here does not depend
     * on the request counts.
     */
    @Override
    public final void onEmptyResult() {
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
        detailActivity.showErrorSnackbar(detailActivity.getString(R.string.error_data_load));
    }

    /**
     * Hands the error to a TaskRunnable run on the activity's UI thread; the request counts are
     * not changed here.
     */
    @Override
    public final void onError(final VolleyError error) {
        if (!isAdded()) return;
        detailActivity.runOnUiThread(new TaskRunnable(16, this, error));
    }

    /**
     * A COASTAL_ZONE entity is fetched by zone id with the second callback, and any other type by
     * spot id and type id with the first. The fragment itself is the failure callback in both
     * cases, and pendingRequests goes up only when a request is sent.
     */
    public final void loadEntityBulletin(final Entity entity, SuccessCallback forecastCallback, SuccessCallback coastalCallback) {
        if (entity != null) {
            if (entity.getEntityType() == EntityType.COASTAL_ZONE) {
                DataManager.getInstance().fetchZoneForecasts(entity.getId(), coastalCallback, this);
            } else {
                DataManager.getInstance().fetchSpotForecasts(entity.getId(), entity.getEntityType().getId(), forecastCallback, this);
            }
            pendingRequests++;
        }
    }

    /**
     * Each label reads "<label> (<unit short name>)", using the speed unit for force and gusts and
     * the angle unit for direction. Because the units are read at view creation, a unit change
     * only shows after the view is created again.
     */
    public final void setSideWindLabels(TextView vitesse, TextView rafales, TextView direction) {
        vitesse.setText(getActivity().getString(R.string.bulletin_side_wind_force) + " (" + UnitPreferences.getInstance().getSpeedUnit().getShortName(getContext()) + ")");
        rafales.setText(getActivity().getString(R.string.bulletin_side_wind_max_force) + " (" + UnitPreferences.getInstance().getSpeedUnit().getShortName(getContext()) + ")");

        direction.setText(getActivity().getString(R.string.bulletin_side_wind_direction) + " (" + UnitPreferences.getInstance().getAngleUnit().getShortName(getContext()) + ")");
    }

    /**
     * Sends up to four requests in slot order. With entities one and two set and three and four
     * null, pendingRequests rises by 2.
     */
    public final void loadAllEntities() {
        loadEntityBulletin(entityOne, spotOneCallback, spotOneErrorCallback);
        loadEntityBulletin(entityTwo, spotTwoCallback, spotTwoErrorCallback);
        loadEntityBulletin(entityThree, spotThreeCallback, spotThreeErrorCallback);
        loadEntityBulletin(entityFour, spotFourCallback, spotFourErrorCallback);
    }

    /**
     * Does nothing once the fragment is detached. Each call builds a new ForecastFormatter and
     * CompareSpotDayAdapter, which replace the list's previous adapter. The slot's container and
     * separator are made visible only here, when its bulletin is shown. The cast relies on
     * getContext returning the InflaterContextWrapper.
     */
    public static void showSpotOne(CompareSpotsFragment compareSpotsFragment, BulletinV20 bulletinV20) {
        if (!compareSpotsFragment.isAdded()) {
            return;
        }
        Entity entity = compareSpotsFragment.entityOne;
        Date date = compareSpotsFragment.dateMode == 0 ? new Date() : compareSpotsFragment.date;
        ForecastFormatter forecastFormatter = new ForecastFormatter(bulletinV20, entity, date, (ContextWrapper) compareSpotsFragment.getContext(), compareSpotsFragment.bulletinListener);
        compareSpotsFragment.spotOneContainer.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotOneSeparator.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotOneTitle.setText(compareSpotsFragment.entityOne.getDisplayName());
        CompareSpotDayAdapter compareSpotDayAdapter = new CompareSpotDayAdapter(compareSpotsFragment.getActivity(), forecastFormatter.items, forecastFormatter, compareSpotsFragment.dateMode);
        compareSpotsFragment.spotOneRecycler.setAdapter(compareSpotDayAdapter);
    }

    /**
     * Same steps as showSpotOne, applied to the second slot's entity, views and list.
     */
    public static void showSpotTwo(CompareSpotsFragment compareSpotsFragment, BulletinV20 bulletinV20) {
        if (!compareSpotsFragment.isAdded()) {
            return;
        }
        Entity entity = compareSpotsFragment.entityTwo;
        Date date = compareSpotsFragment.dateMode == 0 ? new Date() : compareSpotsFragment.date;
        ForecastFormatter forecastFormatter = new ForecastFormatter(bulletinV20, entity, date, (ContextWrapper) compareSpotsFragment.getContext(), compareSpotsFragment.bulletinListener);
        compareSpotsFragment.spotTwoContainer.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotTwoSeparator.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotTwoTitle.setText(compareSpotsFragment.entityTwo.getDisplayName());
        CompareSpotDayAdapter compareSpotDayAdapter = new CompareSpotDayAdapter(compareSpotsFragment.getActivity(), forecastFormatter.items, forecastFormatter, compareSpotsFragment.dateMode);
        compareSpotsFragment.spotTwoRecycler.setAdapter(compareSpotDayAdapter);
    }

    /**
     * Same steps as showSpotOne, applied to the third slot's entity, views and list.
     */
    public static void showSpotThree(CompareSpotsFragment compareSpotsFragment, BulletinV20 bulletinV20) {
        if (!compareSpotsFragment.isAdded()) {
            return;
        }
        Entity entity = compareSpotsFragment.entityThree;
        Date date = compareSpotsFragment.dateMode == 0 ? new Date() : compareSpotsFragment.date;
        ForecastFormatter forecastFormatter = new ForecastFormatter(bulletinV20, entity, date, (ContextWrapper) compareSpotsFragment.getContext(), compareSpotsFragment.bulletinListener);
        compareSpotsFragment.spotThreeContainer.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotThreeSeparator.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotThreeTitle.setText(compareSpotsFragment.entityThree.getDisplayName());
        CompareSpotDayAdapter compareSpotDayAdapter = new CompareSpotDayAdapter(compareSpotsFragment.getActivity(), forecastFormatter.items, forecastFormatter, compareSpotsFragment.dateMode);
        compareSpotsFragment.spotThreeRecycler.setAdapter(compareSpotDayAdapter);
    }

    /**
     * Same steps as showSpotOne, applied to the fourth slot's entity, views and list.
     */
    public static void showSpotFour(CompareSpotsFragment compareSpotsFragment, BulletinV20 bulletinV20) {
        if (!compareSpotsFragment.isAdded()) {
            return;
        }
        Entity entity = compareSpotsFragment.entityFour;
        Date date = compareSpotsFragment.dateMode == 0 ? new Date() : compareSpotsFragment.date;
        ForecastFormatter forecastFormatter = new ForecastFormatter(bulletinV20, entity, date, (ContextWrapper) compareSpotsFragment.getContext(), compareSpotsFragment.bulletinListener);
        compareSpotsFragment.spotFourContainer.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotFourSeparator.setVisibility(View.VISIBLE);
        compareSpotsFragment.spotFourTitle.setText(compareSpotsFragment.entityFour.getDisplayName());
        CompareSpotDayAdapter compareSpotDayAdapter = new CompareSpotDayAdapter(compareSpotsFragment.getActivity(), forecastFormatter.items, forecastFormatter, compareSpotsFragment.dateMode);
        compareSpotsFragment.spotFourRecycler.setAdapter(compareSpotDayAdapter);
    }

    /**
     * Hides the progress bar only when both counts are exactly equal. With two requests pending,
     * the first call gives 1 of 2 and keeps it shown, and the second gives 2 of 2 and hides it; a
     * request whose finish is never counted leaves it showing.
     */
    public static void onRequestFinished(CompareSpotsFragment compareSpotsFragment) {
        compareSpotsFragment.completedRequests++;
        if (compareSpotsFragment.pendingRequests == compareSpotsFragment.completedRequests) {
            compareSpotsFragment.progressBar.setVisibility(View.GONE);
        }
    }
}
