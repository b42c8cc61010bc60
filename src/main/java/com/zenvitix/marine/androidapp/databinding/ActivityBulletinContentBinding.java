/*
 * Binds the activity_bulletin_content layout, a StickyScrollView root holding a fragment
 * container, an included bottom section and a pair of zone navigation buttons. bind looks up each
 * required child by id and builds the binding only when all are present. The bottom section is
 * bound through ActivityBulletinBottomBinding.bind, so this binding nests that one and inherits
 * its checks. A missing id is reported by resource name in a NullPointerException.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.StickyScrollView;

public final class ActivityBulletinContentBinding implements ViewBinding {
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final FragmentContainerView activityBulletinContainer;

  /**
   * This field holds a nested binding, not a view; its getRoot gives the included layout's
   * LinearLayout.
   */
  @NonNull
  public final ActivityBulletinBottomBinding bulletinBottomContainer;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final StickyScrollView bulletinStickyScrollView;

  @NonNull
  public final Button buttonNextZone;

  @NonNull
  public final Button buttonPreviousZone;

  @NonNull
  public final LinearLayout previousNextZoneContainer;

  private ActivityBulletinContentBinding(@NonNull StickyScrollView rootView,
      @NonNull FragmentContainerView activityBulletinContainer,
      @NonNull ActivityBulletinBottomBinding bulletinBottomContainer,
      @NonNull StickyScrollView bulletinStickyScrollView, @NonNull Button buttonNextZone,
      @NonNull Button buttonPreviousZone, @NonNull LinearLayout previousNextZoneContainer) {
    this.rootView = rootView;
    this.activityBulletinContainer = activityBulletinContainer;
    this.bulletinBottomContainer = bulletinBottomContainer;
    this.bulletinStickyScrollView = bulletinStickyScrollView;
    this.buttonNextZone = buttonNextZone;
    this.buttonPreviousZone = buttonPreviousZone;
    this.previousNextZoneContainer = previousNextZoneContainer;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulletinContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulletinContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root stays the layout's own top view; parent, when
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bulletin_content, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulletinContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the block is left with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.activity_bulletin_container;
      FragmentContainerView activityBulletinContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityBulletinContainer == null) {
        break missingId;
      }

      id = R.id.bulletin_bottom_container;
      // The included layout is first found as a plain View; only its presence is checked here, and
      // its own children are checked by the nested bind below.
      View bulletinBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBottomContainer == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the bottom layout's first
      // missing child, so that error can surface even when this layout's own ids are all present.
      // It also requires the included root to be a LinearLayout.
      ActivityBulletinBottomBinding bindingBulletinBottomContainer = ActivityBulletinBottomBinding.bind(bulletinBottomContainer);

      // No lookup is needed here; the root is cast directly, and a root of another type throws
      // ClassCastException before the button lookups run.
      StickyScrollView bulletinStickyScrollView = (StickyScrollView) rootView;

      id = R.id.button_next_zone;
      Button buttonNextZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextZone == null) {
        break missingId;
      }

      id = R.id.button_previous_zone;
      Button buttonPreviousZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousZone == null) {
        break missingId;
      }

      id = R.id.previous_next_zone_container;
      LinearLayout previousNextZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousNextZoneContainer == null) {
        break missingId;
      }

      // Every lookup succeeded, so each constructor argument is non-null.
      return new ActivityBulletinContentBinding((StickyScrollView) rootView,
          activityBulletinContainer, bindingBulletinBottomContainer, bulletinStickyScrollView,
          buttonNextZone, buttonPreviousZone, previousNextZoneContainer);
    }
    // This is reached only by a break, with id holding the first missing id of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
