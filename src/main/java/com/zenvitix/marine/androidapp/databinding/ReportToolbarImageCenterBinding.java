/*
 * Binds the report toolbar layout, whose root view is itself a CenterTitleToolbar, to typed
 * fields. `inflate` builds the view tree and passes it to `bind`, which casts the root and finds
 * the title TextView by id. The root is stored both as `getRoot()` and as `toolbar`, so the two
 * always refer to the same object.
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
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

public final class ReportToolbarImageCenterBinding implements ViewBinding {
  @NonNull
  private final CenterTitleToolbar rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ReportToolbarImageCenterBinding(@NonNull CenterTitleToolbar rootView,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CenterTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportToolbarImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportToolbarImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so `bind` receives
    // the layout's own root rather than the parent. `parent` must be non-null whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.report_toolbar_image_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportToolbarImageCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root of the given view is not a CenterTitleToolbar.
      CenterTitleToolbar toolbar = (CenterTitleToolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ReportToolbarImageCenterBinding(toolbar, toolbar, toolbarTitle);
    }
    // Reached only through the break above; `id` still holds the id that was looked up last, so
    // the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
