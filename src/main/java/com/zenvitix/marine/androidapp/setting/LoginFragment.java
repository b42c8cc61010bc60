/*
 * Drives the phone login form: it validates the email or numeric login and the password, sends the
 * login request, and on success stores the user id, uploads local bookmarks and downloads the
 * user's favorites before closing the activity. Each request passes this fragment as the error
 * listener, so network and data failures come back to onNetworkErrorResponse or
 * onDataErrorResponse, which dismiss the progress dialog and report the error. The hosting
 * LoginActivity must be set through newInstance before any click, because validation messages,
 * dialogs and toasts all go through it. A non-empty loggedUser preference makes onResume close the
 * screen.
 */
package com.zenvitix.marine.androidapp.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.utils.FavouriteUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.core.model.previous.ws.Favorites;
import com.zenvitix.marine.core.model.wsresults.BulletinErrorEnvelope;
import com.zenvitix.marine.core.model.wsresults.LoginContent;

import java.util.ArrayList;

import org.codehaus.jackson.map.ObjectMapper;

public class LoginFragment extends AbstractFragment implements View.OnClickListener, DataManager.ErrorListener {

    private static final String TAG = "LoginFragment";
    private DataManager.Listener<LoginContent> mLoginListener;
    private DataManager.Listener<Bulletin> mFavoriteList;
    /**
     * Loaded from the database when the fragment is constructed; sendLocalFavoritesToMCServer
     * clears it and refills it with the current local favorites, and a null list there skips the
     * upload.
     */
    ArrayList<BookMark> bookMarks = (ArrayList<BookMark>) DatabaseHelper.getList(BookMark.class);
    private LoginActivity mLoginActivity;
    private LinearLayout mRootView;
    private EditText mEmail;
    private EditText mPassword;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * The activity reference is kept on the instance and used for validation messages, progress
     * dialogs, toasts and saving server favorites.
     */
    public static LoginFragment newInstance(LoginActivity activity) {
        LoginFragment fragment = new LoginFragment();
        fragment.setLoginActivity(activity);
        return fragment;
    }

    public void setLoginActivity(LoginActivity mLoginActivity) {
        this.mLoginActivity = mLoginActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty loggedUser id means a login has already succeeded, so the activity is closed
        // instead of showing the form again.
        if (isAdded() && !AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty()) {
            this.getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = (LinearLayout) inflater.inflate(R.layout.login, container, false);

        initView();

        initListener();

        sendGTMEvent();

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mEmail is already bound when the saved email is filled in.
        setLoggedInUserEmail();
    }

    private void initView() {
        mEmail = mRootView.findViewById(R.id.email);
        mPassword = mRootView.findViewById(R.id.password);

        Button mConnectBtn = mRootView.findViewById(R.id.connect_btn);
        TextView mSignUp = (TextView) mRootView.findViewById(R.id.new_account);
        TextView mResetPwd = (TextView) mRootView.findViewById(R.id.reset_password);

        mConnectBtn.setOnClickListener(this);
        mSignUp.setOnClickListener(this);
        mResetPwd.setOnClickListener(this);
    }

    private void setLoggedInUserEmail() {
        String lastLoggedUserEmail = AppPreferences.getInstance().getStringSharedPreferences("userLastEmail");

        // Only a value matching the email pattern is prefilled; an empty preference leaves the
        // field blank.
        if (!lastLoggedUserEmail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(lastLoggedUserEmail).matches()){
            mEmail.setText(lastLoggedUserEmail);
        }
    }

    private void initListener() {

        mLoginListener = new DataManager.Listener<LoginContent>() {
            @Override
            public void onResponse(LoginContent response) {
                // A positive id marks a successful login; zero or a negative id dismisses the
                // dialog and shows the generic error toast.
                if(response.getId() > 0){

                    // The email is stored only when it matches the email pattern, so a numeric
                    // login updates loggedUser but not userEmail.
                    if (Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString().trim()).matches()) {
                        AppPreferences.getInstance().setStringSharedPreferences("userEmail", String.valueOf(mEmail.getText().toString().trim()));
                    }

                    AppPreferences.getInstance().setStringSharedPreferences("loggedUser", String.valueOf(response.getId()));

                    // Local bookmarks are sent to the server first and the user's server favorites
                    // are requested next; the progress dialog stays up until that list arrives or
                    // an error comes back.
                    sendLocalFavoritesToMCServer(String.valueOf(response.getId()));

                    getFavoriteListBasedUser(String.valueOf(response.getId()));
                } else {
                    mLoginActivity.dismissAlertDialog();
                    mLoginActivity.errorToast();
                }

                // Both fields are cleared after either outcome, so a failed attempt must be typed
                // again.
                mEmail.setText("");
                mPassword.setText("");
            }
        };

        mFavoriteList = new DataManager.Listener<Bulletin>() {
            @Override
            public void onResponse(Bulletin object) {
                mLoginActivity.dismissAlertDialog();

                for (Object obj : object.getFavoritesList()) {
                    // Each entry has its own try, so a bad cast or a non-numeric type is logged
                    // and the remaining favorites are still saved.
                    try {

                        Favorites favorite = (Favorites) obj;

                        // favorites of type 16 are not saved locally
                        if (favorite != null && favorite.getType() != null && Integer.valueOf(favorite.getType()) != 16) {

                            mLoginActivity.saveBookMarkFromMCServer(favorite);
                        }
                    } catch (Exception e) {
                        AppLog.e(TAG, e.toString());
                    }
                }

                // Runs after the server favorites have been saved; the server's favorite date is
                // then stored as versionDate and the screen closes if it is still attached.
                FavouriteUtils.getsINSTANCE().verifyAndRemoveFavourite();

                AppPreferences.getInstance().setStringSharedPreferences("versionDate", object.getFavoriteDateStr());

                if (getActivity() != null) {
                    getActivity().finish();
                }

            }
        };
    }

    private void sendLocalFavoritesToMCServer(String userId) {
        if (bookMarks == null) {
            return;
        }

        // The list built at construction is replaced by the current local favorites, so each
        // request below sends the latest local state.
        bookMarks.clear();

        bookMarks.addAll(ScreenUtils.getsINSTANCE().getLocalFavoriteList());

        // Sends one request per bookmark; each response deletes only its own bookmark.
        for (final BookMark mark : bookMarks) {
            DataManager.getInstance().addOrDeleteFavorite(userId, mark.getId(), String.valueOf(mark.getEntityTypeInt()), new DataManager.Listener<Bulletin>() {
                @Override
                public void onResponse(Bulletin response) {
                    DatabaseHelper.delete(mark);
                }
            }, LoginFragment.this, "favoriAjout");
        }
    }

    private void getFavoriteListBasedUser(String id) {
        DataManager.getInstance().getFavoList(id, mFavoriteList, LoginFragment.this, "favoriListe");
    }

    /**
     * Checks run in order: empty email, email or numeric format, then empty password. The first
     * failure shows its message and focuses its field. Any exception is logged and yields false,
     * and a detached fragment also returns false.
     */
    private boolean validateLogin() {
        if (!isAdded()) {
            return false;
        }
        boolean isValid = false;

        try {
            String email = mEmail.getText().toString().trim();
            String password = mPassword.getText().toString().trim();

            if (email.isEmpty()) {
                mLoginActivity.showLoginError(getString(R.string.enter_valid_mail));

                mEmail.requestFocus();

            } else if (!verifyEmailFeild(email)) {

                mEmail.requestFocus();

            } else if (password.isEmpty()) {

                mLoginActivity.showLoginError(getString(R.string.enter_valid_password));

                mPassword.requestFocus();

            } else {

                isValid = true;
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        return isValid;
    }

    /**
     * Accepts either a 6 to 8 character number or an email address, and shows the matching error
     * message when the value fails.
     */
    private boolean verifyEmailFeild(String email) {
        boolean isValid;

        try {
            // a numeric login must be between 6 and 8 characters long
            Double.parseDouble(email);

            // Lengths 6 to 8 pass: "1234567" (7) is valid, while "12345" (5) fails and shows the
            // number-format message.
            isValid = email.length() > 5 && email.length() < 9;

            if (!isValid)
                mLoginActivity.showLoginError(getString(R.string.valid_number_format));

        } catch (NumberFormatException e) {
            // Text that does not parse as a number must match the email pattern instead.
            isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();

            if (!isValid)
                mLoginActivity.showLoginError(getString(R.string.enter_valid_mail));

            else
                return true;
        }

        return isValid;
    }

    private void startLoginRequest() {
        // The last email is saved before the request, so it is prefilled next time whatever the
        // outcome; numeric logins are not saved.
        setLastLoggedInUserEmail(mEmail.getText().toString().trim());
        mLoginActivity.initAndShowProgressDialog();
        DataManager.getInstance().getLoginDetails(mEmail.getText().toString().trim(), mPassword.getText().toString().trim(),
                mLoginListener, LoginFragment.this, "connexion");
    }

    private void setLastLoggedInUserEmail(String email) {
        if (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppPreferences.getInstance().setStringSharedPreferences("userLastEmail", email);
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Only the connect button validates and logs in; the other two buttons open the register
        // or reset screens.
        if (viewId == R.id.connect_btn) {

                if (validateLogin()) {
                    startLoginRequest();
                }
        } else if (viewId == R.id.new_account) {
                startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else if (viewId == R.id.reset_password) {
                startActivity(new Intent(getActivity(), ResetActivity.class));
        } else {
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {

        // A detached fragment ignores the error; otherwise it is handled on the UI thread because
        // it touches the dialog, views and toasts.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mLoginActivity.dismissAlertDialog();

                // Connectivity failures and timeouts show the no-connection banner instead of a
                // toast.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || (volleyError instanceof TimeoutError)) {

                    mLoginActivity.showNoConnectionView();

                } else if (volleyError instanceof AuthFailureError) {

                    try {
                        if (volleyError.getMessage() != null) {

                            ObjectMapper mapper = new ObjectMapper();

                            // The auth failure message is parsed as JSON into a
                            // BulletinErrorEnvelope and its contenu is shown; a null message or a
                            // parse failure only logs, with the dialog already dismissed.
                            BulletinErrorEnvelope bulletinErrorEnvelope = mapper.readValue(volleyError.getMessage(), BulletinErrorEnvelope.class);

                            mLoginActivity.errorToast(bulletinErrorEnvelope.getContenu());
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    mLoginActivity.errorToast();
                }
            }
        });

    }

    @Override
    public void onDataErrorResponse(MarineError objectError) {
        // Data errors dismiss the dialog and show the generic toast.
        mLoginActivity.dismissAlertDialog();
        mLoginActivity.errorToast();
    }

    private void sendGTMEvent() {

        // Sends one analytics page hit for the account login index screen each time the view is
        // created; the hit is skipped when the fragment is not attached.
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Mon compte");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("mon_compte");
        gtmDataMap.setLevel2("connection");
        gtmDataMap.setLevel3("index");

        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }
}
