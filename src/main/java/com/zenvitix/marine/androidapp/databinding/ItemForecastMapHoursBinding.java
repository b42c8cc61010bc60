/*
 * Binds the item_forecast_map_hours layout, a LinearLayout root with eight required TextViews
 * whose ids run from select_00h_textview to select_21h_textview in steps of three. inflate
 * inflates the resource and passes the tree to bind. bind checks the children in that fixed order
 * and stops at the first absent one, throwing with its resource name; otherwise it returns a
 * binding that exposes all eight views as public final fields. The constructor is private, so
 * every instance comes through bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemForecastMapHoursBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView select00hTextview;

  public final TextView select03hTextview;

  public final TextView select06hTextview;

  public final TextView select09hTextview;

  public final TextView select12hTextview;

  public final TextView select15hTextview;

  public final TextView select18hTextview;

  public final TextView select21hTextview;

  /**
   * Takes the eight views in the same order bind finds them. Since all of them are TextView,
   * swapping two arguments would still compile, so keep the order in step with the field names.
   */
  private ItemForecastMapHoursBinding(LinearLayout rootView,
      TextView select00hTextview, TextView select03hTextview,
      TextView select06hTextview, TextView select09hTextview,
      TextView select12hTextview, TextView select15hTextview,
      TextView select18hTextview, TextView select21hTextview) {
    this.rootView = rootView;
    this.select00hTextview = select00hTextview;
    this.select03hTextview = select03hTextview;
    this.select06hTextview = select06hTextview;
    this.select09hTextview = select09hTextview;
    this.select12hTextview = select12hTextview;
    this.select15hTextview = select15hTextview;
    this.select18hTextview = select18hTextview;
    this.select21hTextview = select21hTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemForecastMapHoursBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  public static ItemForecastMapHoursBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forecast_map_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemForecastMapHoursBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.select_00h_textview;
      TextView select00hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select00hTextview == null) {
        break missingId;
      }

      id = R.id.select_03h_textview;
      TextView select03hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select03hTextview == null) {
        break missingId;
      }

      id = R.id.select_06h_textview;
      TextView select06hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select06hTextview == null) {
        break missingId;
      }

      id = R.id.select_09h_textview;
      TextView select09hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select09hTextview == null) {
        break missingId;
      }

      // Lookups run in id order and stop at the first miss. If select_12h_textview is absent, the
      // four earlier views are found, this fifth check breaks out with id set to it, and the last
      // three are never searched.
      id = R.id.select_12h_textview;
      TextView select12hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select12hTextview == null) {
        break missingId;
      }

      id = R.id.select_15h_textview;
      TextView select15hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select15hTextview == null) {
        break missingId;
      }

      id = R.id.select_18h_textview;
      TextView select18hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select18hTextview == null) {
        break missingId;
      }

      id = R.id.select_21h_textview;
      TextView select21hTextview = ViewBindings.findChildViewById(rootView, id);
      if (select21hTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast of rootView fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemForecastMapHoursBinding((LinearLayout) rootView, select00hTextview,
          select03hTextview, select06hTextview, select09hTextview, select12hTextview,
          select15hTextview, select18hTextview, select21hTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
