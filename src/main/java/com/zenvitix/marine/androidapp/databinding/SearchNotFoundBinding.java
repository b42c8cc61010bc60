/*
 * Binds the search_not_found layout, whose LinearLayout root must contain a child LinearLayout
 * with id search_not_found_container. Both inflate methods end in bind, which throws naming that
 * id if the child is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class SearchNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchNotFoundContainer;

  private SearchNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchNotFoundContainer) {
    this.rootView = rootView;
    this.searchNotFoundContainer = searchNotFoundContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_not_found_container;
      // findChildViewById does not match the root itself, so this container is a separate
      // descendant view, never the root object returned by getRoot.
      LinearLayout searchNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new SearchNotFoundBinding((LinearLayout) rootView, searchNotFoundContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
