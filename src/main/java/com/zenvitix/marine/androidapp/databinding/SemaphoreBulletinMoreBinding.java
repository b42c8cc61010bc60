/*
 * Binds the semaphore_bulletin_more layout: a LinearLayout root holding a forecast map row, its
 * separator, a go-further text and a pelneTroLayout row. Both inflate methods end in bind, which
 * finds the four children in a fixed order and throws at the first one missing, naming its id. A
 * returned binding has every field non-null.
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

public final class SemaphoreBulletinMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forecastMapLayout;

  @NonNull
  public final View forecastMapSeparator;

  @NonNull
  public final TextView goFurtherTextview;

  /**
   * Filled from the view with id semaphore_map_layout; the field name does not match the layout
   * id.
   */
  @NonNull
  public final LinearLayout pelneTroLayout;

  private SemaphoreBulletinMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forecastMapLayout, @NonNull View forecastMapSeparator,
      @NonNull TextView goFurtherTextview, @NonNull LinearLayout pelneTroLayout) {
    this.rootView = rootView;
    this.forecastMapLayout = forecastMapLayout;
    this.forecastMapSeparator = forecastMapSeparator;
    this.goFurtherTextview = goFurtherTextview;
    this.pelneTroLayout = pelneTroLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaphoreBulletinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaphoreBulletinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.semaphore_bulletin_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaphoreBulletinMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forecast_map_layout;
      LinearLayout forecastMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastMapLayout == null) {
        break missingId;
      }

      id = R.id.forecast_map_separator;
      View forecastMapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (forecastMapSeparator == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so this is the same id constant
      // MoreInfoBinding uses, looked up here only within this root.
      id = R.id.go_further_textview;
      TextView goFurtherTextview = ViewBindings.findChildViewById(rootView, id);
      if (goFurtherTextview == null) {
        break missingId;
      }

      id = R.id.semaphore_map_layout;
      // If this is the only view absent, the exception message names semaphore_map_layout rather
      // than the field name.
      LinearLayout pelneTroLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelneTroLayout == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SemaphoreBulletinMoreBinding((LinearLayout) rootView, forecastMapLayout,
          forecastMapSeparator, goFurtherTextview, pelneTroLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
