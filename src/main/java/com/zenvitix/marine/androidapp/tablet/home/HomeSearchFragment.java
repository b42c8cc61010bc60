/*
 * Runs the home screen list of favourites and shortcuts, which is one RecyclerView fed by
 * HomeSearchAdapter with a compare-location header, an add-spot item and the account's favourites.
 * Favourites arrive through favoriteViewModel: reloadBookMarks asks it to fetch them, and the
 * observer set up in onCreateView refills mFavoriteList in place and refreshes the adapter. Taps
 * come back through the adapter's listener callbacks and this class's onClick, and each opens
 * another screen according to what was tapped. The host activity must implement
 * OnFragmentInteractionListener, because spot-creation results and the compare transition are
 * passed to it.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountEntry;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.data.database.mappers.FavoriteMapperKt;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.referential.Buoy;
import com.zenvitix.marine.core.model.referential.Semaphore;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchFragment extends AbstractFragment implements HomeSearchAdapter.HomeInteractionListener, View.OnClickListener, DataManager.ErrorListener {
    private static final String TAG = "HomeSearchFragment";
    /**
     * The host activity, cast in onAttach and cleared in onDetach; only the compare click and the
     * create-spot result use it.
     */
    private OnFragmentInteractionListener mListener;
    private HomeSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * The same list instance is handed to the adapter in initViews, so it is refilled in place and
     * never replaced.
     */
    private List<Favorite> mFavoriteList;
    /**
     * Request code for the create-spot screen, matched again in onActivityResult.
     */
    private final static int CREATE_SPOT_REQUEST = 0;
    private final static String LABEL_HOME = "home";
    private final static String LABEL_RECHERCHE = "recherche";
    private final static String LABEL_FAVORIS = "favoris";
    private TextView mAddSpotButton;
    private RelativeLayout mCompareLocationContainer;

    public static HomeSearchFragment newInstance() {
        return new HomeSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must be a RecyclerView or this cast throws; the fragment returns
        // it as its whole view.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_search, container, false);
        // Created before initViews because the adapter constructor receives this list.
        mFavoriteList = new ArrayList<>();
        initViews();

        // Bound to the view lifecycle, so updates stop when the view is destroyed; every emission
        // replaces the whole list, and a null emission leaves it empty.
        favoriteViewModel.favorites().observe(getViewLifecycleOwner(), favorites -> {
            mFavoriteList.clear();
            if (favorites != null) {
                mFavoriteList.addAll(favorites);
            }
            Log.i(TAG, "reloadBookMarks " + mFavoriteList.size());
            // Favourites are shown only when the stored "loggedUser" preference is a non-empty
            // string.
            mAdapter.checkForFavoritesVisibility(!AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty());
            mAdapter.notifyDataSetChanged();
            // Jumps back to the first row after every refresh.
            mGridLayoutManager.scrollToPositionWithOffset(0, 0);
        });

        return mRecyclerView;
    }

    /** Fetches the account's favourites again; the favourites observer above shows them once they are stored. */
    public void reloadBookMarks() {
        favoriteViewModel.retrieve();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a readable message when the host does not implement the interaction
            // interface.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page hit each time the screen becomes visible again.
        sendGTMEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBookMarkSelected(int position) {
        sendGTMEvent();
        // Out-of-range positions, including the header rows' indices if passed here, are ignored
        // without any action.
        if (position >= 0 && mFavoriteList.size() > position) {
            // Coastal zones open the bulletin screen with the favourite converted to a
            // coastal-zone entity.
            if (mFavoriteList.get(position).getType() == EntityType.COASTAL_ZONE) {
                Intent intent = new Intent(getActivity(), BulletinNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", FavoriteMapperKt.toCoastalZone(mFavoriteList.get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mFavoriteList.get(position).getType() == EntityType.SEMAPHORE || mFavoriteList.get(position).getType() == EntityType.BUOY) {
                // Semaphores and buoys share one forecast screen; the false flag and the
                // favourite's coordinates go in as extras, and the entity is rebuilt from just the
                // stored id and name.
                Intent intent = new Intent(getActivity(), SemaphoreForecastActivity.class);
                intent.putExtra("intent_key_for_semaphore_bulletin", false);
                intent.putExtra("semaphore_latitude", mFavoriteList.get(position).getLatitude());
                intent.putExtra("semaphore_longitude", mFavoriteList.get(position).getLongitude());
                Bundle bundle = new Bundle();
                if (mFavoriteList.get(position).getType() == EntityType.SEMAPHORE) {
                    Semaphore s = new Semaphore();
                    s.setId(Integer.valueOf(mFavoriteList.get(position).getEntityId()));
                    s.setName(mFavoriteList.get(position).getName());
                    bundle.putParcelable("entity", s);
                    intent.putExtras(bundle);
                } else if (mFavoriteList.get(position).getType() == EntityType.BUOY) {
                    Buoy b = new Buoy();
                    b.setId(Integer.valueOf( mFavoriteList.get(position).getEntityId()));
                    b.setName(mFavoriteList.get(position).getName());
                    bundle.putParcelable("entity", b);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            } else if (mFavoriteList.get(position).getType() == EntityType.ANCHORAGE ||
                    mFavoriteList.get(position).getType() == EntityType.HARBOUR ||
                    mFavoriteList.get(position).getType() == EntityType.COVE ||
                    mFavoriteList.get(position).getType() == EntityType.BEACH ||
                    mFavoriteList.get(position).getType() == EntityType.BOARDING ||
                    mFavoriteList.get(position).getType() == EntityType.DIVING ||
                    mFavoriteList.get(position).getType() == EntityType.FISHING ||
                    mFavoriteList.get(position).getType() == EntityType.PRIVATE_SPOT){
                // Spot-like types (anchorage, harbour, cove and so on) open the bulletin screen
                // with a spot entity; any other type does nothing.
                Intent intent = new Intent(getActivity(), BulletinNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", FavoriteMapperKt.toSpot(mFavoriteList.get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBookMarkModifyClicked() {
        startActivity(new Intent(getActivity(), BookmarkManagerActivity.class));
    }

    /**
     * Data errors are ignored here.
     */
    @Override
    public void onDataErrorResponse(MarineError error) {
    }

    /**
     * Network errors are ignored here.
     */
    @Override
    public void onNetworkErrorResponse(VolleyError error) {
    }

    @Override
    public void onLoginButtonClick() {
        startActivity(AccountContentActivity.Companion.getIntent(requireContext(), AccountEntry.PROFILE));
    }

    @Override
    public void onClick(View v) {
        if (v == mAddSpotButton) {
            // Large screens start the tablet map activity, smaller ones the CreateSpotMapActivity
            // in the activities package; the result comes back to onActivityResult.
            startActivityForResult(new Intent(getActivity(), ScreenUtils.isScreenLarge(getContext()) ? CreateSpotMapActivity.class : com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity.class), CREATE_SPOT_REQUEST);
        } else if (v == mCompareLocationContainer) {
            sendGTMEvent();
            Intent intent = new Intent(getActivity(), CompareLocationActivity.class);
            // The transition name set on the view must equal the Pair's name so the host can
            // animate it as a shared element.
            ViewCompat.setTransitionName(mCompareLocationContainer, "compare_location_view");
            mListener.startActivityWithTransitionHomeSearch(intent, new Pair<View, String>(mCompareLocationContainer, "compare_location_view"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful create-spot result is forwarded; the result extra is read from the
        // returned intent as a CreateSpotResult.
        if (requestCode == CREATE_SPOT_REQUEST && resultCode == Activity.RESULT_OK) {
            // The host activity shows the spot creation result dialog
            mListener.showSpotCreationDialogHomeSearch((CreateSpotResult)data.getParcelableExtra("create_spot_result"));
        }
    }

    /**
     * Map item taps have no action on this screen.
     */
    @Override
    public void onMapItemSelected(int position) {
    }

    /**
     * Spot item taps have no action on this screen.
     */
    @Override
    public void onSpotItemSelected(int position, View imageView) {
    }

    /**
     * Callbacks the host activity must provide, checked when the fragment attaches.
     */
    public interface OnFragmentInteractionListener {

        void showSpotCreationDialogHomeSearch(CreateSpotResult data);

        void startActivityWithTransitionHomeSearch(Intent intent, Pair pair);
    }

    private void initViews() {
        // Two spans, but getSpanSize returns 2 for every position, so each item fills the row and
        // the grid acts as a single column.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Disabled so the list does not pass its scrolling on to an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The header views are inflated against the RecyclerView for layout params but not
        // attached; the adapter receives them and places them itself.
        mCompareLocationContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_compare_location, mRecyclerView, false);
        mCompareLocationContainer.setOnClickListener(this);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_add_spot_and_area, mRecyclerView, false);
        mAddSpotButton = view.findViewById(R.id.add_spots_button);
        mAddSpotButton.setOnClickListener(this);

        mAdapter = new HomeSearchAdapter(getActivity(), this, mCompareLocationContainer, view, mFavoriteList);
        mRecyclerView.setAdapter(mAdapter);
        // Both callbacks only call super, so scrolling adds no behaviour here.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mLastY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Sends a "Home" page hit with level1 "home"; skipped when the fragment is not attached, and
     * the host must be an AbstractActivity or the cast throws.
     */
    private void sendGTMEvent() {
        GTMDataMap dataMap = new GTMDataMap();
        dataMap.setScreenName("Home");
        dataMap.setScreenType("classique");
        dataMap.setLevel1(LABEL_HOME);
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(dataMap.getValuesMap());
        }
    }
}
