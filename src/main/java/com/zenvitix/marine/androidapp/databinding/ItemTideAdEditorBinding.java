/*
 * Binds the item_tide_ad_editor layout, a LinearLayout root holding one MultiAdsView found by the
 * multi_ads_view ID. The inflate overloads create the view tree and pass it to bind. bind returns
 * an instance only after the child is found and otherwise throws with the ID's resource name.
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

public final class ItemTideAdEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, because bind throws rather than construct an instance without it.
   */
  @NonNull
  public final MultiAdsView multiAdsView;

  private ItemTideAdEditorBinding(@NonNull LinearLayout rootView,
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
  public static ItemTideAdEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideAdEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tide_ad_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideAdEditorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled-block pattern with a single lookup: a null result jumps to the throw with id
    // still set to multi_ads_view.
    missingId: {
      id = R.id.multi_ads_view;
      MultiAdsView multiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemTideAdEditorBinding((LinearLayout) rootView, multiAdsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
