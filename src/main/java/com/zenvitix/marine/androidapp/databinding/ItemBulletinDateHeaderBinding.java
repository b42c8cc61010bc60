/*
 * Gives typed access to the item_bulletin_date_header layout: a LinearLayout root with one
 * start-date TextView. Both inflate methods pass the new root to bind, which looks the TextView up
 * by id and throws a NullPointerException naming the id if it is absent.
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

public final class ItemBulletinDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startDateTextview;

  private ItemBulletinDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startDateTextview) {
    this.rootView = rootView;
    this.startDateTextview = startDateTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root rather than parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_bulletin_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinDateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.start_date_textview;
      TextView startDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBulletinDateHeaderBinding((LinearLayout) rootView, startDateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
