/*
 * Binds the item_home_submit_report layout, whose root must be a RelativeLayout, to typed fields.
 * inflate builds the view tree, and bind looks up the two child views by id, throwing a
 * NullPointerException that names the first absent one.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeSubmitReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addReportButton;

  @NonNull
  public final ImageView reportImageview;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout submitReportContainer;

  private ItemHomeSubmitReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addReportButton, @NonNull ImageView reportImageview,
      @NonNull RelativeLayout submitReportContainer) {
    this.rootView = rootView;
    this.addReportButton = addReportButton;
    this.reportImageview = reportImageview;
    this.submitReportContainer = submitReportContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubmitReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_report_button;
      TextView addReportButton = ViewBindings.findChildViewById(rootView, id);
      if (addReportButton == null) {
        break missingId;
      }

      id = R.id.report_imageview;
      ImageView reportImageview = ViewBindings.findChildViewById(rootView, id);
      if (reportImageview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs only
      // after both child lookups succeed, so a missing child is reported first.
      RelativeLayout submitReportContainer = (RelativeLayout) rootView;

      return new ItemHomeSubmitReportBinding((RelativeLayout) rootView, addReportButton,
          reportImageview, submitReportContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
