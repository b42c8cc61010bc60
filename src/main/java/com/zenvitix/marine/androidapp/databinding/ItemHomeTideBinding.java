/*
 * Binds a tide section layout and exposes a LinearLayout root plus four looked-up children and one
 * extra alias, all as final fields. inflate inflates the layout and then calls bind. bind finds
 * the children by id in a fixed order and throws on the first miss. tideContainer is not looked up
 * but taken from the root itself, so it is the same object as rootView and can never be the
 * missing view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeTideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id among the root's descendants; it is not the root.
   */
  @NonNull
  public final RelativeLayout compareLocationContainer;

  @NonNull
  public final ImageView compareLocationImageview;

  @NonNull
  public final TextView homeHeaderTextview;

  /**
   * Despite the name, this field is typed Button, and bind assigns it only from a lookup that
   * returned a Button.
   */
  @NonNull
  public final Button homeTideContainer;

  /**
   * Holds the same reference as rootView, because bind assigns it by casting the root instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout tideContainer;

  private ItemHomeTideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout compareLocationContainer,
      @NonNull ImageView compareLocationImageview, @NonNull TextView homeHeaderTextview,
      @NonNull Button homeTideContainer, @NonNull LinearLayout tideContainer) {
    this.rootView = rootView;
    this.compareLocationContainer = compareLocationContainer;
    this.compareLocationImageview = compareLocationImageview;
    this.homeHeaderTextview = homeHeaderTextview;
    this.homeTideContainer = homeTideContainer;
    this.tideContainer = tideContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The attachToParent flag is applied only by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Four lookups run in order: compare container, compare image, header text, tide button. If,
    // for example, home_header_textview is absent, id keeps that value on the break, and
    // home_tide_container is never checked.
    missingId: {
      id = R.id.compare_location_container;
      RelativeLayout compareLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationContainer == null) {
        break missingId;
      }

      id = R.id.compare_location_imageview;
      ImageView compareLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (compareLocationImageview == null) {
        break missingId;
      }

      id = R.id.home_header_textview;
      TextView homeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      id = R.id.home_tide_container;
      Button homeTideContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTideContainer == null) {
        break missingId;
      }

      // This step has no id and no null check, so it can only fail through a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout tideContainer = (LinearLayout) rootView;

      // rootView and tideContainer receive the same cast root, so both fields point at one view.
      return new ItemHomeTideBinding((LinearLayout) rootView, compareLocationContainer,
          compareLocationImageview, homeHeaderTextview, homeTideContainer, tideContainer);
    }
    // id still names the first absent view, and getResourceName makes it readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
