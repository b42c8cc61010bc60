/*
 * Binds the item_home_add_spot_and_area layout, whose RelativeLayout root also serves as
 * compareLocationContainer and holds an add-spots text and a pin image. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the two children in order, with the
 * root cast in between. A binding is returned only when both children are present.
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

public final class ItemHomeAddSpotAndAreaBinding implements ViewBinding {
  /**
   * Same object as compareLocationContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView; the name alone does not make it clickable here.
   */
  @NonNull
  public final TextView addSpotsButton;

  @NonNull
  public final RelativeLayout compareLocationContainer;

  @NonNull
  public final ImageView pinImageview;

  private ItemHomeAddSpotAndAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSpotsButton, @NonNull RelativeLayout compareLocationContainer,
      @NonNull ImageView pinImageview) {
    this.rootView = rootView;
    this.addSpotsButton = addSpotsButton;
    this.compareLocationContainer = compareLocationContainer;
    this.pinImageview = pinImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddSpotAndAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddSpotAndAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_add_spot_and_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddSpotAndAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked before the root cast, so a missing add_spots_button is reported even when the root
      // has the wrong type.
      id = R.id.add_spots_button;
      TextView addSpotsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSpotsButton == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no id lookup. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout compareLocationContainer = (RelativeLayout) rootView;

      // Checked last; its id is left in id only if the earlier lookup succeeded.
      id = R.id.pin_imageview;
      ImageView pinImageview = ViewBindings.findChildViewById(rootView, id);
      if (pinImageview == null) {
        break missingId;
      }

      return new ItemHomeAddSpotAndAreaBinding((RelativeLayout) rootView, addSpotsButton,
          compareLocationContainer, pinImageview);
    }
    // Builds the message from the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
