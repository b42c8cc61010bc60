/*
 * Shows a paged news list in a RecyclerView, fetching pages through DataManager and appending them
 * to mArticleList, which the NewsAdapter renders directly. Placeholder Article entries with
 * formats 3, 4 and 5 are spliced into that same list for a sponsored ad, a native ad and a loading
 * footer, once the matching MultiAdsView has reported loaded. Scrolling down to the last fully
 * visible row removes the footer and requests the next page. On large screens, a click and the
 * first loaded page hand an article to the parent fragment; otherwise a click starts
 * NewsDetailsActivity. Errors close the progress dialog and show a no-connection panel or an error
 * snackbar.
 */
package com.zenvitix.marine.androidapp.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.news.detail.NewsDetailsActivity;
import com.zenvitix.marine.androidapp.utils.NewsArticlesData;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.news.Article;
import com.zenvitix.marine.core.model.news.News;

import java.util.ArrayList;

public class NewsFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, DataManager.ErrorListener {

    private static final String TAG = "NewsFragment";
    /**
     * The list must hold more than 6 entries before the sponsored placeholder is put at index 5.
     */
    private static final int SPONSO_POSITION = 6;
    /**
     * Evaluates to 10, so the native placeholder at index 9 needs more than 10 entries.
     */
    private static final int MULTIADV_POSITION = 5*2;
    /**
     * Holds real articles and placeholders together; the adapter is built on this same list, so it
     * is changed here and then the adapter is notified.
     */
    private ArrayList<Article> mArticleList = new ArrayList<>();
    private RecyclerView mNewsRecycler;
    private DataManager.Listener<News> mNewsListener;
    private long mCurrentPageNumber;
    /**
     * Stays 0 until the first response arrives; startNewsWebService reads 0 as not yet known.
     */
    private long mAvailablePages;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Set while a page request is in flight, so scrolling cannot start a second, overlapping
     * request.
     */
    private boolean isNewsLoading;
    private NewsAdapter mNewsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private View mRootView;
    private ProgressBarDialog mProgressDialog;
    private MultiAdsView mBottomAdView;
    private MultiAdsView mSposoAdView;
    /**
     * This flag and the next are set by onAdLoadedCompleted, and insertAdvViewIntoDataSet inserts
     * a placeholder only when its flag is true.
     */
    private boolean isBottomAdvLoaded;
    private boolean isSponsoAdvLoaded;
    private LinearLayout mTopAddView;
    private MultiAdsView mTopMultiAddsView;
    private com.zenvitix.marine.androidapp.news.tablet.NewsFragment mNewsTabletFragment;
    /**
     * Indices of format 4 entries among the first 21 rows, refilled by each findNativeAdvPosition
     * call.
     */
    private ArrayList<Integer> nativeAdvCount = new ArrayList<>();

    public static NewsFragment newInstance() {
        NewsFragment newsFragment = new NewsFragment();
        return newsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_news, container, false);

        // initViews must run first, because initListener attaches a scroll listener to the
        // recycler and layout manager created there.
        initViews();
        initListener();
        getArticleFromIntent();

        // An empty list means the first creation, so page 1 is fetched with a dialog; a kept list
        // and adapter are reattached to the new recycler instead.
        if (mArticleList.isEmpty()) {
            startNewsWebService(true);
        } else if (!mArticleList.isEmpty() && mNewsAdapter != null) {
            removeNativeAdvIfFoundTwo();
            mNewsRecycler.setAdapter(mNewsAdapter);
        }
        sendGTMEvent();
        // Restarts the ad count, because initViews has just built new ad views that will report
        // again.
        mAdvResponseCount = 0;
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null parent leaves this null, and loadNewsDetailFragment then does nothing.
        mNewsTabletFragment = (com.zenvitix.marine.androidapp.news.tablet.NewsFragment) getParentFragment();
    }

    private void startNewsWebService(boolean isDialog) {
        // Requests the page after the last one received, e.g. current 0 gives page 1. With 3 pages
        // known and current 3, page 4 exceeds 3, so no request is sent and the adapter is only
        // refreshed. This branch needs mAvailablePages set by a response, which has already built
        // the adapter.
        long pageNumber = mCurrentPageNumber + 1;
        if (pageNumber > mAvailablePages && mAvailablePages != 0) {
            removeNativeAdvIfFoundTwo();
            mNewsAdapter.notifyDataSetChanged();
            isNewsLoading = false;
            return;
        }
        if (isDialog) {
            initAndShowProgressDialog();
        }
        // This fragment also serves as the error listener, so failures arrive in
        // onNetworkErrorResponse or onDataErrorResponse.
        DataManager.getInstance().getNews(pageNumber, mNewsListener, this, "actualite");
        isNewsLoading = true;
    }

    private void initListener() {

        mNewsListener = new DataManager.Listener<News>() {
            @Override
            public void onResponse(News response) {

                // The response can arrive after the fragment has been detached, so nothing is
                // touched then.
                if (!isAdded()) {
                    return;
                }
                // A null or empty page only closes the dialog and keeps the page counters
                // unchanged.
                if (response != null && !response.getArticles().isEmpty()) {
                    // The shared NewsArticlesData receives only this page's articles, not the
                    // accumulated list.
                    NewsArticlesData.getInstance().setArticleList(response.getArticles());
                    mCurrentPageNumber = response.getCurrentPage();
                    mAvailablePages = response.getAvailablePages();
                    buildNewsAdapter(response);
                    isNewsLoading = false;
                    dismissAlertDialog();
                } else {
                    dismissAlertDialog();
                }
            }
        };

        mNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: 5 children from first position 15 of
                // 20 gives 20 >= 20, and a last fully visible position of 19 gives 19 + 1 == 20,
                // so the next page is requested.
                if (dy > 0) {
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        int lastPos = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastPos + 1 == totalItemCount) {
                            isLastItemReached();
                        }
                    }
                }
            }
        });
    }

    private void buildNewsAdapter(News response) {
        // Appends, so earlier pages and their placeholders stay in place.
        mArticleList.addAll(response.getArticles());
        if (getActivity() != null) {
            // Runs once. It opens the article passed in the intent if there is one, else the first
            // list entry.
            if (!isLoadNewsDetailForTabletFirstChild && ScreenUtils.isScreenLarge(getActivity())) {
                isLoadNewsDetailForTabletFirstChild = true;
                if (mRelatedArticleFromBulletin != null) {
                    loadNewsDetailFragment(mRelatedArticleFromBulletin);
                } else {
                    loadNewsDetailFragment(mArticleList.get(0));
                }
            }
        }
        // Placeholders go in before the adapter is created or notified, so they appear in the same
        // refresh.
        insertAdvViewIntoDataSet();

        // The first page creates the adapter with the shared list and both ad views. Later pages
        // only notify it, on the UI thread.
        if (mNewsAdapter == null) {
            removeNativeAdvIfFoundTwo();
            mNewsAdapter = new NewsAdapter(getActivity(), mArticleList, mBottomAdView, mSposoAdView, newsClickListener);
            mNewsRecycler.setAdapter(mNewsAdapter);
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mNewsAdapter != null) {
                            removeNativeAdvIfFoundTwo();
                            mNewsAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    private void insertAdvViewIntoDataSet() {
        if (mArticleList.isEmpty()) {
            return;
        }
        // Sponsored ad placeholder (format 3)
        if (mArticleList.size() > SPONSO_POSITION && isSponsoAdvLoaded) {
            // Skips if index 5 already holds the placeholder, so repeated calls do not stack them.
            // E.g. 10 articles become 11 with a format 3 entry at 5, and the next call finds it
            // and adds nothing.
            long format = mArticleList.get(5).getFormat();
            if (format != 3L) {
                Article article = new Article();
                article.setFormat(3L);
                mArticleList.add(5, article);

            }
        }

        // Native ad placeholder (format 4)
        if (mArticleList.size() > MULTIADV_POSITION && isBottomAdvLoaded) {
            // Runs after the sponsored insert, so with both ads the native placeholder sits at 9,
            // after the one at 5.
            long format = mArticleList.get(9).getFormat();
            if (format != 4L) {
                Article article = new Article();
                article.setFormat(4L);
                mArticleList.add(9, article);

            }
        }

        // Loading footer (format 5) while more pages remain
        if (mCurrentPageNumber != mAvailablePages) {
            // The footer is appended only if the last entry is not one already; isLastItemReached
            // removes it before the next page loads.
            if (mArticleList.get(mArticleList.size() - 1).getFormat() != 5L) {
                Article article = new Article();
                article.setFormat(5L);
                mArticleList.add(article);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counts load results from the bottom and sponsored views only; the top banner is not counted.
     */
    private int mAdvResponseCount;

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Compared by identity against the views made in initViews.
        if (multiAdsView == mBottomAdView) {
            isBottomAdvLoaded = true;
            mAdvResponseCount++;
        } else if (multiAdsView == mSposoAdView) {
            isSponsoAdvLoaded = true;
            mAdvResponseCount++;
        } else if (multiAdsView == mTopMultiAddsView) {
            mTopMultiAddsView.setVisibility(View.VISIBLE);
        }
        // Placeholders are inserted only once both counted ads have reported loaded.
        if (mAdvResponseCount == 2) {
            showAdv();
        }
    }

    private void showAdv() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no adapter yet, nothing happens here, and buildNewsAdapter inserts the
                    // placeholders later because the flags are already set.
                    if (mNewsAdapter != null) {
                        insertAdvViewIntoDataSet();
                        removeNativeAdvIfFoundTwo();
                        mNewsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Counted views lower the count; the top banner is hidden instead.
                    if (multiAdsView == mBottomAdView) {
                        mAdvResponseCount--;
                    } else if (multiAdsView == mSposoAdView) {
                        mAdvResponseCount--;
                    } else if (multiAdsView == mTopMultiAddsView) {
                        mTopMultiAddsView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void getArticleFromIntent() {
        if (getActivity() != null) {
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                // Same key that onNewsClicked uses to pass an article to NewsDetailsActivity.
                mRelatedArticleFromBulletin = (Article) getActivity().getIntent().getExtras().getParcelable("selected_article_data");
            }
        }
    }

    private void initViews() {

        mTopAddView = (LinearLayout) mRootView.findViewById(R.id.top_ad_news);
        // The top banner is set up only on screens that are not large, and it stays hidden until
        // its ad loads.
        if (!ScreenUtils.isScreenLarge(getActivity())) {
            mTopMultiAddsView = (MultiAdsView) mTopAddView.findViewById(R.id.multi_ads_view);
            mTopMultiAddsView.setAdLoadedListener(this);
            mTopMultiAddsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
            mTopMultiAddsView.setVisibility(View.GONE);
            addNewMultiAdsViewToActivity(mTopMultiAddsView);
        }

        mNewsRecycler = (RecyclerView) mRootView.findViewById(R.id.news_recyclerview);
        mNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });


        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNewsRecycler.setLayoutManager(mLinearLayoutManager);
        mNewsRecycler.removeView(mBottomAdView);

        // Inflated with the recycler as parent but not attached, so the adapter can place it as a
        // row; a kept adapter gets the new view.
        mBottomAdView = (MultiAdsView) LayoutInflater.from(getActivity()).inflate(R.layout.item_news_adv_square_native, mNewsRecycler, false);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        addNewMultiAdsViewToActivity(mBottomAdView);
        if (mNewsAdapter != null) {
            mNewsAdapter.setmBottomAdView(mBottomAdView);
        }

        mNewsRecycler.removeView(mSposoAdView);
        // Starts hidden, and a kept adapter is given the new view.
        mSposoAdView = (MultiAdsView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_adv_sponso, mNewsRecycler, false);
        mSposoAdView.setAdLoadedListener(this);
        mSposoAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_20, false);
        mSposoAdView.setVisibility(View.GONE);
        if (mNewsAdapter != null) {
            mNewsAdapter.setSponserAdView(mSposoAdView);
        }
    }

    @Override
    public void onNetworkErrorResponse(VolleyError volleyError) {
        // Cleared before the detach check so that a later scroll can retry.
        isNewsLoading = false;
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissAlertDialog();
                // Connection-type failures show the no-connection panel; any other failure shows
                // the error snackbar.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
                    showNoConnectionView();
                } else {
                    errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        // The dialog is dismissed even when the fragment is detached; the snackbar only when it is
        // attached.
        isNewsLoading = false;
        dismissAlertDialog();
        if (!isAdded()) {
            return;
        }
        errorToast();
    }

    private void isLastItemReached() {

        // Returns while a request is in flight, so a fast scroll cannot ask for the same page
        // twice.
        if (isNewsLoading) {
            return;
        }

        if (!mArticleList.isEmpty()) {
            long format = mArticleList.get(mArticleList.size() - 1).getFormat();
            if (format == 5L) {
                // After the removal, size() equals the index the footer held, so that index is the
                // one reported as removed.
                mArticleList.remove(mArticleList.size() - 1);
                mNewsAdapter.notifyItemRemoved(mArticleList.size());
            }
        }
        // Later pages load without a dialog; the footer row marks the wait.
        startNewsWebService(false);
    }

    private Article mRelatedArticleFromBulletin;


    private boolean isLoadNewsDetailForTabletFirstChild;

    private NewsAdapter.NewsClickListener newsClickListener = new NewsAdapter.NewsClickListener() {
        @Override
        public void onNewsClicked(int position, Article article) {
            // Large screens show the article in the parent fragment; others open
            // NewsDetailsActivity with the article as a parcelable extra.
            if (ScreenUtils.isScreenLarge(getActivity())) {
                loadNewsDetailFragment(article);
            } else {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("selected_article_data", article);
                startActivity(intent);
            }
        }
    };

    private void loadNewsDetailFragment(Article article) {
        if (mNewsTabletFragment != null) {
            mNewsTabletFragment.onNewsClicked(article);
        }
    }

    /**
     * Both listeners do nothing; showing the dialog relies on the host being an AbstractActivity.
     */
    public void initAndShowProgressDialog() {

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

    /**
     * Reports through the host AbstractActivity's snackbar, so it needs an attached activity.
     */
    public void errorToast() {
        ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
    }

    public void showNoConnectionView() {
        // Returns if the panel is already visible, so its setup is not repeated.
        if (mRootView.findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }
        mRootView.findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(mRootView.findViewById(R.id.bulletin_no_connexion));
    }

    public void dismissAlertDialog() {
        if (mProgressDialog != null) {
            // A failed dismiss is logged rather than thrown to the caller.
            try {
                mProgressDialog.dismiss();
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "dismissAlertDialog: " + e.toString());
            }
        }
    }

    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Articles (home)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("articles");
        gtmDataMap.setLevel2("index");

        // Sent on each view creation, and only while an activity is attached.
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }


    /**
     * Acts only when more than one format 4 entry is found; each one not at index 9 is removed.
     * E.g. entries at 9 and 20 leave only the one at 9.
     */
    private void removeNativeAdvIfFoundTwo() {
        findNativeAdvPosition();
        if (!nativeAdvCount.isEmpty() && nativeAdvCount.size() != 1) {
            for (int i = 0; i < nativeAdvCount.size(); i++) {
                if (nativeAdvCount.get(i) != 9) {
                    mArticleList.remove(nativeAdvCount.get(i).intValue());
                }

            }
        }
    }

    private void findNativeAdvPosition() {
        nativeAdvCount.clear();
        if (mArticleList != null && !mArticleList.isEmpty()) {
            for (int i = 0; i < mArticleList.size(); i++) {
                if (mArticleList.get(i).getFormat() == 4L) {
                    Log.e("native adv position ", "  " + i);
                    nativeAdvCount.add(i);
                }
                // Breaks after checking index 20, so indices 0 to 20 are scanned.
                if (i == 20) {
                    break;
                }
            }
        }
    }
}
