/*
 * Binds an ad editor layout whose LinearLayout root contains a single MultiAdsView, exposed as a
 * final field. inflate inflates the layout and passes the root to bind. bind finds the view by id
 * before constructing the binding, and it throws if the view is absent.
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
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class ItemLiveAdEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only after bind's lookup succeeded, so it is never null.
   */
  @NonNull
  public final MultiAdsView multiAdsView;

  private ItemLiveAdEditorBinding(@NonNull LinearLayout rootView,
      @NonNull MultiAdsView multiAdsView) {
    this.rootView = rootView;
    this.multiAdsView = multiAdsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAdEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAdEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView below does when attachToParent is true, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_ad_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAdEditorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Only one id is checked, so reaching the throw always reports multi_ads_view.
    missingId: {
      id = R.id.multi_ads_view;
      MultiAdsView multiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ItemLiveAdEditorBinding((LinearLayout) rootView, multiAdsView);
    }
    // Converts the id to a resource name so the exception can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
