/*
 * Shows a dialog telling the user that a spot was received and lets them bookmark it or close. The
 * spot travels as a Parcelable in the arguments bundle: newInstance stores it, onCreate reads it
 * into mSpot, and initViews, called from onCreateView, puts its name in the text. The host
 * activity must implement ExternalSpotDialogListener; onAttach captures it, onDetach clears it,
 * and onClick forwards the user's choice to it.
 */
package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.Spot;

public class ExternalSpotDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "ExternalSpotDialog";
    private static final String ARG_SPOT = "spot";

    private ExternalSpotDialogListener mExternalSpotDialogListener;

    private Spot mSpot;
    private View mRootView;
    private Button mCloseButton;
    private Button mSaveToBookmarkButton;
    private Button mShareButton;

    /**
     * Callbacks the host activity receives; the dialog itself never dismisses, so the host decides
     * what happens after either choice.
     */
    public interface ExternalSpotDialogListener {
        void onExternalSpotSaveToBookmark(final Spot spot);
        void onExternalSpotClose();
    }

    public ExternalSpotDialog() {
        // Required empty public constructor
    }

    /**
     * The spot is kept in the arguments bundle rather than a field so the framework can restore it
     * when it recreates the fragment through the empty constructor.
     */
    public static ExternalSpotDialog newInstance(final Spot spot) {
        ExternalSpotDialog externalSpotDialog = new ExternalSpotDialog();

        Bundle args = new Bundle();
        args.putParcelable(ARG_SPOT, spot);
        externalSpotDialog.setArguments(args);

        return externalSpotDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the dialog is built, which is why it sits in onCreate rather than
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        if (getArguments() != null) {
            mSpot = (Spot) getArguments().getParcelable(ARG_SPOT);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.dialog_external_spot, container, false);

        initViews();

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; it stretches the dialog to
        // full width while the height fits the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast at attach time if the host activity does not implement the listener,
            // rather than later on a click.
            mExternalSpotDialogListener = (ExternalSpotDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached dialog from holding on to the activity.
        mExternalSpotDialogListener = null;
    }

    private void initViews() {
        mCloseButton = (Button) mRootView.findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(this);

        mSaveToBookmarkButton = (Button) mRootView.findViewById(R.id.add_to_bookmark_button);
        mSaveToBookmarkButton.setOnClickListener(this);

        mShareButton = (Button) mRootView.findViewById(R.id.share_button);
        mShareButton.setOnClickListener(this);

        final TextView contentTextView = (TextView) mRootView.findViewById(R.id.add_spots_textview);
        // Needs mSpot to be set, so the dialog has to be created through newInstance with a spot;
        // the name replaces the format placeholder in the string resource.
        contentTextView.setText(String.format(getString(R.string.spot_received_dialog_content), mSpot.getName()));
    }

    @Override
    public void onClick(View view) {
        // Matches by view identity; a click from any other view does nothing.
        if (view == mCloseButton) {
            mExternalSpotDialogListener.onExternalSpotClose();
        } else if (view == mSaveToBookmarkButton) {
            mExternalSpotDialogListener.onExternalSpotSaveToBookmark(mSpot);
        }
    }
}
