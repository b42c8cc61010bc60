/*
 * Builds the tide home screen: a search bar, a list of the user's tide favorites and, on screens
 * that are not large, a top banner ad. onCreateView inflates the layout, creates the empty
 * favorites list, wires the views and adapter around it, and sends a page hit. Each onResume
 * observes the favorites, refills that same list with only the tide entries, refreshes the adapter
 * and scrolls to the top. Picking a list item rebuilds a Spot from the favorite and opens
 * TideActivity. Tapping the search box asks the host activity, which onAttach requires to
 * implement OnFragmentInteractionListener, to start SearchActivity with a shared-element
 * transition.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.adapters.TideHomeAdapter;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;
import com.zenvitix.marine.data.database.models.Favorite;

import java.util.ArrayList;
import java.util.List;

public class TideHomeFragment extends AbstractFragment implements TideHomeAdapter.HomeInteractionListener,
        View.OnClickListener, MultiAdsView.AdLoadedListener {
    private static final String TAG = "TideHomeFragment";
    /**
     * Bundle key under which SearchActivity receives the caller code set in onClick.
     */
    private static final String ARG_FROM_WHERE = "from_where";
    private static final String LABEL_HOME = "home";
    private static final String LABEL_FAVORIS = "favoris";
    private static final String LABEL_RECHERCHE = "recherche";

    private LinearLayout searchView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TideHomeAdapter mAdapter;
    /**
     * Created in onCreateView, handed to the adapter in initViews and refilled in place by the
     * favorites observer; it holds only favorites whose isTide() is true.
     */
    private List<Favorite> mFavoriteList;
    private View mRootView;
    private RelativeLayout mSearchViewContainer;
    private LinearLayout mTopAddView;
    /**
     * Host activity as a listener; it is set in onAttach and reset to null in onDetach, so onClick
     * relies on it only while attached.
     */
    private OnFragmentInteractionListener mListener;
    private MultiAdsView mTopMultiAddsView;

    public TideHomeFragment() {
    }

    public static TideHomeFragment newInstance() {
        return new TideHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_tide_home, container, false);
        // The list must exist before initViews, because the adapter is built with it there.
        mFavoriteList = new ArrayList<>();
        initViews();
        sendGTMEvent();
        return mRootView;
    }

    /**
     * The fragment registers itself as the ad listener in initViews but does nothing on failure or
     * success.
     */
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host without the interface fail at attach time, with a readable
            // message, instead of later in onClick.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing with the view lifecycle owner ties the observer to the fragment's view. The
        // filter keeps order: if five favorites arrive and only the second and fourth are tide,
        // positions 0 and 1 of the list become those two.
        favoriteViewModel.favorites().observe(getViewLifecycleOwner(), (favorites -> {
            // On vide la liste
            mFavoriteList.clear();
            for(Favorite favorite: favorites) {
                if(favorite.isTide()) mFavoriteList.add(favorite);
            }
            // On notifie l'adapter
            mAdapter.notifyDataSetChanged();
            // On scroll en haut
            mLayoutManager.scrollToPositionWithOffset(0, 0);

        }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment is detached.
        mListener = null;
    }

    /**
     * Empty override: this fragment handles no activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBookMarkSelected(int bookMarkPosition) {
        // Fav selectionné
        Favorite favorite = mFavoriteList.get(bookMarkPosition);
        // bookMarkPosition is a position in the filtered tide list. The spot built from that
        // favorite is passed to TideActivity under the key "entity".
        // TideActivity reads its entity as the app's data Spot (not the core Spot of the older bulletin).
        Spot spot = new Spot();
        // Only id, name, coordinates and type id are copied from the favorite; every other Spot
        // field keeps its default.
        spot.setId(favorite.getEntityId());
        spot.setName(favorite.getName());
        spot.setLatitude(favorite.getLatitude());
        spot.setLongitude(favorite.getLongitude());
        // The favorite's type is stored as its numeric id.
        spot.setEntityTypeInt(favorite.getType().getId());
        Intent intent = new Intent(getContext(), TideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity",spot);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Lancement de la recherche
        if (v == mSearchViewContainer) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            Bundle bundle = new Bundle();
            // The value 6 goes to SearchActivity under "from_where".
            bundle.putInt(ARG_FROM_WHERE, 6);
            intent.putExtras(bundle);
            // The same "search_view" name is set on the view and given in the Pair, so the shared
            // element can be matched in SearchActivity.
            ViewCompat.setTransitionName(mSearchViewContainer, "search_view");
            mListener.startActivityWithTransition(intent,
                    new Pair<View, String>(mSearchViewContainer, "search_view"));

        }
    }

    private void initViews() {

        // Needs mRootView already inflated, which onCreateView does before calling this.
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.home_recyclerview);
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        searchView = (LinearLayout) mRootView.findViewById(R.id.tide_search_view);
        mSearchViewContainer = (RelativeLayout) searchView.findViewById(R.id.search_container);
        int margicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity());
        // getDimension returns a float pixel size, cast to int here by truncation.
        ScreenUtils.getsINSTANCE().setMargins(mSearchViewContainer, margicMargin, (int) getResources().getDimension(R.dimen.activity_horizontal_margin), margicMargin, 0);
        mSearchViewContainer.setOnClickListener(this);
        // On large screens this block is skipped, so mTopAddView and mTopMultiAddsView stay null.
        if (!ScreenUtils.isScreenLarge(getActivity())) {
            mTopAddView = (LinearLayout) mRootView.findViewById(R.id.top_ad_tide);
            mTopAddView.setVisibility(View.VISIBLE);
            mTopMultiAddsView = (MultiAdsView) mTopAddView.findViewById(R.id.multi_ads_view);
            mTopMultiAddsView.setAdLoadedListener(this);
            mTopMultiAddsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
            addNewMultiAdsViewToActivity(mTopMultiAddsView);
        }
        // The adapter gets this fragment as its HomeInteractionListener, which is how item taps
        // reach onBookMarkSelected.
        mAdapter = new TideHomeAdapter(getActivity(), this, mFavoriteList);
        mRecyclerView.setAdapter(mAdapter);

    }
    private void sendGTMEvent() {
        GTMDataMap dataMap = new GTMDataMap(); 
        dataMap.setScreenName("Marées (home)");
        dataMap.setScreenType("classique");
        dataMap.setLevel1("marees");
        dataMap.setLevel2("index"); 

        // getActivity() is null when the fragment is not attached; the cast assumes the host
        // extends AbstractActivity.
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(dataMap.getValuesMap());
        }
    }


    /**
     * Activities that contain this fragment must implement this
     * interface to handle interaction events.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the launch intent and a raw Pair of the view to animate and its transition
         * name.
         */
        void startActivityWithTransition(Intent intent, Pair p);
    }

}
