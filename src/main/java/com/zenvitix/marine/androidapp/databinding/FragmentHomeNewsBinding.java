/*
 * Binds the fragment_home_news layout, whose only view is a RecyclerView root. There are no child
 * lookups, so bind cannot report a missing view. homeRecyclerview and getRoot return the same
 * object. inflate builds the tree and passes it to bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class FragmentHomeNewsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  private FragmentHomeNewsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView homeRecyclerview) {
    this.rootView = rootView;
    this.homeRecyclerview = homeRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java. Without this check, bind would
    // return a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, not a found child. A root of any other type throws
    // ClassCastException here.
    RecyclerView homeRecyclerview = (RecyclerView) rootView;

    return new FragmentHomeNewsBinding((RecyclerView) rootView, homeRecyclerview);
  }
}
