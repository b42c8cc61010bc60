/*
 * Binds the item_simple_spinner layout, whose root is itself a single TextView, so there are no
 * child lookups and getRoot returns that TextView directly.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ItemSimpleSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSimpleSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound as it is, and attaching to parent, when requested, happens before
    // binding.
    View root = inflater.inflate(R.layout.item_simple_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSpinnerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast runs. A
    // root that is not a TextView instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSimpleSpinnerBinding((TextView) rootView);
  }
}
