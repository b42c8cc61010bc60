/*
 * Binds a layout whose root is a RelativeLayout holding a button, an image view and a text view,
 * and exposes each as a final field. inflate inflates the layout and passes the root to bind. bind
 * finds the three children by id and only then calls the private constructor, so an instance
 * always has all views present.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeSpotAndAreaBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, which is why getRoot declares that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null by construction: bind throws before the constructor if the lookup for this id returns
   * null.
   */
  @NonNull
  public final Button homeSpotButton;

  @NonNull
  public final ImageView homeSpotImageview;

  @NonNull
  public final TextView homeSpotTextview;

  private ItemHomeSpotAndAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button homeSpotButton, @NonNull ImageView homeSpotImageview,
      @NonNull TextView homeSpotTextview) {
    this.rootView = rootView;
    this.homeSpotButton = homeSpotButton;
    this.homeSpotImageview = homeSpotImageview;
    this.homeSpotTextview = homeSpotTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSpotAndAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSpotAndAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that when asked. A true attachToParent with a
    // null parent therefore fails there.
    View root = inflater.inflate(R.layout.item_home_spot_and_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSpotAndAreaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The button is checked first, then the image, then the text. The first null leaves id naming
    // that view. For example, a missing home_spot_imageview is reported even if home_spot_textview
    // is also absent.
    missingId: {
      id = R.id.home_spot_button;
      Button homeSpotButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSpotButton == null) {
        break missingId;
      }

      id = R.id.home_spot_imageview;
      ImageView homeSpotImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeSpotImageview == null) {
        break missingId;
      }

      id = R.id.home_spot_textview;
      TextView homeSpotTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeSpotTextview == null) {
        break missingId;
      }

      // If the root passed to bind is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemHomeSpotAndAreaBinding((RelativeLayout) rootView, homeSpotButton,
          homeSpotImageview, homeSpotTextview);
    }
    // Only a failed lookup gets here, and it turns the remaining id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
