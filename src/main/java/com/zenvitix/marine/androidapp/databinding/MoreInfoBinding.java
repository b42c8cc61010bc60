/*
 * Holds typed references to the views of the more_info layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and throws on the first one it cannot find, so a
 * binding that is returned has every field set. The root must be a LinearLayout, and moreContainer
 * refers to that same root object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class MoreInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout object that moreContainer holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertesLayout;

  @NonNull
  public final View alertesSeparator;

  @NonNull
  public final LinearLayout coastalAreaLayout;

  @NonNull
  public final View coastalSeparator;

  @NonNull
  public final View compareSeparator;

  @NonNull
  public final LinearLayout compareSpotLayout;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final View goFurtherSeparator;

  @NonNull
  public final TextView goFurtherTextview;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final LinearLayout portMapAccessLayout;

  @NonNull
  public final LinearLayout ratesLayout;

  @NonNull
  public final View ratesSeparator;

  /**
   * Filled from the view with id semaphore_map_access_layout, so searching the layout for this
   * field's name will not find it.
   */
  @NonNull
  public final LinearLayout pelneTroAccessLayout;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout videoBriefLayout;

  @NonNull
  public final LinearLayout weatherAreaLayout;

  /**
   * Private, so instances come only from bind, after every argument has been found; the argument
   * order must match the constructor call at the end of bind.
   */
  private MoreInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertesLayout,
      @NonNull View alertesSeparator, @NonNull LinearLayout coastalAreaLayout,
      @NonNull View coastalSeparator, @NonNull View compareSeparator,
      @NonNull LinearLayout compareSpotLayout, @NonNull TextView copyrightTextview,
      @NonNull View goFurtherSeparator, @NonNull TextView goFurtherTextview,
      @NonNull LinearLayout moreContainer, @NonNull LinearLayout portMapAccessLayout,
      @NonNull LinearLayout ratesLayout, @NonNull View ratesSeparator,
      @NonNull LinearLayout pelneTroAccessLayout, @NonNull LinearLayout share,
      @NonNull LinearLayout videoBriefLayout, @NonNull LinearLayout weatherAreaLayout) {
    this.rootView = rootView;
    this.alertesLayout = alertesLayout;
    this.alertesSeparator = alertesSeparator;
    this.coastalAreaLayout = coastalAreaLayout;
    this.coastalSeparator = coastalSeparator;
    this.compareSeparator = compareSeparator;
    this.compareSpotLayout = compareSpotLayout;
    this.copyrightTextview = copyrightTextview;
    this.goFurtherSeparator = goFurtherSeparator;
    this.goFurtherTextview = goFurtherTextview;
    this.moreContainer = moreContainer;
    this.portMapAccessLayout = portMapAccessLayout;
    this.ratesLayout = ratesLayout;
    this.ratesSeparator = ratesSeparator;
    this.pelneTroAccessLayout = pelneTroAccessLayout;
    this.share = share;
    this.videoBriefLayout = videoBriefLayout;
    this.weatherAreaLayout = weatherAreaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root's layout_* attributes get no parent to produce layout
   * params; use the three-argument form when the view goes into a known ViewGroup.
   */
  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.more_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the id
    // that failed. For example, if alertes_layout is found but alertes_separator is not, id equals
    // R.id.alertes_separator and the message names that view. Lookups stop at the first miss, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.alertes_layout;
      // findChildViewById searches the root's children, not the root itself; its result is cast to
      // the declared type, so a view of another class under this id ends in a ClassCastException.
      LinearLayout alertesLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertesLayout == null) {
        break missingId;
      }

      id = R.id.alertes_separator;
      View alertesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (alertesSeparator == null) {
        break missingId;
      }

      id = R.id.coastal_area_layout;
      LinearLayout coastalAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (coastalAreaLayout == null) {
        break missingId;
      }

      id = R.id.coastal_separator;
      View coastalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (coastalSeparator == null) {
        break missingId;
      }

      id = R.id.compare_separator;
      View compareSeparator = ViewBindings.findChildViewById(rootView, id);
      if (compareSeparator == null) {
        break missingId;
      }

      id = R.id.compare_spot_layout;
      LinearLayout compareSpotLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareSpotLayout == null) {
        break missingId;
      }

      id = R.id.copyright_textview;
      TextView copyrightTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextview == null) {
        break missingId;
      }

      id = R.id.go_further_separator;
      View goFurtherSeparator = ViewBindings.findChildViewById(rootView, id);
      if (goFurtherSeparator == null) {
        break missingId;
      }

      id = R.id.go_further_textview;
      TextView goFurtherTextview = ViewBindings.findChildViewById(rootView, id);
      if (goFurtherTextview == null) {
        break missingId;
      }

      // No lookup: moreContainer is the root itself, cast directly, so it can never be reported
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout moreContainer = (LinearLayout) rootView;

      id = R.id.port_map_access_layout;
      LinearLayout portMapAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (portMapAccessLayout == null) {
        break missingId;
      }

      id = R.id.rates_layout;
      LinearLayout ratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesLayout == null) {
        break missingId;
      }

      id = R.id.rates_separator;
      View ratesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ratesSeparator == null) {
        break missingId;
      }

      id = R.id.semaphore_map_access_layout;
      LinearLayout pelneTroAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelneTroAccessLayout == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.video_brief_layout;
      LinearLayout videoBriefLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBriefLayout == null) {
        break missingId;
      }

      id = R.id.weather_area_layout;
      LinearLayout weatherAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherAreaLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed; rootView and moreContainer both
      // receive the same root object.
      return new MoreInfoBinding((LinearLayout) rootView, alertesLayout, alertesSeparator,
          coastalAreaLayout, coastalSeparator, compareSeparator, compareSpotLayout, copyrightTextview,
          goFurtherSeparator, goFurtherTextview, moreContainer, portMapAccessLayout, ratesLayout,
          ratesSeparator, pelneTroAccessLayout, share, videoBriefLayout, weatherAreaLayout);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch, and a layout mismatch fails here at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
