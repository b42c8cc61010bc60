/*
 * Binds the activity_bulletin_new layout, whose CoordinatorLayout root holds an app bar, a video
 * brief preview, a day list, an ad view and a wind alert text. Callers inflate through inflate or
 * wrap an existing view with bind; both paths end in bind. bind checks each required child by id
 * in declaration order and builds the binding only when all are found. The no-connection section
 * is handed to ViewNoConnexionBinding.bind and stored as a nested binding. The first absent id is
 * reported by resource name in a NullPointerException.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * The binding is immutable after construction; each field is final and set once from the values
 * bind resolved.
 */
public final class ActivityBulletinNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout bulletinAppBar;

  @NonNull
  public final ConstraintLayout bulletinBriefCalendarContainer;

  @NonNull
  public final AppCompatImageView bulletinMeteoVideoBriefPlay;

  /**
   * A Volley NetworkImageView, which can load its image from a URL; the URL is set by the caller.
   */
  @NonNull
  public final NetworkImageView bulletinMeteoVideoBriefPreview;

  @NonNull
  public final AppCompatTextView bulletinMeteoVideoBriefTv;

  /**
   * This is a nested binding for the included no-connection view; use its getRoot to reach the
   * included view itself.
   */
  @NonNull
  public final ViewNoConnexionBinding bulletinNoConnexion;

  @NonNull
  public final RecyclerView recyclerBulletinDayView;

  @NonNull
  public final MultiAdsView topAdsViewWithToolbar;

  @NonNull
  public final TextView windAlertTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are non-null; their
   * order matches the field order.
   */
  private ActivityBulletinNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout bulletinAppBar,
      @NonNull ConstraintLayout bulletinBriefCalendarContainer,
      @NonNull AppCompatImageView bulletinMeteoVideoBriefPlay,
      @NonNull NetworkImageView bulletinMeteoVideoBriefPreview,
      @NonNull AppCompatTextView bulletinMeteoVideoBriefTv,
      @NonNull ViewNoConnexionBinding bulletinNoConnexion,
      @NonNull RecyclerView recyclerBulletinDayView, @NonNull MultiAdsView topAdsViewWithToolbar,
      @NonNull TextView windAlertTv) {
    this.rootView = rootView;
    this.bulletinAppBar = bulletinAppBar;
    this.bulletinBriefCalendarContainer = bulletinBriefCalendarContainer;
    this.bulletinMeteoVideoBriefPlay = bulletinMeteoVideoBriefPlay;
    this.bulletinMeteoVideoBriefPreview = bulletinMeteoVideoBriefPreview;
    this.bulletinMeteoVideoBriefTv = bulletinMeteoVideoBriefTv;
    this.bulletinNoConnexion = bulletinNoConnexion;
    this.recyclerBulletinDayView = recyclerBulletinDayView;
    this.topAdsViewWithToolbar = topAdsViewWithToolbar;
    this.windAlertTv = windAlertTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulletinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulletinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that root stays this layout's own
    // CoordinatorLayout; parent, if present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bulletin_new, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulletinNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the block is left with the id of the first missing one.
    int id;
    // Ids are checked in field order, and id keeps the value of the lookup that failed. For
    // example, if the app bar is present but bulletin_brief_calendar_container is absent, the
    // block exits with that id and no later ids are checked.
    missingId: {
      id = R.id.bulletin_app_bar;
      AppBarLayout bulletinAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bulletinAppBar == null) {
        break missingId;
      }

      id = R.id.bulletin_brief_calendar_container;
      ConstraintLayout bulletinBriefCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBriefCalendarContainer == null) {
        break missingId;
      }

      id = R.id.bulletin_meteo_video_brief_play;
      AppCompatImageView bulletinMeteoVideoBriefPlay = ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefPlay == null) {
        break missingId;
      }

      id = R.id.bulletin_meteo_video_brief_preview;
      NetworkImageView bulletinMeteoVideoBriefPreview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefPreview == null) {
        break missingId;
      }

      id = R.id.bulletin_meteo_video_brief_tv;
      AppCompatTextView bulletinMeteoVideoBriefTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefTv == null) {
        break missingId;
      }

      id = R.id.bulletin_no_connexion;
      // The included view is located as a plain View; only its presence is checked at this level.
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      // The included view's own checks are done by ViewNoConnexionBinding.bind, and this runs
      // before the recycler, ad and wind alert lookups.
      ViewNoConnexionBinding bindingBulletinNoConnexion = ViewNoConnexionBinding.bind(bulletinNoConnexion);

      id = R.id.recycler_bulletin_day_view;
      RecyclerView recyclerBulletinDayView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulletinDayView == null) {
        break missingId;
      }

      id = R.id.top_ads_view_with_toolbar;
      MultiAdsView topAdsViewWithToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topAdsViewWithToolbar == null) {
        break missingId;
      }

      id = R.id.wind_alert_tv;
      TextView windAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (windAlertTv == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast to CoordinatorLayout only here, so a root of
      // another type throws ClassCastException after every child check has passed.
      return new ActivityBulletinNewBinding((CoordinatorLayout) rootView, bulletinAppBar,
          bulletinBriefCalendarContainer, bulletinMeteoVideoBriefPlay, bulletinMeteoVideoBriefPreview,
          bulletinMeteoVideoBriefTv, bindingBulletinNoConnexion, recyclerBulletinDayView,
          topAdsViewWithToolbar, windAlertTv);
    }
    // This is reached only through a break; the message carries the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
