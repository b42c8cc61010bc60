/*
 * Holds typed references to a bulletin video item: a play icon, a NetworkImageView preview, a text
 * view and the ConstraintLayout root. inflate builds the item_bulletin_video layout and passes the
 * result to bind, which resolves the three children in order and throws NullPointerException
 * naming the first one that is absent. The root is exposed twice, through getRoot and through
 * dayContainer, and both point at the same object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class ItemBulletinVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulletinMeteoVideoBriefPlay;

  @NonNull
  public final NetworkImageView bulletinMeteoVideoBriefPreview;

  @NonNull
  public final AppCompatTextView bulletinMeteoVideoBriefTv;

  /**
   * This is the same object as rootView, and bind takes it from the root itself rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout dayContainer;

  private ItemBulletinVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bulletinMeteoVideoBriefPlay,
      @NonNull NetworkImageView bulletinMeteoVideoBriefPreview,
      @NonNull AppCompatTextView bulletinMeteoVideoBriefTv,
      @NonNull ConstraintLayout dayContainer) {
    this.rootView = rootView;
    this.bulletinMeteoVideoBriefPlay = bulletinMeteoVideoBriefPlay;
    this.bulletinMeteoVideoBriefPreview = bulletinMeteoVideoBriefPreview;
    this.bulletinMeteoVideoBriefTv = bulletinMeteoVideoBriefTv;
    this.dayContainer = dayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attachToRoot is false.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bulletin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's ID,
    // so later views are never searched.
    missingId: {
      id = R.id.bulletin_meteo_video_brief_play;
      AppCompatImageView bulletinMeteoVideoBriefPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefPlay == null) {
        break missingId;
      }

      id = R.id.bulletin_meteo_video_brief_preview;
      NetworkImageView bulletinMeteoVideoBriefPreview = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefPreview == null) {
        break missingId;
      }

      id = R.id.bulletin_meteo_video_brief_tv;
      AppCompatTextView bulletinMeteoVideoBriefTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bulletinMeteoVideoBriefTv == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root was passed in as non-null. The cast
      // throws ClassCastException if the root is some other view type.
      ConstraintLayout dayContainer = (ConstraintLayout) rootView;

      return new ItemBulletinVideoBinding((ConstraintLayout) rootView, bulletinMeteoVideoBriefPlay,
          bulletinMeteoVideoBriefPreview, bulletinMeteoVideoBriefTv, dayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
