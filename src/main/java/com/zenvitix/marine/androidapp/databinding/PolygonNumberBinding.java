/*
 * Binds the polygon_number layout, whose LinearLayout root must contain a TextView with id
 * polygon_number. Both inflate methods route to bind, which throws naming that id when it is
 * absent.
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

public final class PolygonNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView polygonNumber;

  private PolygonNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView polygonNumber) {
    this.rootView = rootView;
    this.polygonNumber = polygonNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolygonNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolygonNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, so bind receives it rather
    // than parent.
    View root = inflater.inflate(R.layout.polygon_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolygonNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.polygon_number;
      TextView polygonNumber = ViewBindings.findChildViewById(rootView, id);
      if (polygonNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here
      // instead of returning a binding.
      return new PolygonNumberBinding((LinearLayout) rootView, polygonNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
