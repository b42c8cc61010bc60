/*
 * Wraps one inflated header layout and exposes its LinearLayout root, two text views and an image
 * view as final fields. Callers either use inflate, which inflates the layout and passes the root
 * to bind, or call bind on a view they already inflated. bind resolves every child by id before
 * the private constructor runs, so a built object never holds a null view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind, after the lookup for its id has succeeded, so it stays non-null for the
   * object's lifetime.
   */
  @NonNull
  public final TextView homeHeaderModify;

  @NonNull
  public final TextView homeHeaderTextview;

  @NonNull
  public final ImageView starImageview;

  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView homeHeaderModify,
      @NonNull TextView homeHeaderTextview, @NonNull ImageView starImageview) {
    this.rootView = rootView;
    this.homeHeaderModify = homeHeaderModify;
    this.homeHeaderTextview = homeHeaderTextview;
    this.starImageview = starImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if home_header_modify
    // is found but home_header_textview is not, id still holds home_header_textview when the break
    // reaches the throw below.
    missingId: {
      id = R.id.home_header_modify;
      TextView homeHeaderModify = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderModify == null) {
        break missingId;
      }

      id = R.id.home_header_textview;
      TextView homeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      id = R.id.star_imageview;
      ImageView starImageview = ViewBindings.findChildViewById(rootView, id);
      if (starImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ItemHomeHeaderBinding((LinearLayout) rootView, homeHeaderModify,
          homeHeaderTextview, starImageview);
    }
    // This line is reached only through a break, so id is the resource the search failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
