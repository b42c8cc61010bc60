/*
 * Wraps the fragment_home_spot layout, whose outermost view is a RecyclerView, so callers get
 * typed access to it. The inflate overloads build the view tree and hand it to bind, which casts
 * the tree and wraps it; because the constructor is private, every instance comes from bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class FragmentHomeSpotBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Points at the same RecyclerView object as rootView, because bind casts the root once for each
   * field rather than searching for a child.
   */
  public final RecyclerView homeRecyclerview;

  private FragmentHomeSpotBinding(RecyclerView rootView,
      RecyclerView homeRecyclerview) {
    this.rootView = rootView;
    this.homeRecyclerview = homeRecyclerview;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentHomeSpotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeSpotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeSpotBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView homeRecyclerview = (RecyclerView) rootView;

    return new FragmentHomeSpotBinding((RecyclerView) rootView, homeRecyclerview);
  }
}
