/*
 * Gives typed, non-null access to the 29 child views of the item_bulletin_group layout under its
 * LinearLayout root. Either inflate method builds the view tree and passes its root to bind; bind
 * can also be called on a view inflated elsewhere. bind looks each id up in a fixed order, stops
 * at the first absent one and throws a NullPointerException naming it. So a binding is only ever
 * built with all 29 views found. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemBulletinGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields are all found among its
   * descendants in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airTemperatureTextview;

  @NonNull
  public final ImageView cloudImg;

  @NonNull
  public final TextView cloudTextview;

  @NonNull
  public final ImageView infoImageview;

  @NonNull
  public final TextView precipitationTextview;

  @NonNull
  public final ImageView seaArrowImg;

  @NonNull
  public final TextView seaDirectionTextview;

  @NonNull
  public final TextView seaHeightTextview;

  @NonNull
  public final TextView seaPeriodeTextview;

  /**
   * Held as a plain View, so only View methods such as visibility or background apply to it
   * without a cast.
   */
  @NonNull
  public final View seaSeparatorView;

  @NonNull
  public final TextView seaTemperatureTextview;

  @NonNull
  public final ImageView stormImg;

  @NonNull
  public final TextView stormTextview;

  /**
   * Typed as View, not as a layout class, so any layout-specific method needs a cast.
   */
  @NonNull
  public final View swellMarginLayout;

  @NonNull
  public final TextView tideCoefTextview;

  @NonNull
  public final TextView tideHeightTextview;

  @NonNull
  public final TextView tideHighTextview;

  @NonNull
  public final TextView tideLowTextview;

  @NonNull
  public final View tideSeparatorView;

  @NonNull
  public final TextView totalSeaHeightTextview;

  @NonNull
  public final ImageView weatherImageview;

  @NonNull
  public final ImageView windArrowImg;

  @NonNull
  public final Button windButton;

  @NonNull
  public final TextView windDirectionTextview;

  /**
   * Typed as FrameLayout, so ViewGroup methods such as adding or removing children are available
   * through this field.
   */
  @NonNull
  public final FrameLayout windLayout;

  @NonNull
  public final TextView windMaxTextview;

  @NonNull
  public final TextView windSeaHeightTextview;

  @NonNull
  public final TextView windSeaPeriodeTextview;

  @NonNull
  public final TextView windSpeedTextview;

  /**
   * Private, so bind is the only caller and every field receives a view that was found. The
   * parameters follow the same order as the lookups in bind.
   */
  private ItemBulletinGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airTemperatureTextview, @NonNull ImageView cloudImg,
      @NonNull TextView cloudTextview, @NonNull ImageView infoImageview,
      @NonNull TextView precipitationTextview, @NonNull ImageView seaArrowImg,
      @NonNull TextView seaDirectionTextview, @NonNull TextView seaHeightTextview,
      @NonNull TextView seaPeriodeTextview, @NonNull View seaSeparatorView,
      @NonNull TextView seaTemperatureTextview, @NonNull ImageView stormImg,
      @NonNull TextView stormTextview, @NonNull View swellMarginLayout,
      @NonNull TextView tideCoefTextview, @NonNull TextView tideHeightTextview,
      @NonNull TextView tideHighTextview, @NonNull TextView tideLowTextview,
      @NonNull View tideSeparatorView, @NonNull TextView totalSeaHeightTextview,
      @NonNull ImageView weatherImageview, @NonNull ImageView windArrowImg,
      @NonNull Button windButton, @NonNull TextView windDirectionTextview,
      @NonNull FrameLayout windLayout, @NonNull TextView windMaxTextview,
      @NonNull TextView windSeaHeightTextview, @NonNull TextView windSeaPeriodeTextview,
      @NonNull TextView windSpeedTextview) {
    this.rootView = rootView;
    this.airTemperatureTextview = airTemperatureTextview;
    this.cloudImg = cloudImg;
    this.cloudTextview = cloudTextview;
    this.infoImageview = infoImageview;
    this.precipitationTextview = precipitationTextview;
    this.seaArrowImg = seaArrowImg;
    this.seaDirectionTextview = seaDirectionTextview;
    this.seaHeightTextview = seaHeightTextview;
    this.seaPeriodeTextview = seaPeriodeTextview;
    this.seaSeparatorView = seaSeparatorView;
    this.seaTemperatureTextview = seaTemperatureTextview;
    this.stormImg = stormImg;
    this.stormTextview = stormTextview;
    this.swellMarginLayout = swellMarginLayout;
    this.tideCoefTextview = tideCoefTextview;
    this.tideHeightTextview = tideHeightTextview;
    this.tideHighTextview = tideHighTextview;
    this.tideLowTextview = tideLowTextview;
    this.tideSeparatorView = tideSeparatorView;
    this.totalSeaHeightTextview = totalSeaHeightTextview;
    this.weatherImageview = weatherImageview;
    this.windArrowImg = windArrowImg;
    this.windButton = windButton;
    this.windDirectionTextview = windDirectionTextview;
    this.windLayout = windLayout;
    this.windMaxTextview = windMaxTextview;
    this.windSeaHeightTextview = windSeaHeightTextview;
    this.windSeaPeriodeTextview = windSeaPeriodeTextview;
    this.windSpeedTextview = windSpeedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the item's own root, which bind
    // needs, while parent can still supply layout params for it.
    View root = inflater.inflate(R.layout.item_bulletin_group, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. parent must be non-null when attachToParent is
      // true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out, id still
    // holds that lookup's id. With several views missing, only the first in this order is
    // reported. For example, if cloud_img is absent, air_temperature_textview is found, the second
    // lookup fails, and the message names cloud_img.
    missingId: {
      id = R.id.air_temperature_textview;
      // findChildViewById searches the root's descendants for the id and returns null if none
      // matches.
      TextView airTemperatureTextview = ViewBindings.findChildViewById(rootView, id);
      if (airTemperatureTextview == null) {
        break missingId;
      }

      id = R.id.cloud_img;
      ImageView cloudImg = ViewBindings.findChildViewById(rootView, id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.cloud_textview;
      TextView cloudTextview = ViewBindings.findChildViewById(rootView, id);
      if (cloudTextview == null) {
        break missingId;
      }

      id = R.id.info_imageview;
      ImageView infoImageview = ViewBindings.findChildViewById(rootView, id);
      if (infoImageview == null) {
        break missingId;
      }

      id = R.id.precipitation_textview;
      TextView precipitationTextview = ViewBindings.findChildViewById(rootView, id);
      if (precipitationTextview == null) {
        break missingId;
      }

      id = R.id.sea_arrow_img;
      ImageView seaArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (seaArrowImg == null) {
        break missingId;
      }

      id = R.id.sea_direction_textview;
      TextView seaDirectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (seaDirectionTextview == null) {
        break missingId;
      }

      id = R.id.sea_height_textview;
      TextView seaHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (seaHeightTextview == null) {
        break missingId;
      }

      id = R.id.sea_periode_textview;
      TextView seaPeriodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (seaPeriodeTextview == null) {
        break missingId;
      }

      id = R.id.sea_separator_view;
      // Found as a plain View, so any widget type in the layout satisfies this lookup.
      View seaSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (seaSeparatorView == null) {
        break missingId;
      }

      id = R.id.sea_temperature_textview;
      TextView seaTemperatureTextview = ViewBindings.findChildViewById(rootView, id);
      if (seaTemperatureTextview == null) {
        break missingId;
      }

      id = R.id.storm_img;
      ImageView stormImg = ViewBindings.findChildViewById(rootView, id);
      if (stormImg == null) {
        break missingId;
      }

      id = R.id.storm_textview;
      TextView stormTextview = ViewBindings.findChildViewById(rootView, id);
      if (stormTextview == null) {
        break missingId;
      }

      id = R.id.swell_margin_layout;
      View swellMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (swellMarginLayout == null) {
        break missingId;
      }

      id = R.id.tide_coef_textview;
      TextView tideCoefTextview = ViewBindings.findChildViewById(rootView, id);
      if (tideCoefTextview == null) {
        break missingId;
      }

      id = R.id.tide_height_textview;
      TextView tideHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (tideHeightTextview == null) {
        break missingId;
      }

      id = R.id.tide_high_textview;
      TextView tideHighTextview = ViewBindings.findChildViewById(rootView, id);
      if (tideHighTextview == null) {
        break missingId;
      }

      id = R.id.tide_low_textview;
      TextView tideLowTextview = ViewBindings.findChildViewById(rootView, id);
      if (tideLowTextview == null) {
        break missingId;
      }

      id = R.id.tide_separator_view;
      View tideSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (tideSeparatorView == null) {
        break missingId;
      }

      id = R.id.total_sea_height_textview;
      TextView totalSeaHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalSeaHeightTextview == null) {
        break missingId;
      }

      id = R.id.weather_imageview;
      ImageView weatherImageview = ViewBindings.findChildViewById(rootView, id);
      if (weatherImageview == null) {
        break missingId;
      }

      id = R.id.wind_arrow_img;
      ImageView windArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (windArrowImg == null) {
        break missingId;
      }

      id = R.id.wind_button;
      // The found view is cast to Button on assignment. A view under this id that is not a Button
      // fails with a ClassCastException instead of breaking out.
      Button windButton = ViewBindings.findChildViewById(rootView, id);
      if (windButton == null) {
        break missingId;
      }

      id = R.id.wind_direction_textview;
      TextView windDirectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTextview == null) {
        break missingId;
      }

      id = R.id.wind_layout;
      // Same cast rule as above: the view under wind_layout must be a FrameLayout or a subclass.
      FrameLayout windLayout = ViewBindings.findChildViewById(rootView, id);
      if (windLayout == null) {
        break missingId;
      }

      id = R.id.wind_max_textview;
      TextView windMaxTextview = ViewBindings.findChildViewById(rootView, id);
      if (windMaxTextview == null) {
        break missingId;
      }

      id = R.id.wind_sea_height_textview;
      TextView windSeaHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (windSeaHeightTextview == null) {
        break missingId;
      }

      id = R.id.wind_sea_periode_textview;
      TextView windSeaPeriodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (windSeaPeriodeTextview == null) {
        break missingId;
      }

      id = R.id.wind_speed_textview;
      TextView windSpeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      // Many arguments share the type TextView, so swapping two here would still compile but bind
      // the wrong views. Keep this order matched to the constructor.
      return new ItemBulletinGroupBinding((LinearLayout) rootView, airTemperatureTextview, cloudImg,
          cloudTextview, infoImageview, precipitationTextview, seaArrowImg, seaDirectionTextview,
          seaHeightTextview, seaPeriodeTextview, seaSeparatorView, seaTemperatureTextview, stormImg,
          stormTextview, swellMarginLayout, tideCoefTextview, tideHeightTextview, tideHighTextview,
          tideLowTextview, tideSeparatorView, totalSeaHeightTextview, weatherImageview,
          windArrowImg, windButton, windDirectionTextview, windLayout, windMaxTextview,
          windSeaHeightTextview, windSeaPeriodeTextview, windSpeedTextview);
    }
    // Turns the numeric id into its full resource name, e.g.
    // com.zenvitix.marine.androidapp:id/wind_button, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view; callers see it only when the layout lacks
    // one of the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
