/*
 * Wraps a coastal zone header whose whole layout is a single ImageView, so there are no children
 * to look up. bind only checks for a null view and casts it, and inflate builds
 * item_coastal_zone_header and passes it to bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ItemCoastalZoneHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemCoastalZoneHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoastalZoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoastalZoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coastal_zone_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoastalZoneHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is the only early failure. A null root
    // raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ItemCoastalZoneHeaderBinding((ImageView) rootView);
  }
}
