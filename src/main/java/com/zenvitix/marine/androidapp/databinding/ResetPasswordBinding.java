/*
 * Binds the reset_password layout, exposing its reset button and email field. Unlike most
 * bindings, the root is kept as a plain View and never cast, so any root view type is accepted.
 * bind throws naming the first id of the two that it cannot find.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ResetPasswordBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot returns View and callers cannot rely on a particular container
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final EditText resetEmail;

  private ResetPasswordBinding(@NonNull View rootView, @NonNull Button resetBtn,
      @NonNull EditText resetEmail) {
    this.rootView = rootView;
    this.resetBtn = resetBtn;
    this.resetEmail = resetEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reset_btn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.reset_email;
      EditText resetEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetEmail == null) {
        break missingId;
      }

      // rootView is passed through uncast, so a root of any View subclass binds without a
      // ClassCastException.
      return new ResetPasswordBinding(rootView, resetBtn, resetEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
