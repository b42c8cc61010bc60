/*
 * Binds the item_search_spot_result layout, rooted at a RelativeLayout, to six children. These are
 * four text views for distance, localisation, name and type, an image for the favorite location
 * type, and an inner RelativeLayout container. inflate creates the tree, and bind resolves each
 * child by id in a fixed order. bind returns a binding only when all six exist and otherwise
 * throws with the name of the first absent id.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

/**
 * ViewBinding for R.layout.item_search_spot_result
 */
public final class ItemSearchSpotResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distanceTextview;

  @NonNull
  public final ImageView favoriteLocationTypeImageView;

  @NonNull
  public final TextView localisationTextview;

  @NonNull
  public final TextView nameTextview;

  /**
   * A RelativeLayout nested below the root, distinct from rootView even though the two share a
   * type.
   */
  @NonNull
  public final RelativeLayout searchContainerTop;

  @NonNull
  public final TextView typeTextview;

  private ItemSearchSpotResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distanceTextview, @NonNull ImageView favoriteLocationTypeImageView,
      @NonNull TextView localisationTextview, @NonNull TextView nameTextview,
      @NonNull RelativeLayout searchContainerTop, @NonNull TextView typeTextview) {
    this.rootView = rootView;
    this.distanceTextview = distanceTextview;
    this.favoriteLocationTypeImageView = favoriteLocationTypeImageView;
    this.localisationTextview = localisationTextview;
    this.nameTextview = nameTextview;
    this.searchContainerTop = searchContainerTop;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSpotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSpotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_spot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSpotResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break exits the block it still names the
    // view that was not found.
    missingId: {
      id = R.id.distance_textview;
      TextView distanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextview == null) {
        break missingId;
      }

      id = R.id.favorite_location_type_image_view;
      ImageView favoriteLocationTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationTypeImageView == null) {
        break missingId;
      }

      id = R.id.localisation_textview;
      TextView localisationTextview = ViewBindings.findChildViewById(rootView, id);
      if (localisationTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.search_container_top;
      // findChildViewById is generic and its result is typed by this assignment, so a view of
      // another class under this id fails here rather than later at use.
      RelativeLayout searchContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTop == null) {
        break missingId;
      }

      id = R.id.type_textview;
      TextView typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      return new ItemSearchSpotResultBinding((RelativeLayout) rootView, distanceTextview,
          favoriteLocationTypeImageView, localisationTextview, nameTextview, searchContainerTop,
          typeTextview);
    }
    // For example, a layout lacking type_textview reaches this line with id equal to
    // R.id.type_textview, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
