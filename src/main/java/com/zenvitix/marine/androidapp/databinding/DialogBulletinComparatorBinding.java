/*
 * Gives typed access to the dialog_bulletin_comparator layout: a title label, an add-spots label
 * and an add-to-bookmark button inside a LinearLayout root. Use follows two steps. inflate builds
 * the view tree, and bind resolves the three children in order. bind constructs the binding only
 * once all three are found; otherwise it throws, naming the first one missing.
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

public final class DialogBulletinComparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSpotsTextview;

  @NonNull
  public final Button addToBookmarkButton;

  @NonNull
  public final TextView titleTextview;

  /**
   * Receives views bind has already checked; the root is the same object passed to bind, only
   * narrowed to LinearLayout.
   */
  private DialogBulletinComparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSpotsTextview, @NonNull Button addToBookmarkButton,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.addSpotsTextview = addSpotsTextview;
    this.addToBookmarkButton = addToBookmarkButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulletinComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulletinComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root itself. Adding to parent happens only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bulletin_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulletinComparatorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // add_spots_textview, add_to_bookmark_button and title_textview are also used by the
      // external spot dialog's binding. Lookups are scoped to this rootView, so matching ids in
      // other trees do not interfere.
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

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // three lookups succeeded.
      return new DialogBulletinComparatorBinding((LinearLayout) rootView, addSpotsTextview,
          addToBookmarkButton, titleTextview);
    }
    // The message names the missing view by resource name, for example the add-to-bookmark
    // button's, when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
