/*
 * Binds the activity_reset layout, a LinearLayout root with an included no-connection layout and a
 * FrameLayout container, to typed fields. Both inflate overloads hand the inflated root to bind.
 * bind resolves the include into a ViewNoConnexionBinding and then finds the container. It throws
 * NullPointerException naming whichever id is missing first.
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

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the include; callers reach the included views through it rather than
   * through a raw View.
   */
  @NonNull
  public final ViewNoConnexionBinding bulletinNoConnexion;

  @NonNull
  public final FrameLayout container;

  private ActivityResetBinding(@NonNull LinearLayout rootView,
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
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; passing true would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bulletin_no_connexion;
      View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNoConnexion == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, since only a null lookup takes
      // the break path.
      ViewNoConnexionBinding bulletinNoConnexionBinding = ViewNoConnexionBinding.bind(bulletinNoConnexion);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityResetBinding((LinearLayout) rootView, bulletinNoConnexionBinding,
          container);
    }
    // Only a break reaches this line, so id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
