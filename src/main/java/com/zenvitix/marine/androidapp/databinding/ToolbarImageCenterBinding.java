/*
 * Binds the image-center toolbar layout, a CenterTitleToolbar root holding one required title
 * TextView. Both inflate overloads end in bind, which casts the root, looks up the title and
 * builds the binding. If the title is absent, bind throws a NullPointerException naming the
 * missing id.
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

public final class ToolbarImageCenterBinding implements ViewBinding {
  @NonNull
  private final com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView;

  /**
   * Same instance as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarImageCenterBinding(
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
  public static ToolbarImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_image_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageCenterBinding bind(@NonNull View rootView) {
    // The cast runs before the title lookup, so a root of the wrong type fails with
    // ClassCastException even when the title is present.
    com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar = (com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView;

    int id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarImageCenterBinding((com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView,
        toolbar, toolbarTitle);
  }
}
