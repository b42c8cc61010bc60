/*
 * Binds the bulletin fragment layout, whose root is a FrameLayout, to an object that exposes a
 * BulletinRecyclerView, a header LinearLayout and a HorizontalScrollViewWithoutBounce. Either
 * inflate overload inflates R.layout.fragment_bulletin and delegates to bind. bind requires all
 * three children and throws, naming the first one absent, if any is missing.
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
import com.zenvitix.marine.androidapp.views.BulletinRecyclerView;
import com.zenvitix.marine.androidapp.views.HorizontalScrollViewWithoutBounce;

public final class FragmentBulletinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BulletinRecyclerView bulletinRecyclerview;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The view found at header_scrollview must be a HorizontalScrollViewWithoutBounce or a subclass
   * of it. A plain HorizontalScrollView under that id fails with a ClassCastException in bind.
   */
  @NonNull
  public final HorizontalScrollViewWithoutBounce headerScrollview;

  private FragmentBulletinBinding(@NonNull FrameLayout rootView,
      @NonNull BulletinRecyclerView bulletinRecyclerview, @NonNull LinearLayout headerLayout,
      @NonNull HorizontalScrollViewWithoutBounce headerScrollview) {
    this.rootView = rootView;
    this.bulletinRecyclerview = bulletinRecyclerview;
    this.headerLayout = headerLayout;
    this.headerScrollview = headerScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. If attachToParent is true, addView adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulletinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bulletin_recyclerview;
      BulletinRecyclerView bulletinRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_scrollview;
      // The assignment casts the generic lookup result to the project type, so a wrong class fails
      // on this line rather than at the null check.
      HorizontalScrollViewWithoutBounce headerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (headerScrollview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other top view type throws a ClassCastException
      // here.
      return new FragmentBulletinBinding((FrameLayout) rootView, bulletinRecyclerview, headerLayout,
          headerScrollview);
    }
    // id names the first of bulletin_recyclerview, header_layout or header_scrollview that was not
    // found, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
