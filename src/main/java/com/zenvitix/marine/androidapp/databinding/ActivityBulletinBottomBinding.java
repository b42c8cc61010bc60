/*
 * Binds the views of the activity_bulletin_bottom layout to typed fields so callers reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate methods or wrap an already inflated view with bind; both paths end in bind. bind looks
 * up every required child by id in a fixed order and builds the binding only when all 34 are
 * present. The first absent id stops the lookup and is reported by its resource name in a
 * NullPointerException. The binding holds no state beyond these final view references.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * The binding is immutable after construction: every field is final and set once by the private
 * constructor, so a new binding is needed whenever the layout is inflated again.
 */
public final class ActivityBulletinBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom MultiAdsView from the app's views package; like every typed field here, its type is
   * checked only by the implicit cast when bind assigns the generic lookup result.
   */
  @NonNull
  public final MultiAdsView adsViewAboveMoreInfo;

  /**
   * bm1 and bm2 each have a matching Height and Period view, and pm1 and pm2 follow the same
   * pattern below, so the four groups share one three-view shape.
   */
  @NonNull
  public final TextView bm1;

  @NonNull
  public final TextView bm1Height;

  @NonNull
  public final TextView bm1Period;

  @NonNull
  public final TextView bm2;

  @NonNull
  public final TextView bm2Height;

  @NonNull
  public final TextView bm2Period;

  @NonNull
  public final TextView copyright;

  /**
   * The six ephemeride fields are plain TextViews; their text is set by the code that owns this
   * binding.
   */
  @NonNull
  public final TextView ephemerideCoucherIso;

  @NonNull
  public final TextView ephemerideLeverIso;

  @NonNull
  public final TextView ephemerideLuneCode;

  @NonNull
  public final TextView ephemerideMinDiff;

  @NonNull
  public final TextView ephemerideSaintJour;

  @NonNull
  public final TextView ephemerideZenithIso;

  /**
   * Typed as a FrameLayout rather than a FragmentContainerView, so any content shown in it must be
   * added by the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainerViewNews;

  @NonNull
  public final ImageView moonPhaseIv;

  @NonNull
  public final TextView moonPhaseTv;

  @NonNull
  public final TextView pm1;

  @NonNull
  public final TextView pm1Height;

  @NonNull
  public final TextView pm1Period;

  @NonNull
  public final TextView pm2;

  @NonNull
  public final TextView pm2Height;

  @NonNull
  public final TextView pm2Period;

  @NonNull
  public final ImageView saintIv;

  @NonNull
  public final TextView saintTv;

  @NonNull
  public final Button tideButton;

  /**
   * The four tideChild layouts, together with tideContainer and tideSectionContainer below, are
   * grouping views; bind only requires that they exist.
   */
  @NonNull
  public final LinearLayout tideChild1;

  @NonNull
  public final LinearLayout tideChild2;

  @NonNull
  public final LinearLayout tideChild3;

  @NonNull
  public final LinearLayout tideChild4;

  /**
   * Both tideCoff views use the app's CircleTextView, so the layout must declare that class at
   * these ids or the assignment in bind fails.
   */
  @NonNull
  public final CircleTextView tideCoff1;

  @NonNull
  public final CircleTextView tideCoff2;

  @NonNull
  public final LinearLayout tideContainer;

  @NonNull
  public final RelativeLayout tideSectionContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here; the
   * parameters follow the field order one to one.
   */
  private ActivityBulletinBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MultiAdsView adsViewAboveMoreInfo, @NonNull TextView bm1,
      @NonNull TextView bm1Height, @NonNull TextView bm1Period, @NonNull TextView bm2,
      @NonNull TextView bm2Height, @NonNull TextView bm2Period, @NonNull TextView copyright,
      @NonNull TextView ephemerideCoucherIso, @NonNull TextView ephemerideLeverIso,
      @NonNull TextView ephemerideLuneCode, @NonNull TextView ephemerideMinDiff,
      @NonNull TextView ephemerideSaintJour, @NonNull TextView ephemerideZenithIso,
      @NonNull FrameLayout fragmentContainerViewNews, @NonNull ImageView moonPhaseIv,
      @NonNull TextView moonPhaseTv, @NonNull TextView pm1, @NonNull TextView pm1Height,
      @NonNull TextView pm1Period, @NonNull TextView pm2, @NonNull TextView pm2Height,
      @NonNull TextView pm2Period, @NonNull ImageView saintIv, @NonNull TextView saintTv,
      @NonNull Button tideButton, @NonNull LinearLayout tideChild1, @NonNull LinearLayout tideChild2,
      @NonNull LinearLayout tideChild3, @NonNull LinearLayout tideChild4,
      @NonNull CircleTextView tideCoff1, @NonNull CircleTextView tideCoff2,
      @NonNull LinearLayout tideContainer, @NonNull RelativeLayout tideSectionContainer) {
    this.rootView = rootView;
    this.adsViewAboveMoreInfo = adsViewAboveMoreInfo;
    this.bm1 = bm1;
    this.bm1Height = bm1Height;
    this.bm1Period = bm1Period;
    this.bm2 = bm2;
    this.bm2Height = bm2Height;
    this.bm2Period = bm2Period;
    this.copyright = copyright;
    this.ephemerideCoucherIso = ephemerideCoucherIso;
    this.ephemerideLeverIso = ephemerideLeverIso;
    this.ephemerideLuneCode = ephemerideLuneCode;
    this.ephemerideMinDiff = ephemerideMinDiff;
    this.ephemerideSaintJour = ephemerideSaintJour;
    this.ephemerideZenithIso = ephemerideZenithIso;
    this.fragmentContainerViewNews = fragmentContainerViewNews;
    this.moonPhaseIv = moonPhaseIv;
    this.moonPhaseTv = moonPhaseTv;
    this.pm1 = pm1;
    this.pm1Height = pm1Height;
    this.pm1Period = pm1Period;
    this.pm2 = pm2;
    this.pm2Height = pm2Height;
    this.pm2Period = pm2Period;
    this.saintIv = saintIv;
    this.saintTv = saintTv;
    this.tideButton = tideButton;
    this.tideChild1 = tideChild1;
    this.tideChild2 = tideChild2;
    this.tideChild3 = tideChild3;
    this.tideChild4 = tideChild4;
    this.tideCoff1 = tideCoff1;
    this.tideCoff2 = tideCoff2;
    this.tideContainer = tideContainer;
    this.tideSectionContainer = tideSectionContainer;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no layout parameters built from a parent, and it is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityBulletinBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulletinBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when the caller asks to attach; this
    // keeps root as the layout's own top view rather than the parent, while a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_bulletin_bottom, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only after the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBulletinBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the block is left with the id of the first missing one.
    int id;
    // Lookups run in field declaration order, so only the first absent id is named; for example,
    // if bm1 is found but bm1_height is absent, the block exits with id equal to R.id.bm1_height
    // and later ids are never checked.
    missingId: {
      id = R.id.ads_view_above_more_info;
      // findChildViewById is generic, so the cast to MultiAdsView happens at this assignment; a
      // view of another class at this id raises ClassCastException instead of the missing-view
      // error.
      MultiAdsView adsViewAboveMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsViewAboveMoreInfo == null) {
        break missingId;
      }

      id = R.id.bm1;
      TextView bm1 = ViewBindings.findChildViewById(rootView, id);
      if (bm1 == null) {
        break missingId;
      }

      id = R.id.bm1_height;
      TextView bm1Height = ViewBindings.findChildViewById(rootView, id);
      if (bm1Height == null) {
        break missingId;
      }

      id = R.id.bm1_period;
      TextView bm1Period = ViewBindings.findChildViewById(rootView, id);
      if (bm1Period == null) {
        break missingId;
      }

      id = R.id.bm2;
      TextView bm2 = ViewBindings.findChildViewById(rootView, id);
      if (bm2 == null) {
        break missingId;
      }

      id = R.id.bm2_height;
      TextView bm2Height = ViewBindings.findChildViewById(rootView, id);
      if (bm2Height == null) {
        break missingId;
      }

      id = R.id.bm2_period;
      TextView bm2Period = ViewBindings.findChildViewById(rootView, id);
      if (bm2Period == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.ephemeride_coucher_iso;
      TextView ephemerideCoucherIso = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideCoucherIso == null) {
        break missingId;
      }

      id = R.id.ephemeride_lever_iso;
      TextView ephemerideLeverIso = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideLeverIso == null) {
        break missingId;
      }

      id = R.id.ephemeride_lune_code;
      TextView ephemerideLuneCode = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideLuneCode == null) {
        break missingId;
      }

      id = R.id.ephemeride_min_diff;
      TextView ephemerideMinDiff = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideMinDiff == null) {
        break missingId;
      }

      id = R.id.ephemeride_saint_jour;
      TextView ephemerideSaintJour = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideSaintJour == null) {
        break missingId;
      }

      id = R.id.ephemeride_zenith_iso;
      TextView ephemerideZenithIso = ViewBindings.findChildViewById(rootView, id);
      if (ephemerideZenithIso == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_news;
      FrameLayout fragmentContainerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewNews == null) {
        break missingId;
      }

      id = R.id.moon_phase_iv;
      ImageView moonPhaseIv = ViewBindings.findChildViewById(rootView, id);
      if (moonPhaseIv == null) {
        break missingId;
      }

      id = R.id.moon_phase_tv;
      TextView moonPhaseTv = ViewBindings.findChildViewById(rootView, id);
      if (moonPhaseTv == null) {
        break missingId;
      }

      id = R.id.pm1;
      TextView pm1 = ViewBindings.findChildViewById(rootView, id);
      if (pm1 == null) {
        break missingId;
      }

      id = R.id.pm1_height;
      TextView pm1Height = ViewBindings.findChildViewById(rootView, id);
      if (pm1Height == null) {
        break missingId;
      }

      id = R.id.pm1_period;
      TextView pm1Period = ViewBindings.findChildViewById(rootView, id);
      if (pm1Period == null) {
        break missingId;
      }

      id = R.id.pm2;
      TextView pm2 = ViewBindings.findChildViewById(rootView, id);
      if (pm2 == null) {
        break missingId;
      }

      id = R.id.pm2_height;
      TextView pm2Height = ViewBindings.findChildViewById(rootView, id);
      if (pm2Height == null) {
        break missingId;
      }

      id = R.id.pm2_period;
      TextView pm2Period = ViewBindings.findChildViewById(rootView, id);
      if (pm2Period == null) {
        break missingId;
      }

      id = R.id.saint_iv;
      ImageView saintIv = ViewBindings.findChildViewById(rootView, id);
      if (saintIv == null) {
        break missingId;
      }

      id = R.id.saint_tv;
      TextView saintTv = ViewBindings.findChildViewById(rootView, id);
      if (saintTv == null) {
        break missingId;
      }

      id = R.id.tide_button;
      Button tideButton = ViewBindings.findChildViewById(rootView, id);
      if (tideButton == null) {
        break missingId;
      }

      id = R.id.tide_child1;
      LinearLayout tideChild1 = ViewBindings.findChildViewById(rootView, id);
      if (tideChild1 == null) {
        break missingId;
      }

      id = R.id.tide_child2;
      LinearLayout tideChild2 = ViewBindings.findChildViewById(rootView, id);
      if (tideChild2 == null) {
        break missingId;
      }

      id = R.id.tide_child3;
      LinearLayout tideChild3 = ViewBindings.findChildViewById(rootView, id);
      if (tideChild3 == null) {
        break missingId;
      }

      id = R.id.tide_child4;
      LinearLayout tideChild4 = ViewBindings.findChildViewById(rootView, id);
      if (tideChild4 == null) {
        break missingId;
      }

      id = R.id.tide_coff_1;
      CircleTextView tideCoff1 = ViewBindings.findChildViewById(rootView, id);
      if (tideCoff1 == null) {
        break missingId;
      }

      id = R.id.tide_coff_2;
      CircleTextView tideCoff2 = ViewBindings.findChildViewById(rootView, id);
      if (tideCoff2 == null) {
        break missingId;
      }

      id = R.id.tide_container;
      LinearLayout tideContainer = ViewBindings.findChildViewById(rootView, id);
      if (tideContainer == null) {
        break missingId;
      }

      id = R.id.tide_section_container;
      RelativeLayout tideSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tideSectionContainer == null) {
        break missingId;
      }

      // All 34 children were found. The root is cast to LinearLayout only now, so a root of
      // another type fails with ClassCastException after every lookup has succeeded.
      return new ActivityBulletinBottomBinding((LinearLayout) rootView, adsViewAboveMoreInfo, bm1,
          bm1Height, bm1Period, bm2, bm2Height, bm2Period, copyright, ephemerideCoucherIso,
          ephemerideLeverIso, ephemerideLuneCode, ephemerideMinDiff, ephemerideSaintJour,
          ephemerideZenithIso, fragmentContainerViewNews, moonPhaseIv, moonPhaseTv, pm1, pm1Height,
          pm1Period, pm2, pm2Height, pm2Period, saintIv, saintTv, tideButton, tideChild1,
          tideChild2, tideChild3, tideChild4, tideCoff1, tideCoff2, tideContainer,
          tideSectionContainer);
    }
    // This is reached only through a break. getResourceName returns the full package:type/entry
    // form, so a missing bm1_height produces a message ending in id/bm1_height.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so both inflate overloads pass it on to their callers without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
