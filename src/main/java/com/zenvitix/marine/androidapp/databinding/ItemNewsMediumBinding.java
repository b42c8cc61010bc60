/*
 * Gives typed access to the views of the medium news item layout: date and title texts, a
 * NetworkImageView inside a FrameLayout container, and a play button image. inflate builds the
 * layout from item_news_medium and passes its root to bind. bind resolves the five children by id
 * in a fixed order and constructs the binding only when all are present; otherwise it throws,
 * naming the first id not found.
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

public final class ItemNewsMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsMediumDate;

  @NonNull
  public final NetworkImageView newsMediumImage;

  @NonNull
  public final FrameLayout newsMediumImageContainer;

  @NonNull
  public final ImageView newsMediumPlayButton;

  @NonNull
  public final TextView newsMediumTitle;

  private ItemNewsMediumBinding(@NonNull LinearLayout rootView, @NonNull TextView newsMediumDate,
      @NonNull NetworkImageView newsMediumImage, @NonNull FrameLayout newsMediumImageContainer,
      @NonNull ImageView newsMediumPlayButton, @NonNull TextView newsMediumTitle) {
    this.rootView = rootView;
    this.newsMediumDate = newsMediumDate;
    this.newsMediumImage = newsMediumImage;
    this.newsMediumImageContainer = newsMediumImageContainer;
    this.newsMediumPlayButton = newsMediumPlayButton;
    this.newsMediumTitle = newsMediumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the root returned is
    // the item itself and not the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this order, date first, so when several are missing the message
      // names the earliest one in this sequence; a layout lacking both date and title reports the
      // date id.
      id = R.id.news_medium_date;
      TextView newsMediumDate = ViewBindings.findChildViewById(rootView, id);
      if (newsMediumDate == null) {
        break missingId;
      }

      id = R.id.news_medium_image;
      NetworkImageView newsMediumImage = ViewBindings.findChildViewById(rootView, id);
      if (newsMediumImage == null) {
        break missingId;
      }

      id = R.id.news_medium_image_container;
      FrameLayout newsMediumImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsMediumImageContainer == null) {
        break missingId;
      }

      id = R.id.news_medium_play_button;
      ImageView newsMediumPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newsMediumPlayButton == null) {
        break missingId;
      }

      id = R.id.news_medium_title;
      TextView newsMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsMediumTitle == null) {
        break missingId;
      }

      return new ItemNewsMediumBinding((LinearLayout) rootView, newsMediumDate, newsMediumImage,
          newsMediumImageContainer, newsMediumPlayButton, newsMediumTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
