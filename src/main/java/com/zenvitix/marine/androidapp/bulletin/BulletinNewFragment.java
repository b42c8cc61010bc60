/*
 * Shows one forecast day of a marine bulletin for a spot or coastal zone held by the hosting
 * BulletinNewActivity: the day's alert, tide slacks with coefficients, sun and moon ephemeris,
 * news, ads and links to related screens. onCreateView pulls the entity, bulletin and zone info
 * from the activity and binds every view with the content hidden behind a progress bar.
 * onViewCreated and setUserVisibleHint then run manageDetailBulletinResponse, which builds the
 * content descriptions, loads the nested marine or comparator fragment chosen by the stored radio
 * state, fills the day sections and reveals the content. The selected day lives both in mPosition
 * and in the activity, and the comparator bulletin is fetched on demand and cached on the
 * activity.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.NotificationEditionActivity;
import com.zenvitix.marine.androidapp.activities.SpotInfoActivity;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.helpers.BulletinSideContentDescriptionV20;
import com.zenvitix.marine.androidapp.interfaces.NewsClickListener;
import com.zenvitix.marine.androidapp.news.NewsActivity;
import com.zenvitix.marine.androidapp.news.detail.NewsDetailsActivity;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Ephemeride;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.information.Partage;
import com.zenvitix.marine.core.model.news.Article;
import com.zenvitix.marine.core.model.news.News;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.utils.LanguageUtils;

import java.util.Date;
import java.util.List;

/**
 * One fragment instance acts as click handler for its links, ad listener for two banners, radio
 * listener for the marine/comparator switch and error listener for both of its DataManager
 * requests.
 */
public class BulletinNewFragment extends AbstractFragment implements View.OnClickListener, MultiAdsView.AdLoadedListener, RadioGroup.OnCheckedChangeListener, DataManager.ErrorListener {

    /**
     * The two modes accepted by loadFragment; any other value loads no nested fragment.
     */
    private static final int MARINE = 0;
    private static final int COMPARATOR = 1;
    private static final String TAG = "com.zenvitix.marine.androidapp.bulletin.BulletinNewFragment";
    private Handler handler = new Handler();

    /**
     * Index of the displayed day, used alike for the forecast alert list, the ephemeride list and
     * the forecast simple list.
     */
    private int mPosition;
    /**
     * Date of the displayed day; populateTideData uses it to look up that day's tide in the
     * entity's timezone.
     */
    private Date mCurrentDate;
    private SpotZoneInfo mSpotZoneInfo;
    private RecyclerView mNewsItemsList;
    private LinearLayout mBulletinWeather;
    private LinearLayout mBulletinCoastal;
    private View mBulletinWeatherSeperator;
    private View mBulletinCoastalSeperator;
    /**
     * Read from the activity in initData; while it is null the descriptions are never built and
     * isResponseCompleted keeps the progress bar showing.
     */
    private BulletinV20<?> mBulletin;
    private ForecastReference mForecastReference;
    /**
     * Each nested fragment is created at most once per instance of this fragment and is reused on
     * later switches between modes.
     */
    private BulletinContentFragment mNestedBulletin;
    private BulletinComparatorFragment mNestedComparator;
    private OnFragmentInteractionListener mFragmentInteractionListener;

    //inner views
    private TextView mTideTextView;
    private LinearLayout mTideContainer;
    private RelativeLayout mTideSection;
    private TextView mNewsTextView;
    private LinearLayout mTideChild1;
    private LinearLayout mTideChild2;
    private LinearLayout mTideChild3;
    private LinearLayout mTideChild4;
    private ProgressBar mProgressBar;
    private TextView mBM1;
    private TextView mBM2;
    private TextView mPM1;
    private TextView mPM2;
    private TextView mBM1Period;
    private TextView mBM1Height;
    private TextView mPM1Period;
    private TextView mPM1Height;
    private TextView mBM2Period;
    private TextView mBM2Height;
    private TextView mPM2Period;
    private TextView mPM2Height;
    //co-efficient
    private CircleTextView mCoff1;
    private CircleTextView mCoff2;
    private TextView mCopyright;

    //ephemeride
    private TextView mEphemerisTextView;
    private TextView mLuneCode;
    private TextView mSaintJour;
    private TextView mLeverISO;
    private TextView mZenithISO;
    private TextView mMinDiff;
    private TextView mCoucherISO;
    private TextView mAlerteTextView;          // for alerte
    private RadioGroup mMeteoGroup;

    //multiads
    private MultiAdsView mSponsoAdv;
    private MultiAdsView mMultiAdsViewAboveMore;
    private MultiAdsView mTopMultiAdsViewWithToolbar;

    //more data
    private boolean isCostal;
    private Entity mEntity;
    private LinearLayout mMoreContainer;
    private LinearLayout mBottomAlertLayout;
    private LinearLayout mBottomInfoLayout;
    private LinearLayout mBottomRatesLayout;
    private LinearLayout mCompareLayout;
    private View mBottomTideSeparator;
    private View mBottomAlertSeparator;
    private View mBottomRatesSeparator;
    private View mGoFurtherSeparator;
    private TextView mGoFurtherTextView;
    /**
     * Both descriptions are built by initBulletinContent. Tide and ephemeris code that runs before
     * that fails inside its try block and leaves the views unchanged.
     */
    private  BulletinSideContentDescriptionV20 mBulletinSideContentDescription;
    private BulletinNewActivity activity;
    private BulletinContentDescriptionV20 mBulletinContentDescription;


    //Share
    private LinearLayout mShareLayout;
    private LinearLayout mNewsTitleContainer;

    /**
     * Created in initListener, which runs before any request can be started.
     */
    private DataManager.Listener<News> mNewsListener;
    private DataManager.Listener<Bulletin<Spot>> mSpotComparatorBulletinListener;
    /**
     * Holds the most recently shown loading dialog, so dismissAlertDialog closes only the latest
     * one.
     */
    private ProgressBarDialog mProgressDialog;
    private LinearLayout mRootContainer;

    /**
     * Only stored and read back through its accessors here.
     */
    private boolean isLivePresent;

    /**
     * setmPosition runs before the fragment is attached, so getActivity() is still null and its
     * push into the activity's selected day is skipped; only mPosition is stored at this point.
     */
    public static BulletinNewFragment newInstance(Date mDate, ForecastReference mForecastReference, int mPosition, boolean mIsCoastal, boolean isLivePresent, OnFragmentInteractionListener mFragmentInteractionListener) {
        BulletinNewFragment fragment = new BulletinNewFragment();
        fragment.setCurrentDate(mDate);
        fragment.setmPosition(mPosition);
        fragment.setForecastReference(mForecastReference);
        fragment.setCostal(mIsCoastal);
        fragment.setLivePresent(isLivePresent);
        fragment.setFragmentInteractionListener(mFragmentInteractionListener);
        return fragment;
    }

    public static BulletinNewFragment newInstance() {
        return new BulletinNewFragment();
    }

    private View mRootView;


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        //do nothing, in order not to save or restore the fragment's state
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_bulletin_new, container, false);
        initData();
        initView();
        initShare();
        return mRootView;
    }

    private void initData() {
        // All three casts assume the host is a BulletinNewActivity and throw ClassCastException
        // otherwise.
        mEntity = ((BulletinNewActivity) getActivity()).getEntity();
        mBulletin = ((BulletinNewActivity) getActivity()).getBulletinV20();
        mSpotZoneInfo = ((BulletinNewActivity) getActivity()).getSpotZoneInfo();
    }

    private void initView() {
        // The activity is assigned before anything else because initAdv reads
        // activity.getBannerZoneId() and the listeners call back into it.
        activity = (BulletinNewActivity) getActivity();
        initListener();
        initViews();
        initAdv();
        initTide();
        initEphemeride();
        initBulletinNews();
        initShare();
        initSponsoAdv();

        // The content stays hidden until isResponseCompleted finds a bulletin.
        mProgressBar.setVisibility(View.VISIBLE);
        mRootContainer.setVisibility(View.GONE);
    }

    private void initViews() {
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress);
        mRootContainer = (LinearLayout) mRootView.findViewById(R.id.bulletin_root_container);
        mAlerteTextView = (TextView) mRootView.findViewById(R.id.alerte_textview);
        mMeteoGroup = (RadioGroup) mRootView.findViewById(R.id.meteo_radio_group);
        mNewsItemsList = (RecyclerView) mRootView.findViewById(R.id.news_items_list);
        // With the listener registered here, the setChecked calls in manageDetailBulletinResponse
        // route through onCheckedChanged.
        mMeteoGroup.setOnCheckedChangeListener(this);
        mMoreContainer = (LinearLayout) mRootView.findViewById(R.id.more_container);

        //hide more info for a spot without id
        if (mEntity instanceof Spot) {
            if (((Spot) mEntity).getId() == 0) {
                mMoreContainer.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        mNewsListener = new DataManager.Listener<News>() {
            @Override
            public void onResponse(News response) {
                // A null or empty response only closes the dialog. Otherwise the first article is
                // opened and any later ones are ignored.
                if (response == null || response.getArticles().isEmpty()) {
                    dismissAlertDialog();
                } else {
                    onNewsClicked(response.getArticles().get(0));
                    dismissAlertDialog();
                }
            }
        };

        mSpotComparatorBulletinListener = new DataManager.Listener<Bulletin<Spot>>() {

            @Override
            public void onResponse(Bulletin<Spot> response) {

                // Storing the comparator bulletin on the activity lets later switches to
                // comparator mode skip the request. The isAdded check keeps the child fragment
                // manager from being used after detach, and the dialog is closed in both cases.
                activity.setBulletin(response);
                if (isAdded()) {
                    setVisibilityForComparator(false, getSelectedDayPosition());
                }
                dismissAlertDialog();

            }
        };
    }

    /**
     * A tap in the news list does not open the list item itself: it requests the full article by
     * id, and mNewsListener opens the result.
     */
    private NewsClickListener newsClickListener = new NewsClickListener() {
        @Override
        public void onNewsClicked(Article article) {
            startNewsWebService(article.getId());
        }
    };

    /**
     * An article whose thumbnail nature is null shows a toast and is not opened. Large screens
     * open the news list activity with the article, and other screens open the detail activity
     * directly.
     */
    public void onNewsClicked(Article article) {
        if (article.getThumbnailNature() == null) {
            Toast.makeText(getContext(), getString(R.string.thumbnail_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        if (ScreenUtils.isScreenLarge(getContext())) {
            //open the articles item
            Intent intent = new Intent(getActivity(), NewsActivity.class);
            intent.putExtra("selected_article_data", article);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("selected_article_data", article);
            startActivity(intent);
        }
    }

    /**
     * The dialog is shown before the request and closed by mNewsListener or by either error
     * callback. The last argument is a fixed category string passed through unchanged.
     */
    private void startNewsWebService(long itemID) {

        initAndShowProgressDialog();
        DataManager.getInstance().getNewsForGivenId(itemID, mNewsListener, this, "actualite");
    }

    /**
     * isCostal picks the request: coastal zones are fetched by entity id, and anything else is
     * cast to Spot and fetched by its latitude and longitude.
     */
    private void startComparatorBulletinRequest() {

        initAndShowProgressDialog();

        if (isCostal) {
            DataManager.getInstance().getCoastalBulletinOtherApp(mEntity.getId(), mSpotComparatorBulletinListener, this);
        } else {
            DataManager.getInstance().getSpotBulletinOtherAppByLatLon(((Spot) mEntity).getLatitude(), ((Spot) mEntity).getLongitude(), mSpotComparatorBulletinListener, this);
        }
    }

    /**
     * The null check covers the case where no dialog was ever shown. Dismissing a DialogFragment
     * after the host saved its state throws IllegalStateException, which is logged instead of
     * crashing.
     */
    private void dismissAlertDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * A new dialog is created for every request and replaces the field. The show and cancel
     * callbacks are empty, so this fragment does nothing on either event.
     */
    private void initAndShowProgressDialog() {
        mProgressDialog = ProgressBarDialog.newInstance(getString(R.string.bulletin_loading));
        mProgressDialog.setProgressDialogShowListener(new ProgressBarDialog.ProgressDialogShowListener() {
            @Override
            public void onShow() {
            }
        });
        mProgressDialog.setProgressDialogCancelListener(new ProgressBarDialog.ProgressDialogCancelListener() {
            @Override
            public void onCancel() {
            }
        });

        ((AbstractActivity) getActivity()).showLoadingDialog(mProgressDialog);
    }

    private void initAdv() {
        // The top banner exists only on non-large screens, so on large screens
        // mTopMultiAdsViewWithToolbar stays null and refreshAds skips it.
        if (!ScreenUtils.isScreenLarge(getActivity())) {
            mTopMultiAdsViewWithToolbar = (MultiAdsView) mRootView.findViewById(R.id.top_ads_view_with_toolbar);
            mTopMultiAdsViewWithToolbar.setAdLoadedListener(this);
            mTopMultiAdsViewWithToolbar.setEntity(mEntity);
            mTopMultiAdsViewWithToolbar.setAdZoneIdentifier(activity.getBannerZoneId(), true);
            // Each banner starts GONE and is made visible by onAdLoadedCompleted once it loads.
            mTopMultiAdsViewWithToolbar.setVisibility(View.GONE);
            addNewMultiAdsViewToActivity(mTopMultiAdsViewWithToolbar);
        }

        // On the first pass mMultiAdsViewAboveMore is not bound yet, so this call refreshes only
        // the top banner.
        refreshAds();

        mMultiAdsViewAboveMore = (MultiAdsView) mRootView.findViewById(R.id.ads_view_above_more_info);
        mMultiAdsViewAboveMore.setAdLoadedListener(this);
        mMultiAdsViewAboveMore.setEntity(mEntity);
        mMultiAdsViewAboveMore.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.LocalitiesEditor, false);
        mMultiAdsViewAboveMore.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mMultiAdsViewAboveMore);
    }

    /**
     * Public, and each banner is null-checked, so it can be called whether or not a banner was
     * bound.
     */
    public void refreshAds() {
        if (mTopMultiAdsViewWithToolbar != null) {
            mTopMultiAdsViewWithToolbar.onResumeAppended();
            mTopMultiAdsViewWithToolbar.refreshAds();
        }

        if (mMultiAdsViewAboveMore != null) {
            mMultiAdsViewAboveMore.onResumeAppended();
            mMultiAdsViewAboveMore.refreshAds();
        }
    }

    /**
     * The alert for mPosition is shown only when the entry is non-null, its message is non-null
     * and non-empty, and its level is not -999. Levels 1, 2 and 3 each pick a background colour
     * resource; for example, level 2 with a message gives a visible view on orange_alerte. Any
     * exception, such as mPosition beyond the alert list, is logged at info level and leaves the
     * view as it was.
     */
    private void populateAlertTextView() {
        try {
            if (!(mBulletin.getForecastAlerts().get(mPosition) == null)
                    && mBulletin.getForecastAlerts().get(mPosition).getMessage() != null
                    && !mBulletin.getForecastAlerts().get(mPosition).getMessage().isEmpty()
                    && mBulletin.getForecastAlerts().get(mPosition).getLevel() != -999) {
                mAlerteTextView.setVisibility(View.VISIBLE);
                mAlerteTextView.setText(mBulletin.getForecastAlerts().get(mPosition).getMessage());
                // Level 0 keeps whatever background the view already has, which can be the colour
                // set for another day shown earlier in the same view.
                switch (mBulletin.getForecastAlerts().get(mPosition).getLevel()) {
                    case -999:
                    case 0:
                        break;
                    case 1:
                        mAlerteTextView.setBackgroundColor(getResources().getColor(R.color.jaune_alert));
                        break;
                    case 2:
                        mAlerteTextView.setBackgroundColor(getResources().getColor(R.color.orange_alerte));
                        break;
                    case 3:
                        mAlerteTextView.setBackgroundColor(getResources().getColor(R.color.rouge_alerte));
                        break;
                }
            } else {
                mAlerteTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Besides the tide views, this binds the "go further" section and sets which of its links are
     * visible, based on the entity type and the activity's zone id.
     */
    private void initTide() {


        mTideTextView = (TextView) mRootView.findViewById(R.id.tide_textview);
        mTideContainer = (LinearLayout) mRootView.findViewById(R.id.tide_container);
        mTideChild1 = (LinearLayout) mRootView.findViewById(R.id.tide_child1);
        mTideChild2 = (LinearLayout) mRootView.findViewById(R.id.tide_child2);
        mTideChild3 = (LinearLayout) mRootView.findViewById(R.id.tide_child3);
        mTideChild4 = (LinearLayout) mRootView.findViewById(R.id.tide_child4);

        mBM1 = (TextView) mRootView.findViewById(R.id.bm1);
        mBM1Period = (TextView) mRootView.findViewById(R.id.bm1_period);
        mBM1Height = (TextView) mRootView.findViewById(R.id.bm1_height);

        mBM2 = (TextView) mRootView.findViewById(R.id.bm2);
        mBM2Period = (TextView) mRootView.findViewById(R.id.bm2_period);
        mBM2Height = (TextView) mRootView.findViewById(R.id.bm2_height);

        mPM1 = (TextView) mRootView.findViewById(R.id.pm1);
        mPM1Period = (TextView) mRootView.findViewById(R.id.pm1_period);
        mPM1Height = (TextView) mRootView.findViewById(R.id.pm1_height);

        mPM2 = (TextView) mRootView.findViewById(R.id.pm2);
        mPM2Period = (TextView) mRootView.findViewById(R.id.pm2_period);
        mPM2Height = (TextView) mRootView.findViewById(R.id.pm2_height);

        //co-efficient
        mCoff1 = (CircleTextView) mRootView.findViewById(R.id.tide_coff_1);
        mCoff2 = (CircleTextView) mRootView.findViewById(R.id.tide_coff_2);

        mTideSection = (RelativeLayout) mRootView.findViewById(R.id.tide_section_container);
        mCopyright = (TextView) mRootView.findViewById(R.id.copyright);

        // mTideButton is declared further down in the class, next to onViewCreated.
        mTideButton = (Button) mRootView.findViewById(R.id.tide_button);
        mTideButton.setOnClickListener(this);


        //more data
        mCompareLayout = (LinearLayout) mRootView.findViewById(R.id.compare_spot_layout);
        mBottomInfoLayout = (LinearLayout) mRootView.findViewById(R.id.info_layout);
        mBottomAlertLayout = (LinearLayout) mRootView.findViewById(R.id.alertes_layout);
        mBottomRatesLayout = (LinearLayout) mRootView.findViewById(R.id.rates_layout);
        mGoFurtherTextView = (TextView) mRootView.findViewById(R.id.go_further_textview);
        mGoFurtherTextView.setTypeface(null, Typeface.BOLD);

        mCompareLayout.setOnClickListener(this);
        mBottomInfoLayout.setOnClickListener(this);
        mBottomAlertLayout.setOnClickListener(this);
        mBottomRatesLayout.setOnClickListener(this);

        mBottomTideSeparator = mRootView.findViewById(R.id.compare_separator);
        mBottomAlertSeparator = mRootView.findViewById(R.id.alertes_separator);
        mBottomRatesSeparator = mRootView.findViewById(R.id.rates_separator);
        mGoFurtherSeparator = mRootView.findViewById(R.id.go_further_separator);

        mBulletinWeather = (LinearLayout) mRootView.findViewById(R.id.weather_area_layout);
        mBulletinWeatherSeperator = mRootView.findViewById(R.id.weather_separator);
        mBulletinWeather.setOnClickListener(this);

        mBulletinCoastal = (LinearLayout) mRootView.findViewById(R.id.coastal_area_layout);
        mBulletinCoastalSeperator = mRootView.findViewById(R.id.coastal_separator);
        mBulletinCoastal.setOnClickListener(this);

        //rates are always hidden
        mBottomRatesLayout.setVisibility(View.GONE);
        mBottomRatesSeparator.setVisibility(View.GONE);

        //info
        mBottomInfoLayout.setVisibility(View.GONE);

        // True only when the activity has a zone id and the entity is a Spot. This is also why the
        // zone id parsed in onClick's alert branch has a value for spots.
        boolean isCostalModal = false;
        if (((BulletinNewActivity) getActivity()).getZoneId() != null && mEntity instanceof Spot) {
            isCostalModal = true;
        }

        // The coastal-area link appears only when the activity is not already showing a coastal
        // bulletin and the spot belongs to a zone.
        if (!((BulletinNewActivity) getActivity()).isCoastal()) {
            mBulletinCoastal.setVisibility(isCostalModal ? View.VISIBLE : View.GONE);
            mBulletinCoastalSeperator.setVisibility(isCostalModal ? View.VISIBLE : View.GONE);
        } else {
            mBulletinCoastal.setVisibility(View.GONE);
            mBulletinCoastalSeperator.setVisibility(View.GONE);
        }

        // Both branches below override this for the alert link. The net result is that a spot
        // shows it only when isCostalModal is true, and any other entity always shows it.
        mBottomAlertLayout.setVisibility(isCostalModal ? View.VISIBLE : View.GONE);
        mBottomAlertSeparator.setVisibility(isCostalModal ? View.VISIBLE : View.GONE);

        if (mEntity instanceof Spot) {
            if (!isCostalModal) {
                mBottomAlertLayout.setVisibility(View.GONE);
                mBottomAlertSeparator.setVisibility(View.GONE);
            }
            //go further is always shown for a spot
             mGoFurtherSeparator.setVisibility(View.VISIBLE);
             mGoFurtherTextView.setVisibility(View.VISIBLE);

            //compare and tide should be visible
            mCompareLayout.setVisibility(View.VISIBLE);
            mBottomTideSeparator.setVisibility(View.VISIBLE);
        } else {
            mBottomAlertLayout.setVisibility(View.VISIBLE);
            mBottomAlertSeparator.setVisibility(View.VISIBLE);
            //we don't show compare and tide
            mCompareLayout.setVisibility(View.GONE);
            mBottomTideSeparator.setVisibility(View.GONE);
            //we show the less for go further
            mGoFurtherSeparator.setVisibility(View.VISIBLE);
            mGoFurtherTextView.setVisibility(View.VISIBLE);
        }

        // Info forces the go-further header visible as well, though both branches above already
        // show it.
        if (mEntity.isInfoPresent()) {
            mBottomInfoLayout.setVisibility(View.VISIBLE);
            mGoFurtherSeparator.setVisibility(View.VISIBLE);
            mGoFurtherTextView.setVisibility(View.VISIBLE);
        }
        mTideTextView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * The selected day is kept on the activity so every day page reads the same value. It returns
     * 0 when the fragment is detached.
     */
    public int getSelectedDayPosition() {
        if (getActivity() == null) return 0;
        return ((BulletinNewActivity) getActivity()).getSelectedDayPosition();
    }

    /**
     * Does nothing when detached, which is the case during newInstance.
     */
    public void setSelectedDayPosition(int dayPosition) {
        if (getActivity() == null) return;
        ((BulletinNewActivity) getActivity()).setSelectedDayPosition(dayPosition);
    }

    private void populateTideData() {
        List<Slack> slacks = null;
        try {
            // The tide section is hidden when there is no entity, no tide for that date, or no
            // slacks.
            if (mEntity != null && mBulletin.getDailyTide(mCurrentDate, mEntity.getTimezone()) != null) {
                slacks = mBulletin.getDailyTide(mCurrentDate, mEntity.getTimezone()).getSlacks();
            }

            if (slacks == null || slacks.isEmpty()) {
                mTideContainer.setVisibility(View.GONE);
                return;
            } else {

                // With exactly four slacks, the section gets a 20-pixel top margin; setMargins
                // takes pixels, not dp.
                if (slacks.size() == 4) {
                    LinearLayout.LayoutParams paramSection = (LinearLayout.LayoutParams) mTideSection.getLayoutParams();
                    paramSection.setMargins(0, 20, 0, 0);
                    mTideSection.setLayoutParams(paramSection);
                }
                int basse_mer_color = ContextCompat.getColor(getContext(), R.color.basse_mer_text_color);
                int plaine_mer_color = ContextCompat.getColor(getContext(), R.color.plaine_mer_text_color);
                int count = 0;
                // -1 means no positive coefficient was found for that circle.
                int coeffToDisplayInBM1 = -1;
                int coeffToDisplayInPM1 = -1;
                // Rows are filled by order, not by phase. The first slack goes to the mBM1 row,
                // the second to mPM1, the third to mBM2 and the fourth to mPM2, while the label
                // and colour come from isBasseMer. A fifth slack or later is counted but not
                // displayed.
                for (Slack slack : slacks) {
                    // The phase is tested by the enum constant's name, so renaming the LowTide
                    // constant would turn every slack into a high tide here.
                    boolean isBasseMer = slack.getPhaseType().name().equals("LowTide");
                    if (count == 0) {
                        mTideChild1.setVisibility(View.VISIBLE);
                        mBM1.setText(isBasseMer ? getString(R.string.basse_mer) : getString(R.string.plaine_mer));
                        mBM1.setTextColor((isBasseMer ? basse_mer_color : plaine_mer_color));
                        mBM1Period.setText(mBulletinContentDescription.getTidePeriod(slack, mEntity));
                        mBM1Height.setText(mBulletinContentDescription.getTideHeight(slack));
                        // The first circle takes the last positive coefficient among slacks one
                        // and two, and the second circle takes the last among slacks three and
                        // four. For example, coefficients [0, 85, 90, 0] give 85 and 90, and [70,
                        // 72, 0, 0] give 72 and no second circle.
                        if (slack.getCoefficient() > 0) {
                            coeffToDisplayInBM1 = slack.getCoefficient();
                        }
                    } else if (count == 1) {
                        mTideChild2.setVisibility(View.VISIBLE);
                        mPM1.setText(isBasseMer ? getString(R.string.basse_mer) : getString(R.string.plaine_mer));
                        mPM1.setTextColor((isBasseMer ? basse_mer_color : plaine_mer_color));
                        mPM1Period.setText(mBulletinContentDescription.getTidePeriod(slack, mEntity));
                        mPM1Height.setText(mBulletinContentDescription.getTideHeight(slack));

                        if (slack.getCoefficient() > 0) {
                            coeffToDisplayInBM1 = slack.getCoefficient();
                        }
                    } else if (count == 2) {
                        mTideChild3.setVisibility(View.VISIBLE);
                        mBM2.setText(isBasseMer ? getString(R.string.basse_mer) : getString(R.string.plaine_mer));
                        mBM2.setTextColor((isBasseMer ? basse_mer_color : plaine_mer_color));
                        mBM2Period.setText(mBulletinContentDescription.getTidePeriod(slack, mEntity));
                        mBM2Height.setText(mBulletinContentDescription.getTideHeight(slack));
                        if (slack.getCoefficient() > 0) {
                            coeffToDisplayInPM1 = slack.getCoefficient();
                        }
                    } else if (count == 3) {
                        mTideChild4.setVisibility(View.VISIBLE);
                        mPM2.setText(isBasseMer ? getString(R.string.basse_mer) : getString(R.string.plaine_mer));
                        mPM2.setTextColor((isBasseMer ? basse_mer_color : plaine_mer_color));
                        mPM2Period.setText(mBulletinContentDescription.getTidePeriod(slack, mEntity));
                        mPM2Height.setText(mBulletinContentDescription.getTideHeight(slack));
                        if (slack.getCoefficient() > 0) {
                            coeffToDisplayInPM1 = slack.getCoefficient();
                        }
                    }

                    //copyright
                    if ((mBulletinContentDescription.getCopyright() != null) && !(mBulletinContentDescription.getCopyright().isEmpty())) {
                        mCopyright.setText(mBulletinContentDescription.getCopyright());
                    } else {
                        mCopyright.setVisibility(View.GONE);
                    }
                    count++;
                }

                //coeff
                if (coeffToDisplayInBM1 > 0) {
                    renderCoff(coeffToDisplayInBM1, mCoff1);
                } else {
                    mCoff1.setVisibility(View.INVISIBLE);
                }

                if (coeffToDisplayInPM1 > 0) {
                    renderCoff(coeffToDisplayInPM1, mCoff2);
                } else {
                    mCoff2.setVisibility(View.INVISIBLE);
                }

                // Hides the rows not filled today, since each filled row was set VISIBLE above.
                // For example, three slacks hide only the fourth row. Count 0 cannot reach here
                // because empty lists return earlier, and four or more hide nothing.
                if (count == 0) {
                    mTideChild1.setVisibility(View.GONE);
                    mTideChild2.setVisibility(View.GONE);
                    mTideChild3.setVisibility(View.GONE);
                    mTideChild4.setVisibility(View.GONE);
                } else if (count == 1) {
                    mTideChild2.setVisibility(View.GONE);
                    mTideChild3.setVisibility(View.GONE);
                    mTideChild4.setVisibility(View.GONE);
                } else if (count == 2) {
                    mTideChild3.setVisibility(View.GONE);
                    mTideChild4.setVisibility(View.GONE);
                } else if (count == 3) {
                    mTideChild4.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Colours a coefficient circle by band: 1–40 and 41–60 use black text, 61–80, 81–100 and 101
     * upward use white text. For example, 75 falls in the third band with white text. Callers pass
     * only positive values, so zero and negatives never arrive.
     */
    private void renderCoff(int coff, CircleTextView view) {
        view.setVisibility(View.VISIBLE);
        // Concatenating with an empty string converts the int for setText, avoiding the
        // setText(int) overload that expects a resource id.
        view.setText("" + coff);

        if ((coff > 0) && (coff <= 40)) {
            view.setSolidColor("#E9F2F9");
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        } else if ((coff >= 41) && (coff <= 60)) {
            view.setSolidColor("#8CC0E3");
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        } else if ((coff >= 61) && (coff <= 80)) {
            view.setSolidColor("#2A86C6");
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else if ((coff >= 81) && (coff <= 100)) {
            view.setSolidColor("#0062A9");
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else if ((coff >= 101)) {
            view.setSolidColor("#004374");
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    /**
     * The news list is filled only when the current language code is 1, the same condition
     * initShare uses to show the news header.
     */
    private void initBulletinNews() {
        // news are only shown for language 1
        if (LanguageUtils.getCurrentLanguage() == 1) {
            BulletinNewsAdapter adapter = new BulletinNewsAdapter(((BulletinNewActivity) getActivity()).getBulletinNews(), newsClickListener);
            mNewsItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mNewsItemsList.setAdapter(adapter);
        }
    }

    /**
     * Only binds the ephemeris views; populateEphemeride fills them once the day is known.
     */
    private void initEphemeride() {
        mEphemerisTextView = (TextView) mRootView.findViewById(R.id.ephemeride_textview);

        //ephemeride data
        mLuneCode = (TextView) mRootView.findViewById(R.id.ephemeride_lune_code);
        mSaintJour = (TextView) mRootView.findViewById(R.id.ephemeride_saint_jour);
        mLeverISO = (TextView) mRootView.findViewById(R.id.ephemeride_lever_iso);
        mZenithISO = (TextView) mRootView.findViewById(R.id.ephemeride_zenith_iso);
        mMinDiff = (TextView) mRootView.findViewById(R.id.ephemeride_min_diff);
        mCoucherISO = (TextView) mRootView.findViewById(R.id.ephemeride_coucher_iso);
        mEphemerisTextView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * The news header follows the same language check as the news list.
     */
    private void initShare() {
        mShareLayout = (LinearLayout) mRootView.findViewById(R.id.share);
        mNewsTextView = (TextView) mRootView.findViewById(R.id.news_textview);
        mNewsTextView.setTypeface(null, Typeface.BOLD);
        mNewsTitleContainer = (LinearLayout) mRootView.findViewById(R.id.news_title_container);
        if (LanguageUtils.getCurrentLanguage() == 1) {
            mNewsTitleContainer.setVisibility(View.VISIBLE);
        } else {
            mNewsTitleContainer.setVisibility(View.GONE);
        }

        mShareLayout.setOnClickListener(this);
    }

    /**
     * The in-bulletin sponsor ad has its own listener that reacts only to this view, so the
     * fragment-level ad callbacks never touch it. Visibility changes are posted through
     * runOnUiThread and only when the state actually differs.
     */
    private void initSponsoAdv() {
        mSponsoAdv = (MultiAdsView) mRootView.findViewById(R.id.ads_view_within_bulletin);
        mSponsoAdv.setAdLoadedListener(new MultiAdsView.AdLoadedListener() {
            @Override
            public void onAdLoadedCompleted(MultiAdsView multiAds) {
                if (multiAds == mSponsoAdv) {
                    if (mSponsoAdv.getVisibility() != View.VISIBLE) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSponsoAdv.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdLoadedFailed(MultiAdsView multiAds) {
                if (multiAds == mSponsoAdv) {
                    if (mSponsoAdv.getVisibility() == View.VISIBLE) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSponsoAdv.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        // The ad starts hidden, and the refresh below starts its first load.
        mSponsoAdv.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.BetweenBulletin, false);
        mSponsoAdv.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mSponsoAdv);

        if (mSponsoAdv != null) {
            mSponsoAdv.onResumeAppended();
            mSponsoAdv.refreshAds();
        }
    }


    /**
     * @param requestCode integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  integer result code returned by the child activity
     *                    through its setResult().
     * @param data        Intent, which can return result data to the caller
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills sunrise, sunset, the day's saint and moon phase from the zone info ephemeride at
     * mPosition. Any exception, such as an index beyond either list or a missing description, is
     * logged and the views stay unchanged.
     */
    private void populateEphemeride() {
        try {
            String[] stringsArr = getResources().getStringArray(R.array.ephemeris_moon_desc);

            List<Ephemeride> ephemerides = mSpotZoneInfo.getEphemeride();
            if (ephemerides != null && !ephemerides.isEmpty()) {
                Ephemeride ephemeride = ephemerides.get(mPosition);

                // The moon code counts from 1, so code 1 selects the first entry of the string
                // array.
                mLuneCode.setText(stringsArr[ephemeride.getmLuneCode() - 1]);

                mSaintJour.setText(ephemeride.getmSaintJour());
                mLeverISO.setText(mBulletinContentDescription.getPeriod(ephemeride.getmLeverISO()));
                // This line is built from the two-argument getPeriod of the rise and set times,
                // followed by the minute suffix.
                mZenithISO.setText(mBulletinContentDescription.getPeriod(ephemeride.getmLeverISO(), ephemeride.getmCoucherISO()) + getString(R.string.min));
                mMinDiff.setText(ephemeride.getmMinDiff() + getString(R.string.min));
                mCoucherISO.setText(mBulletinContentDescription.getPeriod(ephemeride.getmCoucherISO()));
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Rebuilt on every detail run with the current time as its date. When mBulletin is null the
     * previous descriptions, or null, remain.
     */
    public void initBulletinContent() {
        if (mBulletin != null) {
            mBulletinContentDescription = new BulletinContentDescriptionV20(mBulletin, mEntity, new Date(), getActivity(), mForecastReference);
            mBulletinSideContentDescription = new BulletinSideContentDescriptionV20(mBulletin, mEntity, getContext());
        }
    }

    private Button mTideButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar.setVisibility(View.VISIBLE);
        mRootContainer.setVisibility(View.GONE);
        startDetailBulletinRequest();
    }


    public boolean isLivePresent() {
        return isLivePresent;
    }

    public void setLivePresent(boolean livePresent) {
        isLivePresent = livePresent;
    }

    public void setFragmentInteractionListener(OnFragmentInteractionListener fragmentInteractionListener) {
        mFragmentInteractionListener = fragmentInteractionListener;
    }

    public void setCurrentDate(Date mCurrentDate) {
        this.mCurrentDate = mCurrentDate;
    }

    /**
     * Stores the day locally and pushes it to the activity when attached. The line above only logs
     * it.
     */
    public void setmPosition(int mPosition) {
        Log.e(">>7 ", " " + mPosition);
        setSelectedDayPosition(mPosition);
        this.mPosition = mPosition;
    }

    public void setForecastReference(ForecastReference mForecastReference) {
        this.mForecastReference = mForecastReference;
    }

    /**
     * Decides whether startComparatorBulletinRequest fetches by zone id or by spot coordinates.
     */
    public void setCostal(boolean costal) {
        isCostal = costal;
    }

    /**
     * Dispatches by view id. Each branch builds its own intent, and some also replace the bundle
     * created at the top.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = null;
        int viewId = v.getId();
        if (viewId == R.id.tide_button) {
                intent = new Intent(getContext(), TideActivity.class);
                bundle = new Bundle();
                // The tide screen receives the entity as a Parcelable under "entity".
                bundle.putParcelable("entity", mEntity);
                intent.putExtras(bundle);
                startActivity(intent);
        } else if (viewId == R.id.share) {
                onSharePressed();
        } else if (viewId == R.id.compare_spot_layout) {

                intent = new Intent(getActivity(), CompareLocationActivity.class);
                bundle.putParcelable("compare_location_start_intent_key", mEntity);
                intent.putExtras(bundle);
                startActivity(intent);
        } else if (viewId == R.id.alertes_layout) {
                // For a spot, a CoastalZone is assembled from the activity's zone fields. parseInt
                // needs a numeric zone id, and this layout is visible for spots only when the zone
                // id is non-null. Any other entity is cast to CoastalZone directly.
                if (mEntity instanceof Spot) {
                    CoastalZone coastalZone = new CoastalZone();
                    coastalZone.setId(Integer.parseInt(((BulletinNewActivity) getActivity()).getZoneId()));
                    coastalZone.setName(((BulletinNewActivity) getActivity()).getNomZc());
                    coastalZone.setCodeZone(((BulletinNewActivity) getActivity()).getCodeZone());
                    coastalZone.setCodePays(((BulletinNewActivity) getActivity()).getCodePays());
                    coastalZone.setCountryName(((BulletinNewActivity) getActivity()).getCountryName());

                    intent = new Intent(getContext(), NotificationEditionActivity.class);
                    Bundle b = new Bundle();
                    b.putParcelable("coastal_zone", coastalZone);
                    intent.putExtras(b);
                    startActivityForResult(intent, 0);
                } else {
                    intent = new Intent(getContext(), NotificationEditionActivity.class);
                    Bundle b = new Bundle();
                    b.putParcelable("coastal_zone", (CoastalZone) mEntity);
                    intent.putExtras(b);
                    startActivityForResult(intent, 0);
                }
        } else if (viewId == R.id.info_layout) {
                intent = new Intent(getContext(), SpotInfoActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("entity", mEntity);
                intent.putExtras(bundle);
                startActivity(intent);
        } else if (viewId == R.id.weather_area_layout) {
                // Coordinates and id are added only for spots. A coastal zone opens the map with
                // no extras.
                Spot spot = null;
                if (mEntity instanceof Spot) {
                    spot = (Spot) mEntity;
                }
                intent = new Intent(getActivity(), WeatherForcastMapActivity.class);
                if (spot != null) {
                    intent.putExtra("semaphore_latitude", spot.getLatitude());
                    intent.putExtra("semaphore_longitude", spot.getLongitude());
                    intent.putExtra("id", spot.getId());
                }
                getActivity().startActivity(intent);
        } else if (viewId == R.id.coastal_area_layout) {
                // Opens another bulletin activity for the spot's coastal zone. The zone carries
                // only its id, with "bulletin_costal" set to true.
                intent = new Intent(getActivity(), BulletinNewActivity.class);
                CoastalZone coastalZone = new CoastalZone();
                coastalZone.setId(Integer.valueOf(((BulletinNewActivity) getActivity()).getZoneId()));
                bundle = new Bundle();
                bundle.putParcelable("entity", coastalZone);
                intent.putExtras(bundle);
                intent.putExtra("bulletin_costal", true);
                startActivity(intent);
        }

    }

    /**
     * With no share data available, a toast is shown. Otherwise the text is the message, a newline
     * and a space, then the URL. For example, message "M" and URL "u" give "M\n u". Uri.parse only
     * turns the URL string back into the same text inside the concatenation.
     */
    public void onSharePressed() {
        Partage mPartage = ((BulletinNewActivity) getActivity()).getmShared();
        if (mPartage == null) {
            Toast.makeText(getContext(), R.string.share_data_not_available, Toast.LENGTH_SHORT).show();
        } else {
            String shareBody = mPartage.getMessage();
            shareBody = shareBody + "\n " + Uri.parse(mPartage.getUrl());
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.share_to_send)));
        }
    }

    @Override
    public void onAdLoadedCompleted(final MultiAdsView multiAds) {
        if (getActivity() == null) return;
        if (multiAds == mMultiAdsViewAboveMore) {
            if (mMultiAdsViewAboveMore.getVisibility() != View.VISIBLE) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMultiAdsViewAboveMore.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        if (multiAds == mTopMultiAdsViewWithToolbar) {
            if (mTopMultiAdsViewWithToolbar.getVisibility() != View.VISIBLE) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mTopMultiAdsViewWithToolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public void onAdLoadedFailed(final MultiAdsView multiAds) {
        if (getActivity() == null) return;
        if (multiAds == mMultiAdsViewAboveMore) {
            if (mMultiAdsViewAboveMore.getVisibility() == View.VISIBLE) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mMultiAdsViewAboveMore.setVisibility(View.GONE);
                    }
                });
            }
        }

        if (multiAds == mTopMultiAdsViewWithToolbar) {
            if (mTopMultiAdsViewWithToolbar.getVisibility() == View.VISIBLE) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mTopMultiAdsViewWithToolbar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) mRootView.findViewById(checkedId);
        boolean value = rb.getText().toString().equals(getString(R.string.bulletin_meteo_consult));
        AppPreferences.getInstance().setBooleanSharedpreferences("bulletin_state", value);
        if (value) {
            setVisibilityForComparator(true, getSelectedDayPosition());
        } else {
            if (activity.getBulletin() != null) {
                setVisibilityForComparator(false, getSelectedDayPosition());
            } else {
                startComparatorBulletinRequest();
            }
        }
    }

    /**
     * The superclass ads are reset before the nested fragment is swapped, and each mode then sends
     * its own page tag through the activity. Nothing happens when activity is null.
     */
    private void setVisibilityForComparator(boolean isShow, int position) {
        super.resetAdv();
        if (isShow) {
            if (activity != null) {
                loadFragment(MARINE, position);
            }
            if (activity != null) {
                activity.updateSendXitiPageTagForBulletin();
            }
        } else {
            if (activity != null) {
                loadFragment(COMPARATOR, position);
            }
            if (activity != null) {
                activity.updateSendXitiPageTagForOtherModel();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //avoid NullPointer if setUserVisibleHint is called in background also
        if (isVisibleToUser && isAdded()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mRootContainer.setVisibility(View.GONE);
            startDetailBulletinRequest();
        }
    }

    /**
     * Reveals the content only once a bulletin exists. Otherwise the progress bar stays.
     */
    private void isResponseCompleted() {
        if (mBulletin != null) {
            mProgressBar.setVisibility(View.GONE);
            mRootContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bulletin is already held by the activity, so this runs the display synchronously rather
     * than issuing a network call.
     */
    private void startDetailBulletinRequest() {
        manageDetailBulletinResponse();
    }

    /**
     * The descriptions are built before the mode is chosen because loadFragment needs them.
     * setChecked on a button that is already checked fires no change callback, so that case calls
     * setVisibilityForComparator directly. Otherwise setChecked(true) runs onCheckedChanged, which
     * performs the switch. The day sections are filled last and the content is then revealed.
     */
    private void manageDetailBulletinResponse() {

        if (!isAdded()) {
            return;
        }

        initBulletinContent();
        if (activity != null) {
            activity.setTitle();
        }
        if (activity != null) {
            // The default of true means marine mode when the user has never chosen.
            if (AppPreferences.getInstance().getBooleanSharedPreferences("bulletin_state", true)) {
                RadioButton rb = (RadioButton) mRootView.findViewById(R.id.bulletin_button);
                if (rb.isChecked()) {
                    setVisibilityForComparator(true, mPosition);
                } else {
                    rb.setChecked(true);
                }
            } else {
                RadioButton rb = (RadioButton) mRootView.findViewById(R.id.compare_model);
                if (rb.isChecked()) {
                    setVisibilityForComparator(false, mPosition);
                } else {
                    rb.setChecked(true);
                }
            }
        }
        populateAlertTextView();
        populateTideData();
        populateEphemeride();
        isResponseCompleted();
    }

    /**
     * dayOfMonth is used as an index into the forecast simple list, not as a calendar day. For
     * example, 2 picks the third entry's date. The activity's selected day is not updated here. If
     * the lookup throws, mPosition has already changed but the sections are not refreshed.
     */
    public void populateBulletinExtraDetails(int dayOfMonth) {
        try {
            this.mPosition = dayOfMonth;
            mCurrentDate = mBulletinContentDescription.getForecastSimpleList().get(dayOfMonth).getDate();
            populateAlertTextView();
            populateTideData();
            populateEphemeride();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {

        if (!isAdded()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
                dismissAlertDialog();
                if (volleyError instanceof NetworkError
                        || volleyError instanceof NoConnectionError
                        || volleyError instanceof TimeoutError)
                    activity.showNoConnectionView();
                else
                    activity.errorToast();
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError error) {

        if (!isAdded()) {
            return;
        }

        dismissAlertDialog();
        mProgressBar.setVisibility(View.GONE);
        activity.errorToast();
    }

    private void loadFragment(int fragment_mode, int position) {
        if (fragment_mode == MARINE) {
            if (mBulletinContentDescription != null && mBulletin != null && mBulletinSideContentDescription != null) {
                // Once created, the instance is reused and later position arguments do not reach
                // it; day changes reach it through scrollBulletinRecycler instead.
                if (mNestedBulletin == null) {
                    mNestedBulletin = BulletinContentFragment.Companion.newInstance(mEntity, mBulletinContentDescription.getAllDayForecasts(), mBulletin, mBulletinContentDescription, mBulletinSideContentDescription, position);
                }
                // The tag is what scrollBulletinRecycler looks up. commitAllowingStateLoss lets
                // the replace run even after state was saved, at the cost that it may not survive
                // a restore.
                getChildFragmentManager().beginTransaction().replace(R.id.bulletin_content_container, mNestedBulletin, "bulletinContent").commitAllowingStateLoss();
            }
        } else if (fragment_mode == COMPARATOR) {
            if (mNestedComparator == null) {
                // Like the MARINE branch, nothing is shown without a content description.
                if (mBulletinContentDescription == null) return;
                // The comparator keeps the activity's bulletin as it was when the fragment was
                // first created.
                mNestedComparator = BulletinComparatorFragment.Companion.newInstance(mEntity, mBulletinContentDescription.getForecastSimpleList(), mForecastReference, activity.getBulletin(), position);
            }
            getChildFragmentManager().beginTransaction().replace(R.id.bulletin_content_container, mNestedComparator, "bulletinComparator").commitAllowingStateLoss();
        }
    }

    /**
     * Moves the displayed day both locally and on the activity, updates mCurrentDate from the
     * forecast list, and forwards the position to whichever nested fragment is attached, checking
     * the marine one first. Any exception is logged.
     */
    public void scrollBulletinRecycler(int position) {
        this.mPosition = position;
        Log.e(">>6 ", " " + position);
        setSelectedDayPosition(position);
        try {
            if (mBulletinContentDescription != null) {
                mCurrentDate = mBulletinContentDescription.getForecastSimpleList().get(position).getDate();
            }
            if (getChildFragmentManager().findFragmentByTag("bulletinContent") != null) {
                ((BulletinContentFragment) getChildFragmentManager().findFragmentByTag("bulletinContent")).scrollBulletinRecycler(position);
            } else if (getChildFragmentManager().findFragmentByTag("bulletinComparator") != null) {
                ((BulletinComparatorFragment) getChildFragmentManager().findFragmentByTag("bulletinComparator")).scrollBulletinRecycler(position);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Host callbacks on top of the base fragment listener; the instance passed to newInstance is
     * kept in mFragmentInteractionListener.
     */
    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        void onDayChanged(int dayOfMonth);

        void onInfoClick(Forecast forecast);

        void onFragmentStarted();
    }
}
