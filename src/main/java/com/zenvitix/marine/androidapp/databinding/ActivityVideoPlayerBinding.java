/*
 * Holds typed references to the close button, the two video player views, and the loading spinner
 * and label of the activity_video_player layout, so callers do not need repeated lookups. A caller
 * either inflates the layout through one of the inflate overloads, which all end in bind, or
 * passes an already inflated root to bind directly. bind resolves each required view in a fixed
 * order. It fails fast with the resource name of the first view it cannot find, so every view
 * field of a constructed binding is non-null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;
import com.zenvitix.marine.androidapp.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePlayer;

  @NonNull
  public final JWPlayerView jwplayerVideoView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextview;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closePlayer, @NonNull JWPlayerView jwplayerVideoView,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView loadingTextview,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closePlayer = closePlayer;
    this.jwplayerVideoView = jwplayerVideoView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextview = loadingTextview;
    this.videoView = videoView;
  }

  /**
   * Returns the root narrowed to RelativeLayout, so callers can use its layout methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it, while
    // attachToParent alone decides the attach. With attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.close_player;
      ImageView closePlayer = ViewBindings.findChildViewById(rootView, id);
      if (closePlayer == null) {
        break missingId;
      }

      id = R.id.jwplayer_video_view;
      JWPlayerView jwplayerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerVideoView == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Another root type throws
      // ClassCastException here, even after all five lookups succeed.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, closePlayer,
          jwplayerVideoView, loadingProgressbar, loadingTextview, videoView);
    }
    // getResourceName turns the int into a readable resource name. When several views are absent,
    // id holds only the first one in the order above, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
