/*
 * Binds the semaphore_custom_marker layout: a LinearLayout root with a marker container, two
 * images and a title text. Both inflate methods end in bind, which finds the four children in
 * order and throws at the first missing one, naming its id. The returned binding has every field
 * non-null.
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

import com.zenvitix.marine.androidapp.R;

public final class SemaphoreCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from rootView, because the lookup helper never
   * matches the root itself.
   */
  @NonNull
  public final LinearLayout markerContainer;

  @NonNull
  public final ImageView semaphoreDirectionMarkerImage;

  /**
   * Filled from the view with id semaphore_map_marker; searching the layout for this field name
   * will not find it.
   */
  @NonNull
  public final ImageView pelneTroMarker;

  @NonNull
  public final TextView titleMarker;

  private SemaphoreCustomMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markerContainer, @NonNull ImageView semaphoreDirectionMarkerImage,
      @NonNull ImageView pelneTroMarker, @NonNull TextView titleMarker) {
    this.rootView = rootView;
    this.markerContainer = markerContainer;
    this.semaphoreDirectionMarkerImage = semaphoreDirectionMarkerImage;
    this.pelneTroMarker = pelneTroMarker;
    this.titleMarker = titleMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaphoreCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaphoreCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the marker layout itself; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.semaphore_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaphoreCustomMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several views are missing the message names marker_container.
      id = R.id.marker_container;
      LinearLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.semaphore_direction_marker_image;
      ImageView semaphoreDirectionMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (semaphoreDirectionMarkerImage == null) {
        break missingId;
      }

      id = R.id.semaphore_map_marker;
      ImageView pelneTroMarker = ViewBindings.findChildViewById(rootView, id);
      if (pelneTroMarker == null) {
        break missingId;
      }

      id = R.id.title_marker;
      TextView titleMarker = ViewBindings.findChildViewById(rootView, id);
      if (titleMarker == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new SemaphoreCustomMarkerBinding((LinearLayout) rootView, markerContainer,
          semaphoreDirectionMarkerImage, pelneTroMarker, titleMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
