/*
 * Wraps one inflated bulletin layout whose root is a LinearLayout and keeps direct references to
 * its views: the ads view, a divider, the day and hour selector lists, the weather and wind/sea
 * lists and their containers, and the side text views. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or they call bind on a view they already have.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. The private constructor is called only when every
 * lookup has succeeded, so every public field is non-null once an instance exists.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * Instances only hold references: every field is final and set once by the constructor, and no
 * method changes which view a field points to.
 */
public final class FragmentMarineBulletinContentBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. bind also stores this same object in
   * marineWeatherContainer, so both fields name one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MultiAdsView is an app view type. bind assigns the looked-up child to a MultiAdsView variable,
   * so a view of another class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final MultiAdsView adsViewWithinBulletin;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View bulletinDivider;

  @NonNull
  public final LinearLayout bulletinHourSelectionContainer;

  @NonNull
  public final ConstraintLayout bulletinShowDaysContainer;

  @NonNull
  public final TextView bulletinTitle;

  @NonNull
  public final RecyclerView collapsingHourSelectorRecyclerView;

  @NonNull
  public final LinearLayout houleContainer;

  /**
   * Not a separate child: it is the root view itself, as set in bind.
   */
  @NonNull
  public final LinearLayout marineWeatherContainer;

  @NonNull
  public final LinearLayout merContainer;

  @NonNull
  public final LinearLayout merDuVentContainer;

  @NonNull
  public final RecyclerView meteoRecycler;

  @NonNull
  public final LinearLayout meteoRecyclerViewContainer;

  @NonNull
  public final TextView seaTextview;

  @NonNull
  public final RecyclerView showDaysRecyclerView;

  @NonNull
  public final TextView sideAirTemp;

  @NonNull
  public final TextView sideCloud;

  @NonNull
  public final TextView sideHouleDirection;

  @NonNull
  public final TextView sideHouleHauteur;

  @NonNull
  public final TextView sideHoulePeriod;

  @NonNull
  public final TextView sideMerHauteur;

  @NonNull
  public final TextView sideMerPeriod;

  @NonNull
  public final TextView sidePressure;

  @NonNull
  public final TextView sideRainQuality;

  @NonNull
  public final TextView sideRainRisk;

  @NonNull
  public final TextView sideRiskOfStorm;

  @NonNull
  public final TextView sideSeaTemp;

  @NonNull
  public final TextView sideTempFelt;

  @NonNull
  public final TextView sideUv;

  @NonNull
  public final TextView sideVisibility;

  @NonNull
  public final TextView sideWindDirection;

  @NonNull
  public final TextView sideWindRafales;

  @NonNull
  public final TextView sideWindVitesse;

  @NonNull
  public final TextView swell;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final TextView totalSeaHauteur;

  @NonNull
  public final RecyclerView vendAndMerRecycler;

  @NonNull
  public final LinearLayout vendMerRecyclerViewContainer;

  @NonNull
  public final LinearLayout ventContainer;

  @NonNull
  public final TextView weatherTextview;

  @NonNull
  public final TextView windSea;

  @NonNull
  public final TextView windTextview;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The constructor stores the arguments without checking them again.
   */
  private FragmentMarineBulletinContentBinding(@NonNull LinearLayout rootView,
      @NonNull MultiAdsView adsViewWithinBulletin, @NonNull View bulletinDivider,
      @NonNull LinearLayout bulletinHourSelectionContainer,
      @NonNull ConstraintLayout bulletinShowDaysContainer, @NonNull TextView bulletinTitle,
      @NonNull RecyclerView collapsingHourSelectorRecyclerView,
      @NonNull LinearLayout houleContainer, @NonNull LinearLayout marineWeatherContainer,
      @NonNull LinearLayout merContainer, @NonNull LinearLayout merDuVentContainer,
      @NonNull RecyclerView meteoRecycler, @NonNull LinearLayout meteoRecyclerViewContainer,
      @NonNull TextView seaTextview, @NonNull RecyclerView showDaysRecyclerView,
      @NonNull TextView sideAirTemp, @NonNull TextView sideCloud,
      @NonNull TextView sideHouleDirection, @NonNull TextView sideHouleHauteur,
      @NonNull TextView sideHoulePeriod, @NonNull TextView sideMerHauteur,
      @NonNull TextView sideMerPeriod, @NonNull TextView sidePressure,
      @NonNull TextView sideRainQuality, @NonNull TextView sideRainRisk,
      @NonNull TextView sideRiskOfStorm, @NonNull TextView sideSeaTemp,
      @NonNull TextView sideTempFelt, @NonNull TextView sideUv, @NonNull TextView sideVisibility,
      @NonNull TextView sideWindDirection, @NonNull TextView sideWindRafales,
      @NonNull TextView sideWindVitesse, @NonNull TextView swell, @NonNull TextView timezone,
      @NonNull TextView totalSeaHauteur, @NonNull RecyclerView vendAndMerRecycler,
      @NonNull LinearLayout vendMerRecyclerViewContainer, @NonNull LinearLayout ventContainer,
      @NonNull TextView weatherTextview, @NonNull TextView windSea,
      @NonNull TextView windTextview) {
    this.rootView = rootView;
    // Fields are assigned in parameter order. Adding a view means changing the field list, this
    // constructor, the lookup in bind and the constructor call at the end of bind together.
    this.adsViewWithinBulletin = adsViewWithinBulletin;
    this.bulletinDivider = bulletinDivider;
    this.bulletinHourSelectionContainer = bulletinHourSelectionContainer;
    this.bulletinShowDaysContainer = bulletinShowDaysContainer;
    this.bulletinTitle = bulletinTitle;
    this.collapsingHourSelectorRecyclerView = collapsingHourSelectorRecyclerView;
    this.houleContainer = houleContainer;
    this.marineWeatherContainer = marineWeatherContainer;
    this.merContainer = merContainer;
    this.merDuVentContainer = merDuVentContainer;
    this.meteoRecycler = meteoRecycler;
    this.meteoRecyclerViewContainer = meteoRecyclerViewContainer;
    this.seaTextview = seaTextview;
    this.showDaysRecyclerView = showDaysRecyclerView;
    this.sideAirTemp = sideAirTemp;
    this.sideCloud = sideCloud;
    this.sideHouleDirection = sideHouleDirection;
    this.sideHouleHauteur = sideHouleHauteur;
    this.sideHoulePeriod = sideHoulePeriod;
    this.sideMerHauteur = sideMerHauteur;
    this.sideMerPeriod = sideMerPeriod;
    this.sidePressure = sidePressure;
    this.sideRainQuality = sideRainQuality;
    this.sideRainRisk = sideRainRisk;
    this.sideRiskOfStorm = sideRiskOfStorm;
    this.sideSeaTemp = sideSeaTemp;
    this.sideTempFelt = sideTempFelt;
    this.sideUv = sideUv;
    this.sideVisibility = sideVisibility;
    this.sideWindDirection = sideWindDirection;
    this.sideWindRafales = sideWindRafales;
    this.sideWindVitesse = sideWindVitesse;
    this.swell = swell;
    this.timezone = timezone;
    this.totalSeaHauteur = totalSeaHauteur;
    this.vendAndMerRecycler = vendAndMerRecycler;
    this.vendMerRecyclerViewContainer = vendMerRecyclerViewContainer;
    this.ventContainer = ventContainer;
    this.weatherTextview = weatherTextview;
    this.windSea = windSea;
    this.windTextview = windTextview;
  }

  /**
   * Returns the LinearLayout passed to bind. The return type is narrowed from the plain View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller decides where to add it.
   */
  @NonNull
  public static FragmentMarineBulletinContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentMarineBulletinContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build the root's
    // LayoutParams from the parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_marine_bulletin_content, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants contain the required ids. rootView must also be a
   * LinearLayout, or the casts below throw ClassCastException. The method never returns null: it
   * either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentMarineBulletinContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block runs the lookups in sequence. A break jumps straight to the error path,
    // with id still holding the id that failed. For example, if bulletin_title is absent, the four
    // earlier lookups succeed, id is left at R.id.bulletin_title, and the exception names that
    // resource.
    missingId: {
      id = R.id.ads_view_within_bulletin;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the local variable's type, so a view of another class under this id throws
      // ClassCastException.
      MultiAdsView adsViewWithinBulletin = ViewBindings.findChildViewById(rootView, id);
      if (adsViewWithinBulletin == null) {
        break missingId;
      }

      id = R.id.bulletin_divider;
      View bulletinDivider = ViewBindings.findChildViewById(rootView, id);
      if (bulletinDivider == null) {
        break missingId;
      }

      id = R.id.bulletin_hour_selection_container;
      LinearLayout bulletinHourSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinHourSelectionContainer == null) {
        break missingId;
      }

      id = R.id.bulletin_show_days_container;
      ConstraintLayout bulletinShowDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinShowDaysContainer == null) {
        break missingId;
      }

      id = R.id.bulletin_title;
      TextView bulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_hour_selector_recyclerView;
      RecyclerView collapsingHourSelectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingHourSelectorRecyclerView == null) {
        break missingId;
      }

      id = R.id.houle_container;
      LinearLayout houleContainer = ViewBindings.findChildViewById(rootView, id);
      if (houleContainer == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, because findChildViewById only searches
      // below the root. This cast runs before the remaining lookups, so when the earlier views are
      // found, a root that is not a LinearLayout fails here.
      LinearLayout marineWeatherContainer = (LinearLayout) rootView;

      id = R.id.mer_container;
      LinearLayout merContainer = ViewBindings.findChildViewById(rootView, id);
      if (merContainer == null) {
        break missingId;
      }

      id = R.id.mer_du_vent_container;
      LinearLayout merDuVentContainer = ViewBindings.findChildViewById(rootView, id);
      if (merDuVentContainer == null) {
        break missingId;
      }

      id = R.id.meteo_recycler;
      RecyclerView meteoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (meteoRecycler == null) {
        break missingId;
      }

      id = R.id.meteo_recycler_view_container;
      LinearLayout meteoRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (meteoRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.sea_textview;
      TextView seaTextview = ViewBindings.findChildViewById(rootView, id);
      if (seaTextview == null) {
        break missingId;
      }

      // The mixed-case ids show_days_recyclerView and collapsing_hour_selector_recyclerView must
      // match the R field names exactly.
      id = R.id.show_days_recyclerView;
      RecyclerView showDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showDaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.side_air_temp;
      TextView sideAirTemp = ViewBindings.findChildViewById(rootView, id);
      if (sideAirTemp == null) {
        break missingId;
      }

      id = R.id.side_cloud;
      TextView sideCloud = ViewBindings.findChildViewById(rootView, id);
      if (sideCloud == null) {
        break missingId;
      }

      id = R.id.side_houle_direction;
      TextView sideHouleDirection = ViewBindings.findChildViewById(rootView, id);
      if (sideHouleDirection == null) {
        break missingId;
      }

      id = R.id.side_houle_hauteur;
      TextView sideHouleHauteur = ViewBindings.findChildViewById(rootView, id);
      if (sideHouleHauteur == null) {
        break missingId;
      }

      id = R.id.side_houle_period;
      TextView sideHoulePeriod = ViewBindings.findChildViewById(rootView, id);
      if (sideHoulePeriod == null) {
        break missingId;
      }

      id = R.id.side_mer_hauteur;
      TextView sideMerHauteur = ViewBindings.findChildViewById(rootView, id);
      if (sideMerHauteur == null) {
        break missingId;
      }

      id = R.id.side_mer_period;
      TextView sideMerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (sideMerPeriod == null) {
        break missingId;
      }

      id = R.id.side_pressure;
      TextView sidePressure = ViewBindings.findChildViewById(rootView, id);
      if (sidePressure == null) {
        break missingId;
      }

      id = R.id.side_rain_quality;
      TextView sideRainQuality = ViewBindings.findChildViewById(rootView, id);
      if (sideRainQuality == null) {
        break missingId;
      }

      id = R.id.side_rain_risk;
      TextView sideRainRisk = ViewBindings.findChildViewById(rootView, id);
      if (sideRainRisk == null) {
        break missingId;
      }

      id = R.id.side_risk_of_storm;
      TextView sideRiskOfStorm = ViewBindings.findChildViewById(rootView, id);
      if (sideRiskOfStorm == null) {
        break missingId;
      }

      id = R.id.side_sea_temp;
      TextView sideSeaTemp = ViewBindings.findChildViewById(rootView, id);
      if (sideSeaTemp == null) {
        break missingId;
      }

      id = R.id.side_temp_felt;
      TextView sideTempFelt = ViewBindings.findChildViewById(rootView, id);
      if (sideTempFelt == null) {
        break missingId;
      }

      id = R.id.side_uv;
      TextView sideUv = ViewBindings.findChildViewById(rootView, id);
      if (sideUv == null) {
        break missingId;
      }

      id = R.id.side_visibility;
      TextView sideVisibility = ViewBindings.findChildViewById(rootView, id);
      if (sideVisibility == null) {
        break missingId;
      }

      id = R.id.side_wind_direction;
      TextView sideWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (sideWindDirection == null) {
        break missingId;
      }

      id = R.id.side_wind_rafales;
      TextView sideWindRafales = ViewBindings.findChildViewById(rootView, id);
      if (sideWindRafales == null) {
        break missingId;
      }

      id = R.id.side_wind_vitesse;
      TextView sideWindVitesse = ViewBindings.findChildViewById(rootView, id);
      if (sideWindVitesse == null) {
        break missingId;
      }

      id = R.id.swell;
      TextView swell = ViewBindings.findChildViewById(rootView, id);
      if (swell == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.total_sea_hauteur;
      TextView totalSeaHauteur = ViewBindings.findChildViewById(rootView, id);
      if (totalSeaHauteur == null) {
        break missingId;
      }

      // Ids are checked in the same order as the constructor parameters, which is alphabetical by
      // field name. When several views are missing, only the first one in this order is reported.
      id = R.id.vend_and_mer_recycler;
      RecyclerView vendAndMerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vendAndMerRecycler == null) {
        break missingId;
      }

      id = R.id.vend_mer_recycler_view_container;
      LinearLayout vendMerRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendMerRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.vent_container;
      LinearLayout ventContainer = ViewBindings.findChildViewById(rootView, id);
      if (ventContainer == null) {
        break missingId;
      }

      id = R.id.weather_textview;
      TextView weatherTextview = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextview == null) {
        break missingId;
      }

      id = R.id.wind_sea;
      TextView windSea = ViewBindings.findChildViewById(rootView, id);
      if (windSea == null) {
        break missingId;
      }

      id = R.id.wind_textview;
      TextView windTextview = ViewBindings.findChildViewById(rootView, id);
      if (windTextview == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the root field,
      // so the same object is passed as both the root and marineWeatherContainer.
      return new FragmentMarineBulletinContentBinding((LinearLayout) rootView,
          adsViewWithinBulletin, bulletinDivider, bulletinHourSelectionContainer,
          bulletinShowDaysContainer, bulletinTitle, collapsingHourSelectorRecyclerView,
          houleContainer, marineWeatherContainer, merContainer, merDuVentContainer, meteoRecycler,
          meteoRecyclerViewContainer, seaTextview, showDaysRecyclerView, sideAirTemp, sideCloud,
          sideHouleDirection, sideHouleHauteur, sideHoulePeriod, sideMerHauteur, sideMerPeriod,
          sidePressure, sideRainQuality, sideRainRisk, sideRiskOfStorm, sideSeaTemp, sideTempFelt,
          sideUv, sideVisibility, sideWindDirection, sideWindRafales, sideWindVitesse, swell,
          timezone, totalSeaHauteur, vendAndMerRecycler, vendMerRecyclerViewContainer, ventContainer,
          weatherTextview, windSea, windTextview);
    }
    // getResourceName gives the full name in package:type/entry form, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a partly filled binding never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
