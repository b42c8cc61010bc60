/*
 * Binds the marker_report layout, a LinearLayout root with one required text view, to typed
 * fields, and throws a NullPointerException naming that view if it is absent.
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

public final class MarkerReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout markerReportRoot;

  @NonNull
  public final TextView reportSpeed;

  private MarkerReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markerReportRoot, @NonNull TextView reportSpeed) {
    this.rootView = rootView;
    this.markerReportRoot = markerReportRoot;
    this.reportSpeed = reportSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerReportBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the child is present.
    LinearLayout markerReportRoot = (LinearLayout) rootView;

    int id = R.id.report_speed;
    TextView reportSpeed = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labeled block. This check throws directly, with the
    // full resource name of report_speed appended to the message.
    if (reportSpeed == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MarkerReportBinding((LinearLayout) rootView, markerReportRoot, reportSpeed);
  }
}
