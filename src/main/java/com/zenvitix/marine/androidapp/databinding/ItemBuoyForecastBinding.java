/*
 * Gives typed access to the nine views of a buoy forecast row under a LinearLayout root. These are
 * text views for hour, air temperature and its label, wind direction, max wind speed, height and
 * period, plus image views for wind direction and weather. Both inflate overloads create the
 * item_buoy_forecast layout and end in bind, which resolves every child by ID before building the
 * holder, so a returned instance never has a null field. A missing child aborts with
 * NullPointerException carrying that ID's resource name.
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

public final class ItemBuoyForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airTempLabelTextview;

  @NonNull
  public final TextView airTempTextview;

  @NonNull
  public final TextView bouyWindDirectionTextview;

  @NonNull
  public final TextView buoyHeight;

  @NonNull
  public final TextView buoyHourTextview;

  @NonNull
  public final TextView buoyPeriod;

  @NonNull
  public final ImageView buoyWindDirectionImageview;

  @NonNull
  public final ImageView weatherImageview;

  @NonNull
  public final TextView windMaxSpeedTextview;

  private ItemBuoyForecastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airTempLabelTextview, @NonNull TextView airTempTextview,
      @NonNull TextView bouyWindDirectionTextview, @NonNull TextView buoyHeight,
      @NonNull TextView buoyHourTextview, @NonNull TextView buoyPeriod,
      @NonNull ImageView buoyWindDirectionImageview, @NonNull ImageView weatherImageview,
      @NonNull TextView windMaxSpeedTextview) {
    this.rootView = rootView;
    this.airTempLabelTextview = airTempLabelTextview;
    this.airTempTextview = airTempTextview;
    this.bouyWindDirectionTextview = bouyWindDirectionTextview;
    this.buoyHeight = buoyHeight;
    this.buoyHourTextview = buoyHourTextview;
    this.buoyPeriod = buoyPeriod;
    this.buoyWindDirectionImageview = buoyWindDirectionImageview;
    this.weatherImageview = weatherImageview;
    this.windMaxSpeedTextview = windMaxSpeedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuoyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root view gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuoyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // that parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_buoy_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuoyForecastBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: each break skips the remaining
    // lookups and the constructor and lands at the code that turns id into a resource name. For
    // example, if weather_imageview is absent, the seven lookups before it succeed, id is left at
    // R.id.weather_imageview, and the message names that ID.
    missingId: {
      id = R.id.air_temp_label_textview;
      TextView airTempLabelTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airTempLabelTextview == null) {
        break missingId;
      }

      id = R.id.air_temp_textview;
      TextView airTempTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airTempTextview == null) {
        break missingId;
      }

      id = R.id.bouy_wind_direction_textview;
      TextView bouyWindDirectionTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bouyWindDirectionTextview == null) {
        break missingId;
      }

      id = R.id.buoy_height;
      TextView buoyHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buoyHeight == null) {
        break missingId;
      }

      id = R.id.buoy_hour_textview;
      TextView buoyHourTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buoyHourTextview == null) {
        break missingId;
      }

      id = R.id.buoy_period;
      TextView buoyPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buoyPeriod == null) {
        break missingId;
      }

      id = R.id.buoy_wind_direction_imageview;
      ImageView buoyWindDirectionImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buoyWindDirectionImageview == null) {
        break missingId;
      }

      id = R.id.weather_imageview;
      ImageView weatherImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherImageview == null) {
        break missingId;
      }

      id = R.id.wind_max_speed_textview;
      TextView windMaxSpeedTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (windMaxSpeedTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException instead
      // of the missing-view error.
      return new ItemBuoyForecastBinding((LinearLayout) rootView, airTempLabelTextview, airTempTextview, bouyWindDirectionTextview, buoyHeight, buoyHourTextview, buoyPeriod, buoyWindDirectionImageview, weatherImageview, windMaxSpeedTextview);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
