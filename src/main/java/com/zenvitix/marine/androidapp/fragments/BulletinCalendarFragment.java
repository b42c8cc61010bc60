/*
 * Shows the forecast calendar for one Spot or CoastalZone entity that newInstance passes in as a
 * parcelable argument. Loading starts from the end of the transition animation:
 * startCalendarRequest asks DataManager for the calendar bulletin, and for a spot also its live
 * data. The listeners built in initListeners turn each response into a BulletinContentDescription
 * or LiveDescription, give it to the adapter and reveal the list and title. Errors come back
 * through the ErrorListener methods, which hide the progress views. Day and info taps from the
 * adapter go to the host activity, which must implement the nested interface from onAttach on.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.adapters.BulletinCalendarAdapter;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.helpers.LiveDescription;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.Date;

public class BulletinCalendarFragment extends AbstractFragment implements DataManager.ErrorListener, BulletinCalendarAdapter.OnCalendarEventListener {

    private static final String TAG = "BulletinCalendarFragment";
    /**
     * Bundle key under which newInstance stores the entity and onCreate reads it back.
     */
    private static final String ARG_ENTITY = "entity";

    /**
     * Stays null when the fragment has no arguments, and then startCalendarRequest sends no
     * request because neither instanceof test matches.
     */
    private Entity mEntity;

    /**
     * The three listeners are created in initListeners, which onCreateView runs before any
     * animation can call startCalendarRequest, so the requests never receive a null listener.
     */
    private DataManager.Listener<Bulletin<Spot>> mSpotBulletinListener;
    private DataManager.Listener<Bulletin<CoastalZone>> mCoastalBulletinListener;
    private DataManager.Listener<Live<Spot>> mLiveListener;

    private View mRootView;

    //Views
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private LinearLayoutManager mLinearLayoutManager;
    private BulletinCalendarAdapter mBulletinCalendarAdapter;
    private TextView mLoadingTextView;
    private TextView mCalendarTitleTextView;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    //Helpers
    private BulletinContentDescription mContentDescription;
    /**
     * Only set for spots, because only the Spot branch of startCalendarRequest requests live data.
     */
    private LiveDescription mLiveDescription;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @param entity the entity whose calendar is shown
     * @return A new instance of fragment BulletinCalendarFragment.
     */
    public static BulletinCalendarFragment newInstance(Entity entity) {
        BulletinCalendarFragment fragment = new BulletinCalendarFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    public BulletinCalendarFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-argument constructor instead
        // of newInstance.
        if (getArguments() != null) {
            mEntity = getArguments().getParcelable(ARG_ENTITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_bulletin_calendar, container, false);
        initViews();
        initListeners();

        // The preference defaults to true, so the help dialog appears on the first creation only.
        // The flag is then cleared with apply, which writes asynchronously. This works because
        // onAttach has already set mOnFragmentInteractionListener before onCreateView runs.
        if (getSharedPreferences().getBoolean("bulletin_calendar_first_launch", true)) {
            showFirstCalendarLaunchDialog();
            getSharedPreferences().edit().putBoolean("bulletin_calendar_first_launch", false).apply();
        }

        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at once with a clearer
            // message, rather than failing later on the first callback.
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity reference so the detached fragment does not keep it.
        mOnFragmentInteractionListener = null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        try {
            // If nextAnim cannot be loaded, the NotFoundException is logged and null is returned.
            // No listener is attached then, so startCalendarRequest is not called from this path.
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // The listener is attached whatever the value of enter, so the end of any loaded
            // transition animation triggers the request.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The network request waits until the animation has finished before it starts.
                    startCalendarRequest();
                    // Resets the list to its first row each time the animation ends.
                    mRecyclerView.scrollToPosition(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
        return anim;
    }

    /**
     * Init views
     */
    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.calendar_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // On first creation mContentDescription is still null here. The adapter gets the real
        // description later through setContentDescription in manageBulletinResponse.
        mBulletinCalendarAdapter = new BulletinCalendarAdapter(getActivity(), mContentDescription, this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mBulletinCalendarAdapter);
        // The list and the title stay invisible until the first bulletin response fills them.
        mRecyclerView.setVisibility(View.INVISIBLE);

        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress);
        mLoadingTextView = (TextView) mRootView.findViewById(R.id.loading_textview);

        mCalendarTitleTextView = (TextView) mRootView.findViewById(R.id.calendar_title_textview);
        mCalendarTitleTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * init listeners
     */
    private void initListeners() {
        mSpotBulletinListener = new DataManager.Listener<Bulletin<Spot>>() {
            @Override
            public void onResponse(Bulletin<Spot> response) {
                manageBulletinResponse(response);
            }
        };

        mCoastalBulletinListener = new DataManager.Listener<Bulletin<CoastalZone>>() {
            @Override
            public void onResponse(Bulletin<CoastalZone> response) {
                manageBulletinResponse(response);
            }
        };

        mLiveListener = new DataManager.Listener<Live<Spot>>() {
            @Override
            public void onResponse(Live<Spot> response) {
                // Each live response replaces the previous description. notifyDataSetChanged makes
                // the adapter rebind its rows with the new live values.
                mLiveDescription = new LiveDescription(response, getActivity());
                mBulletinCalendarAdapter.setLiveDescription(mLiveDescription);
                mBulletinCalendarAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Called on Bulletin request response
     *
     * @param bulletin the bulletin response
     */
    private void manageBulletinResponse(final Bulletin bulletin) {
        // A response that arrives after the fragment has lost its activity is dropped. Its views
        // are then not updated.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The description is rebuilt on every response, using the current time as its
                    // reference date and the default forecast reference loaded from the activity.
                    mContentDescription = new BulletinContentDescription(bulletin, bulletin.getEntity(), new Date(), getActivity(), ForecastReference.loadDefaultForecastReference(getActivity()));
                    mBulletinCalendarAdapter.setContentDescription(mContentDescription);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingTextView.setVisibility(View.GONE);
                    mBulletinCalendarAdapter.notifyDataSetChanged();
                    // The title shows the number of forecasts. For example, a bulletin with 7
                    // forecasts formats the calendar_title string with 7.
                    mCalendarTitleTextView.setText(String.format(getString(R.string.calendar_title), mContentDescription.getForecastList().size()));
                    mCalendarTitleTextView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Starts Calendar Bulletin request
     */
    private void startCalendarRequest() {
        // A Spot sends two requests, the bulletin and the live data. Both share this fragment as
        // error listener, so a failure of either one hides the progress views. A CoastalZone sends
        // only the bulletin request. Any other entity type sends nothing and leaves the progress
        // views unchanged.
        if (mEntity instanceof Spot) {
            DataManager.getInstance().getSpotBulletinCalendar(mEntity.getEntityType().getId(), mEntity.getId(), mSpotBulletinListener, this);
            DataManager.getInstance().getSpotLive(mEntity.getEntityType().getId(), mEntity.getId(), mLiveListener, this);

            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingTextView.setVisibility(View.VISIBLE);
        } else if (mEntity instanceof CoastalZone) {
            DataManager.getInstance().getCoastalBulletinCalendar(mEntity.getEntityType().getId(), mEntity.getId(), mCoastalBulletinListener, this);

            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingTextView.setVisibility(View.VISIBLE);
        }
    }

    //region ERROR

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingTextView.setVisibility(View.GONE);
                    // These Volley error classes count as connectivity problems and get the
                    // dedicated no-connection view. Every other VolleyError gets the generic
                    // load-error snackbar instead.
                    if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
                        // Assumes the layout contains the no_connexion_view and that the host
                        // activity is an AbstractActivity, which the else branch casts to.
                        showNoConnectionView(mRootView.findViewById(R.id.no_connexion_view));
                    } else {
                        ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
                    }
                }
            });
        }
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        // Only the visibility changes go through runOnUiThread here. The snackbar call after the
        // runnable runs on whatever thread DataManager uses for this callback.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingTextView.setVisibility(View.GONE);
                }
            });
            ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
        }
    }

    //endregion

    /**
     * Show the help dialog
     */
    private void showFirstCalendarLaunchDialog() {
        // Shared by the first-launch check in onCreateView and by onInfoSelected, so both show the
        // same host-provided dialog.
        mOnFragmentInteractionListener.showCalendarInfoDialog();
    }

    //region EVENTS

    @Override
    public void onDaySelected(int indexOfDay) {
        // The day index from the adapter is passed to the activity unchanged.
        mOnFragmentInteractionListener.onCalendarDaySelected(indexOfDay);
    }

    @Override
    public void onInfoSelected() {
        showFirstCalendarLaunchDialog();
    }

    //endregion

    //region CALLBACK

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        /**
         * Receives the adapter's index of the tapped calendar day.
         */
        void onCalendarDaySelected(int indexOfDay);

        /**
         * The host decides how the calendar help is shown. This fragment only asks for it.
         */
        void showCalendarInfoDialog();
    }

    //endregion

}
