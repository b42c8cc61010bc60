/*
 * Binds the full-screen slideshow image layout, a FrameLayout root holding one Volley
 * NetworkImageView. inflate builds the layout and calls bind. bind finds the image view by ID and
 * returns the binding, or throws a NullPointerException naming that ID when it is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class FragmentFullSlideshowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetworkImageView fullSlideshowImage;

  private FragmentFullSlideshowImageBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkImageView fullSlideshowImage) {
    this.rootView = rootView;
    this.fullSlideshowImage = fullSlideshowImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSlideshowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSlideshowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching happens next
    // only when requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_slideshow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSlideshowImageBinding bind(@NonNull View rootView) {
    int id;
    // If full_slideshow_image is not found, the break leaves id on it, and the message after the
    // block names it.
    missingId: {
      id = R.id.full_slideshow_image;
      NetworkImageView fullSlideshowImage = ViewBindings.findChildViewById(rootView, id);
      if (fullSlideshowImage == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout.
      return new FragmentFullSlideshowImageBinding((FrameLayout) rootView, fullSlideshowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
