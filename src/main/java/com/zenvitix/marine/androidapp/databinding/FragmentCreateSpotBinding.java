/*
 * Binds the fragment_create_spot form layout: a LinearLayout root holding name, mail and
 * description inputs, a spot-type Spinner with its helper texts and separator, and a RadioGroup
 * with a public RadioButton inside a RelativeLayout. Inflating always passes the new tree to bind,
 * which looks up twelve children by ID and throws naming the first one that is missing. The
 * binding exposes views only; it reads, validates and stores no form values, so that work belongs
 * to whoever holds the instance.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentCreateSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView createSpotTextview;

  @NonNull
  public final EditText descriptionEdittext;

  @NonNull
  public final EditText mailEdittext;

  @NonNull
  public final EditText nameEdittext;

  /**
   * Only this button is bound by ID; any other buttons inside spotRadioGroup are not fields here
   * and can be reached only through the group.
   */
  @NonNull
  public final RadioButton publicRadioButton;

  @NonNull
  public final TextView spinnerHighlightTextview;

  @NonNull
  public final TextView spinnerRequireTextview;

  @NonNull
  public final View spinnerSeparatorView;

  @NonNull
  public final RelativeLayout spotPrivatePublicLayout;

  @NonNull
  public final RadioGroup spotRadioGroup;

  @NonNull
  public final Spinner spotTypeSpinner;

  /**
   * Private so every instance comes from bind with all twelve children already resolved.
   */
  private FragmentCreateSpotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView createSpotTextview,
      @NonNull EditText descriptionEdittext, @NonNull EditText mailEdittext,
      @NonNull EditText nameEdittext, @NonNull RadioButton publicRadioButton,
      @NonNull TextView spinnerHighlightTextview, @NonNull TextView spinnerRequireTextview,
      @NonNull View spinnerSeparatorView, @NonNull RelativeLayout spotPrivatePublicLayout,
      @NonNull RadioGroup spotRadioGroup, @NonNull Spinner spotTypeSpinner) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.createSpotTextview = createSpotTextview;
    this.descriptionEdittext = descriptionEdittext;
    this.mailEdittext = mailEdittext;
    this.nameEdittext = nameEdittext;
    this.publicRadioButton = publicRadioButton;
    this.spinnerHighlightTextview = spinnerHighlightTextview;
    this.spinnerRequireTextview = spinnerRequireTextview;
    this.spinnerSeparatorView = spinnerSeparatorView;
    this.spotPrivatePublicLayout = spotPrivatePublicLayout;
    this.spotRadioGroup = spotRadioGroup;
    this.spotTypeSpinner = spotTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater derive layout params for the root, while attachment
    // stays with the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_create_spot, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSpotBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.create_spot_textview;
      TextView createSpotTextview = ViewBindings.findChildViewById(rootView, id);
      if (createSpotTextview == null) {
        break missingId;
      }

      id = R.id.description_edittext;
      EditText descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      id = R.id.mail_edittext;
      EditText mailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mailEdittext == null) {
        break missingId;
      }

      // The order of these blocks decides which ID is reported: with both name_edittext and
      // spot_type_spinner missing, the error names name_edittext, because the check for it runs
      // first.
      id = R.id.name_edittext;
      EditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.public_radio_button;
      RadioButton publicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (publicRadioButton == null) {
        break missingId;
      }

      id = R.id.spinner_highlight_textview;
      TextView spinnerHighlightTextview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHighlightTextview == null) {
        break missingId;
      }

      id = R.id.spinner_require_textview;
      TextView spinnerRequireTextview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRequireTextview == null) {
        break missingId;
      }

      id = R.id.spinner_separator_view;
      View spinnerSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeparatorView == null) {
        break missingId;
      }

      id = R.id.spot_private_public_layout;
      RelativeLayout spotPrivatePublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotPrivatePublicLayout == null) {
        break missingId;
      }

      id = R.id.spot_radio_group;
      RadioGroup spotRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (spotRadioGroup == null) {
        break missingId;
      }

      id = R.id.spot_type_spinner;
      Spinner spotTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spotTypeSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new FragmentCreateSpotBinding((LinearLayout) rootView, contentLayout,
          createSpotTextview, descriptionEdittext, mailEdittext, nameEdittext, publicRadioButton,
          spinnerHighlightTextview, spinnerRequireTextview, spinnerSeparatorView,
          spotPrivatePublicLayout, spotRadioGroup, spotTypeSpinner);
    }
    // The NullPointerException message carries the full resource name, for example one ending in
    // spot_type_spinner, so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
