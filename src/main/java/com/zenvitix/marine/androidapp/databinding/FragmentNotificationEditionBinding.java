/*
 * Binds the required child views of the fragment_notification_edition layout to public final
 * fields. The inflate methods inflate that layout, optionally add it to a parent, and delegate to
 * bind. bind performs the lookups in a fixed order, returns a new instance when all succeed, and
 * otherwise throws a NullPointerException naming the missing ID. The root is held privately and
 * returned by getRoot as a LinearLayout.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentNotificationEditionBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so this field's type is a requirement on the
   * layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat activateSwitch;

  @NonNull
  public final TextView contryContentTextview;

  @NonNull
  public final LinearLayout notifEditionLayout;

  @NonNull
  public final ProgressBar requestProgess;

  @NonNull
  public final SeekBar seuilSeekbar;

  @NonNull
  public final TextView seuilUnitTextview;

  @NonNull
  public final TextView zoneContentTextview;

  @NonNull
  public final TextView zoneTitleTextview;

  private FragmentNotificationEditionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat activateSwitch, @NonNull TextView contryContentTextview,
      @NonNull LinearLayout notifEditionLayout, @NonNull ProgressBar requestProgess,
      @NonNull SeekBar seuilSeekbar, @NonNull TextView seuilUnitTextview,
      @NonNull TextView zoneContentTextview, @NonNull TextView zoneTitleTextview) {
    this.rootView = rootView;
    this.activateSwitch = activateSwitch;
    this.contryContentTextview = contryContentTextview;
    this.notifEditionLayout = notifEditionLayout;
    this.requestProgess = requestProgess;
    this.seuilSeekbar = seuilSeekbar;
    this.seuilUnitTextview = seuilUnitTextview;
    this.zoneContentTextview = zoneContentTextview;
    this.zoneTitleTextview = zoneTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root; adding it to parent is
    // done by hand and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationEditionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path; because id is reassigned before
    // every search, it identifies the first missing view in this order.
    missingId: {
      id = R.id.activate_switch;
      SwitchCompat activateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activateSwitch == null) {
        break missingId;
      }

      id = R.id.contry_content_textview;
      TextView contryContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contryContentTextview == null) {
        break missingId;
      }

      id = R.id.notif_edition_layout;
      LinearLayout notifEditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifEditionLayout == null) {
        break missingId;
      }

      id = R.id.request_progess;
      ProgressBar requestProgess = ViewBindings.findChildViewById(rootView, id);
      if (requestProgess == null) {
        break missingId;
      }

      id = R.id.seuil_seekbar;
      SeekBar seuilSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (seuilSeekbar == null) {
        break missingId;
      }

      id = R.id.seuil_unit_textview;
      TextView seuilUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (seuilUnitTextview == null) {
        break missingId;
      }

      id = R.id.zone_content_textview;
      TextView zoneContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (zoneContentTextview == null) {
        break missingId;
      }

      id = R.id.zone_title_textview;
      TextView zoneTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitleTextview == null) {
        break missingId;
      }

      return new FragmentNotificationEditionBinding((LinearLayout) rootView, activateSwitch,
          contryContentTextview, notifEditionLayout, requestProgess, seuilSeekbar, seuilUnitTextview,
          zoneContentTextview, zoneTitleTextview);
    }
    // Example: if seuil_seekbar is missing, the four earlier lookups succeed, the block is left
    // with id equal to R.id.seuil_seekbar, and the message ends in id/seuil_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
