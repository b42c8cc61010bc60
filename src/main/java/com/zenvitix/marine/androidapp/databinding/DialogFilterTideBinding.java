/*
 * Binds the dialog_filter_tide layout: apply and cancel buttons plus three WheelView pickers,
 * filter_coff, filter_condition and filter_type, under a LinearLayout root. The pickers use the
 * app's own WheelView class. A view carrying one of these ids but of another class fails with
 * ClassCastException on assignment, not at the null check. bind checks the two buttons first, then
 * the three pickers, and reports only the first absent view by resource name.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;

public final class DialogFilterTideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTideFilterApply;

  @NonNull
  public final Button btnTideFilterCancel;

  @NonNull
  public final WheelView filterCoff;

  @NonNull
  public final WheelView filterCondition;

  @NonNull
  public final WheelView filterType;

  /**
   * Receives the five views only after bind has found each of them, so none of the final fields is
   * null.
   */
  private DialogFilterTideBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTideFilterApply, @NonNull Button btnTideFilterCancel,
      @NonNull WheelView filterCoff, @NonNull WheelView filterCondition,
      @NonNull WheelView filterType) {
    this.rootView = rootView;
    this.btnTideFilterApply = btnTideFilterApply;
    this.btnTideFilterCancel = btnTideFilterCancel;
    this.filterCoff = filterCoff;
    this.filterCondition = filterCondition;
    this.filterType = filterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, is returned. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTideBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.btn_tide_filter_apply;
      Button btnTideFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnTideFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_tide_filter_cancel;
      Button btnTideFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTideFilterCancel == null) {
        break missingId;
      }

      id = R.id.filter_coff;
      // findChildViewById returns a generic type. The cast to WheelView happens at this
      // assignment, so a mismatched view type throws ClassCastException before the null check
      // runs.
      WheelView filterCoff = ViewBindings.findChildViewById(rootView, id);
      if (filterCoff == null) {
        break missingId;
      }

      id = R.id.filter_condition;
      WheelView filterCondition = ViewBindings.findChildViewById(rootView, id);
      if (filterCondition == null) {
        break missingId;
      }

      id = R.id.filter_type;
      WheelView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. All five child lookups have already succeeded by
      // this point.
      return new DialogFilterTideBinding((LinearLayout) rootView, btnTideFilterApply,
          btnTideFilterCancel, filterCoff, filterCondition, filterType);
    }
    // Example: if filter_condition is absent, id still holds R.id.filter_condition, the message
    // ends with that resource's name, and filter_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
