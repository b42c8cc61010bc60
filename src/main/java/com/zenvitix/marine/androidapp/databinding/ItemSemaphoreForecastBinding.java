/*
 * Binds the item_semaphore_forecast layout to its forecast views: hour, weather icon, wind
 * direction and speeds, air temperature, pressure and visibility. Unlike the other bindings here,
 * the root is kept as a plain View and never cast. Five fields are nullable: three Guidelines and
 * the pressure and visibility images. bind looks up each view in field order; required views break
 * out of the labeled block when absent, while the nullable ones are stored whatever the lookup
 * returns. Callers must therefore null-check those five fields before use.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemSemaphoreForecastBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root element the layout uses without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView airTempLabelTextview;

  @NonNull
  public final TextView airTempTextview;

  /**
   * May be null after bind, since its lookup result is stored without any check.
   */
  @Nullable
  public final Guideline guidelineOne;

  @Nullable
  public final Guideline guidelineThree;

  @Nullable
  public final Guideline guidelineTwo;

  @NonNull
  public final TextView hourTextview;

  @NonNull
  public final TextView pressionTextview;

  /**
   * Null when the inflated layout has no view with this id; check before use.
   */
  @Nullable
  public final ImageView pressureImageview;

  @NonNull
  public final TextView textViewPressureTitle;

  @NonNull
  public final TextView textViewVisibilityTitle;

  @Nullable
  public final ImageView visibilityImageview;

  @NonNull
  public final TextView visibilityTextview;

  @NonNull
  public final ImageView weatherImageview;

  @NonNull
  public final ImageView windDirectionImageview;

  @NonNull
  public final TextView windMaxSpeedTextview;

  @NonNull
  public final TextView windSpeedTextview;

  /**
   * Parameters follow the field order, which is alphabetical by field name and is also the order
   * in which bind looks the views up.
   */
  private ItemSemaphoreForecastBinding(@NonNull View rootView,
      @NonNull TextView airTempLabelTextview, @NonNull TextView airTempTextview,
      @Nullable Guideline guidelineOne, @Nullable Guideline guidelineThree,
      @Nullable Guideline guidelineTwo, @NonNull TextView hourTextview,
      @NonNull TextView pressionTextview, @Nullable ImageView pressureImageview,
      @NonNull TextView textViewPressureTitle, @NonNull TextView textViewVisibilityTitle,
      @Nullable ImageView visibilityImageview, @NonNull TextView visibilityTextview,
      @NonNull ImageView weatherImageview, @NonNull ImageView windDirectionImageview,
      @NonNull TextView windMaxSpeedTextview, @NonNull TextView windSpeedTextview) {
    this.rootView = rootView;
    this.airTempLabelTextview = airTempLabelTextview;
    this.airTempTextview = airTempTextview;
    this.guidelineOne = guidelineOne;
    this.guidelineThree = guidelineThree;
    this.guidelineTwo = guidelineTwo;
    this.hourTextview = hourTextview;
    this.pressionTextview = pressionTextview;
    this.pressureImageview = pressureImageview;
    this.textViewPressureTitle = textViewPressureTitle;
    this.textViewVisibilityTitle = textViewVisibilityTitle;
    this.visibilityImageview = visibilityImageview;
    this.visibilityTextview = visibilityTextview;
    this.weatherImageview = weatherImageview;
    this.windDirectionImageview = windDirectionImageview;
    this.windMaxSpeedTextview = windMaxSpeedTextview;
    this.windSpeedTextview = windSpeedTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSemaphoreForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSemaphoreForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_semaphore_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSemaphoreForecastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each required lookup first stores its id, so a
    // break leaves id naming the absent view.
    missingId: {
      id = R.id.air_temp_label_textview;
      TextView airTempLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (airTempLabelTextview == null) {
        break missingId;
      }

      id = R.id.air_temp_textview;
      TextView airTempTextview = ViewBindings.findChildViewById(rootView, id);
      if (airTempTextview == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent in some layout variants.
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, R.id.guideline_one);

      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, R.id.guideline_three);

      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, R.id.guideline_two);

      id = R.id.hour_textview;
      TextView hourTextview = ViewBindings.findChildViewById(rootView, id);
      if (hourTextview == null) {
        break missingId;
      }

      id = R.id.pression_textview;
      TextView pressionTextview = ViewBindings.findChildViewById(rootView, id);
      if (pressionTextview == null) {
        break missingId;
      }

      // Like the guidelines, this lookup has no null check and no id update. A missing pressure
      // image leaves the field null, and the next required lookup overwrites id anyway.
      ImageView pressureImageview = ViewBindings.findChildViewById(rootView,
          R.id.pressure_imageview);

      id = R.id.text_view_pressure_title;
      TextView textViewPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureTitle == null) {
        break missingId;
      }

      id = R.id.text_view_visibility_title;
      TextView textViewVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisibilityTitle == null) {
        break missingId;
      }

      // Also optional, so a layout without visibility_imageview still binds and this field stays
      // null.
      ImageView visibilityImageview = ViewBindings.findChildViewById(rootView,
          R.id.visibility_imageview);

      id = R.id.visibility_textview;
      TextView visibilityTextview = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTextview == null) {
        break missingId;
      }

      // From here on every lookup is required again, and the first missing one ends the block.
      id = R.id.weather_imageview;
      ImageView weatherImageview = ViewBindings.findChildViewById(rootView, id);
      if (weatherImageview == null) {
        break missingId;
      }

      id = R.id.wind_direction_imageview;
      ImageView windDirectionImageview = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionImageview == null) {
        break missingId;
      }

      id = R.id.wind_max_speed_textview;
      TextView windMaxSpeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (windMaxSpeedTextview == null) {
        break missingId;
      }

      id = R.id.wind_speed_textview;
      TextView windSpeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedTextview == null) {
        break missingId;
      }

      // rootView is passed as is; only the required views are guaranteed non-null at this point.
      return new ItemSemaphoreForecastBinding(rootView, airTempLabelTextview, airTempTextview,
          guidelineOne, guidelineThree, guidelineTwo, hourTextview, pressionTextview,
          pressureImageview, textViewPressureTitle, textViewVisibilityTitle, visibilityImageview,
          visibilityTextview, weatherImageview, windDirectionImageview, windMaxSpeedTextview,
          windSpeedTextview);
    }
    // Only required ids can reach this line. For example, a missing wind_speed_textview gives a
    // message ending with that id's resource name, while a missing guideline never throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
