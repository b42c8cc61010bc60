/*
 * Binds the item_forecast_map_dialog layout, a LinearLayout root holding a required ImageView and
 * TextView. inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * each child by id and either returns a binding holding all three views or throws, naming the
 * first id it could not find.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemForecastMapDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView forecastTypeImageview;

  public final TextView forecastTypeTextview;

  private ItemForecastMapDialogBinding(LinearLayout rootView,
      ImageView forecastTypeImageview, TextView forecastTypeTextview) {
    this.rootView = rootView;
    this.forecastTypeImageview = forecastTypeImageview;
    this.forecastTypeTextview = forecastTypeTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemForecastMapDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemForecastMapDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params suited to it; attaching
    // is done by hand below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_forecast_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemForecastMapDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.forecast_type_imageview;
      ImageView forecastTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (forecastTypeImageview == null) {
        break missingId;
      }

      id = R.id.forecast_type_textview;
      TextView forecastTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (forecastTypeTextview == null) {
        break missingId;
      }

      return new ItemForecastMapDialogBinding((LinearLayout) rootView, forecastTypeImageview,
          forecastTypeTextview);
    }
    // id still holds the id that broke out, so getResourceName gives its full name; if the text
    // view is missing, the message ends in id/forecast_type_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
