/*
 * Binds the item_bookmark_manager layout, a RelativeLayout row. The row holds a content
 * LinearLayout, a delete ImageButton, a drag-and-drop ImageView, and three TextViews for
 * localisation, name and type. bind finds six of these by ID beneath the root and takes the
 * seventh, favorisLayout, from the root itself. It then builds the holder in one constructor call.
 * inflate creates the row from the layout and hands its root to bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemBookmarkManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton deleteImagebutton;

  @NonNull
  public final ImageView dragAndDropImagebutton;

  /**
   * Always the same object as rootView, so getRoot and favorisLayout return one view.
   */
  @NonNull
  public final RelativeLayout favorisLayout;

  @NonNull
  public final TextView localisationTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView typeTextview;

  private ItemBookmarkManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton deleteImagebutton,
      @NonNull ImageView dragAndDropImagebutton, @NonNull RelativeLayout favorisLayout,
      @NonNull TextView localisationTextview, @NonNull TextView nameTextview,
      @NonNull TextView typeTextview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteImagebutton = deleteImagebutton;
    this.dragAndDropImagebutton = dragAndDropImagebutton;
    this.favorisLayout = favorisLayout;
    this.localisationTextview = localisationTextview;
    this.nameTextview = nameTextview;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row root, which is needed both as the root and
    // as favorisLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bookmark_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkManagerBinding bind(@NonNull View rootView) {
    int id;
    // Only the six child lookups write id. A failure can therefore be reported only as one of
    // those IDs, never as favoris_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_imagebutton;
      ImageButton deleteImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImagebutton == null) {
        break missingId;
      }

      id = R.id.drag_and_drop_imagebutton;
      ImageView dragAndDropImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (dragAndDropImagebutton == null) {
        break missingId;
      }

      // The root view itself carries the favoris_layout id
      RelativeLayout favorisLayout = (RelativeLayout) rootView;

      // favorisLayout was taken from the root without a lookup or null check because
      // findChildViewById searches only below rootView and would not match the root's own ID.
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

      // rootView is passed twice, as the root and as favorisLayout. The positions must match the
      // constructor, since several arguments share the TextView type.
      return new ItemBookmarkManagerBinding((RelativeLayout) rootView, contentLayout,
          deleteImagebutton, dragAndDropImagebutton, favorisLayout, localisationTextview,
          nameTextview, typeTextview);
    }
    // Reached only through a break, with id naming the first missing child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
