/*
 * Binds item_home_news_layout, a LinearLayout root with two included sub-layouts found by id:
 * news_container_home and video_container_home. bind does not expose those views directly. It
 * passes each one to the bind method of its own binding class and stores the resulting nested
 * bindings, so callers reach the inner views through newsContainerHome and videoContainerHome.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeNewsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ItemHomeNewsBinding newsContainerHome;

  public final ItemHomeVideoBinding videoContainerHome;

  private ItemHomeNewsLayoutBinding(LinearLayout rootView,
      ItemHomeNewsBinding newsContainerHome,
      ItemHomeVideoBinding videoContainerHome) {
    this.rootView = rootView;
    this.newsContainerHome = newsContainerHome;
    this.videoContainerHome = videoContainerHome;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeNewsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeNewsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeNewsLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.news_container_home;
      View newsContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (newsContainerHome == null) {
        break missingId;
      }
      // The nested bind runs before the video container is looked up. So a child missing inside
      // the news item throws from ItemHomeNewsBinding with that inner id, even if
      // video_container_home is also missing.
      ItemHomeNewsBinding binding_newsContainerHome = ItemHomeNewsBinding.bind(newsContainerHome);

      id = R.id.video_container_home;
      View videoContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerHome == null) {
        break missingId;
      }
      ItemHomeVideoBinding binding_videoContainerHome = ItemHomeVideoBinding.bind(videoContainerHome);

      return new ItemHomeNewsLayoutBinding((LinearLayout) rootView, binding_newsContainerHome,
          binding_videoContainerHome);
    }
    // Only a missing container id reaches this block; an exception thrown by a nested bind call
    // propagates directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
