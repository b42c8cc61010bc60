/*
 * Holds typed references to the views of the fragment_search layout, whose root is a
 * RelativeLayout. An instance comes only from bind, reached directly or through an inflate
 * overload that first inflates the layout and optionally adds it to a parent. bind searches for
 * twelve required views by ID in a fixed order. It either passes all of them to the private
 * constructor or throws a NullPointerException carrying the resource name of the first absent one.
 * The fields are final, so the references stay fixed for the life of the instance.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; a root of any other type makes bind throw
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageButton eraseImagebutton;

  @NonNull
  public final TextView filterTextview;

  @NonNull
  public final ImageView headerImageview;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTextview;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final ImageButton searchGeolocImagebutton;

  @NonNull
  public final ImageView searchImageview;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ProgressBar searchProgess;

  @NonNull
  public final RecyclerView searchRecyclerview;

  /**
   * Only bind calls this, after checking every argument for null. The several ImageView,
   * ImageButton, TextView and RelativeLayout parameters share types, so their order has to line up
   * with the call in bind.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextview, @NonNull ImageButton eraseImagebutton,
      @NonNull TextView filterTextview, @NonNull ImageView headerImageview,
      @NonNull RelativeLayout headerLayout, @NonNull TextView headerTextview,
      @NonNull EditText searchEdittext, @NonNull ImageButton searchGeolocImagebutton,
      @NonNull ImageView searchImageview, @NonNull RelativeLayout searchLayout,
      @NonNull ProgressBar searchProgess, @NonNull RecyclerView searchRecyclerview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.eraseImagebutton = eraseImagebutton;
    this.filterTextview = filterTextview;
    this.headerImageview = headerImageview;
    this.headerLayout = headerLayout;
    this.headerTextview = headerTextview;
    this.searchEdittext = searchEdittext;
    this.searchGeolocImagebutton = searchGeolocImagebutton;
    this.searchImageview = searchImageview;
    this.searchLayout = searchLayout;
    this.searchProgess = searchProgess;
    this.searchRecyclerview = searchRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for that parent
    // without adding the view; the addView below does the attaching, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.erase_imagebutton;
      ImageButton eraseImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (eraseImagebutton == null) {
        break missingId;
      }

      id = R.id.filter_textview;
      TextView filterTextview = ViewBindings.findChildViewById(rootView, id);
      if (filterTextview == null) {
        break missingId;
      }

      id = R.id.header_imageview;
      ImageView headerImageview = ViewBindings.findChildViewById(rootView, id);
      if (headerImageview == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_textview;
      TextView headerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_geoloc_imagebutton;
      ImageButton searchGeolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (searchGeolocImagebutton == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_progess;
      ProgressBar searchProgess = ViewBindings.findChildViewById(rootView, id);
      if (searchProgess == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view; the order of arguments here must match
      // the constructor's parameters.
      return new FragmentSearchBinding((RelativeLayout) rootView, contentTextview, eraseImagebutton,
          filterTextview, headerImageview, headerLayout, headerTextview, searchEdittext,
          searchGeolocImagebutton, searchImageview, searchLayout, searchProgess, searchRecyclerview);
    }
    // Example: with search_progess absent but the eleven views before it present, id is
    // R.id.search_progess when the block is left, so the message ends in id/search_progess; any
    // view after it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
