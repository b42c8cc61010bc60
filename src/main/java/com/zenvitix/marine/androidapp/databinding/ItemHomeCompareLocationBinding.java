/*
 * Binds the item_home_compare_location layout: a RelativeLayout root, exposed both through getRoot
 * and as compareLocationContainer, and a single required image. The inflate overloads inflate the
 * layout and call bind. bind casts the root and then looks up the image by id. It throws if the
 * image is absent, so a returned binding always holds both views.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeCompareLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a separately found child.
   */
  @NonNull
  public final RelativeLayout compareLocationContainer;

  @NonNull
  public final ImageView compareLocationImageview;

  private ItemHomeCompareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout compareLocationContainer,
      @NonNull ImageView compareLocationImageview) {
    this.rootView = rootView;
    this.compareLocationContainer = compareLocationContainer;
    this.compareLocationImageview = compareLocationImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCompareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCompareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root. The later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_compare_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCompareLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before the image
      // lookup.
      RelativeLayout compareLocationContainer = (RelativeLayout) rootView;

      // The only looked-up child, so a break always leaves this id in id.
      id = R.id.compare_location_imageview;
      ImageView compareLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationImageview == null) {
        break missingId;
      }

      // The root is cast again for the private root field, giving the same object in two fields.
      return new ItemHomeCompareLocationBinding((RelativeLayout) rootView,
          compareLocationContainer, compareLocationImageview);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
