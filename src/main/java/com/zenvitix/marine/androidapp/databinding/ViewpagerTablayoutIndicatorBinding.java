/*
 * Binds a layout whose root is a single TabLayout with no child views to look up. Both inflate
 * overloads delegate to bind, which only null-checks and casts the root.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zenvitix.marine.androidapp.R;

public final class ViewpagerTablayoutIndicatorBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * Same instance as rootView and getRoot.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewpagerTablayoutIndicatorBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTablayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTablayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_tablayout_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTablayoutIndicatorBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null root is
    // rejected here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabLayout throws ClassCastException; nothing else is validated.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ViewpagerTablayoutIndicatorBinding((TabLayout) rootView, tabLayout);
  }
}
