/*
 * Binds the layout shown after a spot is created to an object that exposes its LinearLayout root,
 * a closeButton and a shareButton. Inflation goes through either inflate overload, both of which
 * delegate to bind. bind requires both buttons and throws, naming the first one missing, if either
 * is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class DialogSpotCreationSuccedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button shareButton;

  private DialogSpotCreationSuccedBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotCreationSuccedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotCreationSuccedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView before bind runs.
    View root = inflater.inflate(R.layout.dialog_spot_creation_succed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotCreationSuccedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // close_button is checked before share_button, so if both are missing only close_button
      // appears in the exception message.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; both buttons are known to be non-null by this point.
      return new DialogSpotCreationSuccedBinding((LinearLayout) rootView, closeButton, shareButton);
    }
    // id holds whichever of the two button ids failed its lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
