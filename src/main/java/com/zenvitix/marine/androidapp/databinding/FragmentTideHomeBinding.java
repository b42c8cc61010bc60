/*
 * Binds the fragment_tide_home layout, whose LinearLayout root holds a RecyclerView and two
 * included sub-layouts. bind finds each of the three by ID. It then passes the roots of the two
 * sub-layouts to the bind methods of ItemTideSearchBinding and ItemHomeAdSmallBinding. The holder
 * therefore exposes nested binding objects for those two sections instead of plain views. inflate
 * creates the tree and delegates to bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentTideHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  /**
   * A nested binding wrapping the tide_search_view subtree. Reach its inner views through this
   * object rather than by searching the root again.
   */
  @NonNull
  public final ItemTideSearchBinding tideSearchView;

  @NonNull
  public final ItemHomeAdSmallBinding topAdTide;

  private FragmentTideHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRecyclerview, @NonNull ItemTideSearchBinding tideSearchView,
      @NonNull ItemHomeAdSmallBinding topAdTide) {
    this.rootView = rootView;
    this.homeRecyclerview = homeRecyclerview;
    this.tideSearchView = tideSearchView;
    this.topAdTide = topAdTide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root and not the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTideHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tide_search_view;
      // Looked up as a plain View because only the subtree's root is needed here. The nested
      // binding resolves its typed children, and it runs only after this null check passes.
      View tideSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tideSearchView == null) {
        break missingId;
      }
      ItemTideSearchBinding binding_tideSearchView = ItemTideSearchBinding.bind(tideSearchView);

      id = R.id.top_ad_tide;
      View topAdTide = ViewBindings.findChildViewById(rootView, id);
      if (topAdTide == null) {
        break missingId;
      }
      // Same pattern as the search view: the top_ad_tide root is checked for null here before
      // ItemHomeAdSmallBinding.bind is called on it.
      ItemHomeAdSmallBinding binding_topAdTide = ItemHomeAdSmallBinding.bind(topAdTide);

      return new FragmentTideHomeBinding((LinearLayout) rootView, homeRecyclerview,
          binding_tideSearchView, binding_topAdTide);
    }
    // id still holds the ID searched at the break, so the exception names whichever of the three
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
