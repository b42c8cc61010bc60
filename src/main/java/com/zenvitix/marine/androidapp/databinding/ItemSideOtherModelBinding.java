/*
 * Wraps the inflated item_side_other_model layout in an object that holds direct references to its
 * LinearLayout root and seven child views, so callers reach each view through a field instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand the result to bind, which
 * is the one place the references are resolved; bind can also be called on a view inflated
 * elsewhere. bind either returns a fully populated instance or throws, so every public field is
 * non-null once an instance exists.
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

public final class ItemSideOtherModelBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView otherModelCaption;

  @NonNull
  public final TextView sideOtherModelDirection;

  @NonNull
  public final TextView sideOtherModelName;

  @NonNull
  public final RelativeLayout sideOtherModelNameContainer;

  @NonNull
  public final TextView sideOtherModelSpeed;

  @NonNull
  public final TextView sideOtherModelWindGuest;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemSideOtherModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull TextView otherModelCaption, @NonNull TextView sideOtherModelDirection,
      @NonNull TextView sideOtherModelName, @NonNull RelativeLayout sideOtherModelNameContainer,
      @NonNull TextView sideOtherModelSpeed, @NonNull TextView sideOtherModelWindGuest) {
    this.rootView = rootView;
    this.flag = flag;
    this.otherModelCaption = otherModelCaption;
    this.sideOtherModelDirection = sideOtherModelDirection;
    this.sideOtherModelName = sideOtherModelName;
    this.sideOtherModelNameContainer = sideOtherModelNameContainer;
    this.sideOtherModelSpeed = sideOtherModelSpeed;
    this.sideOtherModelWindGuest = sideOtherModelWindGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideOtherModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideOtherModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // always false here and is done by addView below when requested, so the inflated item root,
    // not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_side_other_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideOtherModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and any null result breaks out of this
    // block to the throw below. The exception therefore names the first missing view in this
    // order, and the instance is returned only when all seven are found.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.other_model_caption;
      TextView otherModelCaption = ViewBindings.findChildViewById(rootView, id);
      if (otherModelCaption == null) {
        break missingId;
      }

      id = R.id.side_other_model_direction;
      TextView sideOtherModelDirection = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelDirection == null) {
        break missingId;
      }

      id = R.id.side_other_model_name;
      TextView sideOtherModelName = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelName == null) {
        break missingId;
      }

      id = R.id.side_other_model_name_container;
      RelativeLayout sideOtherModelNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelNameContainer == null) {
        break missingId;
      }

      id = R.id.side_other_model_speed;
      TextView sideOtherModelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelSpeed == null) {
        break missingId;
      }

      id = R.id.side_other_model_wind_guest;
      TextView sideOtherModelWindGuest = ViewBindings.findChildViewById(rootView, id);
      if (sideOtherModelWindGuest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemSideOtherModelBinding((LinearLayout) rootView, flag, otherModelCaption,
          sideOtherModelDirection, sideOtherModelName, sideOtherModelNameContainer,
          sideOtherModelSpeed, sideOtherModelWindGuest);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
