/*
 * Binds the activity_tide_chart layout: a RelativeLayout root with a chart ViewPager, a
 * PagerContainer, a plain View with id chart_pager_emplacement_view, next and previous chart
 * buttons and an included toolbar. Both inflate forms end in bind. bind looks up the six children
 * in field order, wraps the toolbar view in a ToolbarBulletinBinding, and builds the instance only
 * when all six are present.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.pager.PagerContainer;

public final class ActivityTideChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager chartContentPager;

  @NonNull
  public final PagerContainer chartIndicatorPagerContainer;

  @NonNull
  public final View chartPagerEmplacementView;

  @NonNull
  public final Button nextChartButton;

  @NonNull
  public final Button previousChartButton;

  /**
   * Holds a nested binding built from the view with id toolbar, not that view itself, so toolbar
   * child views are reached through this object.
   */
  @NonNull
  public final ToolbarBulletinBinding toolbar;

  private ActivityTideChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager chartContentPager,
      @NonNull PagerContainer chartIndicatorPagerContainer,
      @NonNull View chartPagerEmplacementView, @NonNull Button nextChartButton,
      @NonNull Button previousChartButton, @NonNull ToolbarBulletinBinding toolbar) {
    this.rootView = rootView;
    this.chartContentPager = chartContentPager;
    this.chartIndicatorPagerContainer = chartIndicatorPagerContainer;
    this.chartPagerEmplacementView = chartPagerEmplacementView;
    this.nextChartButton = nextChartButton;
    this.previousChartButton = previousChartButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTideChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTideChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tide_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTideChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null one ends the block. With
    // chart_indicator_pager_container and toolbar both missing, id holds
    // R.id.chart_indicator_pager_container at the break, so that is the name reported.
    missingId: {
      id = R.id.chart_content_pager;
      ViewPager chartContentPager = ViewBindings.findChildViewById(rootView, id);
      if (chartContentPager == null) {
        break missingId;
      }

      id = R.id.chart_indicator_pager_container;
      PagerContainer chartIndicatorPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicatorPagerContainer == null) {
        break missingId;
      }

      id = R.id.chart_pager_emplacement_view;
      View chartPagerEmplacementView = ViewBindings.findChildViewById(rootView, id);
      if (chartPagerEmplacementView == null) {
        break missingId;
      }

      id = R.id.next_chart_button;
      Button nextChartButton = ViewBindings.findChildViewById(rootView, id);
      if (nextChartButton == null) {
        break missingId;
      }

      id = R.id.previous_chart_button;
      Button previousChartButton = ViewBindings.findChildViewById(rootView, id);
      if (previousChartButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked as a plain View first, so a missing toolbar is reported by name like any other
      // child before the nested bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBulletinBinding binding_toolbar = ToolbarBulletinBinding.bind(toolbar);

      // The root is cast without a check. A root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityTideChartBinding((RelativeLayout) rootView, chartContentPager,
          chartIndicatorPagerContainer, chartPagerEmplacementView, nextChartButton,
          previousChartButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
