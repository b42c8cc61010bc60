/*
 * Holds a separator row: a LinearLayout root with one header text view. inflate creates
 * item_coastal_zone_separator and always routes through bind, which returns a holder only when
 * home_header_textview is present.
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

public final class ItemCoastalZoneSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeHeaderTextview;

  private ItemCoastalZoneSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeHeaderTextview) {
    this.rootView = rootView;
    this.homeHeaderTextview = homeHeaderTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoastalZoneSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoastalZoneSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. A caller asking to attach must pass a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_coastal_zone_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoastalZoneSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path can report which view was absent.
      id = R.id.home_header_textview;
      TextView homeHeaderTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the root has another type.
      return new ItemCoastalZoneSeparatorBinding((LinearLayout) rootView, homeHeaderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
