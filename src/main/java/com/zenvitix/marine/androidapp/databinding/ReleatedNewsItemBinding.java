/*
 * Binds the releated_news_item layout: a LinearLayout root holding an image, a title, a published
 * date and a video button. Both inflate methods end in bind, which finds the four children in a
 * fixed order and throws at the first one missing, naming its id. The returned binding therefore
 * exposes every view non-null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class ReleatedNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Volley NetworkImageView, so its picture is normally supplied by URL through an ImageLoader
   * rather than as a drawable.
   */
  @NonNull
  public final NetworkImageView newsItemImage;

  @NonNull
  public final TextView newsItemTitle;

  @NonNull
  public final TextView publishedDateTextView;

  @NonNull
  public final ImageView videoButton;

  private ReleatedNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView newsItemImage, @NonNull TextView newsItemTitle,
      @NonNull TextView publishedDateTextView, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.newsItemImage = newsItemImage;
    this.newsItemTitle = newsItemTitle;
    this.publishedDateTextView = publishedDateTextView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleatedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false returns the item's own root, which bind needs; a non-null parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.releated_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleatedNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups matters only for reporting: if both the title and the video button are
    // missing, the message names news_item_title, the one checked first.
    missingId: {
      id = R.id.news_item_image;
      NetworkImageView newsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsItemImage == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      TextView newsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemTitle == null) {
        break missingId;
      }

      id = R.id.published_date_textView;
      TextView publishedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateTextView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root is cast to LinearLayout here.
      return new ReleatedNewsItemBinding((LinearLayout) rootView, newsItemImage, newsItemTitle,
          publishedDateTextView, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
