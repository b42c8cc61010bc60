/*
 * Binds the item_home_video_no_header layout, a ConstraintLayout root with a required ImageView
 * and TextView. The root doubles as the exposed videoContainer, so bind looks up only two ids. It
 * returns a binding once both are found, or throws naming the missing one. inflate builds the tree
 * from the resource and routes it through bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeVideoNoHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind uses the root itself rather than a
   * looked-up child.
   */
  public final ConstraintLayout videoContainer;

  public final ImageView videoImageview;

  public final TextView videoTextView;

  private ItemHomeVideoNoHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout videoContainer, ImageView videoImageview,
      TextView videoTextView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoImageview = videoImageview;
    this.videoTextView = videoTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeVideoNoHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeVideoNoHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_video_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeVideoNoHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before either child is searched.
      ConstraintLayout videoContainer = (ConstraintLayout) rootView;

      id = R.id.video_imageview;
      ImageView videoImageview = ViewBindings.findChildViewById(rootView, id);
      if (videoImageview == null) {
        break missingId;
      }

      id = R.id.video_textView;
      TextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      return new ItemHomeVideoNoHeaderBinding((ConstraintLayout) rootView, videoContainer,
          videoImageview, videoTextView);
    }
    // id can only be video_imageview or video_textView here, because the container needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
