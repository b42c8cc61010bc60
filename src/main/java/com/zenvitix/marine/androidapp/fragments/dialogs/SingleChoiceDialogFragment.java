package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

import java.util.ArrayList;

/**
 * Dialog to select 1 item from a list
 */
public class SingleChoiceDialogFragment extends DialogFragment {
    /**
     * The constant ARG_TITLE.
     */
    public static final String ARG_TITLE = "title";
    /**
     * The constant ARG_DATA.
     */
    public static final String ARG_DATA = "items";
    /**
     * The constant ARG_SELECTED.
     */
    public static final String ARG_SELECTED = "selected";

    private String mTitle;
    private ArrayList<String> mItemList;
    private int mSelectedItem;

    private SingleChoiceDialogListener mSingleChoiceDialogListener;

    /**
     * Instantiates a new Single choice dialog fragment.
     */
    public SingleChoiceDialogFragment() {

    }

    /**
     * Instantiates a Single choice dialog fragment with arguments.
     *
     * @param title    the title
     * @param data     the data
     * @param selected the selected
     * @return the single choice dialog fragment
     */
    public static SingleChoiceDialogFragment newInstance(String title, ArrayList<String> data, int selected) {
        // The title, items and selection go into the arguments Bundle, so a recreated fragment
        // rebuilds the same dialog in onCreate.
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_SELECTED, selected);
        args.putSerializable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            // The list was stored with putSerializable, so it is read back with an unchecked cast
            // to ArrayList<String>.
            mItemList = (ArrayList<String>) getArguments().getSerializable(ARG_DATA);
            // When no arguments are set, the selection keeps the default 0. onCreateDialog needs
            // mItemList, so create this fragment through newInstance.
            mSelectedItem = getArguments().getInt(ARG_SELECTED);
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set dialog title
        builder.setTitle(mTitle);

        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel only notifies the holder activity, which decides what to do with the
                // dialog.
                mSingleChoiceDialogListener.singleChoiceDismissDialog();
            }
        });

        // mSelectedItem is the initially checked row, and AlertDialog treats -1 as no row checked.
        // A tap does not close the dialog on its own. The index is passed to the listener, and the
        // holder activity handles dismissal.
        builder.setSingleChoiceItems(mItemList.toArray(new CharSequence[mItemList.size()]), mSelectedItem, selectItemListener);

        return builder.create();
    }

    /**
     * The select item listener for a list element
     */
    DialogInterface.OnClickListener selectItemListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mSingleChoiceDialogListener.onSingleChoiceItemSelected(which);
        }
    };


    /**
     * The host activity must implement SingleChoiceDialogListener. Any other activity fails at
     * attach time with a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mSingleChoiceDialogListener = (SingleChoiceDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Releases the activity reference once the fragment leaves it.
        super.onDetach();
        mSingleChoiceDialogListener = null;
    }

    /**
     * To get the information of selection from the holder activity
     */
    public interface SingleChoiceDialogListener {
        /**
         * Single choice item selected.
         *
         * @param position the position
         */
        void onSingleChoiceItemSelected(int position);

        /**
         * Used to dismiss dialog in holder activity without modifying any value
         */
        void singleChoiceDismissDialog();
    }
}
