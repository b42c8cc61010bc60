/*
 * Binds the activity_terms_of_sale layout, a LinearLayout root holding a WebView with id
 * terms_of_sale_webview, so callers get the WebView as a typed field without their own lookup.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ActivityTermsOfSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView termsOfSaleWebview;

  private ActivityTermsOfSaleBinding(@NonNull LinearLayout rootView,
      @NonNull WebView termsOfSaleWebview) {
    this.rootView = rootView;
    this.termsOfSaleWebview = termsOfSaleWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   * Callers that need them use the three-argument form.
   */
  @NonNull
  public static ActivityTermsOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_of_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfSaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terms_of_sale_webview;
      // findChildViewById searches the root's descendants for the id. Null means the layout has no
      // such view, which leads to the exception below.
      WebView termsOfSaleWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSaleWebview == null) {
        break missingId;
      }

      return new ActivityTermsOfSaleBinding((LinearLayout) rootView, termsOfSaleWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
