/*
 * Binds the bookmark manager fragment layout to an object that holds its LinearLayout root and
 * three children: a favoris_recyclerview of the project's DragDropRecyclerView type, a header text
 * view and a star image view. Both inflate overloads inflate R.layout.fragment_bookmark_manager
 * and pass the root to bind. bind looks up the three ids in order and throws, naming the first one
 * absent, if any is missing.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.DragDropRecyclerView;

public final class FragmentBookmarkManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found at favoris_recyclerview is assigned to this DragDropRecyclerView type. A view
   * of an unrelated class under that id therefore fails with a ClassCastException in bind, not
   * with the missing-view exception.
   */
  @NonNull
  public final DragDropRecyclerView favorisRecyclerview;

  @NonNull
  public final TextView homeHeaderTextview;

  @NonNull
  public final ImageView starImageview;

  private FragmentBookmarkManagerBinding(@NonNull LinearLayout rootView,
      @NonNull DragDropRecyclerView favorisRecyclerview, @NonNull TextView homeHeaderTextview,
      @NonNull ImageView starImageview) {
    this.rootView = rootView;
    this.favorisRecyclerview = favorisRecyclerview;
    this.homeHeaderTextview = homeHeaderTextview;
    this.starImageview = starImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the flag below decides whether addView runs, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmark_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favoris_recyclerview;
      // The generic lookup is cast to the declared type by this assignment, so the class check
      // happens on this line.
      DragDropRecyclerView favorisRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favorisRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_header_textview;
      TextView homeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTextview == null) {
        break missingId;
      }

      id = R.id.star_imageview;
      ImageView starImageview = ViewBindings.findChildViewById(rootView, id);
      if (starImageview == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the root to be a
      // LinearLayout.
      return new FragmentBookmarkManagerBinding((LinearLayout) rootView, favorisRecyclerview,
          homeHeaderTextview, starImageview);
    }
    // Thrown with the name of the first id whose lookup failed. For example, if star_imageview is
    // the only one missing, id is R.id.star_imageview when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
