/*
 * Binds a search row layout: a LinearLayout root holding a RelativeLayout container, a text view
 * and two image views, all exposed as final fields. inflate produces the view tree and then calls
 * bind. bind looks up the four children by id, in a fixed order. If any child is absent, it throws
 * instead of returning, so a returned binding always has every field set.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, as one of its descendants; it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Typed as TextView, so any view class at this id that extends TextView satisfies the lookup.
   */
  @NonNull
  public final TextView searchEdittext;

  @NonNull
  public final ImageView searchGeolocImagebutton;

  @NonNull
  public final ImageView searchImageview;

  private ItemHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchContainer, @NonNull TextView searchEdittext,
      @NonNull ImageView searchGeolocImagebutton, @NonNull ImageView searchImageview) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchEdittext = searchEdittext;
    this.searchGeolocImagebutton = searchGeolocImagebutton;
    this.searchImageview = searchImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the inflater does not
    // attach the root. With attachToParent true, addView does the attaching and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run in the order container, text, geolocation button, image. If, say, the first two
    // exist and search_geoloc_imagebutton does not, the loop breaks with id set to that resource,
    // and search_imageview is never looked up.
    missingId: {
      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      TextView searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_geoloc_imagebutton;
      ImageView searchGeolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (searchGeolocImagebutton == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemHomeSearchBinding((LinearLayout) rootView, searchContainer, searchEdittext,
          searchGeolocImagebutton, searchImageview);
    }
    // Converts the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
