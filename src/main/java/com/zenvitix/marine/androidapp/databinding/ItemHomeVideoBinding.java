/*
 * Binds a video section layout: a LinearLayout root holding a header text view and a
 * RelativeLayout container, exposed as final fields. inflate inflates the layout and hands the
 * root to bind. bind resolves both children by id before the private constructor runs, so a
 * returned instance never has a null field.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeHeaderTextview;

  /**
   * Found among the root's descendants; it is typed RelativeLayout, so the view at this id must be
   * one.
   */
  @NonNull
  public final RelativeLayout videoContainer;

  private ItemHomeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeHeaderTextview, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.homeHeaderTextview = homeHeaderTextview;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens only through addView below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The text view is checked first. If both views are absent, the message names
    // home_header_textview, because the break happens before video_container is looked up.
    missingId: {
      id = R.id.home_header_textview;
      TextView homeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ItemHomeVideoBinding((LinearLayout) rootView, homeHeaderTextview, videoContainer);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
