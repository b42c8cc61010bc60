/*
 * Binds the item_other_model layout, rooted at a LinearLayout, to its eight named children. These
 * are a separator view, text views for flag, wind direction, rafales, vitesse and model name, a
 * direction image and a RelativeLayout container. The two inflate overloads create the tree and
 * pass it to bind. bind resolves every child by id and either returns a complete binding or
 * throws, so a returned binding never holds a null field.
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

public final class ItemOtherModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses under day_separator.
   */
  @NonNull
  public final View daySeparator;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView itemWindDirectionImage;

  @NonNull
  public final TextView itemWindDirectionText;

  @NonNull
  public final TextView itemWindRafales;

  @NonNull
  public final TextView itemWindVitesse;

  @NonNull
  public final TextView sideOtherModelName;

  @NonNull
  public final RelativeLayout ventTopTextContainer;

  private ItemOtherModelBinding(@NonNull LinearLayout rootView, @NonNull View daySeparator,
      @NonNull TextView flag, @NonNull ImageView itemWindDirectionImage,
      @NonNull TextView itemWindDirectionText, @NonNull TextView itemWindRafales,
      @NonNull TextView itemWindVitesse, @NonNull TextView sideOtherModelName,
      @NonNull RelativeLayout ventTopTextContainer) {
    this.rootView = rootView;
    this.daySeparator = daySeparator;
    this.flag = flag;
    this.itemWindDirectionImage = itemWindDirectionImage;
    this.itemWindDirectionText = itemWindDirectionText;
    this.itemWindRafales = itemWindRafales;
    this.itemWindVitesse = itemWindVitesse;
    this.sideOtherModelName = sideOtherModelName;
    this.ventTopTextContainer = ventTopTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching stays
    // manual below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id pointing at the missing view. Lookups run
    // in field order, so if several views are missing only the first is reported.
    missingId: {
      id = R.id.day_separator;
      View daySeparator = ViewBindings.findChildViewById(rootView, id);
      if (daySeparator == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.item_wind_direction_image;
      ImageView itemWindDirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWindDirectionImage == null) {
        break missingId;
      }

      id = R.id.item_wind_direction_text;
      TextView itemWindDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (itemWindDirectionText == null) {
        break missingId;
      }

      id = R.id.item_wind_rafales;
      TextView itemWindRafales = ViewBindings.findChildViewById(rootView, id);
      if (itemWindRafales == null) {
        break missingId;
      }

      id = R.id.item_wind_vitesse;
      TextView itemWindVitesse = ViewBindings.findChildViewById(rootView, id);
      if (itemWindVitesse == null) {
        break missingId;
      }

      id = R.id.side_other_model_name;
      TextView sideOtherModelName = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelName == null) {
        break missingId;
      }

      id = R.id.vent_top_text_container;
      RelativeLayout ventTopTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (ventTopTextContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemOtherModelBinding((LinearLayout) rootView, daySeparator, flag,
          itemWindDirectionImage, itemWindDirectionText, itemWindRafales, itemWindVitesse,
          sideOtherModelName, ventTopTextContainer);
    }
    // Example: if item_wind_rafales is absent, the first four lookups succeed and the fifth breaks
    // with id still equal to R.id.item_wind_rafales, so the exception message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
