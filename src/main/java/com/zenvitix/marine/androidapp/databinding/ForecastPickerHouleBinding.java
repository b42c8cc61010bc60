/*
 * Binds the forecast_picker_houle layout, a RelativeLayout root with a direction ImageView and a
 * direction TextView below it. bind looks up those two children by id, in that order, and throws
 * naming the first one missing. The third field, pickerVentContainer, is not looked up at all. It
 * is the root itself, so that field and getRoot return the same object.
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

public final class ForecastPickerHouleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pickerHouleDirection;

  @NonNull
  public final TextView pickerHouleDirectionText;

  @NonNull
  public final RelativeLayout pickerVentContainer;

  private ForecastPickerHouleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pickerHouleDirection, @NonNull TextView pickerHouleDirectionText,
      @NonNull RelativeLayout pickerVentContainer) {
    this.rootView = rootView;
    this.pickerHouleDirection = pickerHouleDirection;
    this.pickerHouleDirectionText = pickerHouleDirectionText;
    this.pickerVentContainer = pickerVentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastPickerHouleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastPickerHouleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.forecast_picker_houle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastPickerHouleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id naming the failed lookup. If picker_houle_direction is present but its
    // text view is not, the message names picker_houle_direction_text.
    missingId: {
      id = R.id.picker_houle_direction;
      ImageView pickerHouleDirection = ViewBindings.findChildViewById(rootView, id);
      if (pickerHouleDirection == null) {
        break missingId;
      }

      id = R.id.picker_houle_direction_text;
      TextView pickerHouleDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (pickerHouleDirectionText == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so this field is taken from the root
      // directly. As a result it can never be reported missing.
      RelativeLayout pickerVentContainer = (RelativeLayout) rootView;

      // Both RelativeLayout arguments are the same object. A root of another type has already
      // failed with ClassCastException at the earlier cast.
      return new ForecastPickerHouleBinding((RelativeLayout) rootView, pickerHouleDirection,
          pickerHouleDirectionText, pickerVentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
