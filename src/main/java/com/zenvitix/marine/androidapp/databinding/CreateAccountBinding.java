/*
 * Binds the create_account layout's create button, its email, email confirmation and password
 * fields, and an information label to final fields, resolved once at bind time. Both inflate
 * overloads funnel into bind. bind looks the five views up in declaration order and throws
 * NullPointerException naming the first absent one. The root is kept as a plain View, so bind
 * accepts a root of any type without a cast.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextEmailConfirmation;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView textViewCreateAccountInformation;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private CreateAccountBinding(@NonNull View rootView, @NonNull Button createBtn,
      @NonNull EditText editTextEmail, @NonNull EditText editTextEmailConfirmation,
      @NonNull EditText editTextPassword, @NonNull TextView textViewCreateAccountInformation) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.editTextEmail = editTextEmail;
    this.editTextEmailConfirmation = editTextEmailConfirmation;
    this.editTextPassword = editTextPassword;
    this.textViewCreateAccountInformation = textViewCreateAccountInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add the returned root to
    // a hierarchy or use it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root, not the parent;
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.create_btn;
      // findChildViewById searches among rootView's descendants, so the root itself cannot satisfy
      // a lookup even if it carries the id.
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email_confirmation;
      EditText editTextEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.text_view_create_account_information;
      TextView textViewCreateAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateAccountInformation == null) {
        break missingId;
      }

      // rootView is stored exactly as passed, so getRoot returns the same object that was given to
      // bind.
      return new CreateAccountBinding(rootView, createBtn, editTextEmail, editTextEmailConfirmation,
          editTextPassword, textViewCreateAccountInformation);
    }
    // Example: if edit_text_password is absent, the block exits with id still equal to
    // R.id.edit_text_password, and the message ends with that resource's name. The information
    // label is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
