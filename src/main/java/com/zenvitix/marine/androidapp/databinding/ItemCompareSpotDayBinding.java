/*
 * Holds typed references to the nine child views of the item_compare_spot_day layout: date and day
 * texts, direction and weather images, wind-force and temperature texts and their containers, and
 * the title container. It also holds the RelativeLayout root, which doubles as dayContainer. The
 * inflate overloads inflate the layout and then call bind. bind looks up each child by id in
 * declaration order and stops at the first one that is absent, so a returned binding never holds a
 * null view. A caller that already has the inflated root can skip inflation and call bind
 * directly.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemCompareSpotDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout dayContainer;

  @NonNull
  public final TextView daySelectorDateText;

  @NonNull
  public final TextView daySelectorDayText;

  /**
   * Only the ImageView type is known here; nothing in this class sets its image.
   */
  @NonNull
  public final ImageView daySelectorDirectionImage;

  @NonNull
  public final TextView daySelectorNdsWindForceText;

  @NonNull
  public final TextView daySelectorTemperatureText;

  @NonNull
  public final ImageView daySelectorWeatherImage;

  @NonNull
  public final LinearLayout ndsWindForceContainer;

  /**
   * The name is kept exactly as the layout id temparature_container spells it, because bind looks
   * the view up by that id.
   */
  @NonNull
  public final LinearLayout temparatureContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemCompareSpotDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dayContainer, @NonNull TextView daySelectorDateText,
      @NonNull TextView daySelectorDayText, @NonNull ImageView daySelectorDirectionImage,
      @NonNull TextView daySelectorNdsWindForceText, @NonNull TextView daySelectorTemperatureText,
      @NonNull ImageView daySelectorWeatherImage, @NonNull LinearLayout ndsWindForceContainer,
      @NonNull LinearLayout temparatureContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.daySelectorDateText = daySelectorDateText;
    this.daySelectorDayText = daySelectorDayText;
    this.daySelectorDirectionImage = daySelectorDirectionImage;
    this.daySelectorNdsWindForceText = daySelectorNdsWindForceText;
    this.daySelectorTemperatureText = daySelectorTemperatureText;
    this.daySelectorWeatherImage = daySelectorWeatherImage;
    this.ndsWindForceContainer = ndsWindForceContainer;
    this.temparatureContainer = temparatureContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareSpotDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root's layout params then come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSpotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; attaching is done
    // separately below. Passing the parent still lets the inflater use it for layout params.
    View root = inflater.inflate(R.layout.item_compare_spot_day, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSpotDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the root is not a RelativeLayout, and it happens
      // before any child lookup.
      RelativeLayout dayContainer = (RelativeLayout) rootView;

      // Each id is stored before its lookup so that a break leaves id naming the missing view.
      // Because the checks run in a fixed order, only the first missing view is reported: if both
      // the temperature text and the weather image are absent, the message names
      // day_selector_temperature_text.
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

      id = R.id.day_selector_direction_image;
      ImageView daySelectorDirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorDirectionImage == null) {
        break missingId;
      }

      id = R.id.day_selector_nds_wind_force_text;
      TextView daySelectorNdsWindForceText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorNdsWindForceText == null) {
        break missingId;
      }

      id = R.id.day_selector_temperature_text;
      TextView daySelectorTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorTemperatureText == null) {
        break missingId;
      }

      id = R.id.day_selector_weather_image;
      ImageView daySelectorWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorWeatherImage == null) {
        break missingId;
      }

      id = R.id.nds_wind_force_container;
      LinearLayout ndsWindForceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ndsWindForceContainer == null) {
        break missingId;
      }

      id = R.id.temparature_container;
      LinearLayout temparatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (temparatureContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, so every field passed here is
      // non-null.
      return new ItemCompareSpotDayBinding((RelativeLayout) rootView, dayContainer,
          daySelectorDateText, daySelectorDayText, daySelectorDirectionImage,
          daySelectorNdsWindForceText, daySelectorTemperatureText, daySelectorWeatherImage,
          ndsWindForceContainer, temparatureContainer, titleContainer);
    }
    // Resolves the failing id to its full resource name so the exception message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
