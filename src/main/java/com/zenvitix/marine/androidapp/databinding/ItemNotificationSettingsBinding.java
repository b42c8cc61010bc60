/*
 * Binds the item_notification_settings layout, rooted at a RelativeLayout, to a switch and two
 * text views held in public final fields. inflate creates the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat activateSwitch;

  @NonNull
  public final TextView countryTextview;

  @NonNull
  public final TextView zoneTitleTextview;

  private ItemNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat activateSwitch, @NonNull TextView countryTextview,
      @NonNull TextView zoneTitleTextview) {
    this.rootView = rootView;
    this.activateSwitch = activateSwitch;
    this.countryTextview = countryTextview;
    this.zoneTitleTextview = zoneTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while the parent still supplies layout
    // params; attaching happens below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for missing views: id is set before each lookup, so after
    // any break it holds the id that was not found.
    missingId: {
      id = R.id.activate_switch;
      SwitchCompat activateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activateSwitch == null) {
        break missingId;
      }

      id = R.id.country_textview;
      TextView countryTextview = ViewBindings.findChildViewById(rootView, id);
      if (countryTextview == null) {
        break missingId;
      }

      id = R.id.zone_title_textview;
      TextView zoneTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitleTextview == null) {
        break missingId;
      }

      return new ItemNotificationSettingsBinding((RelativeLayout) rootView, activateSwitch,
          countryTextview, zoneTitleTextview);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
