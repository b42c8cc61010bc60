/*
 * Binds a header layout whose LinearLayout root holds two text views and an image view, and
 * exposes them as final public fields. inflate builds the view tree and delegates to bind. bind
 * can also be called on an existing tree, and it finds each child by id. The constructor is
 * private and runs only after all three lookups succeed, so the fields are never null.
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

public final class ItemHomeHeaderFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor from a lookup that bind has already checked for null.
   */
  @NonNull
  public final TextView homeHeaderModify;

  @NonNull
  public final TextView homeHeaderTextview;

  @NonNull
  public final ImageView starImageview;

  private ItemHomeHeaderFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeHeaderModify, @NonNull TextView homeHeaderTextview,
      @NonNull ImageView starImageview) {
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
  public static ItemHomeHeaderFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches the view itself. The
    // attachToParent flag is honoured only by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_header_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block, skipping the constructor call. Because id
    // is overwritten before every lookup, after a break it names the first view in lookup order
    // that was absent.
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

      // The root cast succeeds only when the inflated layout's top element is a LinearLayout.
      // Otherwise it throws ClassCastException instead of the NullPointerException below.
      return new ItemHomeHeaderFavoriteBinding((LinearLayout) rootView, homeHeaderModify,
          homeHeaderTextview, starImageview);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
