/*
 * Gives typed access to the item_bulletin_hour_selection layout: a ConstraintLayout root holding a
 * day separator View, an hour TextView and an ImageView. Both inflate methods pass the new root to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one that is absent.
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

public final class ItemBulletinHourSelectionBinding implements ViewBinding {
  /**
   * The root type here is ConstraintLayout, unlike the LinearLayout and FrameLayout roots of the
   * other bulletin item bindings, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View daySeparator;

  @NonNull
  public final TextView hourSelectorHourText;

  @NonNull
  public final ImageView hourSelectorNebuImageView;

  private ItemBulletinHourSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View daySeparator, @NonNull TextView hourSelectorHourText,
      @NonNull ImageView hourSelectorNebuImageView) {
    this.rootView = rootView;
    this.daySeparator = daySeparator;
    this.hourSelectorHourText = hourSelectorHourText;
    this.hourSelectorNebuImageView = hourSelectorNebuImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinHourSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinHourSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the value passed to bind. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_bulletin_hour_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinHourSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.day_separator;
      // Typed as a plain View, so any widget under day_separator passes this lookup.
      View daySeparator = ViewBindings.findChildViewById(rootView, id);
      if (daySeparator == null) {
        break missingId;
      }

      id = R.id.hour_selector_hour_text;
      TextView hourSelectorHourText = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectorHourText == null) {
        break missingId;
      }

      id = R.id.hour_selector_nebu_image_view;
      ImageView hourSelectorNebuImageView = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectorNebuImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemBulletinHourSelectionBinding((ConstraintLayout) rootView, daySeparator,
          hourSelectorHourText, hourSelectorNebuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
