/*
 * Holds typed references to the views of the item_compare_location_detail_day_selector layout, so
 * callers can reach its two text views and its title container without looking them up again. Both
 * inflate overloads end in bind, and a caller that already has the inflated view can pass it to
 * bind directly. bind checks each required child in a fixed order and throws if one is absent, so
 * any object it returns has every field set.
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

public final class ItemCompareLocationDetailDaySelectorBinding implements ViewBinding {
  /**
   * The same object as dayContainer: bind assigns both from the root view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dayContainer;

  @NonNull
  public final TextView daySelectorDateText;

  @NonNull
  public final TextView daySelectorDayText;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemCompareLocationDetailDaySelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dayContainer, @NonNull TextView daySelectorDateText,
      @NonNull TextView daySelectorDayText, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.daySelectorDateText = daySelectorDateText;
    this.daySelectorDayText = daySelectorDayText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareLocationDetailDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareLocationDetailDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the result is the
    // layout's own root rather than the parent. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_compare_location_detail_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareLocationDetailDaySelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout dayContainer = (RelativeLayout) rootView;

      // id is assigned before each lookup, so after a break it holds the id of the view that was
      // not found.
      id = R.id.day_selector_date_text;
      TextView daySelectorDateText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorDateText == null) {
        break missingId;
      }

      id = R.id.day_selector_day_text;
      TextView daySelectorDayText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorDayText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ItemCompareLocationDetailDaySelectorBinding((RelativeLayout) rootView, dayContainer,
          daySelectorDateText, daySelectorDayText, titleContainer);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing date
    // text gives a name ending in id/day_selector_date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
