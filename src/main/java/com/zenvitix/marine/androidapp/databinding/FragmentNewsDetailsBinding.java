/*
 * Holds typed references to the views of the fragment_news_details layout so callers can reach
 * them without repeated lookups. An instance comes from one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or from calling bind directly on a root already
 * inflated. bind looks up each required child by ID in a fixed order, then either builds the
 * instance or throws naming the first ID it could not find. The fields are final, and the root
 * returned by getRoot is the same LinearLayout that bind received.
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

public final class FragmentNewsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to LinearLayout,
   * so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final MultiAdsView bannerAdView;

  @NonNull
  public final MultiAdsView bottomAdView;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind locates the included
   * layout's root as a plain View and wraps it, so the inner views are reached through this
   * object.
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
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FragmentNewsDetailsBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, the root comes back unattached and gets no layout params generated for a
   * parent.
   */
  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is passed to the inflater only so it can generate matching layout
   * params; attaching is done separately below. When attachToParent is true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the inflated root itself is returned
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after any break, it still holds the ID of the view
    // that was not found; the error message below depends on that.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block, and only a
    // run in which all sixteen lookups succeed reaches the return inside it.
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
      // Found as a plain View because it only serves as the root for the nested binding built on
      // the next line; the null check comes first so that bind is never handed null.
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      ViewNoConnexionBinding binding_bulletinNoConnexion = ViewNoConnexionBinding.bind(bulletinNoConnexion);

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

      // The argument order must match the constructor's parameter list exactly, since several
      // neighbours share a type (three MultiAdsView, four TextView) and a swap would still
      // compile.
      return new FragmentNewsDetailsBinding((LinearLayout) rootView, authorTextView, bannerAdView,
          bottomAdView, binding_bulletinNoConnexion, dateTextview, headerImageLayout, mediaViewPager,
          newsContentWebView, newsTitleTextView, newsTopicTextView, pagerContainer,
          relatedArticleContainer, similarNewsItemsList, sponsorAdView, thumbnailImageView,
          videoButton);
    }
    // Turns the failing ID into its full resource name, in the form package:id/entry. For example,
    // if only date_textview is absent, id still holds R.id.date_textview and the message ends in
    // id/date_textview. Lookups run in the listed order, so when several views are missing only
    // the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
