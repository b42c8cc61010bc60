/*
 * Binds the item_tide_home_header layout, a RelativeLayout root holding a header TextView and an
 * ImageView found by star_imageview. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up home_header_textview and then star_imageview and throws on the first one
 * that is missing, so an instance always has both views.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemTideHomeHeaderBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other item bindings, so the
   * layout's root element must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeHeaderTextview;

  @NonNull
  public final ImageView starImageview;

  private ItemTideHomeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeHeaderTextview, @NonNull ImageView starImageview) {
    this.rootView = rootView;
    this.homeHeaderTextview = homeHeaderTextview;
    this.starImageview = starImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTideHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the header root; the parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_tide_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If home_header_textview is absent, the break fires with id still set to it, and
    // star_imageview is never searched.
    missingId: {
      id = R.id.home_header_textview;
      TextView homeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      id = R.id.star_imageview;
      ImageView starImageview = ViewBindings.findChildViewById(rootView, id);
      if (starImageview == null) {
        break missingId;
      }

      return new ItemTideHomeHeaderBinding((RelativeLayout) rootView, homeHeaderTextview,
          starImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
