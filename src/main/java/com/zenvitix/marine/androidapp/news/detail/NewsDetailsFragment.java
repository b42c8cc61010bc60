/*
 * Shows one news article on a details screen. newInstance stores the article, then onCreateView
 * loads the shared article list, resolves the related articles, binds the views, fills them and
 * reports a page view for analytics. The body is rendered as HTML in a WebView, related articles
 * go to a RecyclerView through RelatedNewsAdapter, and the article's media go to an overlapping
 * ViewPager carousel. Three ad slots report their load results through the AdLoadedListener
 * callbacks, which show or collapse the matching view on the UI thread. Taps on a related article,
 * a carousel page or the header image start another activity carrying the chosen article or media.
 */
package com.zenvitix.marine.androidapp.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.tabs.TabLayout;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.news.NewsActivity;
import com.zenvitix.marine.androidapp.news.NewsAdapter;
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity;
import com.zenvitix.marine.androidapp.utils.CoverTransformer;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.androidapp.utils.NewsArticlesData;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.views.pager.CarousalPagerContainer;
import com.zenvitix.marine.core.model.news.Article;
import com.zenvitix.marine.core.model.news.Media;
import com.zenvitix.marine.core.utils.StringUtilsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsDetailsFragment extends AbstractFragment
        implements MultiAdsView.AdLoadedListener, NewsAdapter.NewsClickListener, CarousalPagerContainer.PageItemClickListener, View.OnClickListener {

    private static final String TAG = "NewsDetailsActivity";

    private MultiAdsView mTopBannerAddView;
    private MultiAdsView mMiddleBannerAddView;
    private MultiAdsView mBottomBoxAddView;

    private NetworkImageView mThubmnailImagView;
    private TextView mNewsCategoryTextView;
    private TextView mNewsTitleTextView;
    private TextView mDateTextView;
    private TextView mAuthorTextView;
    private WebView mNewsContentWebView;
    private RecyclerView mRelatedNewsItemsList;
    private CarousalPagerContainer mPagerContainer;
    private ViewPager mMediaViewPager;
    private TabLayout tabLayout;

    private ImageView mVideoImageButton;

    private MediaPagerAdapter mMediaPagerAdapter;

    private View mRootView;
    private LinearLayout mRelatedArticleContainer;

    /**
     * Set only through setArticle and read by every rendering, analytics and click path; showData
     * and sendGTMEvent do nothing while it is null.
     */
    private Article mArticle;
    /**
     * Taken from the NewsArticlesData singleton in initData and searched for the ids this article
     * lists as related.
     */
    private List<Article> mArticlesList;
    /**
     * Holds the matches in the order of mArticlesList, not the order of the related-id list; it
     * stays null when the article has no related-id list.
     */
    private List<Article> mRelatedArticles;

    /**
     * The article is kept in a field rather than in fragment arguments, so it must be present
     * before onCreateView runs.
     */
    public static NewsDetailsFragment newInstance(Article articleList) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArticle(articleList);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_news_details, container, false);

        // The order matters: initData needs mArticle to resolve the related list, and initViews
        // must look up every view before showData writes to them.
        initData();
        initViews();
        showData();

        sendGTMEvent();

        return mRootView;
    }

    private void initData() {
        mArticlesList = NewsArticlesData.getInstance().getArticleList();
        initRelatedArticlesList();
    }

    private void initViews() {
        mThubmnailImagView = mRootView.findViewById(R.id.thumbnailImageView);
        mNewsCategoryTextView = mRootView.findViewById(R.id.news_topic_textView);
        mVideoImageButton = mRootView.findViewById(R.id.video_button);
        mNewsTitleTextView = mRootView.findViewById(R.id.news_title_textView);
        mDateTextView = mRootView.findViewById(R.id.date_textview);
        mAuthorTextView = mRootView.findViewById(R.id.author_textView);
        mNewsContentWebView = mRootView.findViewById(R.id.news_content_webView);
        mRelatedNewsItemsList = mRootView.findViewById(R.id.similar_news_items_list);
        mPagerContainer = mRootView.findViewById(R.id.pager_container);
        mMediaViewPager = mRootView.findViewById(R.id.mediaViewPager);
        tabLayout = mRootView.findViewById(R.id.tab_layout);

        mTopBannerAddView = mRootView.findViewById(R.id.banner_ad_view);
        mMiddleBannerAddView = mRootView.findViewById(R.id.sponsor_ad_view);
        mBottomBoxAddView = mRootView.findViewById(R.id.bottom_ad_view);

        mRelatedArticleContainer = mRootView.findViewById(R.id.related_article_container);

        mPagerContainer.setPageItemClickListener(this);

        mRootView.findViewById(R.id.header_image_layout).setOnClickListener(this);

        mTopBannerAddView.setAdLoadedListener(this);
        mTopBannerAddView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, false);
        addNewMultiAdsViewToActivity(mTopBannerAddView);

        mMiddleBannerAddView.setAdLoadedListener(this);
        mMiddleBannerAddView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_20, false);

        mBottomBoxAddView.setAdLoadedListener(this);
        mBottomBoxAddView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        addNewMultiAdsViewToActivity(mBottomBoxAddView);
    }

    private void showData() {
        if (mArticle != null) {
            // The header is wrapped in bold tags and put in front of the content, so a header
            // "Storm" and content "<p>Gale</p>" render as "<b>Storm</b><p>Gale</p>"; the null base
            // URL and history URL load it as plain data.
            mNewsContentWebView.loadDataWithBaseURL(null, "<b>" + mArticle.getHeader() + "</b>" + mArticle.getContent(),
                    "text/html; charset=utf-8",
                    "UTF-8", null);
            initRelatedArticlesList();
            ImageLoader mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
            mThubmnailImagView.setImageUrl(mArticle.getThumbnail(), mImageLoader);
            // Any thumbnail nature other than "PHO" shows the play button.
            if (!"PHO".equals(mArticle.getThumbnailNature())) {
                mVideoImageButton.setVisibility(View.VISIBLE);
            }
            mThubmnailImagView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsCategoryTextView.setText(mArticle.getCategory());

            // A missing or empty date or author is hidden with INVISIBLE, so it keeps its space in
            // the layout instead of collapsing.
            if (mArticle.getPubDate() != null && !mArticle.getPubDate().isEmpty())
                mDateTextView.setText(DateUtils.getMMMMDDYYYY(mArticle.getPubDate()));
            else mDateTextView.setVisibility(View.INVISIBLE);

            if (mArticle.getAuthor() != null && !mArticle.getAuthor().isEmpty())
                mAuthorTextView.setText(mArticle.getAuthor());
            else mAuthorTextView.setVisibility(View.INVISIBLE);

            mNewsTitleTextView.setText(mArticle.getTitle());

            // The container is hidden when there are no matches, but the adapter is still
            // attached; with a null list its getItemCount returns 0.
            if (mRelatedArticles == null || mRelatedArticles.isEmpty())
                mRelatedArticleContainer.setVisibility(View.GONE);
            else
                mRelatedArticleContainer.setVisibility(View.VISIBLE);
            RelatedNewsAdapter mRelatedNewsAdapter = new RelatedNewsAdapter(mRelatedArticles, this);
            mRelatedNewsItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRelatedNewsItemsList.setAdapter(mRelatedNewsAdapter);

            // The carousel is built only when the article has at least one media item; otherwise
            // the whole pager container is hidden.
            if (mArticle.getMedia() != null && !mArticle.getMedia().isEmpty()) {
                mPagerContainer.setOverlapEnabled(true);

                mMediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), mArticle.getMedia());
                mMediaViewPager.setAdapter(mMediaPagerAdapter);
                // The limit equals the media count, so with four items every page stays
                // instantiated rather than only the neighbours of the current page.
                mMediaViewPager.setOffscreenPageLimit(mArticle.getMedia().size());
                // Turning off clipping lets the neighbouring pages draw outside the pager's
                // bounds, so the overlapping cards stay visible.
                mMediaViewPager.setClipChildren(false);

                // Posted so that it runs after the pager has created its pages; the fragment
                // returned for position 0 has its view raised to elevation 20 so the first card
                // draws above its neighbours.
                mMediaViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.setElevation(((Fragment) mMediaViewPager.getAdapter().instantiateItem(mMediaViewPager, 0)).getView(), 20);
                    }
                });

                mMediaViewPager.setPageTransformer(false, new CoverTransformer(0.3f, 0, 0, 0));

                // Tabs work as page indicators only with two or more items; a single item hides
                // the tab strip.
                if (mArticle.getMedia().size() > 1)
                    tabLayout.setupWithViewPager(mMediaViewPager);
                else
                    tabLayout.setVisibility(View.GONE);
            } else {
                mPagerContainer.setVisibility(View.GONE);
            }
        }
    }

    // Collects the articles of the loaded list whose ids are referenced as related by the current article
    private void initRelatedArticlesList() {
        if (mArticle != null && mArticle.getRelatedArticles() != null) {
            mRelatedArticles = new ArrayList<>();
            // Copying the ids into a set gives quick lookups, and removing each hit lets an id
            // match only once, so duplicates in the list are added a single time. Example: related
            // ids [5, 9] and list ids 3, 9, 5, 9 give [9, 5], and the loop stops at the second 9
            // because the set is then empty.
            Set ids = new HashSet<>(mArticle.getRelatedArticles());
            for (Article article : mArticlesList) {
                if (ids.isEmpty()) break;

                if (ids.contains(article.getId())) {
                    mRelatedArticles.add(article);
                    ids.remove(article.getId());
                }
            }
        }
    }

    @Override
    public void onAdLoadedCompleted(final MultiAdsView view) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view == mTopBannerAddView) {
                        setAdViewVisibility(mTopBannerAddView, View.VISIBLE);
                    } else if (view == mMiddleBannerAddView) {
                        setAdViewVisibility(mMiddleBannerAddView, View.VISIBLE);
                    } else if (view == mBottomBoxAddView) {
                        setAdViewVisibility(mBottomBoxAddView, View.VISIBLE);
                    }
                }
            });
    }

    @Override
    public void onAdLoadedFailed(final MultiAdsView view) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view == mTopBannerAddView) {
                        setAdViewVisibility(mTopBannerAddView, View.GONE);
                    } else if (view == mMiddleBannerAddView) {
                        setAdViewVisibility(mMiddleBannerAddView, View.GONE);
                    } else if (view == mBottomBoxAddView) {
                        setAdViewVisibility(mBottomBoxAddView, View.GONE);
                    }
                }
            });
    }

    /**
     * Posts the change to the UI thread and does it only while the fragment is still attached to
     * an activity.
     */
    private void setAdViewVisibility(final MultiAdsView adsView, final int visibility) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adsView.setVisibility(visibility);
                }
            });
    }

    @Override
    public void onNewsClicked(int position, Article article) {
        if (ScreenUtils.isScreenLarge(getContext())) {
            Intent intent = new Intent(getActivity(), NewsActivity.class);
            intent.putExtra("selected_article_data", article);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("selected_article_data", article);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), FullSlideShowActivity.class);
        intent.putParcelableArrayListExtra("media_intent_key", (ArrayList<? extends Parcelable>) mArticle.getMedia());
        intent.putExtra("media_intent_key_position", position);
        startActivity(intent);
    }

    public Article getArticle() {
        return mArticle;
    }

    /**
     * showData runs only from onCreateView, so an article set after the view exists is not shown
     * until the view is created again.
     */
    public void setArticle(Article mArticle) {
        this.mArticle = mArticle;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_image_layout) {
            launchSlideShowActivity();
        }
    }

    /**
     * Builds a one-item slideshow from the article's own thumbnail. The caption is the title with
     * its HTML turned to text, a "PHO" nature links to the thumbnail image and any other nature
     * links to a fixed video address. No position extra is sent.
     */
    private void launchSlideShowActivity() {

        Media media = new Media();
        media.setId(mArticle.getId());
        media.setCaption(StringUtilsKt.fromHtml(mArticle.getTitle()).toString());
        media.setNature(mArticle.getThumbnailNature());
        if (mArticle.getThumbnailNature().equals("PHO"))
            media.setLink(mArticle.getThumbnail());
        else
            media.setLink("http://videos.example/sample_android.mp4");

        ArrayList<Media> mediaList = new ArrayList<>();
        mediaList.add(media);

        Intent intent = new Intent(getActivity(), FullSlideShowActivity.class);
        intent.putParcelableArrayListExtra("media_intent_key", mediaList);
        startActivity(intent);
    }

    /**
     * Reports the page view with the category and title as levels 2 and 3, and the id as a string
     * for both the entity id and the article id; it is sent only when the host activity is a
     * NewsActivity.
     */
    private void sendGTMEvent() {
        if (mArticle == null) return;
        GTMDataMap map = new GTMDataMap();
        map.setScreenName("Articles");
        map.setScreenType("classique");
        map.setLevel1("articles");
        map.setLevel2(mArticle.getCategory());
        map.setLevel3(mArticle.getTitle());
        map.setIdEntite(mArticle.getId() + "");
        map.setArticleId(mArticle.getId() + "");

        if (getActivity() != null && getActivity() instanceof NewsActivity)
            ((NewsActivity) getActivity()).sendGTMPage(map.getValuesMap());
    }
}
