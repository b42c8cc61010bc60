/*
 * Displays a list of semaphore observations in a vertical RecyclerView, along with two ad slots, a
 * row that opens PelneTroActivity, and a forecast map row that first goes through a purchase flow.
 * The observation list arrives through the newInstance arguments and is handed to
 * SemaphoreForecastAdapter in initViews, together with the inflated top and bottom ad views. When
 * an ad finishes loading, onAdLoadedCompleted flags it visible in the adapter and refreshes the
 * list. The host drives the later steps by calling notifyDataChanged, hideProgressBar and
 * dataLoaded, and it must be a SemaphoreForecastActivity because initViews casts to that class.
 * The map row's visibility follows the map settings from the view model.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.InteractiveMapSettings;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.activities.PelneTroActivity;
import com.zenvitix.marine.androidapp.adapters.SemaphoreForecastAdapter;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.zenvitix.marine.androidapp.ui.purchase.Purchase;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import com.zenvitix.marine.androidapp.ui.semaphore.SemaphoreForecastFragmentViewModel;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.bulletin.Observation;
import com.eldetra.component.map.data.network.model.parameters.LatLng;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Receives load results from both MultiAdsView instances and handles clicks on the semaphore row
 * and the forecast map row.
 */
@AndroidEntryPoint
public class SemaphoreForecastFragment extends Hilt_SemaphoreForecastFragment implements MultiAdsView.AdLoadedListener, View.OnClickListener {
    private static final String TAG = "SemaphoreEntityFragment";

    /**
     * Bundle key under which newInstance stores the observation list and onCreate reads it back.
     */
    private static final String ARG_CONTENT_LIST = "content_list";
    private LinearLayoutManager mLinearLayoutManager;
    private View mRootView;
    private RecyclerView mRecyclerView;
    private SemaphoreForecastAdapter mSemaphoreForecastAdapter;

    private LinearLayout mSemaphoreLayout;
    private LinearLayout mForecastMapLayout;
    /**
     * Observation list read from the arguments in onCreate and passed to the adapter; whether it
     * is empty when the view is built decides whether the loading indicator stays up.
     */
    private ArrayList<Observation> mObservationArrayList;
    private ProgressBar mProgressBar;
    private TextView mLoadingTextView;
    private MultiAdsView mTopAdView;
    private MultiAdsView mBottomAdView;
    private LinearLayout mSemaphoreBulletinMore;
    /**
     * Horizontal margin in pixels from ScreenUtils, applied to the "more" container only on large
     * screens.
     */
    private int mMagicMargin;
    private View MForecastMapSeperator;
    private SemaphoreForecastFragmentViewModel viewModel;

    /**
     * Purchase launcher registered in onCreate, so it exists before the user can tap the forecast
     * map row that launches it.
     */
    ActivityResultLauncher<PurchasePlacement> purchase;
    // Set by SemaphoreForecastFragment_MembersInjector.
    com.zenvitix.marine.core.data.datastore.AppDataStore appDataStore;


    public SemaphoreForecastFragment()  {

    }

    /**
     * The list is stored as a Serializable in the arguments Bundle, which the framework restores
     * when the fragment is recreated, so onCreate can read it again under the same key.
     */
    public static SemaphoreForecastFragment newInstance(ArrayList<Observation> observationArrayList) {
        SemaphoreForecastFragment fragment = new SemaphoreForecastFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTENT_LIST, observationArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives view recreation and keeps
        // supplying the map settings observed in onCreateView.
        viewModel = new ViewModelProvider(this).get(SemaphoreForecastFragmentViewModel.class);
        purchase = registerForActivityResult(new Purchase(), result -> {
            // The map opens only when the purchase completed for the forecast-map placement; a
            // result that is not complete, or that belongs to another placement, does nothing.
            if (result.isComplete() && result.getPlacement() == PurchasePlacement.FORECAST_MAP_FORECAST) {
                FragmentActivity activity = requireActivity();
                // The map intent is built from the host's latitude and longitude, so nothing opens
                // if the host is not a SemaphoreForecastActivity.
                if (activity instanceof SemaphoreForecastActivity) {
                    var forecastActivity = (SemaphoreForecastActivity) activity;
                    double latitude = forecastActivity.getLatitude();
                    double longitude = forecastActivity.getLongitude();
                    var intent = InteractiveMapActivity.Companion.getIntent(requireContext(), new LatLng(latitude, longitude));
                    startActivity(intent);
                }
            }
        });
        if (getArguments() != null) {
            mObservationArrayList = (ArrayList<Observation>) getArguments().getSerializable(ARG_CONTENT_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_semaphore_forecast, container, false);
        initViews();
        // The observer is bound to the view lifecycle, so each new view receives the current
        // settings once started. By then initViews has assigned mForecastMapLayout.
        viewModel.getMapSettings().observe(getViewLifecycleOwner(), new Observer<InteractiveMapSettings>() {
            @Override
            public void onChanged(InteractiveMapSettings interactiveMapSettings) {
                // setVisible switches the map row between VISIBLE and GONE according to the
                // settings' enabled flag.
                ViewKt.setVisible(mForecastMapLayout, interactiveMapSettings.getIsEnable());
            }
        });
        return mRootView;
    }

    private void initViews() {
        // This margin comes from the app's own ScreenUtils; the large-screen check further down
        // uses the core module's ScreenUtils instead.
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getContext());
        mProgressBar = mRootView.findViewById(R.id.loading_progressbar);
        mLoadingTextView = mRootView.findViewById(R.id.loading_textview);

        mRecyclerView = mRootView.findViewById(R.id.forecast_recyclerview);

        mLinearLayoutManager =
                new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // banner top ad
        View topAdView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_ad_banner, mRecyclerView, false);
        // On large screens the top banner view is still inflated and passed to the adapter, but
        // mTopAdView stays null, so no ad is requested for it.
        if (!ScreenUtils.isScreenLarge(getActivity())) {
            mTopAdView = topAdView.findViewById(R.id.multi_ads_view);
            mTopAdView.setAdLoadedListener(this);
            mTopAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
        }

        // editorial ad
        View bottomAdView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_ad_editor, mRecyclerView, false);
        mBottomAdView = bottomAdView.findViewById(R.id.multi_ads_view);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);

        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The cast assumes the host is a SemaphoreForecastActivity; any other host throws
        // ClassCastException here. The host's isBouy flag is passed to the adapter as well.
        mSemaphoreForecastAdapter = new SemaphoreForecastAdapter(getActivity(), bottomAdView, topAdView,
                mObservationArrayList, ((SemaphoreForecastActivity) getActivity()).isBouy());

        mSemaphoreLayout = mRootView.findViewById(R.id.semaphore_map_layout);
        mSemaphoreLayout.setOnClickListener(this);
        MForecastMapSeperator = mRootView.findViewById(R.id.forecast_map_separator);

        mForecastMapLayout = mRootView.findViewById(R.id.forecast_map_layout);
        mForecastMapLayout.setOnClickListener(this);

        mSemaphoreBulletinMore = mRootView.findViewById(R.id.semaphore_bulletin_more_container);
        // On large screens the "more" container gets the margin on its left and right, with none
        // at top or bottom. For example, a 48 px margin gives 48 px on each side.
        if (com.zenvitix.marine.core.utils.ScreenUtils.isScreenLarge(getContext())) {
            ScreenUtils.getsINSTANCE().setMargins(mSemaphoreBulletinMore, mMagicMargin, 0, mMagicMargin, 0);
        }

        mRecyclerView.setAdapter(mSemaphoreForecastAdapter);

        // An empty list keeps the progress bar and loading text showing and hides the list until
        // notifyDataChanged runs. INVISIBLE, unlike GONE, keeps the list's space. A non-empty list
        // hides the loading indicators at once.
        if (mObservationArrayList.isEmpty()) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the change through runOnUiThread so the adapter is updated on the main thread. If the
     * fragment has no activity, the top ad's visibility flag is never set.
     */
    private void showTopAd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSemaphoreForecastAdapter.setTopAdVisible(true);
                    mSemaphoreForecastAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Same as showTopAd, but for the editorial ad at the bottom.
     */
    private void showBottomAd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSemaphoreForecastAdapter.setBottomAdVisible(true);
                    mSemaphoreForecastAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Refreshes the whole adapter and shows the list that initViews hid when it started empty. It
     * must be called after onCreateView, because both fields are null before then.
     */
    public void notifyDataChanged() {
        mSemaphoreForecastAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before the view exists, because mProgressBar is only set in initViews. The
     * loading text is assigned at the same time, so one null check covers both.
     */
    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the "more" container. When the host's isParentPelneTro returns true, it also hides the
     * semaphore row and its separator.
     */
    public void dataLoaded() {
        if (mSemaphoreBulletinMore != null) {
            mSemaphoreBulletinMore.setVisibility(View.VISIBLE);
        }

        if (getActivity() != null && ((SemaphoreForecastActivity) getActivity()).isParentPelneTro()) {
            mSemaphoreLayout.setVisibility(View.GONE);
            MForecastMapSeperator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Matches the caller by identity against the two stored ad views; a callback from any
        // other view is ignored.
        if (multiAdsView == mTopAdView) {
            showTopAd();
        } else if (multiAdsView == mBottomAdView) {
            showBottomAd();
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    @Override
    public void onClick(View v) {
        // Branches on the view id, which matches the two rows that initViews registered this
        // fragment on.
        int id = v.getId();
        if (id == R.id.semaphore_map_layout) {
            var context = requireContext();
            Intent pelneTroIntent = new Intent(getActivity(), PelneTroActivity.class);
            context.startActivity(pelneTroIntent);
        } else if (id == R.id.forecast_map_layout) {
            // The map is not opened here; the purchase flow runs first, and the result callback
            // registered in onCreate opens the map when it completes.
            purchase.launch(PurchasePlacement.FORECAST_MAP_FORECAST);
        }
    }
}
