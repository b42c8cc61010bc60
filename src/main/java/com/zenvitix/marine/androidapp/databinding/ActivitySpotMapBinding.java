/*
 * Holds the activity_spot_map layout as a LinearLayout root plus four typed children: an image
 * button, a progress bar, a card view and a MultiAdsView. inflate creates the tree from the layout
 * and hands it to bind. bind alone decides whether the layout is usable, since it looks up all
 * four children by id and throws if any is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ActivitySpotMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton geolocImagebutton;

  @NonNull
  public final ProgressBar mapProgess;

  @NonNull
  public final CardView tipsCardView;

  @NonNull
  public final MultiAdsView topAdsView;

  private ActivitySpotMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton geolocImagebutton, @NonNull ProgressBar mapProgess,
      @NonNull CardView tipsCardView, @NonNull MultiAdsView topAdsView) {
    this.rootView = rootView;
    this.geolocImagebutton = geolocImagebutton;
    this.mapProgess = mapProgess;
    this.tipsCardView = tipsCardView;
    this.topAdsView = topAdsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotMapBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the labelled block with id still holding the
    // failing id, so the code after the block reports exactly that view. Reaching the return means
    // all four were found.
    missingId: {
      id = R.id.geoloc_imagebutton;
      ImageButton geolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (geolocImagebutton == null) {
        break missingId;
      }

      id = R.id.map_progess;
      ProgressBar mapProgess = ViewBindings.findChildViewById(rootView, id);
      if (mapProgess == null) {
        break missingId;
      }

      id = R.id.tips_card_view;
      CardView tipsCardView = ViewBindings.findChildViewById(rootView, id);
      if (tipsCardView == null) {
        break missingId;
      }

      id = R.id.top_ads_view;
      // findChildViewById returns its result typed by inference, so a view with id top_ads_view of
      // another class fails with a ClassCastException on this assignment rather than returning
      // null.
      MultiAdsView topAdsView = ViewBindings.findChildViewById(rootView, id);
      if (topAdsView == null) {
        break missingId;
      }

      return new ActivitySpotMapBinding((LinearLayout) rootView, geolocImagebutton, mapProgess,
          tipsCardView, topAdsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
