/*
 * Gives typed access to the two FrameLayout containers of the fragment_news_tablet layout, one for
 * the news list and one for the detail. The inflate overloads inflate that layout and pass its
 * root to bind, which finds both containers by ID and throws naming the first one missing.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentNewsTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerNewsDetail;

  @NonNull
  public final FrameLayout containerNewsList;

  private FragmentNewsTabletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerNewsDetail, @NonNull FrameLayout containerNewsList) {
    this.rootView = rootView;
    this.containerNewsDetail = containerNewsDetail;
    this.containerNewsList = containerNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTabletBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup so the error path after the block can report which container was
    // missing, e.g. container_news_list when only that one is absent.
    int id;
    missingId: {
      id = R.id.container_news_detail;
      FrameLayout containerNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerNewsDetail == null) {
        break missingId;
      }

      id = R.id.container_news_list;
      FrameLayout containerNewsList = ViewBindings.findChildViewById(rootView, id);
      if (containerNewsList == null) {
        break missingId;
      }

      return new FragmentNewsTabletBinding((LinearLayout) rootView, containerNewsDetail,
          containerNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
