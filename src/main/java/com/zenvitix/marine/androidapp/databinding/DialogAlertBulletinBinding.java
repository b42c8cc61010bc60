/*
 * Wraps the dialog_alert_bulletin layout so callers get typed references to its seven child views
 * instead of searching the tree themselves. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws an exception naming the first id it could not find. The root is held privately and
 * exposed through getRoot. The child fields are final and set once in the private constructor, so
 * a binding never changes which views it refers to.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class DialogAlertBulletinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeTextview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView contentTitleTextview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView forceTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private DialogAlertBulletinBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeTextview, @NonNull TextView contentTextview,
      @NonNull TextView contentTitleTextview, @NonNull TextView dateTextview,
      @NonNull RelativeLayout dialogLayout, @NonNull TextView forceTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.closeTextview = closeTextview;
    this.contentTextview = contentTextview;
    this.contentTitleTextview = contentTitleTextview;
    this.dateTextview = dateTextview;
    this.dialogLayout = dialogLayout;
    this.forceTextview = forceTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* attributes get no container to build
    // params from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBulletinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends normally only through its return. Any break jumps past it with id
    // still holding the failed lookup. For example, if close_textview is found but
    // content_textview is not, id is R.id.content_textview when the block is left.
    missingId: {
      id = R.id.close_textview;
      TextView closeTextview = ViewBindings.findChildViewById(rootView, id);
      if (closeTextview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.content_title_textview;
      TextView contentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.force_textview;
      TextView forceTextview = ViewBindings.findChildViewById(rootView, id);
      if (forceTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogAlertBulletinBinding((FrameLayout) rootView, closeTextview, contentTextview,
          contentTitleTextview, dateTextview, dialogLayout, forceTextview, titleTextview);
    }
    // The name has the form package:type/entry, e.g.
    // "com.zenvitix.marine.androidapp:id/close_textview".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
