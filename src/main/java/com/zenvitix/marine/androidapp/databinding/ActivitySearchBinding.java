/*
 * Binds activity_search, whose root is a ConstraintLayout, to a FragmentContainerView and to two
 * included layouts. Each include is held as its own binding: ItemHomeAddSpotAndAreaBinding and
 * ToolbarSimpleBinding. Both inflate overloads end in bind, which checks container, then the
 * add-spot include, then the toolbar. Each include's root is found by id and passed to its
 * binding's bind before the next lookup runs. A missing id breaks out to a NullPointerException
 * naming it.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding for the add-spot include, not its root View.
   */
  @NonNull
  public final ItemHomeAddSpotAndAreaBinding searchAddSpotAndAreaLayout;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull ItemHomeAddSpotAndAreaBinding searchAddSpotAndAreaLayout,
      @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.searchAddSpotAndAreaLayout = searchAddSpotAndAreaLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to
    // ConstraintLayout; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_add_spot_and_area_layout;
      View searchAddSpotAndAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAddSpotAndAreaLayout == null) {
        break missingId;
      }
      // Built before the toolbar lookup, so a missing toolbar discards this nested binding; an
      // exception from the nested bind leaves the method without reaching the handler below.
      ItemHomeAddSpotAndAreaBinding searchAddSpotAndAreaLayoutBinding = ItemHomeAddSpotAndAreaBinding.bind(searchAddSpotAndAreaLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding toolbarBinding = ToolbarSimpleBinding.bind(toolbar);

      // Needs a ConstraintLayout root; any other type throws ClassCastException here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, container,
          searchAddSpotAndAreaLayoutBinding, toolbarBinding);
    }
    // For example, a layout lacking only toolbar reaches here with id equal to R.id.toolbar. The
    // message is the prefix followed by that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
