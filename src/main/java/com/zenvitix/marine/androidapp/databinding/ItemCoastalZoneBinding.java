/*
 * Holds a coastal zone list row, a LinearLayout whose one required child is the zone name text
 * view. inflate creates item_coastal_zone and passes it through bind, so both entry points share
 * the same lookup and error handling.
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

public final class ItemCoastalZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coastalZoneNameTextview;

  private ItemCoastalZoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coastalZoneNameTextview) {
    this.rootView = rootView;
    this.coastalZoneNameTextview = coastalZoneNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoastalZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoastalZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coastal_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoastalZoneBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs. If it fails, id is still coastal_zone_name_textview and the break
    // jumps to the error.
    missingId: {
      id = R.id.coastal_zone_name_textview;
      TextView coastalZoneNameTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coastalZoneNameTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemCoastalZoneBinding((LinearLayout) rootView, coastalZoneNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
