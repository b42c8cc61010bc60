/*
 * Binds the info_window_spot layout, a LinearLayout holding a name TextView and a type TextView.
 * inflate creates the tree, and bind fetches both views by ID and stores them with the root.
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

public final class InfoWindowSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spotNameTextview;

  @NonNull
  public final TextView spotTypeTextview;

  private InfoWindowSpotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spotNameTextview, @NonNull TextView spotTypeTextview) {
    this.rootView = rootView;
    this.spotNameTextview = spotNameTextview;
    this.spotTypeTextview = spotTypeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root and not the parent. A caller passing
    // true for attachToParent must also pass a parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.info_window_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowSpotBinding bind(@NonNull View rootView) {
    int id;
    // The name is looked up before the type. If both are absent, only spot_name_textview is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.spot_name_textview;
      TextView spotNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (spotNameTextview == null) {
        break missingId;
      }

      id = R.id.spot_type_textview;
      TextView spotTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (spotTypeTextview == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout.
      return new InfoWindowSpotBinding((LinearLayout) rootView, spotNameTextview, spotTypeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
