/*
 * Shows the stored notification entries and lets the user remove one. onCreate adds the list
 * fragment on first creation, wires four DataManager callbacks, then fetches the list using the
 * registration id from shared preferences. The activity owns mNotificationArrayList, which is
 * passed to the fragment's newInstance and is updated in place, with the fragment told to refresh.
 * A removal request stores the chosen position in a field that the success callback later reads to
 * drop that entry. Fetch and removal failures hide the progress UI and show an error crouton.
 */
package com.zenvitix.marine.androidapp.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.amazon.device.ads.AdRegistration;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.NotificationsSettingsFragment;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.notification.Notification;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;

import java.util.ArrayList;
import java.util.List;

public class NotificationsSettingsActivity extends AbstractActivity  implements NotificationsSettingsFragment.OnFragmentInteractionListener {

    private static final String TAG = "NotificationsSettingsActivity";

    private NotificationsSettingsFragment mNotificationsSettingsFragment;
    private ProgressDialog mProgressDialog;

    private DataManager.Listener<List<Notification>> mNotificationListListener;
    private DataManager.ErrorListener mNotificationListErrorsListener;
    private DataManager.Listener<NotificationEditionResult> mNotificationEditionResultListener;
    private DataManager.ErrorListener mNotificationEditionErrorsListener;

    private ArrayList<Notification> mNotificationArrayList;
    /**
     * Stays -1 until sendNotificationRemoveRequest sets it. The edition success callback reads it
     * as the index to remove.
     */
    private int mCurrentNotificationRemovingPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_container);
        mNotificationArrayList = new ArrayList<>();
        // The fragment is added only on first creation. After recreation this field stays null, so
        // every guarded fragment call below is skipped.
        if (savedInstanceState == null) {
            mNotificationsSettingsFragment = NotificationsSettingsFragment.newInstance(mNotificationArrayList);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, mNotificationsSettingsFragment)
                    .commit();
        }

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.bulletin_loading));
        // The dialog is shown only while a removal is pending and cannot be cancelled by the user.
        // Only the edition success and error callbacks dismiss it.
        mProgressDialog.setCancelable(false);

        setupToolBar(true, getString(R.string.notifications_settings_title));
        initListeners();
        // This runs after initListeners because getNotifications passes the listener fields, which
        // would otherwise still be null.
        getNotifications();

        mediateAmazonAdaptor();


    }


    private void mediateAmazonAdaptor(){
        // Sets the app key through Amazon's static AdRegistration.
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void newMultiAdsViewAdded(MultiAdsView multiAdsView) {
        addNewMultiAdsViewToActivity(multiAdsView);
    }

    @Override
    protected void onInterstitialEnded() {
    }

    private void initListeners() {
        mNotificationEditionResultListener = new DataManager.Listener<NotificationEditionResult>() {
            @Override
            public void onResponse(NotificationEditionResult response) {
                // The fragment is notified and the entry is dropped using the position saved when
                // the request was sent. For example, removing position 2 of 5 entries leaves 4.
                showCrouton(response.getStatus(), mConfirmCroutonStyle);
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                    mNotificationsSettingsFragment.notifyItemRemoved(mCurrentNotificationRemovingPosition);
                }

                mNotificationArrayList.remove(mCurrentNotificationRemovingPosition);
                mProgressDialog.dismiss();
            }
        };
        mNotificationListListener = new DataManager.Listener<List<Notification>>() {
            @Override
            public void onResponse(List<Notification> response) {
                // The same list object that was passed to newInstance is kept, with its contents
                // replaced. The fragment is then asked to refresh its adapter.
                mNotificationArrayList.clear();
                mNotificationArrayList.addAll(response);
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                    mNotificationsSettingsFragment.notifyAdapter();
                }
            }
        };
        mNotificationListErrorsListener = new DataManager.ErrorListener() {
            @Override
            public void onNetworkErrorResponse(VolleyError error) {
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                }
                showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
            }

            @Override
            public void onDataErrorResponse(MarineError marineError) {
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                }
                showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
            }
        };
        // Unlike the list-error listener, these handlers also call reActivateNotifications on the
        // fragment and dismiss the progress dialog that the removal showed.
        mNotificationEditionErrorsListener = new DataManager.ErrorListener() {
            @Override
            public void onNetworkErrorResponse(VolleyError error) {
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                    mNotificationsSettingsFragment.reActivateNotifications();
                }
                mProgressDialog.dismiss();
                showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
            }

            @Override
            public void onDataErrorResponse(MarineError marineError) {
                if (mNotificationsSettingsFragment != null) {
                    mNotificationsSettingsFragment.hideProgressBar();
                    mNotificationsSettingsFragment.reActivateNotifications();
                }
                mProgressDialog.dismiss();
                showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
            }
        };
    }

    private void sendNotificationRemoveRequest(int position) {
        mProgressDialog.show();
        // The position is saved before sending so the success callback knows which entry to
        // remove.
        mCurrentNotificationRemovingPosition = position;
        // The arguments come from the entry at position: its coastal zone id, its getSeuil value,
        // the stored registration id, the constant 3, and the zone entity type's raw value.
        DataManager.getInstance().sendNotificationEditionRequest(mNotificationArrayList.get(position).getCoastalZone().getId(),
                mNotificationArrayList.get(position).getSeuil(),
                getSharedPreferences().getString("registration_id", ""),
                3,
                mNotificationArrayList.get(position).getCoastalZone().getEntityType().rawValue(),
                mNotificationEditionResultListener,
                mNotificationEditionErrorsListener);
    }

    private void getNotifications() {
        String registrationId = getSharedPreferences().getString("registration_id", "");
        // A missing preference defaults to the empty string, so this branch catches an absent id.
        // In that case no request is sent and only the error crouton appears.
        if (registrationId == null || registrationId.isEmpty() || "".equals(registrationId)) {
            showCroutonError(getString(R.string.error_data_load));
        } else {
            DataManager.getInstance().getNotificationList(registrationId, mNotificationListListener, mNotificationListErrorsListener);
            if (mNotificationsSettingsFragment != null) {
                mNotificationsSettingsFragment.showProgressBar();
            }
        }
    }

    @Override
    public void onNotificationNeedToBeRemoved(int position) {
        sendNotificationRemoveRequest(position);
        if (mNotificationsSettingsFragment != null) {
            mNotificationsSettingsFragment.showProgressBar();
        }
    }
}
