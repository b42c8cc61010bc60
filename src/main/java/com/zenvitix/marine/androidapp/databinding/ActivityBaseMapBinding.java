/*
 * Wraps the activity_base_map layout, whose LinearLayout root holds an ImageButton and a
 * MultiAdsView, in a typed binding. inflate() inflates and optionally attaches the root before
 * calling bind(). bind() looks up the two children in a fixed order and stops at the first one
 * that is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ActivityBaseMapBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton geolocImagebutton;

  public final MultiAdsView topAdsView;

  private ActivityBaseMapBinding(LinearLayout rootView,
      ImageButton geolocImagebutton, MultiAdsView topAdsView) {
    this.rootView = rootView;
    this.geolocImagebutton = geolocImagebutton;
    this.topAdsView = topAdsView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView call below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseMapBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds exactly the ID that was not
      // found.
      id = R.id.geoloc_imagebutton;
      ImageButton geolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (geolocImagebutton == null) {
        break missingId;
      }

      // This runs only if geolocImagebutton was found. When both views are missing, only
      // geoloc_imagebutton appears in the message.
      id = R.id.top_ads_view;
      MultiAdsView topAdsView = ViewBindings.findChildViewById(rootView, id);
      if (topAdsView == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, and a different root class throws
      // ClassCastException.
      return new ActivityBaseMapBinding((LinearLayout) rootView, geolocImagebutton, topAdsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
