package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentTideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final TextView tideFilter;

  @NonNull
  public final RecyclerView tideRecyclerview;

  /**
   * Private, so instances come only from bind, which checks every required view before calling it;
   * callers never see a holder with a null field.
   */
  private FragmentTideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyrightTextview, @NonNull TextView tideFilter,
      @NonNull RecyclerView tideRecyclerview) {
    this.rootView = rootView;
    this.copyrightTextview = copyrightTextview;
    this.tideFilter = tideFilter;
    this.tideRecyclerview = tideRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // view detached. With true, inflate would return the parent rather than the layout's own root.
    // Attaching separately below lets bind always receive the inflated root. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. The order of these lookups decides which ID a partly broken layout
    // reports.
    missingId: {
      id = R.id.copyright_textview;
      TextView copyrightTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextview == null) {
        break missingId;
      }

      id = R.id.tide_filter;
      TextView tideFilter = ViewBindings.findChildViewById(rootView, id);
      if (tideFilter == null) {
        break missingId;
      }

      id = R.id.tide_recyclerview;
      RecyclerView tideRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tideRecyclerview == null) {
        break missingId;
      }

      return new FragmentTideBinding((LinearLayout) rootView, copyrightTextview, tideFilter,
          tideRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
