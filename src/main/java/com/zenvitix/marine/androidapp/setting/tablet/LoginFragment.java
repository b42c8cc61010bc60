/*
 * Shows the account login form and signs the user in through DataManager. A login request carries
 * either an email or a numeric identifier, plus the password. A response with a positive id stores
 * the user id and uploads each local bookmark with its own add request. It then fetches the server
 * favorites, saves them locally and closes the screen. Closing means finishing the host activity
 * when standalone, or asking the parent SettingsFragment to remove child 0. Every request reports
 * failures back to this fragment through its ErrorListener methods, which dismiss the progress
 * dialog and show an error.
 */
package com.zenvitix.marine.androidapp.setting.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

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
import com.zenvitix.marine.androidapp.setting.RegisterActivity;
import com.zenvitix.marine.androidapp.setting.ResetActivity;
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

/**
 * Use the {@link LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends AbstractFragment implements View.OnClickListener, DataManager.ErrorListener

{
    private NestedScrollView mRootView;
    private EditText mEmail;
    private EditText mPassword;
    private static final String TAG = "LoginFragment";
    /**
     * Assigned in onViewCreated only when an activity is attached. The listeners and error
     * callbacks use it to dismiss the progress dialog and show errors, so it must be set before
     * any request starts.
     */
    private AbstractActivity mHomeActivity;
    /**
     * Built in initListener during onCreateView, so it exists before any click can start a login.
     */
    private DataManager.Listener<LoginContent> mLoginListener;
    private DataManager.Listener<Bulletin> mFavoriteList;
    /**
     * Loaded once when the fragment is built. It is refilled before favorites are uploaded, and
     * each bookmark is removed once its own add response arrives.
     */
    ArrayList<BookMark> bookMarks = (ArrayList<BookMark>) DatabaseHelper.getList(BookMark.class);


    /**
     * No arguments bundle is set; the fragment needs no input.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();

        return fragment;
    }

    public LoginFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty "loggedUser" preference means a user is already signed in, so the screen
        // closes at once. The parent, when present, is cast to SettingsFragment and must be one.
        if (isAdded() && !AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty()) {
            if(getParentFragment() == null){
                getActivity().finish();
            }else{
                ((SettingsFragment)getParentFragment()).removeFragment(0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = (NestedScrollView) inflater.inflate(R.layout.login, container, false);
        // initView looks views up in mRootView, so the layout must be inflated first.
        initView();
        initListener();
        sendGTMEvent();
        return mRootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the views exist so the email field can be prefilled.
        setLoggedInUserEmail();
        if(getActivity() != null){
            mHomeActivity = (AbstractActivity) getActivity();
        }
    }

    /**
     * Only the two input fields are kept. The connect, new-account and reset-password views are
     * just routed to onClick.
     */
    private void initView() {
        mEmail = (EditText) mRootView.findViewById(R.id.email);
        mPassword = (EditText) mRootView.findViewById(R.id.password);
        Button connect = (Button) mRootView.findViewById(R.id.connect_btn);
        TextView newAccount = (TextView) mRootView.findViewById(R.id.new_account);
        TextView resetPassword = (TextView) mRootView.findViewById(R.id.reset_password);
        connect.setOnClickListener(this);
        newAccount.setOnClickListener(this);
        resetPassword.setOnClickListener(this);
    }

    private void setLoggedInUserEmail() {
        String loggedInSavedEmail = AppPreferences.getInstance().getStringSharedPreferences("userLastEmail");
        // Only email-shaped values are prefilled. setLastLoggedInUserEmail never saves numeric
        // identifiers, so they are never restored.
        if (!loggedInSavedEmail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(loggedInSavedEmail).matches())
            mEmail.setText(loggedInSavedEmail);
    }

    private void initListener() {
        mLoginListener = new DataManager.Listener<LoginContent>() {
            @Override
            public void onResponse(LoginContent bulletin) {
                // An id above zero means success; zero or a negative id shows the generic error.
                // "userEmail" is written only for email-shaped input. The upload and the favorites
                // fetch are both sent without waiting for each other, and only the favorites
                // response closes the dialog and the screen.
                if (bulletin.getId() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString().trim()).matches()) {
                        AppPreferences.getInstance().setStringSharedPreferences("userEmail",
                                String.valueOf(mEmail.getText().toString().trim()));
                    }
                    AppPreferences.getInstance().setStringSharedPreferences("loggedUser",
                            String.valueOf(bulletin.getId()));

                    //save local bookmarks to the server
                    sendLocalFavoritesToMCServer(String.valueOf(bulletin.getId()));

                    //save remote bookmarks from the server
                    getFavoriteListBasedUser(String.valueOf(bulletin.getId()));
                } else {
                    mHomeActivity.dismissAlertDialog();
                    mHomeActivity.errorToast();
                }
                // Runs on both success and failure, so a failed attempt leaves both fields empty.
                mEmail.setText("");
                mPassword.setText("");
            }
        };

        // Saves each server favorite whose type parses to a number other than 16. Items with a
        // null type are skipped. A non-numeric type throws NumberFormatException, which is caught
        // per item so the rest still load.
        mFavoriteList = new DataManager.Listener<Bulletin>() {
            @Override
            public void onResponse(Bulletin bulletin) {
                mHomeActivity.dismissAlertDialog();
                for (Object favoriteItem : bulletin.getFavoritesList()) {
                    try {
                        Favorites item = (Favorites) favoriteItem;
                        if (item != null && item.getType() != null
                                && Integer.valueOf(item.getType()) != 16) {
                            AbstractActivity.saveBookMarkFromMCServer(item);
                        }
                    } catch (Exception e) {
                        AppLog.e(TAG, e.toString());
                    }
                }
                // Runs after every item is saved, then the server's favorite date is stored under
                // "versionDate".
                FavouriteUtils.getsINSTANCE().verifyAndRemoveFavourite();
                AppPreferences.getInstance().setStringSharedPreferences("versionDate", bulletin.getFavoriteDateStr());

                // Closes the screen the same way onResume does.
                if (getParentFragment() == null) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ((SettingsFragment) getParentFragment()).removeFragment(0);
                }
            }
        };
    }

    private void sendLocalFavoritesToMCServer(String registrationId) {
        // Does nothing when the initial database read returned null.
        if (bookMarks == null) return;
        // The list is replaced with the current local favorites. One add request is sent per
        // bookmark, each with its own listener that deletes only that bookmark.
        bookMarks.clear();
        bookMarks.addAll(ScreenUtils.getsINSTANCE().getLocalFavoriteList());
        for (final BookMark bookMark : bookMarks) {
            // A failed add goes to this fragment's error callbacks and never reaches the delete,
            // so that bookmark stays stored locally.
            DataManager.getInstance().addOrDeleteFavorite(registrationId, bookMark.getId(), String.valueOf(bookMark.getEntityTypeInt()), new DataManager.Listener<Bulletin>() {
                @Override
                public void onResponse(Bulletin bulletin) {
                    DatabaseHelper.delete(bookMark);
                    bookMarks.remove(bookMark);
                }
            }, this, "favoriAjout");
        }
    }

    private void getFavoriteListBasedUser(String registrationId) {
        // The response goes to mFavoriteList, which finishes the login flow.
        DataManager.getInstance().getFavoList(registrationId, mFavoriteList, this, "favoriListe");
    }

    /**
     * Checks in order: empty email, then bad email or identifier, then empty password. The first
     * failure shows its message and focuses its field. A detached fragment or any exception yields
     * false.
     */
    private boolean validateLogin() {
        if (!isAdded())
            return false;
        boolean isValid = false;
        try {
            String email = mEmail.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            if (email.isEmpty()) {
                mHomeActivity.showLoginError(getString(R.string.enter_valid_mail));
                mEmail.requestFocus();
            } else if (!verifyEmailFeild(email)) {
                mEmail.requestFocus();
            } else if (password.isEmpty()) {
                mHomeActivity.showLoginError(getString(R.string.enter_valid_password));
                mPassword.requestFocus();
            } else
                isValid = true;
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return isValid;
    }

    private boolean verifyEmailFeild(String stringNumber) {
        try {
            Double.parseDouble(stringNumber);
        } catch (NumberFormatException nfe) {
            if (!Patterns.EMAIL_ADDRESS.matcher(stringNumber).matches()) {
                mHomeActivity.showLoginError(getString(R.string.enter_valid_mail));
                return false;
            }
            return true;
        }
        // numeric identifiers must have between 6 and 8 characters
        boolean isValid = stringNumber.length() > 5 && stringNumber.length() < 9;
        if (!isValid)
            mHomeActivity.showLoginError(getString(R.string.valid_number_format));
        return isValid;
    }

    private void startLoginRequest() {
        // The last email is saved before the request, whatever the outcome.
        setLastLoggedInUserEmail(mEmail.getText().toString().trim());
        // This dialog is dismissed by the favorites listener or by one of the error paths.
        mHomeActivity.initAndShowProgressDialog();
        // Both values are trimmed exactly as validateLogin checked them.
        DataManager.getInstance().getLoginDetails(mEmail.getText().toString().trim(), mPassword.getText().toString().trim(), mLoginListener, this, "connexion");
    }

    private void setLastLoggedInUserEmail(String emailToSave) {
        // Empty or non-email input, such as a numeric identifier, leaves the saved value
        // unchanged.
        if (!emailToSave.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailToSave).matches())
            AppPreferences.getInstance().setStringSharedPreferences("userLastEmail", emailToSave);
    }

    @Override
    public void onClick(View view) {

        // Each branch handles one of the three views wired in initView.
        int viewId = view.getId();
        if (viewId == R.id.connect_btn) {
                if (validateLogin()) {
                    startLoginRequest();
                }
        } else if (viewId == R.id.new_account) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
        } else if (viewId == R.id.reset_password) {
                Intent passwordIntent = new Intent(getActivity(), ResetActivity.class);
                startActivity(passwordIntent);
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // A detached fragment ignores the error.
        if (getActivity() == null) {
            return;
        }
        // Volley may report on another thread, so the UI work is posted to the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHomeActivity.dismissAlertDialog();
                // Connectivity and timeout errors show the no-connection panel instead of a toast.
                if (volleyError instanceof NetworkError
                        || volleyError instanceof NoConnectionError
                        || volleyError instanceof TimeoutError) {
                    showNoConnectionView();
                } else if (volleyError instanceof AuthFailureError) {
                    // The error message is parsed as a JSON BulletinErrorEnvelope and its content
                    // is toasted. A null message shows nothing, and a parse failure is only
                    // logged.
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        String errorContent = volleyError.getMessage();
                        if (errorContent != null) {
                            BulletinErrorEnvelope ber = objectMapper.readValue(errorContent, BulletinErrorEnvelope.class);
                            mHomeActivity.errorToast(ber.getContenu());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    mHomeActivity.errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        // Same outcome as a failed login: the dialog closes and the generic error toast appears.
        mHomeActivity.dismissAlertDialog();
        mHomeActivity.errorToast();
    }

    /**
     * Sends an analytics page hit with fixed screen labels. It is skipped when no activity is
     * attached.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmProductListPage = new GTMDataMap();
        gtmProductListPage.setScreenName("Mon compte");
        gtmProductListPage.setScreenType("classique");
        gtmProductListPage.setLevel1("mon_compte");
        gtmProductListPage.setLevel2("connection");
        gtmProductListPage.setLevel3("index");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmProductListPage.getValuesMap());
        }
    }

    public void showNoConnectionView() {
        // Returns early when the panel is already visible, so repeated errors don't set it up
        // twice.
        if (mRootView.findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }
        mRootView.findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        // Hands the panel to the inherited overload that takes a view.
        showNoConnectionView(mRootView.findViewById(R.id.bulletin_no_connexion));
    }
}
