/*
 * Holds direct references to the root and six child views of the home toolbar layout, whose root
 * is a CenterTitleToolbar. Both inflate overloads inflate the layout and delegate to bind, which
 * resolves each child by id once and hands them to the private constructor. Every child here is
 * required: a missing one stops bind with a NullPointerException that names the resource, so once
 * a binding exists its fields can be used without null checks.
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

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView;

  @NonNull
  public final ImageView imageViewNewsFigaroText;

  @NonNull
  public final LinearLayout linearLayoutNews;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final ImageView sunImageview;

  @NonNull
  public final TextView textViewNewsWith;

  /**
   * bind does not look this up as a child; it casts the root itself, so this is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarHomeBinding(@NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView,
      @NonNull ImageView imageViewNewsFigaroText, @NonNull LinearLayout linearLayoutNews,
      @NonNull ImageView logoImageview, @NonNull ImageView sunImageview,
      @NonNull TextView textViewNewsWith,
      @NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imageViewNewsFigaroText = imageViewNewsFigaroText;
    this.linearLayoutNews = linearLayoutNews;
    this.logoImageview = logoImageview;
    this.sunImageview = sunImageview;
    this.textViewNewsWith = textViewNewsWith;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public com.zenvitix.marine.androidapp.views.CenterTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller is responsible for
    // adding it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps inflation the same in both cases;
    // attachToParent true needs a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order and stop at the first failure, so when several views are
      // missing only the earliest is reported, for example logo_imageview rather than
      // sun_imageview when both are absent.
      id = R.id.image_view_news_figaro_text;
      ImageView imageViewNewsFigaroText = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsFigaroText == null) {
        break missingId;
      }

      id = R.id.linear_layout_news;
      LinearLayout linearLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNews == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.sun_imageview;
      ImageView sunImageview = ViewBindings.findChildViewById(rootView, id);
      if (sunImageview == null) {
        break missingId;
      }

      id = R.id.text_view_news_with;
      TextView textViewNewsWith = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsWith == null) {
        break missingId;
      }

      // A root that is not a CenterTitleToolbar fails here with ClassCastException, even when all
      // five earlier lookups succeeded.
      com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar = (com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarHomeBinding((com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView,
          imageViewNewsFigaroText, linearLayoutNews, logoImageview, sunImageview, textViewNewsWith,
          toolbar, toolbarTitle);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
