/*
 * Binds the news layout: a LinearLayout root holding a news list and two included sub-layouts, the
 * no-connection view and a small ad, each wrapped in its own binding. inflate inflates the layout
 * and passes the root to bind. bind finds each child by id, and for the included ones builds their
 * nested binding before moving to the next id. The first absent id stops the lookups with an
 * exception naming that id.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for an included layout rather than a raw view. It is built by calling
   * ViewNoConnexionBinding.bind on the child found under bulletin_no_connexion.
   */
  @NonNull
  public final ViewNoConnexionBinding bulletinNoConnexion;

  @NonNull
  public final RecyclerView newsRecyclerview;

  @NonNull
  public final ItemHomeAdSmallBinding topAdNews;

  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoConnexionBinding bulletinNoConnexion, @NonNull RecyclerView newsRecyclerview,
      @NonNull ItemHomeAdSmallBinding topAdNews) {
    this.rootView = rootView;
    this.bulletinNoConnexion = bulletinNoConnexion;
    this.newsRecyclerview = newsRecyclerview;
    this.topAdNews = topAdNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the bulletin binding: the parent supplies LayoutParams, attachment
    // is done by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bulletin_no_connexion;
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before news_recyclerview is
      // checked.
      ViewNoConnexionBinding binding_bulletinNoConnexion = ViewNoConnexionBinding.bind(bulletinNoConnexion);

      id = R.id.news_recyclerview;
      RecyclerView newsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_ad_news;
      View topAdNews = ViewBindings.findChildViewById(rootView, id);
      if (topAdNews == null) {
        break missingId;
      }
      // Like the other included layout, the raw view found under top_ad_news is wrapped in its
      // binding and the raw reference is not kept.
      ItemHomeAdSmallBinding binding_topAdNews = ItemHomeAdSmallBinding.bind(topAdNews);

      return new FragmentNewsBinding((LinearLayout) rootView, binding_bulletinNoConnexion,
          newsRecyclerview, binding_topAdNews);
    }
    // Reached only through a break. id holds the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
