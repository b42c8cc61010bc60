/*
 * Displays one news article with its media carousel, related articles and three ad slots. onCreate
 * reads the article from the intent and matches its related ids against the shared article list,
 * then wires views and ads, fills the views and sends an analytics page hit. Carousel pages open a
 * full-screen slideshow at the tapped item, and the header image opens a slideshow of the
 * thumbnail alone. A related article opens another instance of this activity. Ad callbacks show or
 * hide the matching ad view on the UI thread.
 */
package com.zenvitix.marine.androidapp.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.news.NewsAdapter;
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity;
import com.zenvitix.marine.androidapp.utils.CoverTransformer;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.androidapp.utils.NewsArticlesData;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.views.pager.CarousalPagerContainer;
import com.zenvitix.marine.core.model.news.Article;
import com.zenvitix.marine.core.model.news.Media;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsDetailsActivity extends AbstractActivity implements MultiAdsView.AdLoadedListener, NewsAdapter.NewsClickListener, CarousalPagerContainer.PageItemClickListener, View.OnClickListener {
    private static final String TAG = "NewsDetailsActivity";
    /**
     * Set by initData from the "selected_article_data" extra and read by every later step, so
     * initData has to run first.
     */
    private Article mArticle;
    private MultiAdsView mTopBannerAddView, mBottomBoxAddView;
    private NetworkImageView mThubmnailImagView;
    private TextView mNewsCategoryTextView;
    private TextView mNewsTitleTextView;
    private TextView mDateTextView;
    private TextView mAuthorTextView;
    private WebView mNewsContentWebView;
    private RecyclerView mRelatedNewsItemsList;

    private CarousalPagerContainer mPagerContainer;
    private MediaPagerAdapter mMediaPagerAdapter;
    private ViewPager mMediaViewPager;
    private TabLayout tabLayout;
    private ImageView mVideoImageButton;
    private MultiAdsView mMiddleBannerAddView;
    /**
     * Shared list from the NewsArticlesData singleton, searched by id to find related articles.
     */
    private List<Article> mArticlesList;
    /**
     * Related articles in the order they appear in mArticlesList, not in the order of the
     * article's id list. Stays null when the article has no related ids.
     */
    private List<Article> mRelatedArticles;
    private LinearLayout mRelatedArticleContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        setupToolBar(true, getResources().getString(R.string.news_toolbar_title));
        // Data is loaded first because showData reads mArticle and mRelatedArticles, and views are
        // found before showData writes into them.
        initData();
        initViews();
        showData();
        sendGTMEvent();
    }

    private void initData() {
        // Same key that onNewsClicked uses when it starts this activity.
        mArticle = getIntent().getExtras().getParcelable("selected_article_data");
        mArticlesList = NewsArticlesData.getInstance().getArticleList();
        initRelatedArticlesList();

    }

    private void initViews() {
        mThubmnailImagView = (NetworkImageView) findViewById(R.id.thumbnailImageView);
        mNewsCategoryTextView = (TextView) findViewById(R.id.news_topic_textView);
        mVideoImageButton = (ImageView) findViewById(R.id.video_button);
        mNewsTitleTextView = (TextView) findViewById(R.id.news_title_textView);
        mDateTextView = (TextView) findViewById(R.id.date_textview);
        mAuthorTextView = (TextView) findViewById(R.id.author_textView);
        mNewsContentWebView = (WebView) findViewById(R.id.news_content_webView);
        mRelatedNewsItemsList = (RecyclerView) findViewById(R.id.similar_news_items_list);
        mPagerContainer = (CarousalPagerContainer) findViewById(R.id.pager_container);
        mMediaViewPager = (ViewPager) findViewById(R.id.mediaViewPager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);


        mTopBannerAddView = (MultiAdsView) findViewById(R.id.banner_ad_view);
        mMiddleBannerAddView = (MultiAdsView) findViewById(R.id.sponsor_ad_view);
        mBottomBoxAddView = (MultiAdsView) findViewById(R.id.bottom_ad_view);
        mRelatedArticleContainer = (LinearLayout) findViewById(R.id.related_article_container);
        mPagerContainer.setPageItemClickListener(this);
        findViewById(R.id.header_image_layout).setOnClickListener(this);
        mTopBannerAddView.setAdLoadedListener(this);
        // Each ad slot gets this activity as listener and its own space id; the boolean passed
        // with it is false for all three.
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

            // The header is shown in bold ahead of the article's HTML content.
            String htmlContent =
                    "<b>" + mArticle.getHeader() + "</b>" + mArticle.getContent();
            // A null base URL is passed, and the charset is given in the MIME type so non-ASCII
            // text decodes as UTF-8.
            mNewsContentWebView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", "UTF-8", null);

            initRelatedArticlesList();

            ImageLoader imageLoader = MeteoMarineApplication.getInstance().getImageLoader();
            mThubmnailImagView.setImageUrl(mArticle.getThumbnail(), imageLoader);
            // Any nature other than "PHO", null included, shows the video button, because equals
            // is called on the literal.
            if (!"PHO".equals(mArticle.getThumbnailNature()))
                mVideoImageButton.setVisibility(View.VISIBLE);
            mThubmnailImagView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsCategoryTextView.setText(mArticle.getCategory());
            // A missing date or author uses INVISIBLE, which keeps the row's space in the layout,
            // unlike the GONE used for sections.
            if (mArticle.getPubDate() != null && !mArticle.getPubDate().isEmpty()) {
                mDateTextView.setText(DateUtils.getMMMMDDYYYY(mArticle.getPubDate()));
            } else {
                mDateTextView.setVisibility(View.INVISIBLE);
            }
            if (mArticle.getAuthor() != null && !mArticle.getAuthor().isEmpty()) {
                mAuthorTextView.setText(mArticle.getAuthor());
            } else {
                mAuthorTextView.setVisibility(View.INVISIBLE);
            }
            mNewsTitleTextView.setText(mArticle.getTitle());
            if (mRelatedArticles != null && !mRelatedArticles.isEmpty()) {
                mRelatedArticleContainer.setVisibility(View.VISIBLE);
            } else {
                mRelatedArticleContainer.setVisibility(View.GONE);
            }
            // The adapter is created even when the related section is hidden.
            RelatedNewsAdapter adapter = new RelatedNewsAdapter(mRelatedArticles, this);
            mRelatedNewsItemsList.setLayoutManager(new LinearLayoutManager(this));
            mRelatedNewsItemsList.setAdapter(adapter);

            if (mArticle.getMedia() != null && !mArticle.getMedia().isEmpty()) {

                mPagerContainer.setOverlapEnabled(true);
                mMediaPagerAdapter = new MediaPagerAdapter(getSupportFragmentManager(), mArticle.getMedia());
                mMediaViewPager.setAdapter(mMediaPagerAdapter);
                // The offscreen limit equals the media count, so with 4 items every page fragment
                // is kept alive instead of being destroyed while swiping.
                mMediaViewPager.setOffscreenPageLimit(mArticle.getMedia().size());
                // Children are left unclipped so neighbouring pages can draw outside the pager's
                // bounds, as the overlap and cover transform need.
                mMediaViewPager.setClipChildren(false);
                // raise the first page above its neighbours once it is laid out
                mMediaViewPager.post(new Runnable() {

                    @Override
                    public void run() {
                        // On a FragmentPagerAdapter, instantiateItem returns the fragment already
                        // made for position 0. Posting defers this until after the pending layout
                        // pass, when that page has been set up.
                        Fragment fragment = (Fragment) mMediaViewPager.getAdapter()
                                .instantiateItem(mMediaViewPager, 0);
                        ViewCompat.setElevation(fragment.getView(), 20.0f);
                    }
                });

                mMediaViewPager.setPageTransformer(false, new CoverTransformer(0.3f, 0, 0, 0));
                // The tab indicator only makes sense with several pages; a single item hides it.
                if (mArticle.getMedia().size() > 1) {
                    tabLayout.setupWithViewPager(mMediaViewPager);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            } else {
                // Without media the whole carousel container is removed from the layout.
                mPagerContainer.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Copies the related ids into a HashSet, then makes one pass over mArticlesList. Each match is
     * added and its id removed, so a second article with the same id is not added again, and the
     * loop stops once all ids are found. Example: ids {7, 9} and a list with ids 3, 9, 7, 12 give
     * [9, 7] and break before 12.
     */
    private void initRelatedArticlesList() {
        if (mArticle.getRelatedArticles() != null) {
            mRelatedArticles = new ArrayList<>();
            // contains relies on equals, so an id only matches a getId() value of the same boxed
            // type.
            Set<Object> relatedArticleIdSet = new HashSet<Object>(mArticle.getRelatedArticles());
            for (Article iterator : mArticlesList) {
                if (relatedArticleIdSet.isEmpty())
                    break;
                if (relatedArticleIdSet.contains(iterator.getId())) {
                    mRelatedArticles.add(iterator);
                    relatedArticleIdSet.remove(iterator.getId());
                }
            }
        }
    }

    /**
     * Each ad callback finds its slot by reference comparison and ignores any view that is not one
     * of the three.
     */
    @Override
    public void onAdLoadedCompleted(final MultiAdsView multiAdsView) {

        if (multiAdsView == mTopBannerAddView) {
            setAdViewVisibility(mTopBannerAddView, View.VISIBLE);
        } else if (multiAdsView == mMiddleBannerAddView) {
            setAdViewVisibility(mMiddleBannerAddView, View.VISIBLE);
        } else if (multiAdsView == mBottomBoxAddView) {
            setAdViewVisibility(mBottomBoxAddView, View.VISIBLE);
        }
    }

    @Override
    public void onAdLoadedFailed(final MultiAdsView multiAdsView) {
        if (multiAdsView == mTopBannerAddView) {
            setAdViewVisibility(mTopBannerAddView, View.GONE);
        } else if (multiAdsView == mMiddleBannerAddView) {
            setAdViewVisibility(mMiddleBannerAddView, View.GONE);
        } else if (multiAdsView == mBottomBoxAddView) {
            setAdViewVisibility(mBottomBoxAddView, View.GONE);
        }


    }

    /**
     * Visibility changes are posted with runOnUiThread, so they run on the UI thread whichever
     * thread delivers the ad callback.
     */
    private void setAdViewVisibility(final MultiAdsView adsView, final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adsView.setVisibility(visibility);
            }
        });
    }


    @Override
    public void onNewsClicked(int index, Article article) {
        // Opens a new copy of this activity on top of the current one, passing the tapped article
        // under the key initData reads.
        final Intent newsDetailIntent = new Intent(this, NewsDetailsActivity.class);
        newsDetailIntent.putExtra("selected_article_data", article);
        startActivity(newsDetailIntent);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent slideShowIntent = new Intent(this, FullSlideShowActivity.class);
        // The extra needs an ArrayList, so the media list is cast. The page position goes along so
        // the slideshow opens at the tapped item.
        slideShowIntent.putParcelableArrayListExtra("media_intent_key", (ArrayList<Media>) mArticle.getMedia());
        slideShowIntent.putExtra("media_intent_key_position", position);
        startActivity(slideShowIntent);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the header image layout registers this listener, in initViews.
        if (viewId == R.id.header_image_layout) {
                launchSlideShowActivity();
        }
    }

    /**
     * Builds a one-item slideshow from the article itself, using its id, its title as caption and
     * its thumbnail nature. A "PHO" nature links to the thumbnail image and any other nature uses
     * a fixed link string. No position extra is sent.
     */
    private void launchSlideShowActivity() {
        Media media = new Media();
        media.setId(mArticle.getId());
        media.setCaption(mArticle.getTitle());
        media.setNature(mArticle.getThumbnailNature());
        if (mArticle.getThumbnailNature().equals("PHO")) {
            media.setLink(mArticle.getThumbnail());
        } else {
            media.setLink("http://media.example/videos/sample_article_android.mp4");
        }
        ArrayList<Media> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(media);
        Intent slideShowIntent = new Intent(this, FullSlideShowActivity.class);
        slideShowIntent.putParcelableArrayListExtra("media_intent_key", mediaArrayList);
        startActivity(slideShowIntent);

    }
    /**
     * Page hit is tagged with the article's category and title as levels 2 and 3. The id is turned
     * into a string by appending "", so 42 becomes "42" in both id fields.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Articles");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("articles");
        gtmDataMap.setLevel2(mArticle.getCategory());
        gtmDataMap.setLevel3(mArticle.getTitle());
        gtmDataMap.setIdEntite(mArticle.getId()+"");
        gtmDataMap.setArticleId(mArticle.getId()+"");

        sendGTMPageHit(gtmDataMap.getValuesMap());


    }

}
