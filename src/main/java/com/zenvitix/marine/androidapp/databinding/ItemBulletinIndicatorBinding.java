/*
 * Gives typed access to the item_bulletin_indicator layout: a FrameLayout root with a single
 * Button. inflate builds the view tree and calls bind, which looks up indicator_textview and
 * throws a NullPointerException naming it if absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemBulletinIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Button despite its name. The layout must use a Button or subclass under
   * indicator_textview, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button indicatorTextview;

  private ItemBulletinIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull Button indicatorTextview) {
    this.rootView = rootView;
    this.indicatorTextview = indicatorTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the value passed to bind. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_bulletin_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_textview;
      Button indicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemBulletinIndicatorBinding((FrameLayout) rootView, indicatorTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
