/*
 * Gives typed access to the views of the large news item layout: a NetworkImageView inside a
 * FrameLayout container, a play button image and a title text. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up the four children by id and only then
 * constructs the binding. Callers use getRoot for the item view and the public fields to fill it.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class ItemNewsLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView newsLargeImage;

  @NonNull
  public final FrameLayout newsLargeImageContainer;

  @NonNull
  public final ImageView newsLargePlayButton;

  @NonNull
  public final TextView newsLargeTitle;

  private ItemNewsLargeBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView newsLargeImage, @NonNull FrameLayout newsLargeImageContainer,
      @NonNull ImageView newsLargePlayButton, @NonNull TextView newsLargeTitle) {
    this.rootView = rootView;
    this.newsLargeImage = newsLargeImage;
    this.newsLargeImageContainer = newsLargeImageContainer;
    this.newsLargePlayButton = newsLargePlayButton;
    this.newsLargeTitle = newsLargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView because inflating with attach true would return the parent instead of the item root.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_news_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.news_large_image;
      NetworkImageView newsLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (newsLargeImage == null) {
        break missingId;
      }

      id = R.id.news_large_image_container;
      FrameLayout newsLargeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsLargeImageContainer == null) {
        break missingId;
      }

      id = R.id.news_large_play_button;
      ImageView newsLargePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newsLargePlayButton == null) {
        break missingId;
      }

      id = R.id.news_large_title;
      TextView newsLargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsLargeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewsLargeBinding((LinearLayout) rootView, newsLargeImage,
          newsLargeImageContainer, newsLargePlayButton, newsLargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
