/*
 * Binds the item_home_briefing_no_header layout, a ConstraintLayout root containing a required
 * Button and ImageView. inflate builds the view tree and hands it to bind. bind finds the Button
 * first and then the ImageView, and returns a binding only when both exist; otherwise it throws
 * NullPointerException carrying the resource name of the missing id.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeBriefingNoHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button homeBriefingButton;

  public final ImageView iconBriefing;

  private ItemHomeBriefingNoHeaderBinding(ConstraintLayout rootView,
      Button homeBriefingButton, ImageView iconBriefing) {
    this.rootView = rootView;
    this.homeBriefingButton = homeBriefingButton;
    this.iconBriefing = iconBriefing;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeBriefingNoHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeBriefingNoHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_home_briefing_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeBriefingNoHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.home_briefing_button;
      Button homeBriefingButton = ViewBindings.findChildViewById(rootView, id);
      if (homeBriefingButton == null) {
        break missingId;
      }

      id = R.id.icon_briefing;
      ImageView iconBriefing = ViewBindings.findChildViewById(rootView, id);
      if (iconBriefing == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type shows up here as ClassCastException rather than as the missing-view error.
      return new ItemHomeBriefingNoHeaderBinding((ConstraintLayout) rootView, homeBriefingButton,
          iconBriefing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
