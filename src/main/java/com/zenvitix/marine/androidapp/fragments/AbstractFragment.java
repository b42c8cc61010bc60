/*
 * Base fragment for screens that host ad views: it collects MultiAdsView instances registered
 * through addNewMultiAdsViewToActivity and forwards resume, pause and destroy to them, refreshing
 * ads on resume unless the host is one of two named activities. In onCreate it takes the
 * FavoriteViewModel from the activity's ViewModelProvider, so fragments of the same activity share
 * one instance. It also offers helpers for the app's shared preferences, animated show and hide,
 * and a no-connection view with a dial button.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

import java.util.ArrayList;

/**
 * Base fragment handling the ads views lifecycle and the shared favorites view model
 */
public abstract class AbstractFragment extends Hilt_AbstractFragment {
	private static final String TAG = "AbstractFragment";

	/**
	 * Set in onAttach only when the host implements the interface, otherwise left null; cleared
	 * again in onDetach.
	 */
	protected OnFragmentInteractionListener mBaseListener;
	/**
	 * Created in onCreate, so views passed to addNewMultiAdsViewToActivity before then are
	 * ignored, and the lifecycle loops skip while it is null.
	 */
	protected ArrayList<MultiAdsView> mMultiAdsViewArrayList;

	protected FavoriteViewModel favoriteViewModel;


	public AbstractFragment() {}

	/** The stored bookmarks in their order (the older home's favourites). */
	protected ArrayList<com.zenvitix.marine.core.model.local.BookMark> loadFavoritesFromDB() {
		// Reads through the FavouriteUtils singleton, not through favoriteViewModel.
		return com.zenvitix.marine.androidapp.utils.FavouriteUtils.getsINSTANCE().loadFavoritesFromDB();
	}

	public AbstractFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Activity-scoped, so the same view model instance survives across fragments replacing one
		// another in that activity.
		favoriteViewModel = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);
		mMultiAdsViewArrayList = new ArrayList<>();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the listener only produces a log entry here;
			// subclasses such as BookmarkManagerFragment throw instead.
			mBaseListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			Log.e(TAG, e.getMessage());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mBaseListener = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Ads are not reset when hosted by these activities
		if(!"com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity".equals(getActivity().getClass().getName())  && !"com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity".equals(getActivity().getClass().getName()))
			resetAdv();
	}

	/**
	 * For each registered ad view, calls onResumeAppended before refreshAds, so the view is
	 * resumed before it reloads.
	 */
	public void resetAdv() {
		if (mMultiAdsViewArrayList != null) {
			for (MultiAdsView multiAdsView : mMultiAdsViewArrayList) {
				multiAdsView.onResumeAppended();
				multiAdsView.refreshAds();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mMultiAdsViewArrayList != null) {
			for(MultiAdsView multiAdsView : mMultiAdsViewArrayList)
				multiAdsView.onPauseAppended();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mMultiAdsViewArrayList != null) {
			for(MultiAdsView multiAdsView : mMultiAdsViewArrayList)
				multiAdsView.onDestroyAppended();
		}
	}

	public void addNewMultiAdsViewToActivity(MultiAdsView multiAdsView) {
		if (mMultiAdsViewArrayList != null)
			mMultiAdsViewArrayList.add(multiAdsView);
	}

	public interface OnFragmentInteractionListener {
		void newMultiAdsViewAdded(MultiAdsView multiAdsView);
	}

	protected SharedPreferences getSharedPreferences() {
		// Preferences file named by the application_package string resource, opened in private
		// mode.
		return getActivity().getSharedPreferences(getString(R.string.application_package), Context.MODE_PRIVATE);
	}

	protected void showViewWithAnimation(View aView, int animationId) {
		aView.setVisibility(View.VISIBLE);
		aView.startAnimation(AnimationUtils.loadAnimation(getActivity(), animationId));
	}

	protected void hideViewWithAnimation(View aView, int animationId) {
		// The view is set to GONE before the animation starts.
		aView.setVisibility(View.GONE);
		aView.startAnimation(AnimationUtils.loadAnimation(getActivity(), animationId));
	}


	protected void showNoConnectionView(View v) {
		Button callButton = (Button)v.findViewById(R.id.call_button);
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL opens the dialer prefilled with the number from resources, without
				// placing the call.
				intent.setData(Uri.parse("tel:" + getString(R.string.no_connexion_call_number)));
				startActivity(intent);
			}
		});
		// The passed root view itself is made visible with a fade-in after its button is wired.
		this.showViewWithAnimation(v, R.anim.transition_fade_in);
	}
}
