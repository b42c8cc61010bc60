/*
 * Binds the activity_news_details layout, whose root is a LinearLayout, to typed fields for its
 * sixteen required children. These include text views, three MultiAdsView fields, a web view,
 * pager views, a related-article list and a thumbnail. Both inflate overloads inflate the layout
 * detached and end in bind. bind looks each id up in a fixed order, stops at the first one not
 * found and throws with that id's resource name. The included no-connection layout is kept as its
 * own binding, built by ViewNoConnexionBinding.bind, so callers reach it through
 * bulletinNoConnexion rather than a raw View.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.views.pager.CarousalPagerContainer;
import com.zenvitix.marine.androidapp.views.pager.WrapContentViewPager;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final MultiAdsView bannerAdView;

  @NonNull
  public final MultiAdsView bottomAdView;

  /**
   * Holds the binding of the included layout, not the include's root View.
   */
  @NonNull
  public final ViewNoConnexionBinding bulletinNoConnexion;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final RelativeLayout headerImageLayout;

  @NonNull
  public final WrapContentViewPager mediaViewPager;

  @NonNull
  public final WebView newsContentWebView;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final TextView newsTopicTextView;

  @NonNull
  public final CarousalPagerContainer pagerContainer;

  @NonNull
  public final LinearLayout relatedArticleContainer;

  @NonNull
  public final RecyclerView similarNewsItemsList;

  @NonNull
  public final MultiAdsView sponsorAdView;

  @NonNull
  public final NetworkImageView thumbnailImageView;

  @NonNull
  public final ImageView videoButton;

  /**
   * Private, so instances come only from bind, which passes a value for every field only after
   * every lookup succeeded.
   */
  private ActivityNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorTextView, @NonNull MultiAdsView bannerAdView,
      @NonNull MultiAdsView bottomAdView, @NonNull ViewNoConnexionBinding bulletinNoConnexion,
      @NonNull TextView dateTextview, @NonNull RelativeLayout headerImageLayout,
      @NonNull WrapContentViewPager mediaViewPager, @NonNull WebView newsContentWebView,
      @NonNull TextView newsTitleTextView, @NonNull TextView newsTopicTextView,
      @NonNull CarousalPagerContainer pagerContainer,
      @NonNull LinearLayout relatedArticleContainer, @NonNull RecyclerView similarNewsItemsList,
      @NonNull MultiAdsView sponsorAdView, @NonNull NetworkImageView thumbnailImageView,
      @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.bannerAdView = bannerAdView;
    this.bottomAdView = bottomAdView;
    this.bulletinNoConnexion = bulletinNoConnexion;
    this.dateTextview = dateTextview;
    this.headerImageLayout = headerImageLayout;
    this.mediaViewPager = mediaViewPager;
    this.newsContentWebView = newsContentWebView;
    this.newsTitleTextView = newsTitleTextView;
    this.newsTopicTextView = newsTopicTextView;
    this.pagerContainer = pagerContainer;
    this.relatedArticleContainer = relatedArticleContainer;
    this.similarNewsItemsList = similarNewsItemsList;
    this.sponsorAdView = sponsorAdView;
    this.thumbnailImageView = thumbnailImageView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout_* attributes get no parent to
    // resolve against until the caller attaches it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // the one-argument overload passes null with false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in a fixed order, so if several views are missing, only the first one met is
    // reported; for example, author_textView is reported before banner_ad_view.
    missingId: {
      id = R.id.author_textView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      MultiAdsView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bottom_ad_view;
      MultiAdsView bottomAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdView == null) {
        break missingId;
      }

      id = R.id.bulletin_no_connexion;
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      // The include's root is found by id like any other view and then handed to the nested bind;
      // anything that call throws leaves this method directly, outside the break path below.
      ViewNoConnexionBinding bulletinNoConnexionBinding = ViewNoConnexionBinding.bind(bulletinNoConnexion);

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.header_image_layout;
      RelativeLayout headerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerImageLayout == null) {
        break missingId;
      }

      id = R.id.mediaViewPager;
      WrapContentViewPager mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.news_content_webView;
      WebView newsContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsContentWebView == null) {
        break missingId;
      }

      id = R.id.news_title_textView;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_topic_textView;
      TextView newsTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTopicTextView == null) {
        break missingId;
      }

      id = R.id.pager_container;
      CarousalPagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.related_article_container;
      LinearLayout relatedArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticleContainer == null) {
        break missingId;
      }

      id = R.id.similar_news_items_list;
      RecyclerView similarNewsItemsList = ViewBindings.findChildViewById(rootView, id);
      if (similarNewsItemsList == null) {
        break missingId;
      }

      id = R.id.sponsor_ad_view;
      MultiAdsView sponsorAdView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdView == null) {
        break missingId;
      }

      // If only thumbnailImageView is absent, id holds R.id.thumbnailImageView when the break
      // runs. The fourteen views already found are dropped, and the message names that id.
      id = R.id.thumbnailImageView;
      NetworkImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and it runs only after every child
      // lookup has succeeded; any other root type throws ClassCastException here.
      return new ActivityNewsDetailsBinding((LinearLayout) rootView, authorTextView, bannerAdView,
          bottomAdView, bulletinNoConnexionBinding, dateTextview, headerImageLayout,
          mediaViewPager, newsContentWebView, newsTitleTextView, newsTopicTextView, pagerContainer,
          relatedArticleContainer, similarNewsItemsList, sponsorAdView, thumbnailImageView,
          videoButton);
    }
    // Reached only through a break, so id is the last one assigned, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
