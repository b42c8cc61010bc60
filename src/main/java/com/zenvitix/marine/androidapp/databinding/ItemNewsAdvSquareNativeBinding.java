/*
 * Gives typed access to the item_news_adv_square_native layout, whose root is itself a
 * MultiAdsView. Both inflate overloads lead into bind, which casts the root and stores the same
 * object twice: once as the private root and once as the public multiAdsView field. Callers can
 * therefore reach the ad view directly without a lookup.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ItemNewsAdvSquareNativeBinding implements ViewBinding {
  @NonNull
  private final MultiAdsView rootView;

  @NonNull
  public final MultiAdsView multiAdsView;

  private ItemNewsAdvSquareNativeBinding(@NonNull MultiAdsView rootView,
      @NonNull MultiAdsView multiAdsView) {
    this.rootView = rootView;
    this.multiAdsView = multiAdsView;
  }

  @Override
  @NonNull
  public MultiAdsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsAdvSquareNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsAdvSquareNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so the inflater can still build layout params from
    // it; attaching is done by hand below, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_adv_square_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsAdvSquareNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The ad view is the root itself, so no child lookup is needed; a root of any other type fails
    // this cast.
    MultiAdsView multiAdsView = (MultiAdsView) rootView;

    return new ItemNewsAdvSquareNativeBinding((MultiAdsView) rootView, multiAdsView);
  }
}
