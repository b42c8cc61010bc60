/*
 * Binds the item_tide_search layout, a LinearLayout root with a RelativeLayout container, a
 * TextView for search_edittext and two ImageViews. The inflate overloads create the tree and pass
 * it to bind. bind resolves the four children in declaration order and either returns a complete
 * instance or throws, naming the first ID it could not find.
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

public final class ItemTideSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Declared as TextView even though the ID says edittext. An EditText in the layout would still
   * match, since EditText extends TextView, but only TextView methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final TextView searchEdittext;

  /**
   * Typed ImageView, so an ImageButton declared in the layout would also fit, because ImageButton
   * is an ImageView subclass.
   */
  @NonNull
  public final ImageView searchGeolocImagebutton;

  @NonNull
  public final ImageView searchImageview;

  private ItemTideSearchBinding(@NonNull LinearLayout rootView,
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
  public static ItemTideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; when attachToParent is true,
    // addView then attaches that root to parent.
    View root = inflater.inflate(R.layout.item_tide_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run container, edit text, geoloc image button, then search image. The first null
    // stops the sequence, and id keeps that view's ID for the message.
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

      return new ItemTideSearchBinding((LinearLayout) rootView, searchContainer, searchEdittext,
          searchGeolocImagebutton, searchImageview);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name, in which
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
