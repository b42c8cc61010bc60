/*
 * Binds the full-screen slideshow video layout, a FrameLayout root holding a VideoView. Alongside
 * it are a close icon, a credits text, a page indicator text, a title text and a FrameLayout
 * titleContainer. inflate creates the layout and passes the root to bind. bind searches for the
 * six children by ID in a fixed order and builds the binding only when each one is present. The
 * first absent child stops the search and is reported by resource name in a NullPointerException.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentFullSlideshowVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView credits;

  @NonNull
  public final VideoView fullSlideshowVideo;

  @NonNull
  public final TextView pageIndicaton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * Private so that every instance comes from bind, with all six views already checked for null.
   */
  private FragmentFullSlideshowVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView credits, @NonNull VideoView fullSlideshowVideo,
      @NonNull TextView pageIndicaton, @NonNull TextView title, @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.credits = credits;
    this.fullSlideshowVideo = fullSlideshowVideo;
    this.pageIndicaton = pageIndicaton;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSlideshowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSlideshowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not the parent, is handed to bind. Attachment
    // is done next only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_full_slideshow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSlideshowVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves the ID of the missing
    // child for the message. For example, a layout without page_indicaton fails after close_icon,
    // credits and full_slideshow_video are found, and the message names page_indicaton.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.full_slideshow_video;
      VideoView fullSlideshowVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullSlideshowVideo == null) {
        break missingId;
      }

      id = R.id.page_indicaton;
      TextView pageIndicaton = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicaton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentFullSlideshowVideoBinding((FrameLayout) rootView, closeIcon, credits,
          fullSlideshowVideo, pageIndicaton, title, titleContainer);
    }
    // getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
