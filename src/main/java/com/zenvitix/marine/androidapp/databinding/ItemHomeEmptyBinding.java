/*
 * Binds the item_home_empty layout, whose only exposed view is its RelativeLayout root. There are
 * no child lookups, so bind only checks for null and casts. The inflate overloads create the view
 * from the resource and route it through bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeEmptyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ItemHomeEmptyBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemHomeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeEmptyBinding bind(View rootView) {
    // With no children to search, a null root is caught here explicitly and reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeEmptyBinding((RelativeLayout) rootView);
  }
}
