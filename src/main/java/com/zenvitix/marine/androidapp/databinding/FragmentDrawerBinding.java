/*
 * Binds the drawer layout, whose root is a ConstraintLayout, to typed fields for the header image,
 * the navigation RecyclerView and a top separator view. inflate builds the layout and delegates to
 * bind. bind looks up the three children in order and returns a binding only if all three are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final RecyclerView navigationRecyclerview;

  @NonNull
  public final View viewTopSeparator;

  private FragmentDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewHeader, @NonNull RecyclerView navigationRecyclerview,
      @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.imageViewHeader = imageViewHeader;
    this.navigationRecyclerview = navigationRecyclerview;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so the layout root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id set to that child's ID, and the code after the
    // block reports it by name.
    missingId: {
      id = R.id.image_view_header;
      ImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.navigation_recyclerview;
      RecyclerView navigationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_top_separator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentDrawerBinding((ConstraintLayout) rootView, imageViewHeader,
          navigationRecyclerview, viewTopSeparator);
    }
    // Converts the failing numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
