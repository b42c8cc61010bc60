/*
 * Binds the item_tide_adv_sponso layout, whose root element is itself a MultiAdsView. There are no
 * children to search, so bind casts the given view once for each field. As a result, rootView and
 * multiAdsViewSponso refer to the same object, and getRoot returns it typed as MultiAdsView.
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

public final class ItemTideAdvSponsoBinding implements ViewBinding {
  @NonNull
  private final MultiAdsView rootView;

  @NonNull
  public final MultiAdsView multiAdsViewSponso;

  private ItemTideAdvSponsoBinding(@NonNull MultiAdsView rootView,
      @NonNull MultiAdsView multiAdsViewSponso) {
    this.rootView = rootView;
    this.multiAdsViewSponso = multiAdsViewSponso;
  }

  @Override
  @NonNull
  public MultiAdsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTideAdvSponsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideAdvSponsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tide_adv_sponso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideAdvSponsoBinding bind(@NonNull View rootView) {
    // Reports a null argument by name before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before the constructor is reached.
    MultiAdsView multiAdsViewSponso = (MultiAdsView) rootView;

    return new ItemTideAdvSponsoBinding((MultiAdsView) rootView, multiAdsViewSponso);
  }
}
