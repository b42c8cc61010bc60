/*
 * Password-reset form: it checks one email locally, then calls DataManager.getLoginDetails with a
 * null password and a reset label. Control runs onClick, validateReset, the activity's progress
 * dialog, then the request. A success reply reaches mResetListener, which dismisses the dialog and
 * shows a confirmation alert; the alert's OK button clears the field and finishes the activity.
 * Failures reach onNetworkErrorResponse or onDataErrorResponse, and each path dismisses the dialog
 * through mResetActivity, which newInstance must set.
 */
package com.zenvitix.marine.androidapp.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.wsresults.BulletinErrorEnvelope;
import com.zenvitix.marine.core.model.wsresults.LoginContent;

public class ResetFragment extends Fragment implements View.OnClickListener, DataManager.ErrorListener {

    /**
     * Tag (for logs)
     */
    private static final String TAG = "ResetFragment";

    private View mRootView;
    private EditText mEmail;
    /**
     * Rebuilt by initListener on each view creation and passed as the success callback of the
     * request.
     */
    private DataManager.Listener<LoginContent> mResetListener;

    /**
     * Set only through setResetActivity; every callback below uses it.
     */
    private ResetActivity mResetActivity;

    public static ResetFragment newInstance(ResetActivity m) {
        ResetFragment f = new ResetFragment();
        f.setResetActivity(m);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.reset_password, container, false);

        initView();
        initListener();
        sendGTMEvent();

        return mRootView;
    }

    private void initView() {
        mEmail = (EditText) mRootView.findViewById(R.id.reset_email);

        Button resetBtn = (Button) mRootView.findViewById(R.id.reset_btn);
        resetBtn.setOnClickListener(this);

    }

    private void initListener() {
        // The reply's content is not inspected: any success response leads to the confirmation
        // alert.
        mResetListener = content -> {
            mResetActivity.dismissAlertDialog();
            // The activity is read once: if it is null the fragment is detached and no alert is
            // shown. The OK button reuses it to finish.
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.reset_password_confirmation);
            // OK clears the email and then closes the host activity.
            builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                mEmail.setText("");
                activity.finish();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        };

    }

    /**
     * Two checks on the trimmed email: empty, then Patterns.EMAIL_ADDRESS. Both show the same
     * message and focus the field; for example, "name@" fails the pattern check. Any exception
     * counts as invalid.
     */
    private boolean validateReset() {
        if (!isAdded()) {
            return false;
        }

        boolean valid = true;

        try {
            String email = mEmail.getText().toString().trim();

            if (email.isEmpty()) {
                mResetActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmail.requestFocus();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mResetActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmail.requestFocus();
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
            valid = false;
        }
        return valid;
    }

    private void startRegisterRequest() {
        final DataManager dataManager = DataManager.getInstance();

        // Sends the trimmed email with a null password, the reset listener, this fragment as error
        // listener, and the fixed label "resetCodeSecret".
        dataManager.getLoginDetails(
                mEmail.getText().toString().trim(),
                null,
                mResetListener,
                this,
                "resetCodeSecret");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only after validation passes, so each response path must dismiss it.
        if (validateReset()) {
            mResetActivity.initAndShowProgressDialog();
            startRegisterRequest();
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // Skips handling when detached, then posts it to the UI thread before touching the dialog
        // and views.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mResetActivity.dismissAlertDialog();
                // Connection and timeout errors show the banner. For AuthFailureError, a non-null
                // message is parsed as a JSON BulletinErrorEnvelope and its content is shown, and
                // parse failures are only logged. Anything else gets the generic load-error
                // snackbar.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError
                        || volleyError instanceof TimeoutError) {
                    mResetActivity.showNoConnectionView();
                } else if (volleyError instanceof AuthFailureError) {
                    try {
                        final String data = volleyError.getMessage();
                        if (data != null) {
                            ObjectMapper mapper = new ObjectMapper();
                            BulletinErrorEnvelope error = mapper.readValue(data, BulletinErrorEnvelope.class);
                            mResetActivity.showErrorSnackbar(error.getContenu());
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    mResetActivity.errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        mResetActivity.dismissAlertDialog();
        mResetActivity.errorToast();
    }

    private void sendGTMEvent() {
        // Page hit for the reset screen, sent on each view creation while attached. The cast
        // expects the host to extend AbstractActivity.
        GTMDataMap GTMDataMap = new GTMDataMap();
        GTMDataMap.setScreenName("Mon compte");
        GTMDataMap.setScreenType("classique");
        GTMDataMap.setLevel1("mon_compte");
        GTMDataMap.setLevel2("connection");
        GTMDataMap.setLevel3("password_reset");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(GTMDataMap.getValuesMap());
        }
    }

    /**
     * Must be called before any click or response callback runs.
     */
    public void setResetActivity(ResetActivity a) {
        mResetActivity = a;
    }
}
