/*
 * Gives typed access to the views of the fragment_semaphore_map layout through one object with
 * final fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up ten required child views in a fixed order and, only when every one is found, hands them
 * with the root to the private constructor. A caller that already holds an inflated tree can call
 * bind directly. The object keeps references only, set once, so it reflects whatever state those
 * views are in later.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class FragmentPelneTroBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the view it receives to RelativeLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buoyTextview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final FrameLayout legendButtonLayout;

  @NonNull
  public final RelativeLayout legendContentLayout;

  @NonNull
  public final ImageButton legendImagebutton;

  @NonNull
  public final TextView legendTextview;

  @NonNull
  public final ProgressBar mapProgess;

  @NonNull
  public final ImageView semaphoreImageview;

  @NonNull
  public final CardView tipsCardView;

  /**
   * If the view under top_ads_view exists but is not a MultiAdsView, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MultiAdsView topAdsView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentPelneTroBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buoyTextview, @NonNull ImageView closeImageview,
      @NonNull FrameLayout legendButtonLayout, @NonNull RelativeLayout legendContentLayout,
      @NonNull ImageButton legendImagebutton, @NonNull TextView legendTextview,
      @NonNull ProgressBar mapProgess, @NonNull ImageView semaphoreImageview,
      @NonNull CardView tipsCardView, @NonNull MultiAdsView topAdsView) {
    this.rootView = rootView;
    this.buoyTextview = buoyTextview;
    this.closeImageview = closeImageview;
    this.legendButtonLayout = legendButtonLayout;
    this.legendContentLayout = legendContentLayout;
    this.legendImagebutton = legendImagebutton;
    this.legendTextview = legendTextview;
    this.mapProgess = mapProgess;
    this.semaphoreImageview = semaphoreImageview;
    this.tipsCardView = tipsCardView;
    this.topAdsView = topAdsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelneTroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ sizing attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelneTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root for that
    // parent, while adding it stays with the check below.
    View root = inflater.inflate(R.layout.fragment_semaphore_map, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelneTroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.buoy_textview;
      // Searches below rootView for the ID; null means the layout has no view with it.
      TextView buoyTextview = ViewBindings.findChildViewById(rootView, id);
      if (buoyTextview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.legend_button_layout;
      FrameLayout legendButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendButtonLayout == null) {
        break missingId;
      }

      id = R.id.legend_content_layout;
      RelativeLayout legendContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendContentLayout == null) {
        break missingId;
      }

      id = R.id.legend_imagebutton;
      ImageButton legendImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (legendImagebutton == null) {
        break missingId;
      }

      id = R.id.legend_textview;
      TextView legendTextview = ViewBindings.findChildViewById(rootView, id);
      if (legendTextview == null) {
        break missingId;
      }

      id = R.id.map_progess;
      ProgressBar mapProgess = ViewBindings.findChildViewById(rootView, id);
      if (mapProgess == null) {
        break missingId;
      }

      id = R.id.semaphore_imageview;
      ImageView semaphoreImageview = ViewBindings.findChildViewById(rootView, id);
      if (semaphoreImageview == null) {
        break missingId;
      }

      id = R.id.tips_card_view;
      CardView tipsCardView = ViewBindings.findChildViewById(rootView, id);
      if (tipsCardView == null) {
        break missingId;
      }

      id = R.id.top_ads_view;
      MultiAdsView topAdsView = ViewBindings.findChildViewById(rootView, id);
      if (topAdsView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new FragmentPelneTroBinding((RelativeLayout) rootView, buoyTextview, closeImageview,
          legendButtonLayout, legendContentLayout, legendImagebutton, legendTextview, mapProgess,
          semaphoreImageview, tipsCardView, topAdsView);
    }
    // id still holds the first ID that failed. With both close_imageview and tips_card_view
    // absent, the check order makes the message end in id/close_imageview, since getResourceName
    // gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
