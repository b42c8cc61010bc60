/*
 * Gives typed access to the views of the small news item layout: a LinearLayout description block,
 * date and title texts, a NetworkImageView in a FrameLayout container, and a play button image.
 * bind resolves all six children by id, in declaration order, beneath the given root. inflate is
 * the usual entry point, creating the view from item_news_small and then binding it. A missing
 * child stops binding with a NullPointerException that carries the resource name of the first one
 * absent.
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

public final class ItemNewsSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newsDesc;

  @NonNull
  public final TextView newsSmallDate;

  @NonNull
  public final NetworkImageView newsSmallImage;

  @NonNull
  public final FrameLayout newsSmallImageContainer;

  @NonNull
  public final ImageView newsSmallPlayButton;

  @NonNull
  public final TextView newsSmallTitle;

  private ItemNewsSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newsDesc,
      @NonNull TextView newsSmallDate, @NonNull NetworkImageView newsSmallImage,
      @NonNull FrameLayout newsSmallImageContainer, @NonNull ImageView newsSmallPlayButton,
      @NonNull TextView newsSmallTitle) {
    this.rootView = rootView;
    this.newsDesc = newsDesc;
    this.newsSmallDate = newsSmallDate;
    this.newsSmallImage = newsSmallImage;
    this.newsSmallImageContainer = newsSmallImageContainer;
    this.newsSmallPlayButton = newsSmallPlayButton;
    this.newsSmallTitle = newsSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params; the caller must attach the root
    // returned by getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root. The parent, if given,
    // only supplies layout params, and addView then attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.news_desc;
      LinearLayout newsDesc = ViewBindings.findChildViewById(rootView, id);
      if (newsDesc == null) {
        break missingId;
      }

      id = R.id.news_small_date;
      TextView newsSmallDate = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallDate == null) {
        break missingId;
      }

      id = R.id.news_small_image;
      NetworkImageView newsSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallImage == null) {
        break missingId;
      }

      id = R.id.news_small_image_container;
      FrameLayout newsSmallImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallImageContainer == null) {
        break missingId;
      }

      id = R.id.news_small_play_button;
      ImageView newsSmallPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallPlayButton == null) {
        break missingId;
      }

      id = R.id.news_small_title;
      TextView newsSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all six lookups succeed.
      return new ItemNewsSmallBinding((LinearLayout) rootView, newsDesc, newsSmallDate,
          newsSmallImage, newsSmallImageContainer, newsSmallPlayButton, newsSmallTitle);
    }
    // id still holds the last value assigned before the break, which is the first missing view;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
