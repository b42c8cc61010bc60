/*
 * Exposes the fragment_settings_tablet layout, whose LinearLayout root must hold one FrameLayout
 * with ID container_setting_list; inflate builds the tree, and bind finds that view or throws with
 * its name.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentSettingsTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed; no other view in the layout is checked or kept.
   */
  @NonNull
  public final FrameLayout containerSettingList;

  private FragmentSettingsTabletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerSettingList) {
    this.rootView = rootView;
    this.containerSettingList = containerSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTabletBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: one null check throws at once, and its message
    // ends in id/container_setting_list.
    int id = R.id.container_setting_list;
    FrameLayout containerSettingList = ViewBindings.findChildViewById(rootView, id);
    if (containerSettingList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed in is not a LinearLayout.
    return new FragmentSettingsTabletBinding((LinearLayout) rootView, containerSettingList);
  }
}
