/*
 * Lets the user turn on notifications for one coastal zone and pick a seuil level in Beaufort, and
 * shows progress while the host activity loads the notification list. The zone arrives as a
 * parcelable argument through newInstance, and onCreateView builds the widgets, taking the switch
 * state, seuil and progress state from NotificationEditionActivity once that activity has its
 * list. The host reads the choice back through getSeuil and getNotificationActivated, and drives
 * the switch and progress bar through the public setters. Turning the switch on first checks that
 * notifications are allowed: on Android 13 and later it asks for the runtime permission, and on
 * older versions a snackbar offers the system settings.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.NotificationEditionActivity;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.utils.StringUtilsKt;

public class NotificationEditionFragment extends AbstractFragment implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private static final String TAG = "NotificationEditionFragment";

    /**
     * Offset between seek bar progress and the seuil value: progress 0 maps to 4 Beaufort, so a
     * seuil of 6 is stored as progress 2.
     */
    private static final int SEEK_BAR_SHIFT = 4;
    private static final String ARG_COASTAL_ZONE = "coastal_zone";

    private SwitchCompat mActivateSwitch;
    private SeekBar mSeuilSeekbar;
    private TextView mSeuilTextView;
    private TextView mCountryTextView;
    private TextView mZoneTextView;
    private View mRootView;
    private CoastalZone mCoastalZone;
    private ProgressBar mRequestProgressBar;
    /**
     * Set when showProgressBar runs before the view exists; initViews reads it to show the bar
     * when the view is created.
     */
    private boolean mShouldShowProgressbar;
    private LinearLayout mNotifEditionLayout;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Shows the shifted value with the short Beaufort unit, so progress 3 is displayed as 7
        // followed by the unit.
        mSeuilTextView.setText((i + SEEK_BAR_SHIFT) + " " + getString(R.string.unit_beaufort_short));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) { }

    /**
     * Stores the zone in the arguments bundle so it survives the fragment being recreated;
     * onCreate reads it back.
     */
    public static NotificationEditionFragment newInstance(CoastalZone coastalZone) {
        NotificationEditionFragment fragment = new NotificationEditionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COASTAL_ZONE, coastalZone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initViews reads the zone without a null check, so the fragment has to be built
            // through newInstance.
            mCoastalZone = getArguments().getParcelable(ARG_COASTAL_ZONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_notification_edition, container, false);
        initViews();
        return mRootView;
    }

    private void initViews() {
        mActivateSwitch = (SwitchCompat) mRootView.findViewById(R.id.activate_switch);

        mNotifEditionLayout = mRootView.findViewById(R.id.notif_edition_layout);
        mCountryTextView = mRootView.findViewById(R.id.contry_content_textview);
        mZoneTextView = mRootView.findViewById(R.id.zone_content_textview);
        mSeuilTextView = mRootView.findViewById(R.id.seuil_unit_textview);

        mRequestProgressBar = mRootView.findViewById(R.id.request_progess);
        if (mShouldShowProgressbar){
            mRequestProgressBar.setVisibility(View.VISIBLE);
        }
        mSeuilSeekbar = (SeekBar) mRootView.findViewById(R.id.seuil_seekbar);

        // The edit section starts GONE and is shown only by onCheckedChanged, when the switch
        // turns on and notifications are allowed.
        mNotifEditionLayout.setVisibility(View.GONE);

        // Listeners are attached before enableSwitch below, so restoring a checked state also runs
        // onCheckedChanged and its permission checks.
        mActivateSwitch.setOnCheckedChangeListener(this);
        mSeuilSeekbar.setOnSeekBarChangeListener(this);

        mCountryTextView.setText(mCoastalZone.getCountryName());
        mZoneTextView.setText("("+mCoastalZone.getCodePays()+" "+mCoastalZone.getCodeZone()+") "+mCoastalZone.getName());

        // The switch stays disabled until enableSwitch runs, either here or later from the
        // activity once the notification list arrives.
        mActivateSwitch.setEnabled(false);
        // The cast assumes the host is NotificationEditionActivity; if its list has not arrived
        // yet, the activity must call enableSwitch, hideProgressBar and setSeuilValue later.
        if (getActivity() != null && ((NotificationEditionActivity)getActivity()).isNotificationListReceived()) {
                enableSwitch(((NotificationEditionActivity)getActivity()).isAlreadyActivated());
                hideProgressBar();
                setSeuilValue(((NotificationEditionActivity)getActivity()).getSeuil());
        }
    }

    public SwitchCompat getNotificationSwitch() {
        return mActivateSwitch;
    }

    public SeekBar getLevelSeekBar() {
        return mSeuilSeekbar;
    }

    /** The request's progress bar, null before the view is made. */
    public ProgressBar getProgressView() {
        return mRequestProgressBar;
    }

    public boolean getPendingProgress() {
        return mShouldShowProgressbar;
    }

    /** Shows the progress bar once the view is made. */
    public void setPendingProgress(boolean pending) {
        mShouldShowProgressbar = pending;
    }

    /**
     * Works only after onCreateView; turns the progress back into the seuil by adding
     * SEEK_BAR_SHIFT, so progress 2 gives 6.
     */
    public int getSeuil(){
        return mSeuilSeekbar.getProgress() + SEEK_BAR_SHIFT;
    }

    public boolean getNotificationActivated(){
        return mActivateSwitch.isChecked();
    }

    /**
     * Enables the switch before setting its state; setChecked fires onCheckedChanged only when the
     * state actually changes.
     */
    public void enableSwitch(boolean activate) {
        mActivateSwitch.setEnabled(true);
        mActivateSwitch.setChecked(activate);
    }

    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout; unlike showProgressBar there is no null
        // check, so the view must already exist.
        mRequestProgressBar.setVisibility(View.INVISIBLE);
    }

    public void showProgressBar() {
        // Before the view exists the request is remembered in mShouldShowProgressbar and applied
        // by initViews.
        if (mRequestProgressBar != null) {

            mRequestProgressBar.setVisibility(View.VISIBLE);
        } else {
            mShouldShowProgressbar = true;
        }
    }

    public void setSeuilValue(int seuil) {
        // There is no range check here; the seek bar clamps the progress to its own bounds.
        mSeuilSeekbar.setProgress(seuil - SEEK_BAR_SHIFT);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton == mActivateSwitch) {
            if (b) {
                // The switch stays on only when the system reports that notifications are allowed
                // for the app.
                if (areNotificationsEnabled(compoundButton.getContext())) {
                    mNotifEditionLayout.setVisibility(View.VISIBLE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Unchecking runs this method again with b false, which hides the section; the
                    // permission callback never re-checks the switch, so the user has to turn it
                    // on again after granting.
                    compoundButton.setChecked(false);
                    mNotifEditionLayout.setVisibility(View.INVISIBLE);
                    requestPermission();
                } else {
                    // Below Android 13 there is no runtime notification permission, so the user is
                    // pointed to the app's notification settings instead.
                    compoundButton.setChecked(false);
                    mNotifEditionLayout.setVisibility(View.INVISIBLE);
                    showSnackBarPermission();
                }
            } else {
                mNotifEditionLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean areNotificationsEnabled(Context context){
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private void showSnackBarPermission() {
        displayMessageKOWithAction(getContext(),mRootView, getString(R.string.snackbar_notifications_needed),
                              new Snackbar.Callback() {},
                              getString(R.string.menu_settings_title),
                              view -> {

                // Opens the system notification settings page for this package; both the
                // app_package and app_uid extras and the android.provider package extra are set so
                // the settings page can find the app.
                Intent intent = new Intent();
                intent.setAction( "android.settings.APP_NOTIFICATION_SETTINGS" );
                intent.putExtra( "app_package", "com.zenvitix.marine.androidapp" );
                intent.putExtra( "app_uid", getContext().getApplicationInfo().uid );
                intent.putExtra( "android.provider.extra.APP_PACKAGE", "com.zenvitix.marine.androidapp" );
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
        });
    }

    /**
     * Chooses the icon and background colour of a snackbar; the constructor takes the icon first,
     * then the colour.
     */
    enum ToastTypeMessage {
        MESSAGE_OK(R.drawable.baseline_check_24, R.color.vert_validation),
        MESSAGE_KO(R.drawable.baseline_cancel_24, R.color.orange_erreurs);
        private final int idResBackgroundColor;
        private final int icon;

        ToastTypeMessage(int icon, int idResBackgroundColor) {
            this.icon = icon;
            this.idResBackgroundColor = idResBackgroundColor;
        }

        public int getIcon() {
            return icon;
        }

        public int getIdResBackgroundColor() {
            return idResBackgroundColor;
        }
    }

    public static void displayMessageKOWithAction(Context context, View view, String message, Snackbar.Callback callback,
                                                  String snackbarActionString, View.OnClickListener onClickListener) {
        Snackbar snackbar = createSnackBar(context, view, message, ToastTypeMessage.MESSAGE_KO);

        // Replaces the default OK action from createSnackBar with the caller's label and listener,
        // because a snackbar holds a single action.
        snackbar.setAction(snackbarActionString, onClickListener);

        if (callback != null) {
            snackbar.addCallback(callback);
        }
        snackbar.show();
    }

    private static Snackbar createSnackBar(Context context, View view, String message, ToastTypeMessage toastTypeMessage) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        snackbar.setActionTextColor(context.getResources().getColor(R.color.white));   // define color for snackbar action "OK"

        // Gives every snackbar a tappable OK action by default; displayMessageKOWithAction
        // overrides it.
        snackbar.setAction("OK", v -> {
            // do nthg
        });

        //background color for snack bar
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(toastTypeMessage.getIdResBackgroundColor()));

        //adding image and custom size to the snack bar
        @SuppressLint("RestrictedApi") TextView tv = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        tv.setMaxLines(5);
        tv.setCompoundDrawablesWithIntrinsicBounds(toastTypeMessage.getIcon(), 0, 0, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        return snackbar;
    }

    private void requestPermission() {
        // Returns at once when POST_NOTIFICATIONS is already granted, and then neither a dialog
        // nor the system request is shown.
        if (checkPermissionStatus()) return;

        // After an earlier refusal the rationale dialog is shown first, and its OK button launches
        // the same request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            showPermissionRationale(getContext(),
                    getString(R.string.dialog_notifications_title),
                    getString(R.string.dialog_notifications_message));
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the fragment is created; a denial falls back to the settings snackbar.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (!isGranted) {
            showSnackBarPermission();
        }
    });

    private void showPermissionRationale(Context context, String title, String message) {
        // The message goes through fromHtml so the string resource can hold markup; cancel only
        // closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(StringUtilsKt.fromHtml(message))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                })
                .show();
    }

    /**
     * Checks only the runtime permission, whereas areNotificationsEnabled reflects whether the
     * system lets the app post notifications.
     */
    private boolean checkPermissionStatus() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }
}
