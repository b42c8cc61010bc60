/*
 * Shows a side-by-side forecast comparison of up to four locations read from the host activity's
 * intent, each in its own titled row holding a horizontal list. onCreateView reads the four
 * entities, finds the row views, links the rows' scrolling, shows the activity's progress dialog,
 * then asks DataManager for one bulletin per entity, choosing the spot or coastal-zone request by
 * the entity's runtime type. Each bulletin comes back through a slot-specific listener into the
 * matching manageBulletinResponse method, which fills that slot's model list, reveals its row and
 * attaches a new AlbeNixAdapter. The dialog is dismissed once the response count reaches the
 * request count. Tapping an item opens CompareLocationDetailActivity with the same entities and
 * the tapped index, and three ad views appear or hide as their ads load or fail.
 */
package com.zenvitix.marine.androidapp.compare.location.snap;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import app.ui.BaseMeteoActivity;
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.ArrayList;
import java.util.Date;

/**
 * Besides being the fragment, it acts as the ad load listener for the three MultiAdsView fields
 * and as the DataManager error listener passed with every bulletin request in
 * startBulletinRequest; onClick has an empty body.
 */
public class CompareLocationSnapFragment extends AbstractFragment implements View.OnClickListener, MultiAdsView.AdLoadedListener, DataManager.ErrorListener {
    private static final String TAG = "CompareLocationSnapFragment";

    /**
     * Takes no arguments: every input is read later in initData from the host activity's intent
     * extras, not from fragment arguments.
     */
    public static CompareLocationSnapFragment newInstance() {
        return new CompareLocationSnapFragment();
    }

    private View mRootView;
    /**
     * Host activity, cast in onCreateView; used to show and dismiss the progress dialog and to
     * show error feedback.
     */
    private CompareLocationSnapActivity mActivity;

    /**
     * Each of the four slots owns a container, a title, a subtitle and a horizontal RecyclerView;
     * this code sets a container visible only once that slot's bulletin yields at least one
     * forecast.
     */
    private LinearLayout mSpotOneContainer;
    private RecyclerView mSpotOneRecycler;
    private TextView mSpotOneTitle;
    private TextView mSpotOneSubTitle;

    private LinearLayout mSpotTwoContainer;
    private RecyclerView mSpotTwoRecycler;
    private TextView mSpotTwoTitle;
    private TextView mSpotTwoSubTitle;

    private LinearLayout mSpotThreeContainer;
    private RecyclerView mSpotThreeRecycler;
    private TextView mSpotThreeTitle;
    private TextView mSpotThreeSubTitle;

    private LinearLayout mSpotFourContainer;
    private RecyclerView mSpotFourRecycler;
    private TextView mSpotFourTitle;
    private TextView mSpotFourSubTitle;

    // Advertising
    private MultiAdsView mSnapCompareSpotTopAdv;
    private MultiAdsView mSnapCompareSpotBottomFirstAdv;
    private MultiAdsView mSnapCompareSpotBottomSecoundAdv;

    /**
     * Loaded once in initData and handed to every BulletinContentDescriptionV20 built from a
     * response.
     */
    private ForecastReference mForecastReference;
    /**
     * One list per slot, filled from that slot's bulletin forecasts; responses append to these
     * lists and nothing here clears them.
     */
    private ArrayList<AlbeNixModel> mModelOne = new ArrayList<>();
    private ArrayList<AlbeNixModel> mModelTwo = new ArrayList<>();
    private ArrayList<AlbeNixModel> mModelThree = new ArrayList<>();
    private ArrayList<AlbeNixModel> mModelFour = new ArrayList<>();

    /**
     * Reassigned on every bulletin response, so it holds only the adapter built most recently;
     * each RecyclerView keeps its own adapter.
     */
    private AlbeNixAdapter mAdaptor;
    /**
     * Two listeners per slot, one typed for Spot bulletins and one for CoastalZone bulletins,
     * because DataManager's two request methods deliver different bulletin types; both of a slot
     * route to the same manageBulletinResponse method. They must be built before
     * startBulletinRequest passes them in.
     */
    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListenerOne;
    private DataManager.Listener<BulletinV20<CoastalZone>> mCoastalBulletinListenerOne;

    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListenerTwo;
    private DataManager.Listener<BulletinV20<CoastalZone>> mCoastalBulletinListenerTwo;

    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListenerThree;
    private DataManager.Listener<BulletinV20<CoastalZone>> mCoastalBulletinListenerThree;

    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListenerFour;
    private DataManager.Listener<BulletinV20<CoastalZone>> mCoastalBulletinListenerFour;
    /**
     * Entities read from the intent extras; a slot whose entity is null, or neither a Spot nor a
     * CoastalZone, gets no request, so its row is never filled.
     */
    private Entity mSpotOne;
    private Entity mSpotTwo;
    private Entity mSpotThree;
    private Entity mSpotFour;
    /**
     * Number of locations from the intent, forwarded to each adapter, to the detail screen and as
     * the third GTM level.
     */
    private int mTotalSpots;
    /**
     * Number of requests issued by startBulletinRequest, one per slot holding a Spot or
     * CoastalZone. Example: two entities and two nulls give 2, so the second counted response
     * dismisses the progress dialog.
     */
    private int mCompareCount;
    /**
     * Incremented by every bulletin response that arrives while the fragment is added, whether or
     * not it holds forecasts.
     */
    private int mCompareResponseCount;
    /**
     * The row the user last touched, one of the SPOT_*_VIEW values; it stays 0 until the first
     * touch, so no scroll is mirrored before then.
     */
    private int mCurrentView = 0;

    /**
     * Values stored in mCurrentView; they only need to differ from one another and from the
     * initial 0.
     */
    private static final int SPOT_ONE_VIEW = 1;
    private static final int SPOT_TWO_VIEW = 2;
    private static final int SPOT_THREE_VIEW = 3;
    private static final int SPOT_FOUR_VIEW = 4;

    /**
     * This is the callback passed to AlbeNixAdapter. It carries the index of the tapped item.
     */
    public interface SnapClickListener {
        /**
         * Implemented by the snapClickListener field, which uses the index as the detail screen's
         * starting position.
         */
        void onSnapClick(int clickedItemIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is any other activity.
        mActivity = (CompareLocationSnapActivity) getActivity();
        // attachToRoot is false, so the inflated view is returned for the framework to attach.
        mRootView = inflater.inflate(R.layout.fragment_snap_compare_location, container, false);
        // Order matters: initData must fill the entities before startBulletinRequest reads them,
        // initView must find the RecyclerViews before initListener attaches to them, and
        // initBulletinListeners must build the listeners before the requests pass them to
        // DataManager.
        initData();
        initView();
        initListener();
        // Shown before any request is issued; a counted response, or either error callback,
        // dismisses it.
        mActivity.initAndShowProgressDialog();
        initBulletinListeners();
        startBulletinRequest();

        // GTM Tracking
        sendGTMEvent();
        return mRootView;
    }

    /**
     * If the intent or its extras are missing, all four entities stay null and mTotalSpots stays
     * 0, so startBulletinRequest issues no request.
     */
    private void initData() {
        // initializes the data
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            mSpotOne = bundle.getParcelable("compare_location_spot_one");
            mSpotTwo = bundle.getParcelable("compare_location_spot_two");
            mSpotThree = bundle.getParcelable("compare_location_spot_three");
            mSpotFour = bundle.getParcelable("compare_location_spot_four");
            // Bundle.getInt returns 0 when the key is absent.
            mTotalSpots = bundle.getInt("total_locations_to_compare");
        }
        mForecastReference = ForecastReference.loadDefaultForecastReference(getContext());
    }

    /**
     * Only finds views and sets layout managers; no adapter is attached here, because each
     * RecyclerView gets its adapter when its bulletin arrives.
     */
    private void initView() {
        initSpotOneRecyclerView();
        initSpotTwoRecyclerView();
        initSpotThreeRecyclerView();
        initSpotFourRecyclerView();
        initAdv();
    }

    private void initSpotOneRecyclerView() {
        //Layout
        mSpotOneContainer = mRootView.findViewById(R.id.spot_one_container);
        // Name
        mSpotOneTitle = mRootView.findViewById(R.id.spot_one_title);
        // Entity type
        mSpotOneSubTitle = mRootView.findViewById(R.id.spot_one_sub_title);
        mSpotOneRecycler = mRootView.findViewById(R.id.spot_one_recycler);
        // Horizontal and not reversed, so the rows can be kept in step by mirroring horizontal dx
        // offsets in initListener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotOneRecycler.setLayoutManager(layoutManager);
    }

    private void initSpotTwoRecyclerView() {
        //Layout
        mSpotTwoContainer = mRootView.findViewById(R.id.spot_two_container);
        // Name
        mSpotTwoTitle = mRootView.findViewById(R.id.spot_two_title);
        // Entity type
        mSpotTwoSubTitle = mRootView.findViewById(R.id.spot_two_sub_title);
        mSpotTwoRecycler = mRootView.findViewById(R.id.spot_two_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotTwoRecycler.setLayoutManager(layoutManager);
    }

    private void initSpotThreeRecyclerView() {
        //Layout
        mSpotThreeContainer = mRootView.findViewById(R.id.spot_three_container);
        // Name
        mSpotThreeTitle = mRootView.findViewById(R.id.spot_three_title);
        // Entity type
        mSpotThreeSubTitle = mRootView.findViewById(R.id.spot_three_sub_title);
        mSpotThreeRecycler = mRootView.findViewById(R.id.spot_three_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotThreeRecycler.setLayoutManager(layoutManager);
    }

    private void initSpotFourRecyclerView() {
        //Layout
        mSpotFourContainer = mRootView.findViewById(R.id.spot_four_container);
        // Name
        mSpotFourTitle = mRootView.findViewById(R.id.spot_four_title);
        // Entity type
        mSpotFourSubTitle = mRootView.findViewById(R.id.spot_four_sub_title);
        mSpotFourRecycler = mRootView.findViewById(R.id.spot_four_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotFourRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Every ad view starts GONE and becomes visible only in onAdLoadedCompleted. The top banner is
     * looked up only when the screen is not large, so on large screens mSnapCompareSpotTopAdv
     * stays null and never equals a real view in the ad callbacks.
     */
    private void initAdv() {
        // Top banner (small screen devices only)
        if (!(ScreenUtils.isScreenLarge(getContext()))) {
            mSnapCompareSpotTopAdv = (MultiAdsView) mRootView.findViewById(R.id.ads_view_snap_compare_spot);
            mSnapCompareSpotTopAdv.setAdLoadedListener(this);
            mSnapCompareSpotTopAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
            mSnapCompareSpotTopAdv.setVisibility(View.GONE);
            // Each ad view is also passed to addNewMultiAdsViewToActivity, inherited from
            // AbstractFragment.
            addNewMultiAdsViewToActivity(mSnapCompareSpotTopAdv);
        }

        // Bottom
        mSnapCompareSpotBottomFirstAdv = mRootView.findViewById(R.id.ads_view_snap_compare_spot_first_big_multi_ads_view);
        mSnapCompareSpotBottomFirstAdv.setAdLoadedListener(this);
        mSnapCompareSpotBottomFirstAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        mSnapCompareSpotBottomFirstAdv.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mSnapCompareSpotBottomFirstAdv);

        mSnapCompareSpotBottomSecoundAdv = mRootView.findViewById(R.id.ads_view_snap_compare_spot_secound_big_multi_ads_view);
        mSnapCompareSpotBottomSecoundAdv.setAdLoadedListener(this);
        mSnapCompareSpotBottomSecoundAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_13, false);
        mSnapCompareSpotBottomSecoundAdv.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mSnapCompareSpotBottomSecoundAdv);
    }

    /**
     * Links the four rows so that scrolling one moves the other three by the same horizontal
     * distance.
     */
    private void initListener() {
        // Touch listeners only record which row the user is touching; returning false leaves the
        // event unconsumed, so the RecyclerView still scrolls as usual.
        mSpotOneRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCurrentView = SPOT_ONE_VIEW;
                return false;
            }
        });
        mSpotTwoRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCurrentView = SPOT_TWO_VIEW;
                return false;
            }
        });
        mSpotThreeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCurrentView = SPOT_THREE_VIEW;
                return false;
            }
        });
        mSpotFourRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCurrentView = SPOT_FOUR_VIEW;
                return false;
            }
        });

        mSpotOneRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the row last touched forwards its dx. Its scrollBy calls fire onScrolled on
                // the other rows too, but there mCurrentView does not match, so the mirroring does
                // not echo back. Example: dragging row two by 40 pixels sets mCurrentView to 2,
                // row two's listener scrolls rows one, three and four by 40, and their own
                // listeners do nothing. Vertical dy is ignored and 0 is passed.
                if (mCurrentView == SPOT_ONE_VIEW) {
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotTwoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_TWO_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotThreeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_THREE_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotFourRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_FOUR_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                }
            }
        });
    }

    /**
     * Creates eight listeners, two per slot; each only forwards the bulletin to its slot's
     * manageBulletinResponse method, so Spot and CoastalZone results for a slot are handled the
     * same way.
     */
    private void initBulletinListeners() {
        // Bulletin listeners
        this.mSpotBulletinListenerOne = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseOne(response);
            }
        };
        this.mCoastalBulletinListenerOne = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseOne(response);
            }
        };
        this.mSpotBulletinListenerTwo = new DataManager.Listener<BulletinV20<Spot>>() {

            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseTwo(response);
            }
        };
        this.mCoastalBulletinListenerTwo = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseTwo(response);
            }
        };
        this.mSpotBulletinListenerThree = new DataManager.Listener<BulletinV20<Spot>>() {

            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseThree(response);
            }
        };
        this.mCoastalBulletinListenerThree = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseThree(response);
            }
        };
        this.mSpotBulletinListenerFour = new DataManager.Listener<BulletinV20<Spot>>() {

            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseFour(response);
            }
        };
        this.mCoastalBulletinListenerFour = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseFour(response);
            }
        };
    }

    /**
     * Takes a raw BulletinV20 so both the Spot and the CoastalZone listener of slot one can call
     * it. The other three manageBulletinResponse methods repeat these steps with their own entity,
     * model list, row views and RecyclerView.
     */
    private void manageBulletinResponseOne(BulletinV20 bulletin){
        // A response can arrive after the fragment is detached; returning here skips the counter
        // as well as all view work and getContext use.
        if (!isAdded())
            return;

        mCompareResponseCount++;
        // The response is counted before any content check, so a bulletin with no forecasts still
        // counts toward dismissing the dialog. Example: with 3 requests, the third counted
        // response makes both counts 3 and dismisses it.
        if(mCompareCount == mCompareResponseCount){
            mActivity.dismissAlertDialog();
        }

        // Creates the bulletin description object
        BulletinContentDescriptionV20 bulletinContentDescriptionV20 = new BulletinContentDescriptionV20(bulletin, mSpotOne, new Date(), getContext(), mForecastReference);
        // Each Forecast in the description's simple list becomes one AlbeNixModel, that is one
        // item in the row.
        for (Forecast forecast : bulletinContentDescriptionV20.getForecastSimpleList()) {
            mModelOne.add(new AlbeNixModel(forecast));
        }

        // Checks that the model is initialized
        if (mModelOne.isEmpty())
            return;

        // The title is the entity's display name and the subtitle its localized type from
        // getEntityTypeName.
        mSpotOneContainer.setVisibility(View.VISIBLE);
        mSpotOneTitle.setText(mSpotOne.getDisplayName());
        mSpotOneSubTitle.setText(getEntityTypeName(mSpotOne));

        // Creates the adaptor
        mAdaptor = new AlbeNixAdapter(getContext(), mModelOne, bulletinContentDescriptionV20, mSpotOne, mSpotTwo, mSpotThree, mSpotFour, snapClickListener, mTotalSpots);
        // The adapter gets this slot's models and description, plus all four entities, the total
        // and snapClickListener, which opens the detail screen for a tapped index.
        mSpotOneRecycler.setAdapter(mAdaptor);
    }

    private void manageBulletinResponseTwo(BulletinV20 bulletin) {
        if (!isAdded())
            return;

        mCompareResponseCount++;
        if(mCompareCount == mCompareResponseCount){
            mActivity.dismissAlertDialog();
        }

        // Creates the bulletin description object
        BulletinContentDescriptionV20 bulletinContentDescriptionV20 = new BulletinContentDescriptionV20(bulletin, mSpotTwo, new Date(), getContext(), mForecastReference);
        for (Forecast forecast : bulletinContentDescriptionV20.getForecastSimpleList()) {
            mModelTwo.add(new AlbeNixModel(forecast));
        }

        // An empty forecast list leaves row two's container and RecyclerView as they were, with no
        // adapter attached.
        if (mModelTwo.isEmpty())
            return;

        mSpotTwoContainer.setVisibility(View.VISIBLE);
        mSpotTwoTitle.setText(mSpotTwo.getDisplayName());
        mSpotTwoSubTitle.setText(getEntityTypeName(mSpotTwo));
        mAdaptor = new AlbeNixAdapter(getContext(), mModelTwo, bulletinContentDescriptionV20, mSpotOne, mSpotTwo, mSpotThree, mSpotFour, snapClickListener, mTotalSpots);
        mSpotTwoRecycler.setAdapter(mAdaptor);
    }

    private void manageBulletinResponseThree(BulletinV20 bulletin) {
        if (!isAdded())
            return;

        mCompareResponseCount++;
        if(mCompareCount == mCompareResponseCount){
            mActivity.dismissAlertDialog();
        }

        // Creates the bulletin description object
        BulletinContentDescriptionV20 bulletinContentDescriptionV20 = new BulletinContentDescriptionV20(bulletin, mSpotThree, new Date(), getContext(), mForecastReference);
        for (Forecast forecast : bulletinContentDescriptionV20.getForecastSimpleList()) {
            mModelThree.add(new AlbeNixModel(forecast));
        }

        // As in the other slots, the row is revealed and given an adapter only when at least one
        // forecast was added.
        if (mModelThree.isEmpty())
            return;

        mSpotThreeContainer.setVisibility(View.VISIBLE);
        mSpotThreeTitle.setText(mSpotThree.getDisplayName());
        mSpotThreeSubTitle.setText(getEntityTypeName(mSpotThree));
        mAdaptor = new AlbeNixAdapter(getContext(), mModelThree, bulletinContentDescriptionV20, mSpotOne, mSpotTwo, mSpotThree, mSpotFour, snapClickListener, mTotalSpots);
        mSpotThreeRecycler.setAdapter(mAdaptor);
    }

    private void manageBulletinResponseFour(BulletinV20 bulletin) {
        if (!isAdded())
            return;

        mCompareResponseCount++;
        if(mCompareCount == mCompareResponseCount){
            mActivity.dismissAlertDialog();
        }

        // Creates the bulletin description object
        BulletinContentDescriptionV20 bulletinContentDescriptionV20 = new BulletinContentDescriptionV20(bulletin, mSpotFour, new Date(), getContext(), mForecastReference);
        for (Forecast forecast : bulletinContentDescriptionV20.getForecastSimpleList()) {
            mModelFour.add(new AlbeNixModel(forecast));
        }

        if (mModelFour.isEmpty())
            return;

        mSpotFourContainer.setVisibility(View.VISIBLE);
        mSpotFourTitle.setText(mSpotFour.getDisplayName());
        mSpotFourSubTitle.setText(getEntityTypeName(mSpotFour));
        mAdaptor = new AlbeNixAdapter(getContext(), mModelFour, bulletinContentDescriptionV20, mSpotOne, mSpotTwo, mSpotThree, mSpotFour, snapClickListener, mTotalSpots);
        mSpotFourRecycler.setAdapter(mAdaptor);
    }

    /**
     * Maps the entity's type to a localized label. Returns null when the fragment is detached,
     * because getString needs an attached context, and also when the type matches none of the
     * listed cases.
     */
    private String getEntityTypeName(Entity entity) {
        if (!isAdded())
            return null;

        switch (entity.getEntityType()) {
            case HARBOUR:
                return getString(R.string.entity_type_habour);
            case MARINA:
                return getString(R.string.entity_type_marina);
            case ANCHORAGE:
                return getString(R.string.entity_type_anchorage);
            case FISHING:
                return getString(R.string.entity_type_fishing);
            case BOARDING:
                return getString(R.string.entity_type_boarding);
            case DIVING:
                return getString(R.string.entity_type_diving);
            case BEACH:
                return getString(R.string.entity_type_beach);
            case COVE:
                return getString(R.string.entity_type_cove);
            case COASTAL_ZONE:
                return getString(R.string.entity_type_coastal_zone);
            case SEMAPHORE:
                return getString(R.string.entity_type_semaphore);
            case PRIVATE_SPOT:
                return getString(R.string.entity_type_perso);
        }
        return null;
    }

    /**
     * Starts the bulletin requests
     */
    private void startBulletinRequest() {
        // instanceof chooses the request: a Spot needs its id plus its entity type as an int, a
        // CoastalZone only its id. A null entity matches neither, so it issues no request and
        // leaves mCompareCount unchanged. This fragment is the error listener for each request,
        // and mCompareCount rises only after the request call returns.
        if (mSpotOne instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotOne.getId(), ((Spot) mSpotOne).getEntityTypeInt(), mSpotBulletinListenerOne, this);
            mCompareCount++;
        } else if (mSpotOne instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotOne.getId(), mCoastalBulletinListenerOne, this);
            mCompareCount++;
        }

        if (mSpotTwo instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotTwo.getId(), ((Spot) mSpotTwo).getEntityTypeInt(), mSpotBulletinListenerTwo, this);
            mCompareCount++;
        } else if (mSpotTwo instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotTwo.getId(), mCoastalBulletinListenerTwo, this);
            mCompareCount++;
        }

        if (mSpotThree instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotThree.getId(),((Spot) mSpotThree).getEntityTypeInt(), mSpotBulletinListenerThree, this);
            mCompareCount++;
        } else if (mSpotThree instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotThree.getId(), mCoastalBulletinListenerThree, this);
            mCompareCount++;
        }
        if (mSpotFour instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotFour.getId(), ((Spot) mSpotFour).getEntityTypeInt(), mSpotBulletinListenerFour, this);
            mCompareCount++;
        } else if (mSpotFour instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotFour.getId(), mCoastalBulletinListenerFour, this);
            mCompareCount++;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerView();
    }

    private void setRecyclerView(){
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Reveals whichever ad view finished loading. The change is posted with runOnUiThread, and the
     * visibility check skips posting when the view is already visible.
     */
    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        if (multiAdsView == mSnapCompareSpotTopAdv && mSnapCompareSpotTopAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSnapCompareSpotTopAdv.setVisibility(View.VISIBLE);
                }
            });
        }
        if (multiAdsView == mSnapCompareSpotBottomFirstAdv && mSnapCompareSpotBottomFirstAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSnapCompareSpotBottomFirstAdv.setVisibility(View.VISIBLE);
                }
            });
        }

        if (multiAdsView == mSnapCompareSpotBottomSecoundAdv && mSnapCompareSpotBottomSecoundAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSnapCompareSpotBottomSecoundAdv.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView view) {
        // Hides the failed ad view if it was visible and leaves the other two unchanged.
        if (view == mSnapCompareSpotTopAdv && mSnapCompareSpotTopAdv.getVisibility() == View.VISIBLE) {
            mSnapCompareSpotTopAdv.setVisibility(View.GONE);
        }
        if (view == mSnapCompareSpotBottomFirstAdv && mSnapCompareSpotBottomFirstAdv.getVisibility() == View.VISIBLE) {
            mSnapCompareSpotBottomFirstAdv.setVisibility(View.GONE);
        }

        if (view == mSnapCompareSpotBottomSecoundAdv && mSnapCompareSpotBottomSecoundAdv.getVisibility() == View.VISIBLE) {
            mSnapCompareSpotBottomSecoundAdv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // Returns early when detached, since both the posted Runnable and mActivity's feedback
        // need a live host.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.dismissAlertDialog();
                // NetworkError, its Volley subclass NoConnectionError, and TimeoutError mean the
                // server could not be reached, so the no-connection view is shown; any other
                // VolleyError gets the generic error toast. A single error dismisses the dialog
                // even if other requests are still pending.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
                    mActivity.showNoConnectionView();
                } else {
                    mActivity.errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        // A MarineError always leads to the generic toast, never the no-connection view.
        mActivity.dismissAlertDialog();
        mActivity.errorToast();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Initialized along with the fragment, so it exists before any adapter is built, and it reads
     * the entity fields only when a tap happens.
     */
    public SnapClickListener snapClickListener = new SnapClickListener() {
        @Override
        public void onSnapClick(int clickedItemIndex) {
            // Passes on the same extra keys initData reads, plus the tapped index under
            // compare_location_detail_position, so the detail screen receives the full comparison
            // and the item to start from.
            Intent detailIntent = new Intent(getContext(), CompareLocationDetailActivity.class);
            detailIntent.putExtra("compare_location_spot_one", mSpotOne);
            detailIntent.putExtra("compare_location_spot_two", mSpotTwo);
            detailIntent.putExtra("compare_location_spot_three", mSpotThree);
            detailIntent.putExtra("compare_location_spot_four", mSpotFour);
            detailIntent.putExtra("total_locations_to_compare", mTotalSpots);
            detailIntent.putExtra("compare_location_detail_position", clickedItemIndex);
            startActivity(detailIntent);
        }
    };

    /**
     * Send GTM event
     */
    private void sendGTMEvent() {
        // Describes the screen for tracking; only level 3 varies, being mTotalSpots as a string,
        // so comparing 3 locations gives "3".
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Comparateur (jour)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("comparateur");
        gtmDataMap.setLevel2("jour");
        gtmDataMap.setLevel3(mTotalSpots + "");

        // The hit is sent only while attached, and it assumes the host activity is a
        // BaseMeteoActivity.
        if (getActivity() != null) {
            ((BaseMeteoActivity) getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }

}
