/*
 * Shows a frameless dialog after a spot is created and forwards its close and share button clicks
 * to the hosting activity. onAttach casts the activity to SpotCreationSucceedDialogListener and
 * onDetach drops it again. onCreateView inflates the layout, and initViews wires both buttons to
 * this fragment's onClick, which tells them apart by reference. onStart sizes the window to its
 * content. Neither button dismisses the dialog here; the listener decides what follows each click.
 */
package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

/**
 * To display a dialog after the user creates a spot
 */
public class SpotCreationSucceedDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = SpotCreationSucceedDialog.class.getSimpleName();


    private View mRootView;
    private Button mCloseButton;
    private Button mShareButton;

    private SpotCreationSucceedDialogListener mSpotCreationSucceedDialogListener;


    /**
     * Create a new instance of SpotCreationSucceedDialog
     *
     * @return the spot creation succeed dialog
     */
    public static SpotCreationSucceedDialog newInstance() {
        SpotCreationSucceedDialog fragment = new SpotCreationSucceedDialog();
        // The bundle stays empty because the dialog takes no parameters.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame and title, so the inflated layout draws
        // the whole dialog; getTheme() keeps the fragment's current theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attach is false because the
        // DialogFragment places the view in its dialog itself.
        mRootView = inflater.inflate(R.layout.dialog_spot_creation_succed, container, false);
        initViews();

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is resized in onStart because the dialog and its window exist by then;
        // WRAP_CONTENT in both directions sizes the dialog to the layout instead of the default
        // dialog width.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here, when the dialog is attached,
        // rather than later on the first click.
        try {
            mSpotCreationSucceedDialogListener = (SpotCreationSucceedDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the detached fragment from holding on to the activity.
        mSpotCreationSucceedDialogListener = null;
    }

    /**
     * Init views.
     */
    private void initViews() {
        mCloseButton = (Button) mRootView.findViewById(R.id.close_button);
        mShareButton = (Button) mRootView.findViewById(R.id.share_button);

        mCloseButton.setOnClickListener(this);
        mShareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reference comparison against the two buttons saved in initViews; clicks from any other
        // view are ignored.
        if(v == mCloseButton){
            mSpotCreationSucceedDialogListener.onClose();
        }else if(v == mShareButton){
            mSpotCreationSucceedDialogListener.onSharePressed();
        }
    }


    /**
     * Communication between the spot creation notice dialog parent
     */
    public interface SpotCreationSucceedDialogListener {
        /**
         * Call back to handle the close button click event
         */
        void onClose();

        /**
         * Call back to handle the share button click event
         */
        void onSharePressed();
    }
}
