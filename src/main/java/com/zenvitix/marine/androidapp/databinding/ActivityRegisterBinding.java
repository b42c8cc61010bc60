/*
 * Binds the activity_register layout, a LinearLayout root holding an included no-connection layout
 * and a FrameLayout container, to typed fields. Both inflate overloads end in bind. bind first
 * finds the include and wraps it with ViewNoConnexionBinding.bind, then finds the container. It
 * throws NullPointerException with the resource name of the first id not found.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the include rather than its root View.
   */
  @NonNull
  public final ViewNoConnexionBinding bulletinNoConnexion;

  @NonNull
  public final FrameLayout container;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoConnexionBinding bulletinNoConnexion, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bulletinNoConnexion = bulletinNoConnexion;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root for bind instead of parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bulletin_no_connexion;
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      // Built before container is looked up, so a missing container discards this nested binding
      // along with the exception; anything the nested bind throws leaves the method directly.
      ViewNoConnexionBinding bulletinNoConnexionBinding = ViewNoConnexionBinding.bind(bulletinNoConnexion);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, bulletinNoConnexionBinding,
          container);
    }
    // For example, a layout lacking only container arrives here with id equal to R.id.container,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
