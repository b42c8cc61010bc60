/*
 * Wraps a list item whose root is a RelativeLayout holding a button, an image view and a text
 * view, and gives typed access to each. Callers either inflate the item_coastal_zones_map layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in bind,
 * which looks up the three children and builds the holder.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemBrineVoMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button homeMapButton;

  @NonNull
  public final ImageView homeMapImageview;

  @NonNull
  public final TextView homeMapTextview;

  private ItemBrineVoMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button homeMapButton, @NonNull ImageView homeMapImageview,
      @NonNull TextView homeMapTextview) {
    this.rootView = rootView;
    this.homeMapButton = homeMapButton;
    this.homeMapImageview = homeMapImageview;
    this.homeMapTextview = homeMapTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrineVoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrineVoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching is done by hand below. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_coastal_zones_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrineVoMapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first required ID
    // that was not found, and the exception below can name it.
    missingId: {
      id = R.id.home_map_button;
      Button homeMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeMapButton == null) {
        break missingId;
      }

      id = R.id.home_map_imageview;
      ImageView homeMapImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeMapImageview == null) {
        break missingId;
      }

      id = R.id.home_map_textview;
      TextView homeMapTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeMapTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemBrineVoMapBinding((RelativeLayout) rootView, homeMapButton,
          homeMapImageview, homeMapTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
