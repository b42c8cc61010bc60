/*
 * Shows an untitled dialog holding a four-column grid of forecast map choices and reports the
 * result to the hosting activity. The preselected item travels from newInstance through the
 * fragment arguments into onCreate, then into the adapter built in initViews. The host activity
 * must implement ForecastMapDialogListener. Picking a grid item calls onFinished with its index,
 * while the finish button calls the no-argument onFinished.
 */
package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.ForecastMapDialogAdapter;

public class ForecastMapDialog extends DialogFragment implements View.OnClickListener, ForecastMapDialogAdapter.OnItemSelectedListener {

    private final static String TAG = "ForecastMapDialog";
    private final static String SELECTED_ITEM = "selected_item";
    private RecyclerView mRecyclerView;
    private Button mFinishButton;
    private View mRootView;
    private LinearLayoutManager mLinearLayoutManager;
    private ForecastMapDialogAdapter mForecastMapDialogAdapter;

    /**
     * Preselected item index handed to the adapter; it stays 0 when the fragment has no arguments.
     */
    private int mSelectedItem;

    private ForecastMapDialogListener mForecastMapDialogListener;

    public ForecastMapDialog() {
        // Required empty public constructor
    }

    /**
     * Stores the index in the argument bundle rather than a field, so it comes back when the
     * system re-creates the fragment through the empty constructor.
     */
    public static ForecastMapDialog newInstance(int selectedItem) {
        ForecastMapDialog fragment = new ForecastMapDialog();
        Bundle args = new Bundle();
        args.putInt(SELECTED_ITEM, selectedItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectedItem = getArguments().getInt(SELECTED_ITEM);
        }
        // Set in onCreate, before the dialog is built, so the dialog has no title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.dialog_fragment_forecast_map, container, false);
        initViews();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the dialog spans the full
        // screen width and its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast fails at attach time if the host activity does not implement the listener
            // interface.
            mForecastMapDialogListener = (ForecastMapDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mForecastMapDialogListener = null;
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.forecast_type_recyclerview);
        mFinishButton = (Button) mRootView.findViewById(R.id.finish_button);

        // Four columns per row; the adapter receives this fragment as its selection listener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mForecastMapDialogAdapter = new ForecastMapDialogAdapter(mSelectedItem, getActivity(), this);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mForecastMapDialogAdapter);

        mFinishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mForecastMapDialogListener.onFinished();
    }

    @Override
    public void onItemSelected(int selectedItem) {
        // Forwarded as soon as an item is picked, so a selection alone completes the dialog for
        // the host.
        mForecastMapDialogListener.onFinished(selectedItem);
    }

    public interface ForecastMapDialogListener {
        void onFinished(int selectedItem);

        void onFinished();
    }
}
