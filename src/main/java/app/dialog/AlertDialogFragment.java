package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

import callbacks.FragmentCallback;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog whose icon, title, message and buttons come from the arguments bundle. Button
 * clicks are reported to the hosting activity as a FragmentCallback.
 */
public class AlertDialogFragment extends DialogFragment {

    public FragmentCallback callback;
    public String title, message, positiveText, negativeText;
    /**
     * A value of -1 means no icon. In that case onCreateDialog leaves the builder's icon
     * untouched.
     */
    public int icon = -1;

    /**
     * Constructor
     */
    public AlertDialogFragment() {
        // Required empty public constructor
    }

    /**
     * newInstance() method: create an instance of the fragment with arguments
     *
     * @param icon         : icon of the dialog
     * @param title        : title of the dialog
     * @param message      : message of the dialog
     * @param validateText : text for the validation button
     * @param cancelText   : text for the cancel button
     * @return an instance of AlertDialogFragment
     */
    public static AlertDialogFragment newInstance(int icon, String title, String message, String validateText,
                                                  String cancelText) {
        AlertDialogFragment fragment = new AlertDialogFragment();

        // Put arguments to the bundle
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", validateText);
        args.putString("negative", cancelText);
        // The key is always written, so onCreate never falls back to getInt's default of 0. Pass
        // -1 to keep the dialog iconless.
        args.putInt("icon", icon);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * onAttach() method: Called this when the fragment is associated with an activity
     *
     * @param activity : the activity hosting the fragment
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement FragmentCallback. Otherwise attaching fails with a
        // ClassCastException that names the activity.
        try {
            this.callback = (FragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * onCreate() method: Called after a fragments has been instantiated
     *
     * @param savedInstanceState : A bundle object
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            this.message = getArguments().getString("message");
            this.positiveText = getArguments().getString("positive");
            this.negativeText = getArguments().getString("negative");
            this.icon = getArguments().getInt("icon");
        }
    }

    /**
     * onCreateDialog() method: Greateing the build of the alert dialog that is going to be shown of the screen
     *
     * @param savedInstanceState : A bundle object
     * @return the alert dialog
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ThemedAlertDialogStyle);
        // Set icon when required
        if (this.icon != -1) {
            builder.setIcon(this.icon);
        }
        // Set title when required
        if (this.title != null && !this.title.equals("")) {
            builder.setTitle(this.title);
        }
        // Set message when required
        if (this.message != null && !this.message.equals("")) {
            builder.setMessage(this.message);
        }
        // Set validation button when present
        if (this.positiveText != null && !this.positiveText.equals("")) {
            // Flag 0 makes the listener report onFragmentAdded.
            ButtonClickListener positiveListener = new ButtonClickListener(this, 0);
            builder.setPositiveButton(positiveText, positiveListener);
        }
        // Set cancel button when present
        if (this.negativeText != null && !this.negativeText.equals("")) {
            // Flag 1 makes the listener report onFragmentRemoved.
            ButtonClickListener negativeListener = new ButtonClickListener(this, 1);
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * onDetach() method: Called when the fragment is disassociate from its current Activity
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so that button clicks stop calling into an activity that is no longer attached.
        this.callback = null;
    }
}
