/*
 * Shows a loading dialog with a title, with no window title and no closing by touching outside it.
 * The title goes into the arguments bundle in newInstance, is read in onCreate and set on the text
 * view in onCreateView. Three optional listeners, set through the setters, are told when the view
 * has been created, when the dialog is cancelled and when it is dismissed, each only if set. The
 * listeners live in plain fields, so a fragment recreated by the framework starts without them.
 */
package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

public class ProgressBarDialog extends DialogFragment implements DialogInterface.OnCancelListener {
    private static final String TAG = "ProgressBarDialog";

    public interface ProgressDialogCancelListener {
        void onCancel();
    }
    public interface ProgressDialogDismissListener {
        void onDismiss();
    }
    public interface ProgressDialogShowListener {
        void onShow();
    }

    private String mTitle;

    private View mRootView;

    private ProgressDialogCancelListener mProgressDialogCancelListener;
    private ProgressDialogDismissListener mProgressDialogDismissListener;
    private ProgressDialogShowListener mProgressDialogShowListener;

    public ProgressBarDialog() {
        // Required empty public constructor
    }

    public static ProgressBarDialog newInstance(String title) {
        ProgressBarDialog progressBarDialog = new ProgressBarDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        progressBarDialog.setArguments(args);

        return progressBarDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	// Only outside touches are blocked; a back press can still cancel the dialog, which
    	// reaches onCancel.
    	getDialog().setCanceledOnTouchOutside(false);

        // If inflating the main layout throws, the lighter layout is inflated instead so the
        // dialog still shows.
        try {
	        mRootView = inflater.inflate(R.layout.dialog_loader, container, false);
        } catch (Exception error) {
	        Log.e(TAG, "OutOfMemoryError : ", error);
	        mRootView = inflater.inflate(R.layout.dialog_loader_light, container, false);
        }

        ((TextView) mRootView.findViewById(R.id.loading_title)).setText(mTitle);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fires each time the view is created, so the show listener should be set before the
        // dialog is shown.
        if (mProgressDialogShowListener != null) {
            mProgressDialogShowListener.onShow();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel is followed by a dismiss, so a cancelled dialog notifies both the cancel and
        // the dismiss listeners.
        super.onCancel(dialog);

        if (mProgressDialogCancelListener != null) {
            mProgressDialogCancelListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mProgressDialogDismissListener != null) {
            mProgressDialogDismissListener.onDismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setProgressDialogCancelListener(ProgressDialogCancelListener progressDialogCancelListener) {
        mProgressDialogCancelListener = progressDialogCancelListener;
    }

    public void setProgressDialogDismissListener(ProgressDialogDismissListener progressDialogDismissListener) {
        mProgressDialogDismissListener = progressDialogDismissListener;
    }

    public void setProgressDialogShowListener(ProgressDialogShowListener progressDialogShowListener) {
        mProgressDialogShowListener = progressDialogShowListener;
    }
}
