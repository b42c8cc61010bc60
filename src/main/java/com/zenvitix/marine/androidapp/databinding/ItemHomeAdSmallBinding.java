/*
 * Wraps the item_home_ad_small layout: a LinearLayout root with one MultiAdsView child. It mirrors
 * the big ad binding except for the root type. Inflation goes through bind, which requires the
 * multi_ads_view child and throws if it is absent. A returned binding therefore always carries a
 * non-null ad view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ItemHomeAdSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the same id, multi_ads_view, that the big ad layout uses. This works because
   * the two bindings search different roots.
   */
  @NonNull
  public final MultiAdsView multiAdsView;

  private ItemHomeAdSmallBinding(@NonNull LinearLayout rootView,
      @NonNull MultiAdsView multiAdsView) {
    this.rootView = rootView;
    this.multiAdsView = multiAdsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's LinearLayout root. A caller that sets
    // attachToParent must also pass a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Stored first so the catch-all message below can name it if the lookup returns null.
      id = R.id.multi_ads_view;
      MultiAdsView multiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the ad view is found. Any other root type
      // throws ClassCastException at this point.
      return new ItemHomeAdSmallBinding((LinearLayout) rootView, multiAdsView);
    }
    // The message carries the resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
