/*
 * Binds the no-connection layout, a ScrollView root containing a required call button. The inflate
 * overloads delegate to bind. bind finds the button, throws a NullPointerException naming the id
 * when it is absent, and otherwise wraps the root and the button.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ViewNoConnexionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button callButton;

  /**
   * Points at the root ScrollView itself, so it and getRoot return the same view.
   */
  @NonNull
  public final ScrollView noConnexionView;

  private ViewNoConnexionBinding(@NonNull ScrollView rootView, @NonNull Button callButton,
      @NonNull ScrollView noConnexionView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.noConnexionView = noConnexionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoConnexionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoConnexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, and that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_connexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoConnexionBinding bind(@NonNull View rootView) {
    int id = R.id.call_button;
    Button callButton = ViewBindings.findChildViewById(rootView, id);
    if (callButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The button check runs before this cast, so a missing button is reported first; a
    // non-ScrollView root then fails with ClassCastException.
    ScrollView noConnexionView = (ScrollView) rootView;

    return new ViewNoConnexionBinding((ScrollView) rootView, callButton, noConnexionView);
  }
}
