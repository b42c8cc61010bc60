/*
 * Binds the forecast_picker_vent layout, a RelativeLayout root holding a direction ImageView and a
 * direction TextView. The container field is the root itself, taken before any lookup, so it
 * always equals getRoot. inflate builds the tree and hands it to bind. bind resolves the two
 * children in order and throws with the resource name of the first one not found.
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

public final class ForecastPickerVentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pickerVentContainer;

  @NonNull
  public final ImageView pickerVentDirection;

  @NonNull
  public final TextView pickerVentDirectionText;

  private ForecastPickerVentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pickerVentContainer, @NonNull ImageView pickerVentDirection,
      @NonNull TextView pickerVentDirectionText) {
    this.rootView = rootView;
    this.pickerVentContainer = pickerVentContainer;
    this.pickerVentDirection = pickerVentDirection;
    this.pickerVentDirectionText = pickerVentDirectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastPickerVentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastPickerVentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.forecast_picker_vent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastPickerVentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported. The field needs no id check
      // since it is the root itself.
      RelativeLayout pickerVentContainer = (RelativeLayout) rootView;

      id = R.id.picker_vent_direction;
      ImageView pickerVentDirection = ViewBindings.findChildViewById(rootView, id);
      if (pickerVentDirection == null) {
        break missingId;
      }

      // Reached only if picker_vent_direction was found. If this lookup fails, id names
      // picker_vent_direction_text in the exception.
      id = R.id.picker_vent_direction_text;
      TextView pickerVentDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (pickerVentDirectionText == null) {
        break missingId;
      }

      // The root and container arguments are the same reference, already checked as a
      // RelativeLayout by the earlier cast.
      return new ForecastPickerVentBinding((RelativeLayout) rootView, pickerVentContainer,
          pickerVentDirection, pickerVentDirectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
