/*
 * Binds the views of the fragment_coastal_zones_states layout, a RelativeLayout root holding a
 * RecyclerView, a loading ProgressBar and TextView, and a header ImageView, into one object. Both
 * inflate overloads build the view tree and always pass it to bind. bind resolves each child by
 * resource ID and constructs the binding only when all four are found, so every public field is
 * non-null once an instance exists.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentBrineVoStatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView coastalZoneRecyclerview;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextview;

  @NonNull
  public final ImageView temporaryHeaderImageview;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree.
   */
  private FragmentBrineVoStatesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView coastalZoneRecyclerview, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView loadingTextview, @NonNull ImageView temporaryHeaderImageview) {
    this.rootView = rootView;
    this.coastalZoneRecyclerview = coastalZoneRecyclerview;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextview = loadingTextview;
    this.temporaryHeaderImageview = temporaryHeaderImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrineVoStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrineVoStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root can take
    // layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_coastal_zones_states, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrineVoStatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.coastal_zone_recyclerview;
      RecyclerView coastalZoneRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (coastalZoneRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      id = R.id.temporary_header_imageview;
      ImageView temporaryHeaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (temporaryHeaderImageview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBrineVoStatesBinding((RelativeLayout) rootView,
          coastalZoneRecyclerview, loadingProgressbar, loadingTextview, temporaryHeaderImageview);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
