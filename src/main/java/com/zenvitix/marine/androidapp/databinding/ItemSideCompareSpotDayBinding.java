/*
 * Binds the item_side_compare_spot_day layout, rooted at a LinearLayout, to four text views for
 * wind direction, rafales, vitesse and location. inflate creates the tree and hands it to bind.
 * bind resolves the four ids in order and either returns a binding with every field set or throws
 * a NullPointerException naming the first absent id.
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

public final class ItemSideCompareSpotDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sideWindDirection;

  @NonNull
  public final TextView sideWindRafales;

  @NonNull
  public final TextView sideWindVitesse;

  @NonNull
  public final TextView windLocationTextview;

  private ItemSideCompareSpotDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sideWindDirection, @NonNull TextView sideWindRafales,
      @NonNull TextView sideWindVitesse, @NonNull TextView windLocationTextview) {
    this.rootView = rootView;
    this.sideWindDirection = sideWindDirection;
    this.sideWindRafales = sideWindRafales;
    this.sideWindVitesse = sideWindVitesse;
    this.windLocationTextview = windLocationTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideCompareSpotDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideCompareSpotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_side_compare_spot_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideCompareSpotDayBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.side_wind_direction;
      TextView sideWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (sideWindDirection == null) {
        break missingId;
      }

      id = R.id.side_wind_rafales;
      TextView sideWindRafales = ViewBindings.findChildViewById(rootView, id);
      if (sideWindRafales == null) {
        break missingId;
      }

      id = R.id.side_wind_vitesse;
      TextView sideWindVitesse = ViewBindings.findChildViewById(rootView, id);
      if (sideWindVitesse == null) {
        break missingId;
      }

      id = R.id.wind_location_textview;
      TextView windLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (windLocationTextview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a LinearLayout root.
      return new ItemSideCompareSpotDayBinding((LinearLayout) rootView, sideWindDirection,
          sideWindRafales, sideWindVitesse, windLocationTextview);
    }
    // Example: with wind_location_textview absent, the first three lookups succeed and the fourth
    // breaks, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
