/*
 * Wraps the inflated bulletin toolbar layout, whose root is a CenterTitleToolbar, and exposes its
 * child views as fields so callers skip repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up each child once and passes them to the private
 * constructor. The two text views are required, and bind throws when either is absent. The
 * favorite and title-container views are looked up but never checked, so they may stay null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ToolbarBulletinBinding implements ViewBinding {
  @NonNull
  private final com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView;

  /**
   * May be null, because bind stores the lookup result without checking it; test it before use, as
   * with saveFavoriteBtn and titleContainer.
   */
  @Nullable
  public final LinearLayout saveFavorite;

  @Nullable
  public final ImageButton saveFavoriteBtn;

  @Nullable
  public final LinearLayout titleContainer;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBulletinBinding(
      @NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar rootView,
      @Nullable LinearLayout saveFavorite, @Nullable ImageButton saveFavoriteBtn,
      @Nullable LinearLayout titleContainer,
      @NonNull com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.saveFavorite = saveFavorite;
    this.saveFavoriteBtn = saveFavoriteBtn;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public com.zenvitix.marine.androidapp.views.CenterTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent only supplies layout
    // params and attaching happens below; a true flag with a null parent therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBulletinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the id that failed.
      // The subtitle is checked before the title, so when both are missing the message names
      // toolbar_subtitle.
      id = R.id.save_favorite;
      LinearLayout saveFavorite = ViewBindings.findChildViewById(rootView, id);

      id = R.id.save_favorite_btn;
      ImageButton saveFavoriteBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);

      // A root of any other type fails here with ClassCastException, not with the missing-view
      // message.
      com.zenvitix.marine.androidapp.views.CenterTitleToolbar toolbar = (com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView;

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBulletinBinding((com.zenvitix.marine.androidapp.views.CenterTitleToolbar) rootView, saveFavorite,
          saveFavoriteBtn, titleContainer, toolbar, toolbarSubtitle, toolbarTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
