/*
 * Binds the item_home_favorites_without_login layout: a LinearLayout root with two required text
 * views, an info text and a login text. The inflate overloads inflate the layout and pass the
 * result to bind. bind finds the two texts by id in order and throws with the name of the first
 * one that is missing. Any returned binding therefore holds both texts.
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

public final class ItemHomeFavoritesWithoutLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under login_info; must be a TextView for the lookup's assignment to succeed.
   */
  @NonNull
  public final TextView loginInfo;

  @NonNull
  public final TextView loginTextview;

  private ItemHomeFavoritesWithoutLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginInfo, @NonNull TextView loginTextview) {
    this.rootView = rootView;
    this.loginInfo = loginInfo;
    this.loginTextview = loginTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavoritesWithoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFavoritesWithoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is its own LinearLayout.
    // Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_favorites_without_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavoritesWithoutLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first: if both texts are missing, the message names login_info.
      id = R.id.login_info;
      TextView loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
        break missingId;
      }

      id = R.id.login_textview;
      TextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both texts are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemHomeFavoritesWithoutLoginBinding((LinearLayout) rootView, loginInfo,
          loginTextview);
    }
    // Uses the resource name of the failing id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
