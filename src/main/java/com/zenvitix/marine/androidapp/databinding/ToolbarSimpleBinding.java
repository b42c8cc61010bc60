/*
 * Binds the simple toolbar layout: a CenterTitleToolbar root with one required title TextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root, then finds
 * the title, throwing a NullPointerException with the resource name when the title is missing.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ToolbarSimpleBinding implements ViewBinding {
  @NonNull
  private final com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView;

  /**
   * Holds the root itself, cast in bind, so it and getRoot refer to one view.
   */
  @NonNull
  public final com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSimpleBinding(
      @NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView,
      @NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public com.zenvitix.marine.androidapp.views.CenterTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked, and a null parent with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleBinding bind(@NonNull View rootView) {
    com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar = (com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView;

    // The only required child, so failing this lookup is the single case in which bind throws the
    // missing-view error.
    int id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarSimpleBinding((com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView,
        toolbar, toolbarTitle);
  }
}
