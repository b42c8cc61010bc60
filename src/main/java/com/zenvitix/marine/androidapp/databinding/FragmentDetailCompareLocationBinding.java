/*
 * Holds typed references to the views of the compare-location detail layout, so callers read
 * fields instead of repeating ID lookups. A caller gets an instance either from inflate, which
 * builds the layout and hands its root to bind, or from bind directly on a view that is already
 * inflated. bind looks up each required child by ID in a fixed order and wraps the four side views
 * in their own ItemSideCompareSpotDayBinding. Only then does it call the private constructor, so
 * every public field is set once and is never null. If any required child is absent, no binding is
 * returned; a NullPointerException naming that ID is thrown instead.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * Fields are final and public so fragment code reads them directly. They fall into four numbered
 * groups, One to Four, and each group has a container, a recycler, a side binding and a separate
 * View.
 */
public final class FragmentDetailCompareLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its type
   * is NestedScrollView because bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MultiAdsView adsViewDetailCompareSpot;

  @NonNull
  public final MultiAdsView adsViewDetailCompareSpotFirstBigMultiAdsView;

  @NonNull
  public final MultiAdsView adsViewDetailCompareSpotSecoundBigMultiAdsView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout spotFourContainer;

  @NonNull
  public final RecyclerView spotFourRecycler;

  /**
   * A nested binding rather than a raw View: bind resolves the included view and passes it through
   * ItemSideCompareSpotDayBinding.bind, so callers reach its children through that object.
   */
  @NonNull
  public final ItemSideCompareSpotDayBinding spotFourSide;

  @NonNull
  public final LinearLayout spotOneContainer;

  @NonNull
  public final RecyclerView spotOneRecycler;

  @NonNull
  public final ItemSideCompareSpotDayBinding spotOneSide;

  @NonNull
  public final LinearLayout spotThreeContainer;

  @NonNull
  public final RecyclerView spotThreeRecycler;

  @NonNull
  public final ItemSideCompareSpotDayBinding spotThreeSide;

  @NonNull
  public final LinearLayout spotTwoContainer;

  @NonNull
  public final RecyclerView spotTwoRecycler;

  @NonNull
  public final ItemSideCompareSpotDayBinding spotTwoSide;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It only stores references and does no lookup.
   */
  private FragmentDetailCompareLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiAdsView adsViewDetailCompareSpot,
      @NonNull MultiAdsView adsViewDetailCompareSpotFirstBigMultiAdsView,
      @NonNull MultiAdsView adsViewDetailCompareSpotSecoundBigMultiAdsView,
      @NonNull ProgressBar progress, @NonNull LinearLayout spotFourContainer,
      @NonNull RecyclerView spotFourRecycler, @NonNull ItemSideCompareSpotDayBinding spotFourSide,
      @NonNull LinearLayout spotOneContainer, @NonNull RecyclerView spotOneRecycler,
      @NonNull ItemSideCompareSpotDayBinding spotOneSide,
      @NonNull LinearLayout spotThreeContainer, @NonNull RecyclerView spotThreeRecycler,
      @NonNull ItemSideCompareSpotDayBinding spotThreeSide,
      @NonNull LinearLayout spotTwoContainer, @NonNull RecyclerView spotTwoRecycler,
      @NonNull ItemSideCompareSpotDayBinding spotTwoSide, @NonNull View viewFour,
      @NonNull View viewOne, @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.adsViewDetailCompareSpot = adsViewDetailCompareSpot;
    this.adsViewDetailCompareSpotFirstBigMultiAdsView = adsViewDetailCompareSpotFirstBigMultiAdsView;
    this.adsViewDetailCompareSpotSecoundBigMultiAdsView = adsViewDetailCompareSpotSecoundBigMultiAdsView;
    this.progress = progress;
    this.spotFourContainer = spotFourContainer;
    this.spotFourRecycler = spotFourRecycler;
    this.spotFourSide = spotFourSide;
    this.spotOneContainer = spotOneContainer;
    this.spotOneRecycler = spotOneRecycler;
    this.spotOneSide = spotOneSide;
    this.spotThreeContainer = spotThreeContainer;
    this.spotThreeRecycler = spotThreeRecycler;
    this.spotThreeSide = spotThreeSide;
    this.spotTwoContainer = spotTwoContainer;
    this.spotTwoRecycler = spotTwoRecycler;
    this.spotTwoSide = spotTwoSide;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCompareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and nothing is attached.
    // Use the three-argument form when the parent's LayoutParams matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCompareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and LayoutInflater then returns the layout's own root rather
    // than the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_detail_compare_location, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view the layout root. parent must be non-null
      // whenever attachToParent is true, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCompareLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id before searching, then breaks out of this block on a null result, so
    // the remaining lookups are skipped and only the first missing ID in this order is reported.
    // For example, if spot_four_recycler is absent, the three ad views, progress and
    // spot_four_container are found, id is left at spot_four_recycler, and control jumps to the
    // throw below.
    missingId: {
      id = R.id.ads_view_detail_compare_spot;
      MultiAdsView adsViewDetailCompareSpot = ViewBindings.findChildViewById(rootView, id);
      if (adsViewDetailCompareSpot == null) {
        break missingId;
      }

      id = R.id.ads_view_detail_compare_spot_first_big_multi_ads_view;
      MultiAdsView adsViewDetailCompareSpotFirstBigMultiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (adsViewDetailCompareSpotFirstBigMultiAdsView == null) {
        break missingId;
      }

      id = R.id.ads_view_detail_compare_spot_secound_big_multi_ads_view;
      MultiAdsView adsViewDetailCompareSpotSecoundBigMultiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (adsViewDetailCompareSpotSecoundBigMultiAdsView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spot_four_container;
      LinearLayout spotFourContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotFourContainer == null) {
        break missingId;
      }

      id = R.id.spot_four_recycler;
      RecyclerView spotFourRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotFourRecycler == null) {
        break missingId;
      }

      id = R.id.spot_four_side;
      View spotFourSide = ViewBindings.findChildViewById(rootView, id);
      if (spotFourSide == null) {
        break missingId;
      }
      // The side view is looked up as a plain View and wrapped only after the null check, so
      // ItemSideCompareSpotDayBinding.bind never receives null.
      ItemSideCompareSpotDayBinding binding_spotFourSide = ItemSideCompareSpotDayBinding.bind(spotFourSide);

      id = R.id.spot_one_container;
      LinearLayout spotOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotOneContainer == null) {
        break missingId;
      }

      id = R.id.spot_one_recycler;
      RecyclerView spotOneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotOneRecycler == null) {
        break missingId;
      }

      id = R.id.spot_one_side;
      View spotOneSide = ViewBindings.findChildViewById(rootView, id);
      if (spotOneSide == null) {
        break missingId;
      }
      ItemSideCompareSpotDayBinding binding_spotOneSide = ItemSideCompareSpotDayBinding.bind(spotOneSide);

      id = R.id.spot_three_container;
      LinearLayout spotThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotThreeContainer == null) {
        break missingId;
      }

      id = R.id.spot_three_recycler;
      RecyclerView spotThreeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotThreeRecycler == null) {
        break missingId;
      }

      id = R.id.spot_three_side;
      View spotThreeSide = ViewBindings.findChildViewById(rootView, id);
      if (spotThreeSide == null) {
        break missingId;
      }
      ItemSideCompareSpotDayBinding binding_spotThreeSide = ItemSideCompareSpotDayBinding.bind(spotThreeSide);

      id = R.id.spot_two_container;
      LinearLayout spotTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotTwoContainer == null) {
        break missingId;
      }

      id = R.id.spot_two_recycler;
      RecyclerView spotTwoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotTwoRecycler == null) {
        break missingId;
      }

      id = R.id.spot_two_side;
      View spotTwoSide = ViewBindings.findChildViewById(rootView, id);
      if (spotTwoSide == null) {
        break missingId;
      }
      ItemSideCompareSpotDayBinding binding_spotTwoSide = ItemSideCompareSpotDayBinding.bind(spotTwoSide);

      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException if bind is given a root of another type.
      return new FragmentDetailCompareLocationBinding((NestedScrollView) rootView,
          adsViewDetailCompareSpot, adsViewDetailCompareSpotFirstBigMultiAdsView,
          adsViewDetailCompareSpotSecoundBigMultiAdsView, progress, spotFourContainer,
          spotFourRecycler, binding_spotFourSide, spotOneContainer, spotOneRecycler,
          binding_spotOneSide, spotThreeContainer, spotThreeRecycler, binding_spotThreeSide,
          spotTwoContainer, spotTwoRecycler, binding_spotTwoSide, viewFour, viewOne, viewThree,
          viewTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view. The local variable shares the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child, so a caller can never get a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
