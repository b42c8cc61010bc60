/*
 * Holds typed references to the views of the fragment_send_report layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each view by id in a fixed order and builds the object only when
 * every required view is found. The first missing required view stops the lookups and throws a
 * NullPointerException naming its resource. One area is wrapped in its own
 * DialogNotLoggedInBinding, and one container may be absent, in which case it is stored as null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentSendReportBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than cast to a layout class, so bind accepts whatever view type
   * the layout's root is, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final ImageView forceDuVentLeftImageview;

  @NonNull
  public final ImageView forceDuVentRightImageview;

  @NonNull
  public final SeekBar forceDuVentSeekBar;

  @NonNull
  public final TextView forceDuVentValue;

  @NonNull
  public final TextView forceDuVentValueUnit;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final ImageView mediaPreview;

  @NonNull
  public final ImageView merLeftImageview;

  @NonNull
  public final ImageView merRightImageview;

  @NonNull
  public final TextView merTotalMaxValue;

  @NonNull
  public final TextView merTotalMinValue;

  @NonNull
  public final SeekBar merTotalSeekBar;

  @NonNull
  public final TextView merTotalValueUnit;

  @NonNull
  public final TextView reportPhotoTermsConditions;

  @NonNull
  public final ImageView searchClearImagebutton;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView searchEdittext;

  @NonNull
  public final ImageView searchGeolocImagebutton;

  @NonNull
  public final ImageView searchImageview;

  @NonNull
  public final LinearLayout selectMediaContainer;

  /**
   * Holds a nested binding built by DialogNotLoggedInBinding.bind from the view with id
   * send_report_alert_container, not the raw view.
   */
  @NonNull
  public final DialogNotLoggedInBinding sendReportAlertContainer;

  @NonNull
  public final TextView sendReportBtn;

  @NonNull
  public final TextView sendReportBtnDisable;

  /**
   * The only field that may be null, because bind looks it up without a null check, so code using
   * it must test it first.
   */
  @Nullable
  public final LinearLayout sendReportButtonContainer;

  @NonNull
  public final EditText sendReportComment;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sendReportContainer;

  @NonNull
  public final RadioButton sendReportRadioButton;

  @NonNull
  public final FrameLayout windDirectionContainer;

  @NonNull
  public final TextView windDirectionSelectedText;

  /**
   * Stores each argument as given, without checks, because bind has already checked the required
   * views before calling it.
   */
  private FragmentSendReportBinding(@NonNull View rootView, @NonNull ImageView compassImage,
      @NonNull ImageView forceDuVentLeftImageview, @NonNull ImageView forceDuVentRightImageview,
      @NonNull SeekBar forceDuVentSeekBar, @NonNull TextView forceDuVentValue,
      @NonNull TextView forceDuVentValueUnit, @NonNull TextView locationLabel,
      @NonNull ImageView mediaPreview, @NonNull ImageView merLeftImageview,
      @NonNull ImageView merRightImageview, @NonNull TextView merTotalMaxValue,
      @NonNull TextView merTotalMinValue, @NonNull SeekBar merTotalSeekBar,
      @NonNull TextView merTotalValueUnit, @NonNull TextView reportPhotoTermsConditions,
      @NonNull ImageView searchClearImagebutton, @NonNull RelativeLayout searchContainer,
      @NonNull TextView searchEdittext, @NonNull ImageView searchGeolocImagebutton,
      @NonNull ImageView searchImageview, @NonNull LinearLayout selectMediaContainer,
      @NonNull DialogNotLoggedInBinding sendReportAlertContainer, @NonNull TextView sendReportBtn,
      @NonNull TextView sendReportBtnDisable, @Nullable LinearLayout sendReportButtonContainer,
      @NonNull EditText sendReportComment, @NonNull View sendReportContainer,
      @NonNull RadioButton sendReportRadioButton, @NonNull FrameLayout windDirectionContainer,
      @NonNull TextView windDirectionSelectedText) {
    this.rootView = rootView;
    this.compassImage = compassImage;
    this.forceDuVentLeftImageview = forceDuVentLeftImageview;
    this.forceDuVentRightImageview = forceDuVentRightImageview;
    this.forceDuVentSeekBar = forceDuVentSeekBar;
    this.forceDuVentValue = forceDuVentValue;
    this.forceDuVentValueUnit = forceDuVentValueUnit;
    this.locationLabel = locationLabel;
    this.mediaPreview = mediaPreview;
    this.merLeftImageview = merLeftImageview;
    this.merRightImageview = merRightImageview;
    this.merTotalMaxValue = merTotalMaxValue;
    this.merTotalMinValue = merTotalMinValue;
    this.merTotalSeekBar = merTotalSeekBar;
    this.merTotalValueUnit = merTotalValueUnit;
    this.reportPhotoTermsConditions = reportPhotoTermsConditions;
    this.searchClearImagebutton = searchClearImagebutton;
    this.searchContainer = searchContainer;
    this.searchEdittext = searchEdittext;
    this.searchGeolocImagebutton = searchGeolocImagebutton;
    this.searchImageview = searchImageview;
    this.selectMediaContainer = selectMediaContainer;
    this.sendReportAlertContainer = sendReportAlertContainer;
    this.sendReportBtn = sendReportBtn;
    this.sendReportBtnDisable = sendReportBtnDisable;
    this.sendReportButtonContainer = sendReportButtonContainer;
    this.sendReportComment = sendReportComment;
    this.sendReportContainer = sendReportContainer;
    this.sendReportRadioButton = sendReportRadioButton;
    this.windDirectionContainer = windDirectionContainer;
    this.windDirectionSelectedText = windDirectionSelectedText;
  }

  /**
   * Returns the view that was passed to bind, which on the inflate paths is the top view of
   * fragment_send_report.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the returned root
    // carries none until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies the root's layout params
    // and the call returns the layout's own root rather than parent. The addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_send_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup. Each step assigns it just before searching.
    int id;
    // Any break leaves this block early and skips the return, so control falls through to the
    // throw after it. Lookups run in the order written, so only the first absent view is reported.
    // For example, with both media_preview and send_report_btn missing, id stays at
    // R.id.media_preview and send_report_btn is never searched.
    missingId: {
      id = R.id.compass_image;
      // findChildViewById returns a generic type that is cast on assignment. If the view under an
      // id has a different class, the assignment throws ClassCastException instead of reaching the
      // missing-view message.
      ImageView compassImage = ViewBindings.findChildViewById(rootView, id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.force_du_vent_left_imageview;
      ImageView forceDuVentLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (forceDuVentLeftImageview == null) {
        break missingId;
      }

      id = R.id.force_du_vent_right_imageview;
      ImageView forceDuVentRightImageview = ViewBindings.findChildViewById(rootView, id);
      if (forceDuVentRightImageview == null) {
        break missingId;
      }

      id = R.id.force_du_vent_seek_bar;
      SeekBar forceDuVentSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (forceDuVentSeekBar == null) {
        break missingId;
      }

      id = R.id.force_du_vent_value;
      TextView forceDuVentValue = ViewBindings.findChildViewById(rootView, id);
      if (forceDuVentValue == null) {
        break missingId;
      }

      id = R.id.force_du_vent_value_unit;
      TextView forceDuVentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (forceDuVentValueUnit == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.media_preview;
      ImageView mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }

      id = R.id.mer_left_imageview;
      ImageView merLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (merLeftImageview == null) {
        break missingId;
      }

      id = R.id.mer_right_imageview;
      ImageView merRightImageview = ViewBindings.findChildViewById(rootView, id);
      if (merRightImageview == null) {
        break missingId;
      }

      id = R.id.mer_total_max_value;
      TextView merTotalMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (merTotalMaxValue == null) {
        break missingId;
      }

      id = R.id.mer_total_min_value;
      TextView merTotalMinValue = ViewBindings.findChildViewById(rootView, id);
      if (merTotalMinValue == null) {
        break missingId;
      }

      id = R.id.mer_total_seek_bar;
      SeekBar merTotalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (merTotalSeekBar == null) {
        break missingId;
      }

      id = R.id.mer_total_value_unit;
      TextView merTotalValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (merTotalValueUnit == null) {
        break missingId;
      }

      id = R.id.report_photo_terms_conditions;
      TextView reportPhotoTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotoTermsConditions == null) {
        break missingId;
      }

      id = R.id.search_clear_imagebutton;
      ImageView searchClearImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImagebutton == null) {
        break missingId;
      }

      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      TextView searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_geoloc_imagebutton;
      ImageView searchGeolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (searchGeolocImagebutton == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      id = R.id.select_media_container;
      LinearLayout selectMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaContainer == null) {
        break missingId;
      }

      id = R.id.send_report_alert_container;
      // Looked up as a plain View and checked for null like the others, so the nested bind in the
      // next step runs only once this container is known to exist.
      View sendReportAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendReportAlertContainer == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups below are skipped and the exception comes from
      // DialogNotLoggedInBinding rather than from the message at the end of this method.
      DialogNotLoggedInBinding binding_sendReportAlertContainer = DialogNotLoggedInBinding.bind(sendReportAlertContainer);

      id = R.id.send_report_btn;
      TextView sendReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendReportBtn == null) {
        break missingId;
      }

      id = R.id.send_report_btn_disable;
      TextView sendReportBtnDisable = ViewBindings.findChildViewById(rootView, id);
      if (sendReportBtnDisable == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout sendReportButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.send_report_button_container);

      // The optional lookup above does not touch id, leaving it at R.id.send_report_btn_disable.
      // That is harmless because the optional lookup never breaks and this line resets id before
      // the next check.
      id = R.id.send_report_comment;
      EditText sendReportComment = ViewBindings.findChildViewById(rootView, id);
      if (sendReportComment == null) {
        break missingId;
      }

      id = R.id.send_report_container;
      View sendReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendReportContainer == null) {
        break missingId;
      }

      id = R.id.send_report_radio_button;
      RadioButton sendReportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReportRadioButton == null) {
        break missingId;
      }

      id = R.id.wind_direction_container;
      FrameLayout windDirectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionContainer == null) {
        break missingId;
      }

      id = R.id.wind_direction_selected_text;
      TextView windDirectionSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionSelectedText == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view. The argument order must match the
      // constructor's parameter list, because many arguments share a type and a swap would still
      // compile.
      return new FragmentSendReportBinding(rootView, compassImage, forceDuVentLeftImageview,
          forceDuVentRightImageview, forceDuVentSeekBar, forceDuVentValue, forceDuVentValueUnit,
          locationLabel, mediaPreview, merLeftImageview, merRightImageview, merTotalMaxValue,
          merTotalMinValue, merTotalSeekBar, merTotalValueUnit, reportPhotoTermsConditions,
          searchClearImagebutton, searchContainer, searchEdittext, searchGeolocImagebutton,
          searchImageview, selectMediaContainer, binding_sendReportAlertContainer, sendReportBtn,
          sendReportBtnDisable, sendReportButtonContainer, sendReportComment, sendReportContainer,
          sendReportRadioButton, windDirectionContainer, windDirectionSelectedText);
    }
    // This is reached only through a break. getResourceName gives "package:type/entry", e.g.
    // "com.zenvitix.marine.androidapp:id/compass_image", which names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local variable share the name missingId without clashing, since Java
    // keeps statement labels in a separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
