/*
 * Binds the six views of a calendar day cell under a RelativeLayout root: date and day text, swell
 * height text and image, wind direction image and wind speed text. inflate creates
 * item_calendar_content and hands the view to bind. bind must find every child or throw, and
 * callers that already hold an inflated view can call it directly.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemCalendarContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView dayTextview;

  @NonNull
  public final TextView swellHeightTextview;

  @NonNull
  public final ImageView swellImageview;

  @NonNull
  public final ImageView windDirectionImageview;

  @NonNull
  public final TextView windSpeedTextview;

  private ItemCalendarContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTextview, @NonNull TextView dayTextview,
      @NonNull TextView swellHeightTextview, @NonNull ImageView swellImageview,
      @NonNull ImageView windDirectionImageview, @NonNull TextView windSpeedTextview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.dayTextview = dayTextview;
    this.swellHeightTextview = swellHeightTextview;
    this.swellImageview = swellImageview;
    this.windDirectionImageview = windDirectionImageview;
    this.windSpeedTextview = windSpeedTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_content, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated view stays in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarContentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups are made in turn, and the first that returns null breaks out with id holding its
    // ID. If date_textview and wind_speed_textview are both absent, only date_textview is
    // reported, because it is checked first.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.day_textview;
      TextView dayTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTextview == null) {
        break missingId;
      }

      id = R.id.swell_height_textview;
      TextView swellHeightTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (swellHeightTextview == null) {
        break missingId;
      }

      id = R.id.swell_imageview;
      ImageView swellImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (swellImageview == null) {
        break missingId;
      }

      id = R.id.wind_direction_imageview;
      ImageView windDirectionImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (windDirectionImageview == null) {
        break missingId;
      }

      id = R.id.wind_speed_textview;
      TextView windSpeedTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (windSpeedTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemCalendarContentBinding((RelativeLayout) rootView, dateTextview, dayTextview,
          swellHeightTextview, swellImageview, windDirectionImageview, windSpeedTextview);
    }
    // This is reached only through a break, never after a successful return, so id always holds a
    // looked-up ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
