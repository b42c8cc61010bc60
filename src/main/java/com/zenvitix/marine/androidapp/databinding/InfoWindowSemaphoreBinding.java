/*
 * Binds the info_window_semaphore layout, a LinearLayout holding one name TextView. inflate builds
 * the tree, and bind picks out the text view and wraps it with the root.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class InfoWindowSemaphoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextview;

  private InfoWindowSemaphoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextview) {
    this.rootView = rootView;
    this.nameTextview = nameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowSemaphoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowSemaphoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's LinearLayout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_window_semaphore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowSemaphoreBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. The result is checked and the
    // exception thrown right here, naming name_textview.
    int id = R.id.name_textview;
    TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
    if (nameTextview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root of the bound tree to be a LinearLayout.
    return new InfoWindowSemaphoreBinding((LinearLayout) rootView, nameTextview);
  }
}
