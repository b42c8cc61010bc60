/*
 * Gives typed access to the item_bulletin_group_invisible layout: nine plain View children under a
 * LinearLayout root, four named sea_view and five named swell_view. The inflate methods build the
 * tree and call bind. bind finds each id in turn and throws a NullPointerException naming the
 * first one missing, so a returned binding always holds all nine.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemBulletinGroupInvisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine children are typed as plain View, so any widget type in the layout matches and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View seaView1;

  @NonNull
  public final View seaView2;

  @NonNull
  public final View seaView3;

  @NonNull
  public final View seaView4;

  @NonNull
  public final View swellView1;

  @NonNull
  public final View swellView2;

  /**
   * Field numbers follow the ids swell_view4 to swell_view6 looked up in bind; there is no
   * swellView3 field.
   */
  @NonNull
  public final View swellView4;

  @NonNull
  public final View swellView5;

  @NonNull
  public final View swellView6;

  private ItemBulletinGroupInvisibleBinding(@NonNull LinearLayout rootView,
      @NonNull View seaView1, @NonNull View seaView2, @NonNull View seaView3,
      @NonNull View seaView4, @NonNull View swellView1, @NonNull View swellView2,
      @NonNull View swellView4, @NonNull View swellView5, @NonNull View swellView6) {
    this.rootView = rootView;
    this.seaView1 = seaView1;
    this.seaView2 = seaView2;
    this.seaView3 = seaView3;
    this.seaView4 = seaView4;
    this.swellView1 = swellView1;
    this.swellView2 = swellView2;
    this.swellView4 = swellView4;
    this.swellView5 = swellView5;
    this.swellView6 = swellView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinGroupInvisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinGroupInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root for bind, while parent, if given, still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bulletin_group_invisible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinGroupInvisibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order; whichever id is set when a lookup breaks out is the one
    // reported.
    missingId: {
      id = R.id.sea_view_1;
      View seaView1 = ViewBindings.findChildViewById(rootView, id);
      if (seaView1 == null) {
        break missingId;
      }

      id = R.id.sea_view_2;
      View seaView2 = ViewBindings.findChildViewById(rootView, id);
      if (seaView2 == null) {
        break missingId;
      }

      id = R.id.sea_view_3;
      View seaView3 = ViewBindings.findChildViewById(rootView, id);
      if (seaView3 == null) {
        break missingId;
      }

      id = R.id.sea_view_4;
      View seaView4 = ViewBindings.findChildViewById(rootView, id);
      if (seaView4 == null) {
        break missingId;
      }

      // These ids have no underscore before the digit, unlike sea_view_1 to sea_view_4; each R.id
      // name here must match the layout exactly.
      id = R.id.swell_view1;
      View swellView1 = ViewBindings.findChildViewById(rootView, id);
      if (swellView1 == null) {
        break missingId;
      }

      id = R.id.swell_view2;
      View swellView2 = ViewBindings.findChildViewById(rootView, id);
      if (swellView2 == null) {
        break missingId;
      }

      id = R.id.swell_view4;
      View swellView4 = ViewBindings.findChildViewById(rootView, id);
      if (swellView4 == null) {
        break missingId;
      }

      id = R.id.swell_view5;
      View swellView5 = ViewBindings.findChildViewById(rootView, id);
      if (swellView5 == null) {
        break missingId;
      }

      id = R.id.swell_view6;
      View swellView6 = ViewBindings.findChildViewById(rootView, id);
      if (swellView6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBulletinGroupInvisibleBinding((LinearLayout) rootView, seaView1, seaView2,
          seaView3, seaView4, swellView1, swellView2, swellView4, swellView5, swellView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
