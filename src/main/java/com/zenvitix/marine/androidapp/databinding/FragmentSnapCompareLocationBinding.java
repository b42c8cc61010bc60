/*
 * Binds the views of the fragment_snap_compare_location layout, whose root is a NestedScrollView,
 * to one object with final fields. inflate builds the tree, adds it to a parent if asked, and
 * passes the root to bind, which looks up nineteen required child views and builds the object only
 * when all are found. The views are three MultiAdsView fields and four spot groups, one, two,
 * three and four. Each group holds a container LinearLayout, a RecyclerView, and subtitle and
 * title TextViews. Fields, lookups and constructor parameters all follow the ID names in
 * alphabetical order, which puts the ads views first and the spots in the order four, one, three,
 * two.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public final class FragmentSnapCompareLocationBinding implements ViewBinding {
  /**
   * Scrolling root; bind casts the view it receives to NestedScrollView, so the layout's outermost
   * element has to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All three MultiAdsView fields are required, so a layout variant lacking any of these IDs
   * cannot be bound by this class.
   */
  @NonNull
  public final MultiAdsView adsViewSnapCompareSpot;

  @NonNull
  public final MultiAdsView adsViewSnapCompareSpotFirstBigMultiAdsView;

  @NonNull
  public final MultiAdsView adsViewSnapCompareSpotSecoundBigMultiAdsView;

  /**
   * First spot group in field order, since four sorts before one, three and two; the other groups
   * repeat its four views.
   */
  @NonNull
  public final LinearLayout spotFourContainer;

  /**
   * bind only stores this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView spotFourRecycler;

  @NonNull
  public final TextView spotFourSubTitle;

  @NonNull
  public final TextView spotFourTitle;

  @NonNull
  public final LinearLayout spotOneContainer;

  @NonNull
  public final RecyclerView spotOneRecycler;

  @NonNull
  public final TextView spotOneSubTitle;

  @NonNull
  public final TextView spotOneTitle;

  @NonNull
  public final LinearLayout spotThreeContainer;

  @NonNull
  public final RecyclerView spotThreeRecycler;

  @NonNull
  public final TextView spotThreeSubTitle;

  @NonNull
  public final TextView spotThreeTitle;

  @NonNull
  public final LinearLayout spotTwoContainer;

  @NonNull
  public final RecyclerView spotTwoRecycler;

  @NonNull
  public final TextView spotTwoSubTitle;

  @NonNull
  public final TextView spotTwoTitle;

  /**
   * Twenty parameters: the root, then the nineteen child views in bind's order. With so many
   * sharing a type, swapping two of the same type would still compile.
   */
  private FragmentSnapCompareLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiAdsView adsViewSnapCompareSpot,
      @NonNull MultiAdsView adsViewSnapCompareSpotFirstBigMultiAdsView,
      @NonNull MultiAdsView adsViewSnapCompareSpotSecoundBigMultiAdsView,
      @NonNull LinearLayout spotFourContainer, @NonNull RecyclerView spotFourRecycler,
      @NonNull TextView spotFourSubTitle, @NonNull TextView spotFourTitle,
      @NonNull LinearLayout spotOneContainer, @NonNull RecyclerView spotOneRecycler,
      @NonNull TextView spotOneSubTitle, @NonNull TextView spotOneTitle,
      @NonNull LinearLayout spotThreeContainer, @NonNull RecyclerView spotThreeRecycler,
      @NonNull TextView spotThreeSubTitle, @NonNull TextView spotThreeTitle,
      @NonNull LinearLayout spotTwoContainer, @NonNull RecyclerView spotTwoRecycler,
      @NonNull TextView spotTwoSubTitle, @NonNull TextView spotTwoTitle) {
    this.rootView = rootView;
    this.adsViewSnapCompareSpot = adsViewSnapCompareSpot;
    this.adsViewSnapCompareSpotFirstBigMultiAdsView = adsViewSnapCompareSpotFirstBigMultiAdsView;
    this.adsViewSnapCompareSpotSecoundBigMultiAdsView = adsViewSnapCompareSpotSecoundBigMultiAdsView;
    this.spotFourContainer = spotFourContainer;
    this.spotFourRecycler = spotFourRecycler;
    this.spotFourSubTitle = spotFourSubTitle;
    this.spotFourTitle = spotFourTitle;
    this.spotOneContainer = spotOneContainer;
    this.spotOneRecycler = spotOneRecycler;
    this.spotOneSubTitle = spotOneSubTitle;
    this.spotOneTitle = spotOneTitle;
    this.spotThreeContainer = spotThreeContainer;
    this.spotThreeRecycler = spotThreeRecycler;
    this.spotThreeSubTitle = spotThreeSubTitle;
    this.spotThreeTitle = spotThreeTitle;
    this.spotTwoContainer = spotTwoContainer;
    this.spotTwoRecycler = spotTwoRecycler;
    this.spotTwoSubTitle = spotTwoSubTitle;
    this.spotTwoTitle = spotTwoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSnapCompareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params until placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapCompareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it;
    // joining the parent is left to addView below.
    View root = inflater.inflate(R.layout.fragment_snap_compare_location, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapCompareLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.ads_view_snap_compare_spot;
      // Ads views are checked first, so a missing one is reported ahead of any missing spot view.
      MultiAdsView adsViewSnapCompareSpot = ViewBindings.findChildViewById(rootView, id);
      if (adsViewSnapCompareSpot == null) {
        break missingId;
      }

      id = R.id.ads_view_snap_compare_spot_first_big_multi_ads_view;
      MultiAdsView adsViewSnapCompareSpotFirstBigMultiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (adsViewSnapCompareSpotFirstBigMultiAdsView == null) {
        break missingId;
      }

      id = R.id.ads_view_snap_compare_spot_secound_big_multi_ads_view;
      MultiAdsView adsViewSnapCompareSpotSecoundBigMultiAdsView = ViewBindings.findChildViewById(rootView, id);
      if (adsViewSnapCompareSpotSecoundBigMultiAdsView == null) {
        break missingId;
      }

      id = R.id.spot_four_container;
      LinearLayout spotFourContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotFourContainer == null) {
        break missingId;
      }

      id = R.id.spot_four_recycler;
      // A null from any lookup leaves the labeled block and skips every later check.
      RecyclerView spotFourRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotFourRecycler == null) {
        break missingId;
      }

      id = R.id.spot_four_sub_title;
      TextView spotFourSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotFourSubTitle == null) {
        break missingId;
      }

      id = R.id.spot_four_title;
      TextView spotFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotFourTitle == null) {
        break missingId;
      }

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

      id = R.id.spot_one_sub_title;
      TextView spotOneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotOneSubTitle == null) {
        break missingId;
      }

      // With both spot_one_title and spot_two_container absent, this lookup fails before the spot
      // two checks run, so only spot_one_title is reported.
      id = R.id.spot_one_title;
      TextView spotOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotOneTitle == null) {
        break missingId;
      }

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

      id = R.id.spot_three_sub_title;
      TextView spotThreeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotThreeSubTitle == null) {
        break missingId;
      }

      id = R.id.spot_three_title;
      TextView spotThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotThreeTitle == null) {
        break missingId;
      }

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

      id = R.id.spot_two_sub_title;
      TextView spotTwoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotTwoSubTitle == null) {
        break missingId;
      }

      id = R.id.spot_two_title;
      TextView spotTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotTwoTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentSnapCompareLocationBinding((NestedScrollView) rootView,
          adsViewSnapCompareSpot, adsViewSnapCompareSpotFirstBigMultiAdsView,
          adsViewSnapCompareSpotSecoundBigMultiAdsView, spotFourContainer, spotFourRecycler,
          spotFourSubTitle, spotFourTitle, spotOneContainer, spotOneRecycler, spotOneSubTitle,
          spotOneTitle, spotThreeContainer, spotThreeRecycler, spotThreeSubTitle, spotThreeTitle,
          spotTwoContainer, spotTwoRecycler, spotTwoSubTitle, spotTwoTitle);
    }
    // id holds the first failed ID. getResourceName turns it into a package:id/name string, and
    // throws Resources.NotFoundException itself if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
