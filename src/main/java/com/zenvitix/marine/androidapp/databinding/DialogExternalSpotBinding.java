/*
 * Binds the dialog_external_spot layout: a title label, an add-spots label, an add-to-bookmark
 * button and a close button under a LinearLayout root. The three ids shared with the bulletin
 * comparator dialog are looked up the same way. close_button is checked third, between the
 * bookmark button and the title. A failed lookup ends in a NullPointerException carrying the
 * resource name of the first missing view. Success yields a binding whose four view fields are
 * final and non-null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class DialogExternalSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSpotsTextview;

  @NonNull
  public final Button addToBookmarkButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private DialogExternalSpotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSpotsTextview, @NonNull Button addToBookmarkButton,
      @NonNull Button closeButton, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.addSpotsTextview = addSpotsTextview;
    this.addToBookmarkButton = addToBookmarkButton;
    this.closeButton = closeButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExternalSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExternalSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_external_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExternalSpotBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.add_spots_textview;
      TextView addSpotsTextview = ViewBindings.findChildViewById(rootView, id);
      if (addSpotsTextview == null) {
        break missingId;
      }

      id = R.id.add_to_bookmark_button;
      Button addToBookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBookmarkButton == null) {
        break missingId;
      }

      // Example: if both close_button and title_textview are absent, the block exits here, and the
      // message names close_button; title_textview is never checked.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast narrows the root to LinearLayout. A different root type throws ClassCastException
      // here.
      return new DialogExternalSpotBinding((LinearLayout) rootView, addSpotsTextview,
          addToBookmarkButton, closeButton, titleTextview);
    }
    // Reached only by breaking out of the block above, with id naming the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
