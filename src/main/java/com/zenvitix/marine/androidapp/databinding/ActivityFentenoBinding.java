/*
 * Wraps the activity_fenteno layout, whose root is a FrameLayout, so callers get its one required
 * child frame as a typed field. Both inflate overloads inflate the layout and end in bind. Callers
 * can also call bind directly on a root they inflated themselves. bind looks up the child by id
 * and throws if it is absent, so a constructed instance never holds a null view.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ActivityFentenoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paywallFramelayout;

  private ActivityFentenoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paywallFramelayout) {
    this.rootView = rootView;
    this.paywallFramelayout = paywallFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFentenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFentenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; attaching happens by addView below.
    View root = inflater.inflate(R.layout.activity_fenteno, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFentenoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.paywall_framelayout;
      FrameLayout paywallFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (paywallFramelayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFentenoBinding((FrameLayout) rootView, paywallFramelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
