/*
 * Wraps the item_semaphore_forecast_header layout, whose root is a single TextView. bind casts the
 * root once and stores the same object as both rootView and homeHeaderTextview, so the header text
 * can be set through either field.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ItemSemaphoreForecastHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeHeaderTextview;

  private ItemSemaphoreForecastHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView homeHeaderTextview) {
    this.rootView = rootView;
    this.homeHeaderTextview = homeHeaderTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSemaphoreForecastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSemaphoreForecastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below when requested, which then needs a non-null parent;
    // otherwise the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_semaphore_forecast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSemaphoreForecastHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the header view is the root itself; a root that is not a
    // TextView fails this cast.
    TextView homeHeaderTextview = (TextView) rootView;

    return new ItemSemaphoreForecastHeaderBinding((TextView) rootView, homeHeaderTextview);
  }
}
