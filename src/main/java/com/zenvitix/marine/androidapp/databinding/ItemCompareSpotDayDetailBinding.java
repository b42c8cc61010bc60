/*
 * Binds the six child views of the item_compare_spot_day_detail layout, which sit under a
 * LinearLayout root: an hour text, an image next to it, a wind-direction image and text, and two
 * further wind texts. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent. Unlike the
 * bindings whose root doubles as a container field, this one casts the root only when it builds
 * the object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemCompareSpotDayDetailBinding implements ViewBinding {
  /**
   * The root is stored only here and is exposed through getRoot; no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView hourNebu;

  @NonNull
  public final ImageView itemWindDirectionImage;

  @NonNull
  public final TextView itemWindDirectionText;

  @NonNull
  public final TextView itemWindRafales;

  @NonNull
  public final TextView itemWindVitesse;

  private ItemCompareSpotDayDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView hour,
      @NonNull ImageView hourNebu, @NonNull ImageView itemWindDirectionImage,
      @NonNull TextView itemWindDirectionText, @NonNull TextView itemWindRafales,
      @NonNull TextView itemWindVitesse) {
    this.rootView = rootView;
    this.hour = hour;
    this.hourNebu = hourNebu;
    this.itemWindDirectionImage = itemWindDirectionImage;
    this.itemWindDirectionText = itemWindDirectionText;
    this.itemWindRafales = itemWindRafales;
    this.itemWindVitesse = itemWindVitesse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareSpotDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSpotDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the value returned is the layout root and
    // not the parent. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_spot_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSpotDayDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_nebu;
      ImageView hourNebu = ViewBindings.findChildViewById(rootView, id);
      if (hourNebu == null) {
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

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException only once every child has been found.
      return new ItemCompareSpotDayDetailBinding((LinearLayout) rootView, hour, hourNebu,
          itemWindDirectionImage, itemWindDirectionText, itemWindRafales, itemWindVitesse);
    }
    // The resource name, such as one ending in id/item_wind_rafales, makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
