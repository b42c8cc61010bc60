/*
 * Account-creation form: it validates email, confirmation and password locally, then sends them
 * through DataManager.getLoginDetails and handles the reply. Control runs onClick,
 * validateRegister, the activity's progress dialog, then startRegisterRequest. The reply reaches
 * mRegisterListener, or onNetworkErrorResponse or onDataErrorResponse on failure. On success with
 * a positive client number, RegisterViewModel.register is called; when the view model's state
 * becomes Finished, the observer set in onCreate dismisses the dialog and finishes the activity.
 * Every callback goes through mRegisterActivity, so it must be set through newInstance first.
 */
package com.zenvitix.marine.androidapp.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.CguActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.ui.register.RegisterViewModel;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.wsresults.BulletinErrorEnvelope;
import com.zenvitix.marine.core.model.wsresults.LoginContent;
import com.zenvitix.marine.core.model.wsresults.LoginErrorDetail;
import com.zenvitix.marine.core.utils.StringUtilsKt;

public class RegisterFragment extends AbstractFragment implements View.OnClickListener, DataManager.ErrorListener {

    /**
     * Tag (for logs)
     */
    private static final String TAG = "RegisterFragment";

    private View mRootView;
    private EditText mEmail;
    private EditText mEmailConfirmation;
    private EditText mPassword;

    /**
     * Rebuilt in initListener on each view creation and handed to every request as the success
     * callback.
     */
    private DataManager.Listener<LoginContent> mRegisterListener;
    /**
     * Obtained with requireActivity() as owner, so it is scoped to the host activity rather than
     * to this fragment.
     */
    private RegisterViewModel registerViewModel;
    private RegisterActivity mRegisterActivity;

    public static RegisterFragment newInstance(RegisterActivity m) {
        RegisterFragment f = new RegisterFragment();
        f.setRegisterActivity(m);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is bound to this fragment's lifecycle. Only the Finished state acts; any
        // other state is ignored here.
        registerViewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        registerViewModel.getRegisterState().observe(this, state -> {
            if (state instanceof RegisterViewModel.Finished) {
                mRegisterActivity.dismissAlertDialog();
                mRegisterActivity.finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.create_account, container, false);

        // initView must run before the request path, because validation and the listener read the
        // fields it assigns.
        initView();
        initListener();
        sendGTMEvent();

        return mRootView;
    }

    private void initView() {
        mEmail = (EditText) mRootView.findViewById(R.id.edit_text_email);
        mEmailConfirmation = (EditText) mRootView.findViewById(R.id.edit_text_email_confirmation);
        mPassword = (EditText) mRootView.findViewById(R.id.edit_text_password);

        TextView informationText = (TextView) mRootView.findViewById(R.id.text_view_create_account_information);
        // Builds one spannable: the information text, a space, the clickable terms label and a
        // period. Tapping the label opens CguActivity. The lambda returns null to satisfy the
        // Kotlin function type the helper takes.
        informationText.setText(TextUtils.concat(
                getString(R.string.create_account_information),
                " ",
                StringUtilsKt.createClickableSpan(getString(R.string.settings_cgu), () -> {
                            startActivity(new Intent(getActivity(), CguActivity.class));
                            return null;
                        }
                ),
                "."), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the span is drawn but taps never reach its click handler.
        informationText.setMovementMethod(LinkMovementMethod.getInstance());

        Button createBtn = (Button) mRootView.findViewById(R.id.create_btn);
        createBtn.setOnClickListener(this);
    }

    private void initListener() {
        mRegisterListener = content -> {
            if (content.getError()) {
                // Checked before getString, which needs the fragment attached to a context.
                if (!isAdded()) {
                    return;
                }
                mRegisterActivity.dismissAlertDialog();
                // Picks the message: the generic registration error, replaced by the server's
                // email message if it is non-empty, else by its password message. For example,
                // email "" and password "too short" shows "too short".
                String reason = getString(R.string.error_registration);
                LoginErrorDetail errorDetail = content.getErrorDetail();
                if (errorDetail != null) {
                    String emailReason = errorDetail.getEmail();
                    String passwordError = errorDetail.getPassword();
                    if (!TextUtils.isEmpty(emailReason)) {
                        reason = emailReason;
                    } else if (!TextUtils.isEmpty(passwordError)) {
                        reason = passwordError;
                    }
                }
                mRegisterActivity.showLoginError(reason);
            } else {
                // Only a positive client number is passed on, as a decimal string, together with
                // the trimmed email. The screen is then closed by the onCreate observer once the
                // view model reports Finished.
                int numClient = content.getNumClient();
                if (numClient > 0) {
                    registerViewModel.register("" + numClient, mEmail.getText().toString().trim());
                }
                // The email was already read for register, so clearing the fields here does not
                // affect that call.
                mEmail.setText("");
                mEmailConfirmation.setText("");
                mPassword.setText("");
            }
        };

    }

    private boolean validateRegister() {
        if (!isAdded()) {
            return false;
        }

        boolean valid = true;

        try {
            String email = mEmail.getText().toString().trim();
            String emailConfirmation = mEmailConfirmation.getText().toString().trim();
            String password = mPassword.getText().toString().trim();

            // All four email failures share one message; only the focused field differs.
            if (email.isEmpty()) {
                mRegisterActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmail.requestFocus();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mRegisterActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmail.requestFocus();
            } else if (emailConfirmation.isEmpty()) {
                mRegisterActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmailConfirmation.requestFocus();
            } else if (!email.equals(emailConfirmation)) {
                mRegisterActivity.showLoginError(getString(R.string.enter_valid_mail));
                valid = false;
                mEmailConfirmation.requestFocus();
            } else if (!StringUtilsKt.isPasswordValid(password)) {
                mRegisterActivity.showLoginError(getString(R.string.enter_valid_password));
                valid = false;
                mPassword.requestFocus();
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
            valid = false;
        }
        return valid;
    }

    private void startRegisterRequest() {
        final DataManager dataManager = DataManager.getInstance();

        // Sends the trimmed email and password, the success listener, this fragment as error
        // listener, and the fixed label "inscription" as the last argument.
        dataManager.getLoginDetails(
                mEmail.getText().toString().trim(),
                mPassword.getText().toString().trim(),
                mRegisterListener,
                this,
                "inscription");
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only after validation passes and before the request, so every response
        // path below dismisses it.
        if (validateRegister()) {
            mRegisterActivity.initAndShowProgressDialog();
            startRegisterRequest();
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // Returns when detached. Otherwise it posts the handling to the UI thread, so the dialog
        // and views are touched there.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRegisterActivity.dismissAlertDialog();
                // Network, no-connection and timeout errors show the banner. For AuthFailureError
                // the message is parsed as a JSON BulletinErrorEnvelope and its content is shown;
                // a null message shows nothing and a parse failure is only logged. Any other error
                // gets the generic load-error snackbar.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError
                        || volleyError instanceof TimeoutError) {
                    mRegisterActivity.showNoConnectionView();
                } else if (volleyError instanceof AuthFailureError) {
                    try {
                        final String data = volleyError.getMessage();
                        if (data != null) {
                            ObjectMapper mapper = new ObjectMapper();
                            BulletinErrorEnvelope error = mapper.readValue(data, BulletinErrorEnvelope.class);
                            mRegisterActivity.showErrorSnackbar(error.getContenu());
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    mRegisterActivity.errorToast();
                }
            }
        });

    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        mRegisterActivity.dismissAlertDialog();
        mRegisterActivity.errorToast();
    }

    private void sendGTMEvent() {
        // Page hit for the account-creation screen, sent from onCreateView, so each view creation
        // counts again. It is sent only while attached, and the cast expects the host to extend
        // AbstractActivity.
        GTMDataMap GTMDataMap = new GTMDataMap();
        GTMDataMap.setScreenName("Mon compte");
        GTMDataMap.setScreenType("classique");
        GTMDataMap.setLevel1("mon_compte");
        GTMDataMap.setLevel2("connection");
        GTMDataMap.setLevel3("creation_compte");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(GTMDataMap.getValuesMap());
        }
    }

    /**
     * Must run before any click or response callback, since all of them go through
     * mRegisterActivity.
     */
    public void setRegisterActivity(RegisterActivity a) {
        mRegisterActivity = a;
    }
}
