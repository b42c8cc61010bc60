/*
 * Wraps the activity_splash_screen layout, whose only bound view is its own LinearLayout root,
 * exposed both through getRoot and through linearLayoutSplashScreen.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root and stores it in both fields.
   */
  @NonNull
  public final LinearLayout linearLayoutSplashScreen;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutSplashScreen) {
    this.rootView = rootView;
    this.linearLayoutSplashScreen = linearLayoutSplashScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id here. The only failures are a root that is not a LinearLayout and
    // a null root, which is rejected with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayoutSplashScreen = (LinearLayout) rootView;

    return new ActivitySplashScreenBinding((LinearLayout) rootView, linearLayoutSplashScreen);
  }
}
