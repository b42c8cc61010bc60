/*
 * Binds the activity_preferencies layout, whose root is a DrawerLayout, to typed fields. These are
 * a validate button, three radio buttons, a spinner, six Switch toggles, two text views and a
 * LinearLayout section. Both inflate overloads feed bind, which checks each child id in a fixed
 * order. It throws NullPointerException naming the first id not found. The drawer is not looked up
 * by id: bind casts the root itself, so rootView and drawerLayout refer to one object.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ActivityPreferenciesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button buttonSettingsValidate;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutTestMode;

  @NonNull
  public final TextView numPerson;

  @NonNull
  public final RadioButton radioButtonPhl;

  @NonNull
  public final RadioButton radioButtonPreprod;

  @NonNull
  public final RadioButton radioButtonProd;

  @NonNull
  public final AppCompatSpinner spinnerAdMode;

  @NonNull
  public final Switch switchAdConsent;

  @NonNull
  public final Switch switchCache;

  @NonNull
  public final Switch switchHttps;

  @NonNull
  public final Switch switchTest;

  @NonNull
  public final Switch switchTestMode;

  @NonNull
  public final Switch switchVip;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ActivityPreferenciesBinding(@NonNull DrawerLayout rootView,
      @NonNull Button buttonSettingsValidate, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layoutTestMode, @NonNull TextView numPerson,
      @NonNull RadioButton radioButtonPhl, @NonNull RadioButton radioButtonPreprod,
      @NonNull RadioButton radioButtonProd, @NonNull AppCompatSpinner spinnerAdMode,
      @NonNull Switch switchAdConsent, @NonNull Switch switchCache, @NonNull Switch switchHttps,
      @NonNull Switch switchTest, @NonNull Switch switchTestMode, @NonNull Switch switchVip,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.buttonSettingsValidate = buttonSettingsValidate;
    this.drawerLayout = drawerLayout;
    this.layoutTestMode = layoutTestMode;
    this.numPerson = numPerson;
    this.radioButtonPhl = radioButtonPhl;
    this.radioButtonPreprod = radioButtonPreprod;
    this.radioButtonProd = radioButtonProd;
    this.spinnerAdMode = spinnerAdMode;
    this.switchAdConsent = switchAdConsent;
    this.switchCache = switchCache;
    this.switchHttps = switchHttps;
    this.switchTest = switchTest;
    this.switchTestMode = switchTestMode;
    this.switchVip = switchVip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, the DrawerLayout that bind casts;
    // true would make the inflater return parent.
    View root = inflater.inflate(R.layout.activity_preferencies, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenciesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Order matters: when several views are missing, the message names only the first one checked.
    missingId: {
      id = R.id.button_settings_validate;
      Button buttonSettingsValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsValidate == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_test_mode;
      LinearLayout layoutTestMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestMode == null) {
        break missingId;
      }

      id = R.id.num_person;
      TextView numPerson = ViewBindings.findChildViewById(rootView, id);
      if (numPerson == null) {
        break missingId;
      }

      id = R.id.radioButton_phl;
      RadioButton radioButtonPhl = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPhl == null) {
        break missingId;
      }

      id = R.id.radioButton_preprod;
      RadioButton radioButtonPreprod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPreprod == null) {
        break missingId;
      }

      id = R.id.radioButton_prod;
      RadioButton radioButtonProd = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonProd == null) {
        break missingId;
      }

      id = R.id.spinner_ad_mode;
      AppCompatSpinner spinnerAdMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAdMode == null) {
        break missingId;
      }

      id = R.id.switch_ad_consent;
      Switch switchAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (switchAdConsent == null) {
        break missingId;
      }

      id = R.id.switch_cache;
      Switch switchCache = ViewBindings.findChildViewById(rootView, id);
      if (switchCache == null) {
        break missingId;
      }

      id = R.id.switch_https;
      Switch switchHttps = ViewBindings.findChildViewById(rootView, id);
      if (switchHttps == null) {
        break missingId;
      }

      id = R.id.switch_test;
      Switch switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      id = R.id.switch_test_mode;
      Switch switchTestMode = ViewBindings.findChildViewById(rootView, id);
      if (switchTestMode == null) {
        break missingId;
      }

      id = R.id.switch_vip;
      Switch switchVip = ViewBindings.findChildViewById(rootView, id);
      if (switchVip == null) {
        break missingId;
      }

      // tv_version is checked last, so a layout lacking only this view still runs all thirteen
      // earlier lookups before throwing with this id's name.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same object as drawerLayout, so the constructor
      // gets one view for two parameters.
      return new ActivityPreferenciesBinding((DrawerLayout) rootView, buttonSettingsValidate,
          drawerLayout, layoutTestMode, numPerson, radioButtonPhl, radioButtonPreprod,
          radioButtonProd, spinnerAdMode, switchAdConsent, switchCache, switchHttps, switchTest,
          switchTestMode, switchVip, tvVersion);
    }
    // Only a break reaches this line, so id holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
