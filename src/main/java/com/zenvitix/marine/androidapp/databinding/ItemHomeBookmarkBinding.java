/*
 * Binds the item_home_bookmark layout: a ConstraintLayout root that is also exposed as
 * favorisLayout, plus a separator view, an expand image, a type image and three text views. The
 * inflate overloads inflate the layout and end in bind. bind checks the children in declaration
 * order and casts the root partway through. It returns a binding only if all six lookups succeed,
 * and otherwise throws with the first missing id.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeBookmarkBinding implements ViewBinding {
  /**
   * Same object as favorisLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bookmarkSeparatorView;

  @NonNull
  public final ImageView expandButton;

  /**
   * Not looked up: bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout favorisLayout;

  @NonNull
  public final ImageView favoriteLocationTypeImageView;

  @NonNull
  public final TextView localisationTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView typeTextview;

  private ItemHomeBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bookmarkSeparatorView, @NonNull ImageView expandButton,
      @NonNull ConstraintLayout favorisLayout, @NonNull ImageView favoriteLocationTypeImageView,
      @NonNull TextView localisationTextview, @NonNull TextView nameTextview,
      @NonNull TextView typeTextview) {
    this.rootView = rootView;
    this.bookmarkSeparatorView = bookmarkSeparatorView;
    this.expandButton = expandButton;
    this.favorisLayout = favorisLayout;
    this.favoriteLocationTypeImageView = favoriteLocationTypeImageView;
    this.localisationTextview = localisationTextview;
    this.nameTextview = nameTextview;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the result is this layout's ConstraintLayout rather than
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_home_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view.
      id = R.id.bookmark_separator_view;
      View bookmarkSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSeparatorView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If bookmark_separator_view or expand_button is
      // missing, the NullPointerException is thrown before a wrong root type could cause a
      // ClassCastException.
      ConstraintLayout favorisLayout = (ConstraintLayout) rootView;

      // Checked in declaration order: with both this image and name_textview missing, the message
      // names favorite_location_type_image_view.
      id = R.id.favorite_location_type_image_view;
      ImageView favoriteLocationTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationTypeImageView == null) {
        break missingId;
      }

      id = R.id.localisation_textview;
      TextView localisationTextview = ViewBindings.findChildViewById(rootView, id);
      if (localisationTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.type_textview;
      TextView typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views.
      return new ItemHomeBookmarkBinding((ConstraintLayout) rootView, bookmarkSeparatorView,
          expandButton, favorisLayout, favoriteLocationTypeImageView, localisationTextview,
          nameTextview, typeTextview);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
