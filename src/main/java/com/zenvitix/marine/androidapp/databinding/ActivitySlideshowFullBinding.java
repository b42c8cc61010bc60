/*
 * Binds the activity_slideshow_full layout into one object with a typed field per view: a
 * ConstraintLayout root with a caption container, a close button, a page indicator, a ViewPager
 * and a title. inflate builds the tree and optionally attaches it, then bind resolves each view by
 * id in a fixed order and stops at the first one not found.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.R;

public final class ActivitySlideshowFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout captionContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView title;

  private ActivitySlideshowFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout captionContainer, @NonNull ImageView closeButton,
      @NonNull TextView pageIndicator, @NonNull ViewPager pager, @NonNull TextView title) {
    this.rootView = rootView;
    this.captionContainer = captionContainer;
    this.closeButton = closeButton;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideshowFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideshowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added by addView
    // instead, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_slideshow_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideshowFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and breaks out of this block on null. The five checks
    // run in field order, so with both close_button and title absent the exception names
    // close_button, the first one reached.
    missingId: {
      id = R.id.caption_container;
      ConstraintLayout captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySlideshowFullBinding((ConstraintLayout) rootView, captionContainer,
          closeButton, pageIndicator, pager, title);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
