/*
 * Lists the signed-in user's notifications and sends a removal request when the user switches one
 * off. mNotificationArrayList is shared by reference with NotificationAdapter, so each change to
 * it is followed by an adapter notify call. The list is fetched with the "registration_id"
 * preference before the views exist, so progress-bar visibility is deferred through
 * mShouldShowProgressbar. A removal records its row in mCurrentNotificationRemovingPosition.
 * Success removes that row, while failure forces every row in the adapter back to active.
 */
package com.zenvitix.marine.androidapp.setting.tablet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.adapters.NotificationAdapter;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.notification.Notification;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;

import java.util.ArrayList;
import java.util.List;

public class NotificationsSettingsFragment extends AbstractFragment implements NotificationAdapter.NotificationActivationListener {

    private static final String ARG_NOTIF_LIST = "notification_list";
    private static final String TAG = "NotificationsSettingsFragment";

    /**
     * The adapter holds this same list, so its contents are replaced in place and never reassigned
     * after the adapter is built.
     */
    private ArrayList<Notification> mNotificationArrayList;
    private NotificationAdapter mNotificationAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;

    /**
     * The cast requires the host activity to be a HomeActivity.
     */
    private HomeActivity mHomeActivity;
    private DataManager.Listener<NotificationEditionResult> mNotificationEditionResultListener;
    private DataManager.Listener<List<Notification>> mNotificationListListener;
    private DataManager.ErrorListener mNotificationListErrorsListener;
    private DataManager.ErrorListener mNotificationEditionErrorsListener;
    private ProgressBar mRequestProgressBar;
    /**
     * Set when a request starts before the progress bar view has been found; initViews reads it.
     */
    private boolean mShouldShowProgressbar;
    /**
     * Stays -1 until a removal is sent and holds one position at a time. The non-cancelable dialog
     * shown during a removal keeps the user from starting another.
     */
    private int mCurrentNotificationRemovingPosition = -1;

    private ProgressDialog mProgressDialog;
    private View mRootView;

    public static NotificationsSettingsFragment newInstance() {
        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        return fragment;
    }

    public NotificationsSettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_notifications_settings, container, false);


        // The list is created before the listeners and the fetch, so responses always have a list
        // to fill.
        mNotificationArrayList = new ArrayList<>();
        mHomeActivity = (HomeActivity) getActivity();
        // Not cancelable, so it stays up until an edition response or error dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(getString(R.string.bulletin_loading));
        mProgressDialog.setCancelable(false);
        initListeners();
        // Runs before initViews, so showProgressBar finds no bar and only sets the flag.
        getNotifications();
        initViews();
        sendGTMEvent();
        return mRootView;
    }

    private void initListeners() {
        mNotificationEditionResultListener = new DataManager.Listener<NotificationEditionResult>() {
            @Override
            public void onResponse(NotificationEditionResult response) {
                // Shows the server's status text, notifies the adapter of the removal at the
                // stored position, then drops that row from the list.
                mHomeActivity.showCroutonMessage(response.getStatus());
                hideProgressBar();
                notifyItemRemoved(mCurrentNotificationRemovingPosition);
                mNotificationArrayList.remove(mCurrentNotificationRemovingPosition);
                mProgressDialog.dismiss();
            }
        };

        mNotificationListListener = new DataManager.Listener<List<Notification>>() {
            @Override
            public void onResponse(List<Notification> response) {
                // clear and addAll keep the adapter's list reference valid.
                mNotificationArrayList.clear();
                mNotificationArrayList.addAll(response);
                hideProgressBar();
                notifyAdapter();
            }
        };

        // A failed list load leaves the current rows as they are and shows a load error.
        mNotificationListErrorsListener = new DataManager.ErrorListener() {
            @Override
            public void onNetworkErrorResponse(VolleyError error) {
                hideProgressBar();
                mHomeActivity.showCroutonMessage(getString(R.string.error_data_load));
            }

            @Override
            public void onDataErrorResponse(MarineError error) {
                hideProgressBar();
                mHomeActivity.showCroutonMessage(getString(R.string.error_data_load));
            }
        };

        mNotificationEditionErrorsListener = new DataManager.ErrorListener() {
            @Override
            public void onNetworkErrorResponse(VolleyError volleyError) {
                hideProgressBar();
                // The row the user switched off is turned back on, because the server did not
                // remove it.
                reActivateNotifications();
                mProgressDialog.dismiss();
                mHomeActivity.showCroutonMessage(getString(R.string.error_data_load));
            }

            @Override
            public void onDataErrorResponse(MarineError error) {
                hideProgressBar();
                reActivateNotifications();
                mProgressDialog.dismiss();
                mHomeActivity.showCroutonMessage(getString(R.string.error_data_load));
            }
        };
    }

    private void getNotifications() {
        // An empty registration id shows the load error and sends no request, so no progress bar
        // appears.
        String userId = getSharedPreferences().getString("registration_id", "");
        if (userId == null || userId.isEmpty() || "".equals(userId)) {
            mHomeActivity.showCroutonMessage(getString(R.string.error_data_load));
        } else {
            DataManager.getInstance().getNotificationList(userId, mNotificationListListener, mNotificationListErrorsListener);
            showProgressBar();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.notifs_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Guards against initViews running without onCreateView having created the list.
        if (mNotificationArrayList == null)
            mNotificationArrayList = new ArrayList<>();
        mNotificationAdapter = new NotificationAdapter(mNotificationArrayList, this, getActivity());
        mRecyclerView.setAdapter(mNotificationAdapter);

        mRequestProgressBar = (ProgressBar) mRootView.findViewById(R.id.request_progess);
        // Applies a progress state requested before the bar was found.
        if (mShouldShowProgressbar) {
            mRequestProgressBar.setVisibility(View.VISIBLE);
        }

    }

    public void notifyAdapter() {
        mNotificationAdapter.notifyDataSetChanged();
        // Also updates the adapter's count of active items after a full refresh.
        mNotificationAdapter.notifyItemActivatedSize();
    }

    public void hideProgressBar() {
        // Clearing the flag stops a later initViews from showing the bar again. The bar must
        // already exist here.
        mShouldShowProgressbar = false;
        mRequestProgressBar.setVisibility(View.INVISIBLE);
    }

    public void showProgressBar() {
        if (mRequestProgressBar != null) {
            mRequestProgressBar.setVisibility(View.VISIBLE);
        } else {
            mShouldShowProgressbar = true;
        }
    }

    /**
     * Notifies a single-row removal and refreshes the adapter's active-item count.
     */
    public void notifyItemRemoved(int indexToRemove) {
        mNotificationAdapter.notifyItemRemoved(indexToRemove);
        mNotificationAdapter.notifyItemActivatedSize();
    }

    public void reActivateNotifications() {
        // Every row is forced active, not just the one that failed.
        mNotificationAdapter.forceActivation();
        mNotificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationStateChanged(boolean isActivated, int notifItemPosition) {
        // Only switching a notification off sends a request; switching one on does nothing here.
        if (!isActivated)
            onNotificationNeedToBeRemoved(notifItemPosition);
    }

    public void onNotificationNeedToBeRemoved(int notifPosition) {
        sendNotificationRemoveRequest(notifPosition);
        showProgressBar();
    }

    /**
     * notifPosition must be a valid index into mNotificationArrayList. The zone id, threshold and
     * entity type are read from that row.
     */
    private void sendNotificationRemoveRequest(int notifPosition) {
        mProgressDialog.show();
        mCurrentNotificationRemovingPosition = notifPosition;
        // mode 3 asks the server to remove the notification
        DataManager.getInstance().sendNotificationEditionRequest(mNotificationArrayList.get(notifPosition).getCoastalZone().getId(),
                mNotificationArrayList.get(notifPosition).getSeuil(),
                getSharedPreferences().getString("registration_id", ""),
                3,
                mNotificationArrayList.get(notifPosition).getCoastalZone().getEntityType().rawValue(),
                mNotificationEditionResultListener,
                mNotificationEditionErrorsListener);
    }

    /**
     * Adds a removal callback with the same signature as this fragment's public
     * onNotificationNeedToBeRemoved.
     */
    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        void onNotificationNeedToBeRemoved(int notifPosition);
    }


    /**
     * Sends an analytics page hit for this screen with fixed labels. It is skipped when no
     * activity is attached.
     */
    private void sendGTMEvent(){
        GTMDataMap gtmProductListPage = new GTMDataMap();
        gtmProductListPage.setScreenName("Mon compte");
        gtmProductListPage.setScreenType("classique");
        gtmProductListPage.setLevel1("mon_compte");
        gtmProductListPage.setLevel2("mes_notifications");
        gtmProductListPage.setLevel3("index");
        if(getActivity() != null){
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmProductListPage.getValuesMap());
        }
    }

}
