/*
 * Maps the views of the fragment_settings layout onto one object with final fields. inflate builds
 * the tree, adds it to a parent if asked, and passes the root to bind. bind looks up thirteen
 * required IDs one by one and builds the object only when all are found; otherwise it throws,
 * naming the first that was not. Besides contentLayout, the fields form six pairs of a
 * LinearLayout and a TextView, for direction, distance, gps, height, speed and temperature, and
 * each pair is looked up back to back.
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

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast there to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before every other view, so a layout lacking it is reported as content_layout
   * whatever else is absent.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Container of the direction pair; its TextView partner, directionSubtitleTextview, is found by
   * the next lookup in bind.
   */
  @NonNull
  public final LinearLayout directionSettingsLayout;

  @NonNull
  public final TextView directionSubtitleTextview;

  @NonNull
  public final LinearLayout distanceSettingsLayout;

  @NonNull
  public final TextView distanceSubtitleTextview;

  @NonNull
  public final LinearLayout gpsSettingsLayout;

  @NonNull
  public final TextView gpsSubtitleTextview;

  @NonNull
  public final LinearLayout heightSettingsLayout;

  @NonNull
  public final TextView heightSubtitleTextview;

  @NonNull
  public final LinearLayout speedSettingsLayout;

  @NonNull
  public final TextView speedSubtitleTextview;

  @NonNull
  public final LinearLayout temperatureSettingsLayout;

  @NonNull
  public final TextView temperatureSubtitleTextview;

  /**
   * Takes the thirteen child views after the root, in the same order bind passes them. Many share
   * a type, so swapping two arguments of one type would still compile.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout directionSettingsLayout,
      @NonNull TextView directionSubtitleTextview, @NonNull LinearLayout distanceSettingsLayout,
      @NonNull TextView distanceSubtitleTextview, @NonNull LinearLayout gpsSettingsLayout,
      @NonNull TextView gpsSubtitleTextview, @NonNull LinearLayout heightSettingsLayout,
      @NonNull TextView heightSubtitleTextview, @NonNull LinearLayout speedSettingsLayout,
      @NonNull TextView speedSubtitleTextview, @NonNull LinearLayout temperatureSettingsLayout,
      @NonNull TextView temperatureSubtitleTextview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.directionSettingsLayout = directionSettingsLayout;
    this.directionSubtitleTextview = directionSubtitleTextview;
    this.distanceSettingsLayout = distanceSettingsLayout;
    this.distanceSubtitleTextview = distanceSubtitleTextview;
    this.gpsSettingsLayout = gpsSettingsLayout;
    this.gpsSubtitleTextview = gpsSubtitleTextview;
    this.heightSettingsLayout = heightSettingsLayout;
    this.heightSubtitleTextview = heightSubtitleTextview;
    this.speedSettingsLayout = speedSettingsLayout;
    this.speedSubtitleTextview = speedSubtitleTextview;
    this.temperatureSettingsLayout = temperatureSettingsLayout;
    this.temperatureSubtitleTextview = temperatureSubtitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind received, which for inflate is the tree it just created.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the addView step below is
    // the only place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.content_layout;
      // A null here skips the rest of the block and leads to the throw after it.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.direction_settings_layout;
      LinearLayout directionSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionSettingsLayout == null) {
        break missingId;
      }

      id = R.id.direction_subtitle_textview;
      TextView directionSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (directionSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.distance_settings_layout;
      LinearLayout distanceSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceSettingsLayout == null) {
        break missingId;
      }

      id = R.id.distance_subtitle_textview;
      TextView distanceSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.gps_settings_layout;
      LinearLayout gpsSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsSettingsLayout == null) {
        break missingId;
      }

      id = R.id.gps_subtitle_textview;
      TextView gpsSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gpsSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.height_settings_layout;
      LinearLayout heightSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightSettingsLayout == null) {
        break missingId;
      }

      id = R.id.height_subtitle_textview;
      TextView heightSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (heightSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.speed_settings_layout;
      LinearLayout speedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedSettingsLayout == null) {
        break missingId;
      }

      id = R.id.speed_subtitle_textview;
      TextView speedSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (speedSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.temperature_settings_layout;
      LinearLayout temperatureSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSettingsLayout == null) {
        break missingId;
      }

      id = R.id.temperature_subtitle_textview;
      TextView temperatureSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSubtitleTextview == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, contentLayout,
          directionSettingsLayout, directionSubtitleTextview, distanceSettingsLayout,
          distanceSubtitleTextview, gpsSettingsLayout, gpsSubtitleTextview, heightSettingsLayout,
          heightSubtitleTextview, speedSettingsLayout, speedSubtitleTextview,
          temperatureSettingsLayout, temperatureSubtitleTextview);
    }
    // If only gps_subtitle_textview is missing, the first six lookups pass and the seventh sets id
    // to it and breaks, so the message ends in id/gps_subtitle_textview. getResourceName itself
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
