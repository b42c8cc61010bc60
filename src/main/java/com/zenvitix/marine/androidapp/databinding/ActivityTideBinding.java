/*
 * Binds the activity_tide layout. Its RelativeLayout root holds a content ViewPager, a
 * PagerContainer, previous and next buttons, a loading progress bar and text, ad views, a
 * separator and an included toolbar. inflate builds the tree from the layout and passes it to
 * bind, which resolves the eleven children by id in field order and returns a binding only when
 * every one is found. The toolbar is not kept as a plain view but wrapped in its own
 * ToolbarBulletinBinding, so its inner views are reached through that nested object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.views.pager.PagerContainer;

public final class ActivityTideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final PagerContainer indicatorPagerContainer;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextview;

  @NonNull
  public final MultiAdsView multiAdsView;

  @NonNull
  public final Button nextPageButton;

  /**
   * Typed only as View, so any view class with the id pager_emplacement_view satisfies bind. The
   * same holds for topAdSeparatorView.
   */
  @NonNull
  public final View pagerEmplacementView;

  @NonNull
  public final Button previousPageButton;

  @NonNull
  public final LinearLayout tideTopAdvContainer;

  /**
   * A nested binding built from the view found under R.id.toolbar, rather than that raw view
   * itself.
   */
  @NonNull
  public final ToolbarBulletinBinding toolbar;

  @NonNull
  public final View topAdSeparatorView;

  private ActivityTideBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager contentPager,
      @NonNull PagerContainer indicatorPagerContainer, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView loadingTextview, @NonNull MultiAdsView multiAdsView,
      @NonNull Button nextPageButton, @NonNull View pagerEmplacementView,
      @NonNull Button previousPageButton, @NonNull LinearLayout tideTopAdvContainer,
      @NonNull ToolbarBulletinBinding toolbar, @NonNull View topAdSeparatorView) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.indicatorPagerContainer = indicatorPagerContainer;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextview = loadingTextview;
    this.multiAdsView = multiAdsView;
    this.nextPageButton = nextPageButton;
    this.pagerEmplacementView = pagerEmplacementView;
    this.previousPageButton = previousPageButton;
    this.tideTopAdvContainer = tideTopAdvContainer;
    this.toolbar = toolbar;
    this.topAdSeparatorView = topAdSeparatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The actual attach happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null. After a break, id still names the
    // view that was missing; for example, the exception reports next_page_button when the lookups
    // before it succeeded and that one failed.
    missingId: {
      id = R.id.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.indicator_pager_container;
      PagerContainer indicatorPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPagerContainer == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      id = R.id.multi_ads_view;
      MultiAdsView multiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsView == null) {
        break missingId;
      }

      id = R.id.next_page_button;
      Button nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.pager_emplacement_view;
      View pagerEmplacementView = ViewBindings.findChildViewById(rootView, id);
      if (pagerEmplacementView == null) {
        break missingId;
      }

      id = R.id.previous_page_button;
      Button previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      id = R.id.tide_top_adv_container;
      LinearLayout tideTopAdvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tideTopAdvContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first looked up as a plain View, so its presence is checked like every
      // other child before it is handed to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBulletinBinding.bind propagates from here, ahead of the check
      // for top_ad_separator_view.
      ToolbarBulletinBinding binding_toolbar = ToolbarBulletinBinding.bind(toolbar);

      id = R.id.top_ad_separator_view;
      View topAdSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topAdSeparatorView == null) {
        break missingId;
      }

      return new ActivityTideBinding((RelativeLayout) rootView, contentPager,
          indicatorPagerContainer, loadingProgressbar, loadingTextview, multiAdsView,
          nextPageButton, pagerEmplacementView, previousPageButton, tideTopAdvContainer,
          binding_toolbar, topAdSeparatorView);
    }
    // Reached only via break. getResourceName maps the id held at that moment back to a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
