/*
 * Binds the item_home_map layout, a RelativeLayout root with three required children: a Button, an
 * ImageView and a TextView. Both inflate overloads end in bind. bind finds the children in that
 * order and either wraps them with the root in a new binding or throws, naming the first id not
 * found.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeMapBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button homeMapButton;

  public final ImageView homeMapImageview;

  public final TextView homeMapTextview;

  private ItemHomeMapBinding(RelativeLayout rootView,
      Button homeMapButton, ImageView homeMapImageview,
      TextView homeMapTextview) {
    this.rootView = rootView;
    this.homeMapButton = homeMapButton;
    this.homeMapImageview = homeMapImageview;
    this.homeMapTextview = homeMapTextview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-derived layout params; use the
   * three-argument form when the target container is known.
   */
  public static ItemHomeMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeMapBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // These three ids are the same ones the map gif binding looks up, so both layouts must keep
      // all three to bind.
      id = R.id.home_map_button;
      Button homeMapButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapButton == null) {
        break missingId;
      }

      id = R.id.home_map_imageview;
      ImageView homeMapImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapImageview == null) {
        break missingId;
      }

      id = R.id.home_map_textview;
      TextView homeMapTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapTextview == null) {
        break missingId;
      }

      return new ItemHomeMapBinding((RelativeLayout) rootView, homeMapButton, homeMapImageview,
          homeMapTextview);
    }
    // If home_map_imageview is missing, id was set to it before the break, so the message names it
    // and home_map_textview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
