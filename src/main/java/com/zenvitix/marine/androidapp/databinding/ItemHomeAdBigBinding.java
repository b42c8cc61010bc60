/*
 * Wraps the item_home_ad_big layout: a FrameLayout root holding a single MultiAdsView child. The
 * inflate overloads inflate the layout and hand the root to bind, which finds the MultiAdsView by
 * id and throws if it is absent. Any binding that bind returns therefore holds a non-null ad view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ItemHomeAdBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id, not cast from the root. The child with id multi_ads_view must be a MultiAdsView,
   * or the lookup's generic assignment fails with ClassCastException.
   */
  @NonNull
  public final MultiAdsView multiAdsView;

  private ItemHomeAdBigBinding(@NonNull FrameLayout rootView, @NonNull MultiAdsView multiAdsView) {
    this.rootView = rootView;
    this.multiAdsView = multiAdsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned root is the FrameLayout. Attaching to a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_ad_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The only required child, so the id held at a break is always this one.
      id = R.id.multi_ads_view;
      MultiAdsView multiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after the child lookup, so a wrong root type is reported
      // only when the ad view exists.
      return new ItemHomeAdBigBinding((FrameLayout) rootView, multiAdsView);
    }
    // Gives the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
