/*
 * Binds the dialog_fragment_forecast_map layout, whose root is a ScrollView, and exposes its
 * finish button and forecast-type RecyclerView as typed fields. inflate builds the tree and hands
 * it to bind. bind resolves both children by id, checking finish_button before
 * forecast_type_recyclerview, and throws with the resource name of the first one that is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class DialogFragmentForecastMapBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final RecyclerView forecastTypeRecyclerview;

  private DialogFragmentForecastMapBinding(@NonNull ScrollView rootView,
      @NonNull Button finishButton, @NonNull RecyclerView forecastTypeRecyclerview) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.forecastTypeRecyclerview = forecastTypeRecyclerview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_forecast_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForecastMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the return leaves this block normally. A break carries id to the error path, so a
    // layout missing both views reports finish_button.
    missingId: {
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.forecast_type_recyclerview;
      RecyclerView forecastTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (forecastTypeRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type raises
      // ClassCastException rather than the missing-view error.
      return new DialogFragmentForecastMapBinding((ScrollView) rootView, finishButton,
          forecastTypeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
