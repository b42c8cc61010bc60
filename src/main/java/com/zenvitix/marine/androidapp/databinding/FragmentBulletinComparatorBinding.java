/*
 * Binds the fragment_bulletin_comparator layout, whose root is a LinearLayout, exposing its title,
 * divider, containers, three RecyclerViews, a ProgressBar and a timezone TextView as final fields.
 * Callers either inflate the layout, which always ends in bind, or call bind on a tree they
 * already have. bind resolves the children in a fixed order and throws on the first it cannot
 * find. otherModelContainer is not looked up by ID at all: it is the root view itself, so it and
 * getRoot() return the same object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentBulletinComparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bulletinComparatorTitle;

  @NonNull
  public final View bulletinDivider;

  @NonNull
  public final LinearLayout bulletinHourSelectionOtherAppContainer;

  @NonNull
  public final ConstraintLayout bulletinShowDaysContainer;

  @NonNull
  public final RecyclerView hourSelectorOtherAppRecyclerView;

  /**
   * Refers to the same view as rootView; bind assigns it from the root rather than by looking up
   * an ID.
   */
  @NonNull
  public final LinearLayout otherModelContainer;

  @NonNull
  public final RecyclerView otherModelRecycler;

  @NonNull
  public final LinearLayout otherModelSideContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView showDaysRecyclerView;

  @NonNull
  public final TextView timezone;

  /**
   * Private; only bind calls it, after all ten looked-up children and the root have been resolved.
   */
  private FragmentBulletinComparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bulletinComparatorTitle, @NonNull View bulletinDivider,
      @NonNull LinearLayout bulletinHourSelectionOtherAppContainer,
      @NonNull ConstraintLayout bulletinShowDaysContainer,
      @NonNull RecyclerView hourSelectorOtherAppRecyclerView,
      @NonNull LinearLayout otherModelContainer, @NonNull RecyclerView otherModelRecycler,
      @NonNull LinearLayout otherModelSideContainer, @NonNull ProgressBar progress,
      @NonNull RecyclerView showDaysRecyclerView, @NonNull TextView timezone) {
    this.rootView = rootView;
    this.bulletinComparatorTitle = bulletinComparatorTitle;
    this.bulletinDivider = bulletinDivider;
    this.bulletinHourSelectionOtherAppContainer = bulletinHourSelectionOtherAppContainer;
    this.bulletinShowDaysContainer = bulletinShowDaysContainer;
    this.hourSelectorOtherAppRecyclerView = hourSelectorOtherAppRecyclerView;
    this.otherModelContainer = otherModelContainer;
    this.otherModelRecycler = otherModelRecycler;
    this.otherModelSideContainer = otherModelSideContainer;
    this.progress = progress;
    this.showDaysRecyclerView = showDaysRecyclerView;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletinComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletinComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the explicit addView below does it, and bind
    // always runs on the detached-or-attached root either way.
    View root = inflater.inflate(R.layout.fragment_bulletin_comparator, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulletinComparatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bulletin_comparator_title;
      TextView bulletinComparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulletinComparatorTitle == null) {
        break missingId;
      }

      id = R.id.bulletin_divider;
      View bulletinDivider = ViewBindings.findChildViewById(rootView, id);
      if (bulletinDivider == null) {
        break missingId;
      }

      id = R.id.bulletin_hour_selection_other_app_container;
      LinearLayout bulletinHourSelectionOtherAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinHourSelectionOtherAppContainer == null) {
        break missingId;
      }

      id = R.id.bulletin_show_days_container;
      ConstraintLayout bulletinShowDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinShowDaysContainer == null) {
        break missingId;
      }

      // IDs must match the layout exactly, including the mixed case in
      // hour_selector_other_app_recyclerView and show_days_recyclerView; a mismatch surfaces as
      // the missing-view error.
      id = R.id.hour_selector_other_app_recyclerView;
      RecyclerView hourSelectorOtherAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectorOtherAppRecyclerView == null) {
        break missingId;
      }

      // Taken from the root with no ID check, so this step can never trigger the missing-view
      // error; if the root is not a LinearLayout, the cast throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout otherModelContainer = (LinearLayout) rootView;

      id = R.id.other_model_recycler;
      RecyclerView otherModelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherModelRecycler == null) {
        break missingId;
      }

      id = R.id.other_model_side_container;
      LinearLayout otherModelSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherModelSideContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.show_days_recyclerView;
      RecyclerView showDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showDaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      // All eleven child fields are non-null here; this root cast repeats the one already made for
      // otherModelContainer, so both fields hold the same object.
      return new FragmentBulletinComparatorBinding((LinearLayout) rootView,
          bulletinComparatorTitle, bulletinDivider, bulletinHourSelectionOtherAppContainer,
          bulletinShowDaysContainer, hourSelectorOtherAppRecyclerView, otherModelContainer,
          otherModelRecycler, otherModelSideContainer, progress, showDaysRecyclerView, timezone);
    }
    // Example: if every lookup before progress succeeds and progress is absent, id equals
    // R.id.progress and the message names that ID, even when later views such as timezone are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
