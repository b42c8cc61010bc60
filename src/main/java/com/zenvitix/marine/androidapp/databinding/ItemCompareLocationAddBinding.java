/*
 * Binds a compare-location row: a RelativeLayout root with add and delete image buttons and a
 * location name text view. inflate creates item_compare_location_add and hands it to bind, which
 * resolves the three children in order and throws NullPointerException naming the first absent
 * one. The root can be reached both through getRoot and through the public root field, which hold
 * the same object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemCompareLocationAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addLocation;

  @NonNull
  public final ImageButton deleteLocation;

  @NonNull
  public final TextView locationName;

  /**
   * This is the same object as rootView, exposed as a public field. bind takes it from the root
   * view directly rather than by searching children.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemCompareLocationAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addLocation, @NonNull ImageButton deleteLocation,
      @NonNull TextView locationName, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.deleteLocation = deleteLocation;
    this.locationName = locationName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareLocationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareLocationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout parameters. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_compare_location_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareLocationAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id left at that view's ID. add_location is checked first,
    // then delete_location, then location_name.
    missingId: {
      id = R.id.add_location;
      ImageButton addLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.delete_location;
      ImageButton deleteLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteLocation == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root is cast twice, here and as the constructor's first argument. Both casts give the
      // same reference, and either throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemCompareLocationAddBinding((RelativeLayout) rootView, addLocation,
          deleteLocation, locationName, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
