package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.interfaces.SimpleDialogInterface;

/**
 * Dialog fragment that displays an alert with title, message and positive text
 * button.
 * <p>
 * Activities that contain this fragment must implement the
 * {@link SimpleDialogInterface} interface
 * to handle interaction events.
 * Use the {@link SimpleAlertDialog#newInstance} factory methods to
 * create an instance of this fragment.
 */
public class SimpleAlertDialog extends DialogFragment {

	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_POSITIVE_TEXT = "positive";
	private static final String ARG_NEGATIVE_TEXT = "negative";
	private static final String ARG_ICON = "icon";

	private String mTitle;
	private String mMessage;
	private String mPositiveText;
	private String mNegativeText;
	/**
	 * -1 means no icon. Only the five-argument factory stores this value.
	 */
	private int mIconDrawableId = -1;

	private SimpleDialogInterface mSimpleDialogInterface;

	/**
	 * This class doesn't need parameters.
	 */
	public SimpleAlertDialog() {
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * <p>
	 * Passing null for title, message and positive text will be ignored.
	 *
	 * @return A new instance of fragment SimpleAlertDialog.
	 */
	public static SimpleAlertDialog newInstance(String title, String message,
												String positiveText, String negativeText,
												int iconDrawableId) {
		SimpleAlertDialog fragment = new SimpleAlertDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_POSITIVE_TEXT, positiveText);
		args.putString(ARG_NEGATIVE_TEXT, negativeText);
		// Pass -1 for no icon.
		args.putInt(ARG_ICON, iconDrawableId);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * <p>
	 * Passing null for title, message and positive text will be ignored.
	 *
	 * @return A new instance of fragment SimpleAlertDialog.
	 */
	public static SimpleAlertDialog newInstance(String title, String message,
												String positiveText, String negativeText) {
		SimpleAlertDialog fragment = new SimpleAlertDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_POSITIVE_TEXT, positiveText);
		args.putString(ARG_NEGATIVE_TEXT, negativeText);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			mPositiveText = getArguments().getString(ARG_POSITIVE_TEXT);
			mNegativeText = getArguments().getString(ARG_NEGATIVE_TEXT);
			// Bundle.getInt returns 0 when the key is absent, as with the four-argument factory.
			// In that case the field becomes 0 rather than -1, so the check in onCreateDialog
			// still calls setIcon.
			mIconDrawableId = getArguments().getInt(ARG_ICON);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement SimpleDialogInterface, otherwise attaching throws.
			mSimpleDialogInterface = (SimpleDialogInterface) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() +
					" must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mSimpleDialogInterface = null;
	}

	@Override
	public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder =
				new AlertDialog.Builder(getActivity(),
						R.style.ThemedAlertDialogStyle);
		if (mIconDrawableId != -1) {
			builder.setIcon(mIconDrawableId);
		}
		// A null or empty string is treated as absent, and the matching part of the dialog is left
		// out.
		if (mTitle != null && !mTitle.equals("")) {
			builder.setTitle(mTitle);
		}
		if (mMessage != null && !mMessage.equals("")) {
			builder.setMessage(mMessage);
		}

		// A button is added only when its text is non-empty. With neither text set, the dialog has
		// no buttons.
		if (mPositiveText != null && !mPositiveText.equals("")) {
			builder.setPositiveButton(mPositiveText,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The click can arrive after onDetach has cleared the interface, so
							// the callback is skipped then.
							if (mSimpleDialogInterface != null) {
								mSimpleDialogInterface.onDialogOkClicked(SimpleAlertDialog.this);
							}
						}
					});
		}
		if (mNegativeText != null && !mNegativeText.equals("")) {
			builder.setNegativeButton(mNegativeText,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (mSimpleDialogInterface != null) {
								mSimpleDialogInterface.onDialogCancelClicked(SimpleAlertDialog.this);
							}
						}
					});
		}
		return builder.create();
	}
}
