package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.adapters.NotificationAdapter;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.core.model.notification.Notification;

import java.util.ArrayList;

/**
 * Screen listing the user's notifications. Turning an item off does not remove it here; the host
 * activity is asked to remove it and then calls notifyItemRemoved back.
 */
public class NotificationsSettingsFragment extends AbstractFragment implements NotificationAdapter.NotificationActivationListener {

    private static final String ARG_NOTIF_LIST = "notification_list";
    private static final String TAG = NotificationsSettingsFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private NotificationAdapter mNotificationAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<Notification> mNotificationArrayList;
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    private ProgressBar mRequestProgressBar;
    private boolean mShouldShowProgressbar;

    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        /**
         * notifies the activity that a deactivated notification must be removed
         *
         * @param pPosition the position of the notification to remove from the list
         */
        void onNotificationNeedToBeRemoved(int pPosition);
    }

    public NotificationsSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param pNotification the notification list
     * @return A new instance of fragment NotificationsSettingsFragment.
     */
    public static NotificationsSettingsFragment newInstance(ArrayList<Notification> pNotification) {
        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        Bundle args = new Bundle();
        // The list travels as a Serializable argument so onCreate can read it back when the
        // fragment is recreated.
        args.putSerializable(ARG_NOTIF_LIST, pNotification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays null until initViews replaces it with an empty list.
        if (getArguments() != null) {
            mNotificationArrayList = (ArrayList<Notification>) getArguments().getSerializable(ARG_NOTIF_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_notifications_settings, container, false);
        initViews();
        sendGTMEvent();
        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnFragmentInteractionListener; otherwise attaching
            // fails with a ClassCastException naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * init view Recyclerview and Adapter
     */
    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.notifs_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter always receives a list, empty when none was passed in.
        if (mNotificationArrayList == null) {
            mNotificationArrayList = new ArrayList<>();
        }
        mNotificationAdapter = new NotificationAdapter(mNotificationArrayList, this, getActivity());
        mRecyclerView.setAdapter(mNotificationAdapter);
        mRequestProgressBar = (ProgressBar)mRootView.findViewById(R.id.request_progess);

        // showProgressBar may have been called before the view existed; the flag records it
        if (mShouldShowProgressbar == true) {
            mRequestProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * call when adapter data needs to be updated
     */
    public void notifyAdapter() {
        // notifyItemActivatedSize follows every change to the list, both here and in
        // notifyItemRemoved.
        mNotificationAdapter.notifyDataSetChanged();
        mNotificationAdapter.notifyItemActivatedSize();
    }

    /**
     * hide the request progress bar
     */
    public void hideProgressBar() {
        // There is no null check here, so this must only be called after onCreateView.
        mShouldShowProgressbar = false;
        mRequestProgressBar.setVisibility(View.INVISIBLE);
    }

    public void showProgressBar(){

        // Before onCreateView the bar is null, so the request is stored in the flag and applied by
        // initViews.
        if(mRequestProgressBar != null) {
            mRequestProgressBar.setVisibility(View.VISIBLE);
        }
        else{
            //view not created yet, the progressBar is shown in initViews
            mShouldShowProgressbar = true;
        }
    }


    /**
     * no need for notifyDatasetChanged after removing an item
     * @param pPosition
     */
    public void notifyItemRemoved(int pPosition) {
        mNotificationAdapter.notifyItemRemoved(pPosition);
        mNotificationAdapter.notifyItemActivatedSize();
    }

    /**
     * force the list to reactivate all items to initial state
     *
     */
    public void reActivateNotifications() {
        // Puts every item back in its initial activated state, then redraws all rows.
        mNotificationAdapter.forceActivation();
        mNotificationAdapter.notifyDataSetChanged();
    }

    /**
     * listener provide the information if item has been activated or disabled
     *
     * @param pIsActivated
     * @param pPosition
     */
    @Override
    public void onNotificationStateChanged(boolean pIsActivated, int pPosition) {
        // Only deactivation is forwarded. mListener is null after onDetach, so this must not fire
        // while the fragment is detached.
        if (pIsActivated == false) {
            mListener.onNotificationNeedToBeRemoved(pPosition);
        }
    }

    private void sendGTMEvent() {
        GTMDataMap lGTMDataMap = new GTMDataMap();
        lGTMDataMap.setScreenName("Mon compte");
        lGTMDataMap.setScreenType("classique");
        lGTMDataMap.setLevel1("mon_compte");
        lGTMDataMap.setLevel2("mes_notifications");
        lGTMDataMap.setLevel3("index");
        // The activity is null when the fragment is detached, and then the page hit is skipped.
        // The host must be an AbstractActivity.
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(lGTMDataMap.getValuesMap());
        }
    }

}
