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

import com.github.mikephil.charting.charts.LineChart;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.VerticalTextView;

public final class FragmentTideChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The MPAndroidChart line chart; it is only located here, and its data and styling are left to
   * the caller.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView copyrightTextview;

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
  public final LinearLayout tideChild1;

  @NonNull
  public final LinearLayout tideChild2;

  @NonNull
  public final LinearLayout tideChild3;

  @NonNull
  public final LinearLayout tideChild4;

  /**
   * These fields use the app's own view classes. findChildViewById returns whatever type the
   * receiving variable declares. If the layout declares a different class under this ID, bind
   * fails with a ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final CircleTextView tideCoff1;

  @NonNull
  public final CircleTextView tideCoff2;

  @NonNull
  public final LinearLayout tideContainer;

  /**
   * Null whenever the bound layout has no tide_section_container. It is the only field here that
   * callers must null-check before use.
   */
  @Nullable
  public final RelativeLayout tideSectionContainer;

  @NonNull
  public final VerticalTextView yaxisLabel;

  /**
   * Many parameters share the TextView type, so only their position tells them apart. The call in
   * bind must list them in exactly this order.
   */
  private FragmentTideChartBinding(@NonNull LinearLayout rootView, @NonNull TextView bm1,
      @NonNull TextView bm1Height, @NonNull TextView bm1Period, @NonNull TextView bm2,
      @NonNull TextView bm2Height, @NonNull TextView bm2Period, @NonNull LineChart chart,
      @NonNull TextView copyrightTextview, @NonNull TextView pm1, @NonNull TextView pm1Height,
      @NonNull TextView pm1Period, @NonNull TextView pm2, @NonNull TextView pm2Height,
      @NonNull TextView pm2Period, @NonNull LinearLayout tideChild1,
      @NonNull LinearLayout tideChild2, @NonNull LinearLayout tideChild3,
      @NonNull LinearLayout tideChild4, @NonNull CircleTextView tideCoff1,
      @NonNull CircleTextView tideCoff2, @NonNull LinearLayout tideContainer,
      @Nullable RelativeLayout tideSectionContainer, @NonNull VerticalTextView yaxisLabel) {
    this.rootView = rootView;
    this.bm1 = bm1;
    this.bm1Height = bm1Height;
    this.bm1Period = bm1Period;
    this.bm2 = bm2;
    this.bm2Height = bm2Height;
    this.bm2Period = bm2Period;
    this.chart = chart;
    this.copyrightTextview = copyrightTextview;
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
    this.yaxisLabel = yaxisLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTideChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTideChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own LinearLayout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tide_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTideChartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break out of this block leaves id naming the
    // first absent required view. If bm1 and chart are both missing, only bm1 is reported, because
    // the bm1 lookup runs first.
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

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.copyright_textview;
      TextView copyrightTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextview == null) {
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

      // Optional view: not present in every layout variant
      RelativeLayout tideSectionContainer = ViewBindings.findChildViewById(rootView,
          R.id.tide_section_container);

      // The optional lookup above never writes id. id is reassigned here before the yaxis_label
      // search, so a failure still reports yaxis_label and not tide_container.
      id = R.id.yaxis_label;
      VerticalTextView yaxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (yaxisLabel == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two TextViews would compile
      // but bind the wrong view to a field, so this order must track the constructor's parameter
      // list.
      return new FragmentTideChartBinding((LinearLayout) rootView, bm1, bm1Height, bm1Period, bm2,
          bm2Height, bm2Period, chart, copyrightTextview, pm1, pm1Height, pm1Period, pm2, pm2Height,
          pm2Period, tideChild1, tideChild2, tideChild3, tideChild4, tideCoff1, tideCoff2,
          tideContainer, tideSectionContainer, yaxisLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
