/*
 * Binds the item_home_tides_no_header layout, a ConstraintLayout root with a required ImageView
 * and Button. inflate builds the tree and calls bind. bind finds the ImageView and then the Button
 * and wraps both with the root, or throws NullPointerException with the resource name of whichever
 * was missing first.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeTidesNoHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView compareLocationImageview;

  /**
   * Filled from home_tide_container in bind. The view found there is cast to Button on assignment,
   * so a view of another type fails with ClassCastException.
   */
  public final Button homeTideContainer;

  private ItemHomeTidesNoHeaderBinding(ConstraintLayout rootView,
      ImageView compareLocationImageview, Button homeTideContainer) {
    this.rootView = rootView;
    this.compareLocationImageview = compareLocationImageview;
    this.homeTideContainer = homeTideContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeTidesNoHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeTidesNoHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tides_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeTidesNoHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.compare_location_imageview;
      ImageView compareLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationImageview == null) {
        break missingId;
      }

      id = R.id.home_tide_container;
      Button homeTideContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTideContainer == null) {
        break missingId;
      }

      return new ItemHomeTidesNoHeaderBinding((ConstraintLayout) rootView, compareLocationImageview,
          homeTideContainer);
    }
    // When compare_location_imageview is missing, id still holds it, home_tide_container is never
    // searched, and the message names only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
