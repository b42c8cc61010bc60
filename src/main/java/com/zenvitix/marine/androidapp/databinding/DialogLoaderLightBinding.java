/*
 * Binds R.layout.dialog_loader_light to an object that holds its LinearLayout root and one
 * required loadingTitle text view. Callers either inflate through one of the two overloads, both
 * of which end in bind, or pass an existing root to bind. An absent loading_title aborts with an
 * exception that names it.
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

public final class DialogLoaderLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTitle;

  private DialogLoaderLightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment, when requested, happens once through
    // addView, so the root cannot end up added twice.
    View root = inflater.inflate(R.layout.dialog_loader_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id loading_title is also looked up by the dialog_loader binding. Each binding searches
      // only under the root it is given, so the two layouts do not interfere.
      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      return new DialogLoaderLightBinding((LinearLayout) rootView, loadingTitle);
    }
    // id can only be loading_title here, since that is the one lookup this block makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
