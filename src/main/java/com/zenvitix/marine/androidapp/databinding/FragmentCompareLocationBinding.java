/*
 * Binds the fragment_compare_location layout, rooted in a LinearLayout, to typed fields for a
 * compare container and RecyclerView, a separator, a title, a compare button, and a timezone alert
 * with its image and button. Both inflate overloads build the tree and hand it to bind; bind can
 * also wrap a tree inflated elsewhere. bind looks up the eight children in declaration order and
 * creates the binding only when all resolve, throwing otherwise, so each public field is non-null
 * once construction returns.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentCompareLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout compareLocationContainer;

  @NonNull
  public final RecyclerView compareLocationRecyclerView;

  @NonNull
  public final View compareSeparator;

  @NonNull
  public final TextView compareTitleTextView;

  @NonNull
  public final TextView spotCompareBtn;

  @NonNull
  public final RelativeLayout spotNotInSameTimezoneAlert;

  @NonNull
  public final ImageView spotNotInSameTimezoneImage;

  @NonNull
  public final TextView spotNotSameTimezoneBtn;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private FragmentCompareLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout compareLocationContainer,
      @NonNull RecyclerView compareLocationRecyclerView, @NonNull View compareSeparator,
      @NonNull TextView compareTitleTextView, @NonNull TextView spotCompareBtn,
      @NonNull RelativeLayout spotNotInSameTimezoneAlert,
      @NonNull ImageView spotNotInSameTimezoneImage, @NonNull TextView spotNotSameTimezoneBtn) {
    this.rootView = rootView;
    this.compareLocationContainer = compareLocationContainer;
    this.compareLocationRecyclerView = compareLocationRecyclerView;
    this.compareSeparator = compareSeparator;
    this.compareTitleTextView = compareTitleTextView;
    this.spotCompareBtn = spotCompareBtn;
    this.spotNotInSameTimezoneAlert = spotNotInSameTimezoneAlert;
    this.spotNotInSameTimezoneImage = spotNotInSameTimezoneImage;
    this.spotNotSameTimezoneBtn = spotNotSameTimezoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false for the inflater itself; the block below adds the root to parent
    // when asked.
    View root = inflater.inflate(R.layout.fragment_compare_location, parent, false);
    // This path needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.compare_location_container;
      RelativeLayout compareLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationContainer == null) {
        break missingId;
      }

      id = R.id.compare_location_recyclerView;
      RecyclerView compareLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationRecyclerView == null) {
        break missingId;
      }

      id = R.id.compareSeparator;
      View compareSeparator = ViewBindings.findChildViewById(rootView, id);
      if (compareSeparator == null) {
        break missingId;
      }

      id = R.id.compare_title_textView;
      TextView compareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (compareTitleTextView == null) {
        break missingId;
      }

      id = R.id.spot_compare_btn;
      TextView spotCompareBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotCompareBtn == null) {
        break missingId;
      }

      // The alert, its image and spot_not_same_timezone_btn are three separate IDs; all must be
      // present in the layout, because visibility plays no part in the lookup and any one missing
      // fails the whole bind.
      id = R.id.spot_not_in_same_timezone_alert;
      RelativeLayout spotNotInSameTimezoneAlert = ViewBindings.findChildViewById(rootView, id);
      if (spotNotInSameTimezoneAlert == null) {
        break missingId;
      }

      id = R.id.spot_not_in_same_timezone_image;
      ImageView spotNotInSameTimezoneImage = ViewBindings.findChildViewById(rootView, id);
      if (spotNotInSameTimezoneImage == null) {
        break missingId;
      }

      id = R.id.spot_not_same_timezone_btn;
      TextView spotNotSameTimezoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotNotSameTimezoneBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new FragmentCompareLocationBinding((LinearLayout) rootView, compareLocationContainer,
          compareLocationRecyclerView, compareSeparator, compareTitleTextView, spotCompareBtn,
          spotNotInSameTimezoneAlert, spotNotInSameTimezoneImage, spotNotSameTimezoneBtn);
    }
    // Example: a layout that has the first three views but lacks compare_title_textView throws
    // with that ID's full name, which getResourceName returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
