/*
 * Binds the dialog_report_media_selector layout: a LinearLayout root holding three TextViews with
 * ids media_from_camera, media_from_camera_video and media_from_gallery. inflate creates the tree
 * and delegates to bind. bind looks the three up in that order and either builds the binding or
 * throws naming the first absent id. Only bind calls the private constructor, so every instance
 * holds three views that were actually found.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class DialogReportMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mediaFromCamera;

  @NonNull
  public final TextView mediaFromCameraVideo;

  @NonNull
  public final TextView mediaFromGallery;

  private DialogReportMediaSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mediaFromCamera, @NonNull TextView mediaFromCameraVideo,
      @NonNull TextView mediaFromGallery) {
    this.rootView = rootView;
    this.mediaFromCamera = mediaFromCamera;
    this.mediaFromCameraVideo = mediaFromCameraVideo;
    this.mediaFromGallery = mediaFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The explicit addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMediaSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Suppose media_from_camera and media_from_camera_video resolve but media_from_gallery does
    // not. The break then leaves id as R.id.media_from_gallery, and that name appears in the
    // exception.
    missingId: {
      id = R.id.media_from_camera;
      TextView mediaFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (mediaFromCamera == null) {
        break missingId;
      }

      id = R.id.media_from_camera_video;
      TextView mediaFromCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaFromCameraVideo == null) {
        break missingId;
      }

      id = R.id.media_from_gallery;
      TextView mediaFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (mediaFromGallery == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here,
      // not the missing-view error.
      return new DialogReportMediaSelectorBinding((LinearLayout) rootView, mediaFromCamera,
          mediaFromCameraVideo, mediaFromGallery);
    }
    // Turns the numeric id into its full resource name, so the message identifies the view instead
    // of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
