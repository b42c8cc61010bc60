/*
 * Binds the item_home_news layout, a LinearLayout root holding a RelativeLayout container, an
 * ImageView and a TextView, all required. inflate creates the view tree and passes it to bind.
 * bind resolves the three children by id in that order and returns a binding holding them, or
 * throws naming the first one absent. The news layout binding also builds this binding, by calling
 * bind on a child view of its own layout.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemHomeNewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout newsContainer;

  public final ImageView newsImageview;

  public final TextView newsTextView;

  private ItemHomeNewsBinding(LinearLayout rootView,
      RelativeLayout newsContainer, ImageView newsImageview,
      TextView newsTextView) {
    this.rootView = rootView;
    this.newsContainer = newsContainer;
    this.newsImageview = newsImageview;
    this.newsTextView = newsTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeNewsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.news_container;
      RelativeLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.news_imageview;
      ImageView newsImageview = ViewBindings.findChildViewById(rootView, id);
      if (newsImageview == null) {
        break missingId;
      }

      id = R.id.news_textView;
      TextView newsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. When this bind runs on news_container_home from the news
      // layout binding, that included view must itself be a LinearLayout or the cast fails.
      return new ItemHomeNewsBinding((LinearLayout) rootView, newsContainer, newsImageview,
          newsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
