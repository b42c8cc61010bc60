/*
 * Binds the item_simple_calendar layout, a LinearLayout root holding two TextViews, dateTextview
 * and dayTextview, which are reached through final fields. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves both children or throws, so an existing
 * instance never holds a null view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemSimpleCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView dayTextview;

  private ItemSimpleCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextview,
      @NonNull TextView dayTextview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.dayTextview = dayTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root itself. The parent only
    // supplies LayoutParams, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.item_simple_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out on a null result leaves it naming the
    // absent view. For example, if day_textview is missing, the message reports that name even
    // though date_textview was found.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.day_textview;
      TextView dayTextview = ViewBindings.findChildViewById(rootView, id);
      if (dayTextview == null) {
        break missingId;
      }

      return new ItemSimpleCalendarBinding((LinearLayout) rootView, dateTextview, dayTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
