/*
 * Binds the item_tide layout, a LinearLayout root with twenty-one referenced descendants. These
 * are twelve TextViews in the bm1, bm2, pm1 and pm2 groups, a dayTextview, four tideChild
 * LinearLayouts, two CircleTextViews, a tideContainer and an optional tideSectionContainer. The
 * inflate overloads produce the view tree and hand it to bind, which resolves the twenty required
 * views in a fixed order and throws on the first one that is absent. tideSectionContainer is
 * looked up without a check, so callers must handle it being null, while every other field is
 * guaranteed non-null.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.CircleTextView;

public final class ItemTideBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of bm1, bm2, pm1 and pm2 comes with Height and Period siblings, twelve TextViews in all,
   * and bind resolves each one by its own ID.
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
  public final TextView dayTextview;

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

  /**
   * The four tideChild layouts are separate required lookups. Their order in bind, tide_child1
   * through tide_child4, decides which one is reported when several are absent.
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
   * Typed as CircleTextView, so these IDs must belong to that class or a subclass in the layout.
   * Otherwise the generic return of findChildViewById fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final CircleTextView tideCoff1;

  @NonNull
  public final CircleTextView tideCoff2;

  @NonNull
  public final LinearLayout tideContainer;

  @Nullable
  public final RelativeLayout tideSectionContainer;

  /**
   * The argument order matches bind's call below. All twenty-one views are positional, so two
   * views of the same type could be swapped without a compile error.
   */
  private ItemTideBinding(@NonNull LinearLayout rootView, @NonNull TextView bm1,
      @NonNull TextView bm1Height, @NonNull TextView bm1Period, @NonNull TextView bm2,
      @NonNull TextView bm2Height, @NonNull TextView bm2Period, @NonNull TextView dayTextview,
      @NonNull TextView pm1, @NonNull TextView pm1Height, @NonNull TextView pm1Period,
      @NonNull TextView pm2, @NonNull TextView pm2Height, @NonNull TextView pm2Period,
      @NonNull LinearLayout tideChild1, @NonNull LinearLayout tideChild2,
      @NonNull LinearLayout tideChild3, @NonNull LinearLayout tideChild4,
      @NonNull CircleTextView tideCoff1, @NonNull CircleTextView tideCoff2,
      @NonNull LinearLayout tideContainer, @Nullable RelativeLayout tideSectionContainer) {
    this.rootView = rootView;
    this.bm1 = bm1;
    this.bm1Height = bm1Height;
    this.bm1Period = bm1Period;
    this.bm2 = bm2;
    this.bm2Height = bm2Height;
    this.bm2Period = bm2Period;
    this.dayTextview = dayTextview;
    this.pm1 = pm1;
    this.pm1Height = pm1Height;
    this.pm1Period = pm1Period;
    this.pm2 = pm2;
    this.pm2Height = pm2Height;
    this.pm2Period = pm2Period;
    this.tideChild1 = tideChild1;
    this.tideChild2 = tideChild2;
    this.tideChild3 = tideChild3;
    this.tideChild4 = tideChild4;
    this.tideCoff1 = tideCoff1;
    this.tideCoff2 = tideCoff2;
    this.tideContainer = tideContainer;
    this.tideSectionContainer = tideSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent while
    // keeping the item root, which bind needs, as inflate's return value.
    View root = inflater.inflate(R.layout.item_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup writes its ID to id first, so a break leaves id naming the view that
    // was not found. For example, if the layout lacked tide_coff_2, the checks for bm1 through
    // tide_coff_1 would pass, the break would fire with id set to R.id.tide_coff_2, and the
    // message would carry that resource's name.
    missingId: {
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

      id = R.id.day_textview;
      TextView dayTextview = ViewBindings.findChildViewById(rootView, id);
      if (dayTextview == null) {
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

      // Optional: this view may be absent from some layout variants.
      RelativeLayout tideSectionContainer = ViewBindings.findChildViewById(rootView,
          R.id.tide_section_container);

      // Reached only when all twenty required lookups have succeeded. tideSectionContainer passes
      // through as found, possibly null.
      return new ItemTideBinding((LinearLayout) rootView, bm1, bm1Height, bm1Period, bm2, bm2Height,
          bm2Period, dayTextview, pm1, pm1Height, pm1Period, pm2, pm2Height, pm2Period, tideChild1,
          tideChild2, tideChild3, tideChild4, tideCoff1, tideCoff2, tideContainer,
          tideSectionContainer);
    }
    // Only the required views can lead here, since the optional lookup never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
