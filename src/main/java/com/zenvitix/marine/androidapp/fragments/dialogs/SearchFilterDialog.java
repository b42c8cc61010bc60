/*
 * Lets the user pick a location tab and any of eight spot types, then reports the choice to the
 * hosting activity. newInstance packs the starting filter into the arguments as a location raw
 * value (or -1) and an eight-flag array. onCreate unpacks them, and initViews, run from
 * onCreateView, binds the views and applies that state. After that, the tab field and the checkbox
 * states hold the live selection: clicks restyle tabs or toggle every box, and each checkbox
 * change refreshes its icon, the select-all label and the OK button. OK turns the boxes back into
 * an EntityType list for onOkPressed.
 */
package com.zenvitix.marine.androidapp.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.ArrayList;

/**
 * A simple {@link DialogFragment} with the list of all available filters.
 * Activities that contain this fragment must implement the
 * {@link SearchFilterDialog.OnSearchFilterDialogListener} interface
 * to handle interaction events.
 * Use the {@link SearchFilterDialog#newInstance} factory method to
 * create an instance of this class.
 */
public class SearchFilterDialog extends DialogFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Log tag, used only by newInstance.
	 */
	private static final String TAG = "SearchFilterDialog";

	/**
	 * Argument key for the eight-flag array built in newInstance; the index order is HARBOUR,
	 * ANCHORAGE, FISHING, BOARDING, DIVING, BEACH, COVE, MARINA.
	 */
	private static final String ARG_ENTITY_TYPES = "entity_types";
	/**
	 * Argument key for the location type's raw value, or -1 when no location type was given.
	 */
	private static final String ARG_FILTER_LOCATION_TYPE = "filter_location_type";

	/**
	 * Selected tab: 0 lands, 1 coast, 2 both, matching the mapping in manageFilters; -1 means none
	 * yet, and initViews replaces -1 with 2.
	 */
	private int mCurrentTabSelected = -1;
	/**
	 * True while the toggle label offers to clear every box; onCheckedChanged resets it to whether
	 * all eight boxes are checked.
	 */
	private boolean mUnselectMode = true;
	/**
	 * Output list reused across OK presses: manageFilters clears and refills this same instance
	 * and hands it to the listener.
	 */
	private ArrayList<EntityType> mEntityTypes;
	/**
	 * Flags read from the arguments in onCreate, in the index order of ARG_ENTITY_TYPES; initViews
	 * reads them only when a location type was passed.
	 */
	boolean[] mCheckboxChecked;
	/**
	 * Assigned only in manageFilters, from the selected tab.
	 */
	private Spot.FilterLocationType mFilterLocationType;
	/**
	 * Host activity cast in onAttach and cleared in onDetach; OK and Cancel call it directly.
	 */
	private OnSearchFilterDialogListener mOnSearchFilterDialogListener;
	private View mRootView;
	private CheckBox mPortCheckBox, mMarinaCheckBox, mMouillagesCheckBox, mPecheCheckBox, mSportCheckBox,
			mPlongeeCheckBox, mPlagesCheckBox, mCriquesCheckBox;
	private ImageView mPortImageView, mMouillagesImageView, mPecheImageView, mSportImageView,
			mPlongeeImageView, mPlagesImageView, mCriquesImageView, mMarinaImageView;
	private Button mLandsButton, mCoastButton, mBothButton, mOkButton, mCancelButton;
	private TextView mUnselectTextView;

	/**
	 * Builds the dialog with its starting filter. entityTypes must be non-null, because contains
	 * is called on it. A null filterLocationType is stored as -1, which later makes initViews
	 * ignore the flags and select tab 2. Example: entityTypes [HARBOUR, COVE] gives flags true at
	 * indexes 0 and 6 and false elsewhere.
	 */
	public static SearchFilterDialog newInstance(ArrayList<EntityType> entityTypes,
												 Spot.FilterLocationType filterLocationType) {
		SearchFilterDialog fragment = new SearchFilterDialog();

		Log.d(TAG, "newInstance with : entityTypes = " + entityTypes + " filterLocationType = " + filterLocationType);

		Bundle args = new Bundle();
		if(filterLocationType != null) {
			args.putInt(ARG_FILTER_LOCATION_TYPE, filterLocationType.rawValue());
		}
		else {
			args.putInt(ARG_FILTER_LOCATION_TYPE, -1);
		}

		// This local array shadows the field of the same name and only goes into the arguments.
		boolean[] mCheckboxChecked = new boolean[8];
		if(entityTypes.contains(EntityType.HARBOUR)) {
			mCheckboxChecked[0] = true;
		} else {
			mCheckboxChecked[0] = false;
		}
		if(entityTypes.contains(EntityType.ANCHORAGE)) {
			mCheckboxChecked[1] = true;
		} else {
			mCheckboxChecked[1] = false;
		}
		if(entityTypes.contains(EntityType.FISHING)) {
			mCheckboxChecked[2] = true;
		} else {
			mCheckboxChecked[2] = false;
		}
		if(entityTypes.contains(EntityType.BOARDING)) {
			mCheckboxChecked[3] = true;
		} else {
			mCheckboxChecked[3] = false;
		}
		if(entityTypes.contains(EntityType.DIVING)) {
			mCheckboxChecked[4] = true;
		} else {
			mCheckboxChecked[4] = false;
		}
		if(entityTypes.contains(EntityType.BEACH)) {
			mCheckboxChecked[5] = true;
		} else {
			mCheckboxChecked[5] = false;
		}
		if(entityTypes.contains(EntityType.COVE)) {
			mCheckboxChecked[6] = true;
		} else {
			mCheckboxChecked[6] = false;
		}
		if(entityTypes.contains(EntityType.MARINA)) {
			mCheckboxChecked[7] = true;
		} else {
			mCheckboxChecked[7] = false;
		}

		args.putBooleanArray(ARG_ENTITY_TYPES, mCheckboxChecked);

		fragment.setArguments(args);
		return fragment;
	}

	public SearchFilterDialog() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored raw value becomes the tab index as is, so -1 from newInstance means no
		// location type was given.
		if (getArguments() != null) {
			mCurrentTabSelected = getArguments().getInt(ARG_FILTER_LOCATION_TYPE);
			mCheckboxChecked = getArguments().getBooleanArray(ARG_ENTITY_TYPES);
		}
		// Removes the dialog title bar while keeping the current theme; it has to run before the
		// dialog is created.
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());

		// Starts empty and is filled only in manageFilters.
		mEntityTypes = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without attaching to the container, since the dialog fragment places the
		// returned view itself.
		mRootView = inflater.inflate(R.layout.dialog_fragment_search_filter, container, false);

		// initViews needs mRootView set here and the tab and flag fields already read in onCreate.
		initViews();

		// Retourne la vue root de la dialog.
		return mRootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// On screens that are not large, the dialog window is stretched to fill the screen; this
		// happens in onStart because the dialog and its window exist by then.
		if (!ScreenUtils.isScreenLarge(getActivity())) {
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time if the host activity doesn't implement the listener, instead of
			// failing later on an OK or Cancel click.
			mOnSearchFilterDialogListener = (OnSearchFilterDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() +
					" must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to a detached activity.
		mOnSearchFilterDialogListener = null;
	}

	/**
	 * Initializes UI views.
	 */
	private void initViews() {
		mPortImageView = mRootView.findViewById(R.id.port_imageview);
		mMarinaImageView = mRootView.findViewById(R.id.marina_imageview);
		mMouillagesImageView = mRootView.findViewById(R.id.mouillages_imageview);
		mPecheImageView = mRootView.findViewById(R.id.peche_imageview);
		mSportImageView = mRootView.findViewById(R.id.sport_imageview);
		mPlongeeImageView = mRootView.findViewById(R.id.plongee_imageview);
		mPlagesImageView = mRootView.findViewById(R.id.plages_imageview);
		mCriquesImageView = mRootView.findViewById(R.id.criques_imageview);

		mPortCheckBox = mRootView.findViewById(R.id.port_checkbox);
		mMarinaCheckBox = mRootView.findViewById(R.id.marina_checkbox);
		mMouillagesCheckBox = mRootView.findViewById(R.id.mouillages_checkbox);
		mPecheCheckBox = mRootView.findViewById(R.id.peche_checkbox);
		mSportCheckBox = mRootView.findViewById(R.id.sport_checkbox);
		mPlongeeCheckBox = mRootView.findViewById(R.id.plongee_checkbox);
		mPlagesCheckBox = mRootView.findViewById(R.id.plages_checkbox);
		mCriquesCheckBox = mRootView.findViewById(R.id.criques_checkbox);

		mLandsButton = mRootView.findViewById(R.id.tab1_title);
		mCoastButton = mRootView.findViewById(R.id.tab2_title);
		mBothButton = mRootView.findViewById(R.id.tab3_title);
		mOkButton = mRootView.findViewById(R.id.ok_button);
		mCancelButton = mRootView.findViewById(R.id.cancel_button);
		mUnselectTextView = mRootView.findViewById(R.id.unselect_all_textview);

		mLandsButton.setOnClickListener(this);
		mCoastButton.setOnClickListener(this);
		mBothButton.setOnClickListener(this);
		mOkButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);
		mUnselectTextView.setOnClickListener(this);

		// Listeners are attached before the saved state is applied below, so unchecking a box
		// there also runs onCheckedChanged and updates the label and the OK button.
		mPortCheckBox.setOnCheckedChangeListener(this);
		mMarinaCheckBox.setOnCheckedChangeListener(this);
		mMouillagesCheckBox.setOnCheckedChangeListener(this);
		mPecheCheckBox.setOnCheckedChangeListener(this);
		mSportCheckBox.setOnCheckedChangeListener(this);
		mPlongeeCheckBox.setOnCheckedChangeListener(this);
		mPlagesCheckBox.setOnCheckedChangeListener(this);
		mCriquesCheckBox.setOnCheckedChangeListener(this);

		// With a location type given, boxes whose flag is false are unchecked, and boxes whose
		// flag is true keep whatever checked state the layout gives them. The icon is also set
		// here because setChecked(false) on a box that is already unchecked does not fire
		// onCheckedChanged.
		if (mCurrentTabSelected != -1) {
			if (!mCheckboxChecked[0]) {
				mPortCheckBox.setChecked(false);
				mPortImageView.setImageResource(R.drawable.ic_circle_port);
			}
			if (!mCheckboxChecked[1]) {
				mMouillagesCheckBox.setChecked(false);
				mMouillagesImageView.setImageResource(R.drawable.ic_circle_mouillage);
			}
			if (!mCheckboxChecked[2]) {
				mPecheCheckBox.setChecked(false);
				mPecheImageView.setImageResource(R.drawable.ic_circle_peche);
			}
			if (!mCheckboxChecked[3]) {
				mSportCheckBox.setChecked(false);
				mSportImageView.setImageResource(R.drawable.ic_circle_spot_glisse);
			}
			if (!mCheckboxChecked[4]) {
				mPlongeeCheckBox.setChecked(false);
				mPlongeeImageView.setImageResource(R.drawable.ic_circle_spot_plongee);
			}
			if (!mCheckboxChecked[5]) {
				mPlagesCheckBox.setChecked(false);
				mPlagesImageView.setImageResource(R.drawable.ic_circle_plage);
			}
			if (!mCheckboxChecked[6]) {
				mCriquesCheckBox.setChecked(false);
				mCriquesImageView.setImageResource(R.drawable.ic_circle_crique);
			}
			if (!mCheckboxChecked[7]) {
				mMarinaCheckBox.setChecked(false);
				// Marina uses the same plain port icon as the port box, as onCheckedChanged does.
				mMarinaImageView.setImageResource(R.drawable.ic_circle_port);
			}
		}

		else {
			// Without a location type the flags are ignored and the both tab is selected.
			mCurrentTabSelected = 2;
		}

		// Styles the three tab buttons: the selected one gets the selected background and blanc_1
		// text, and the others get the plain background and gris_3 text. Any value other than 0, 1
		// or 2 leaves the layout styling untouched.
		switch (mCurrentTabSelected) {

			case 0:
				mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
				mLandsButton.setTextColor(getResources().getColor(R.color.blanc_1));
				mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mCoastButton.setTextColor(getResources().getColor(R.color.gris_3));
				mBothButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mBothButton.setTextColor(getResources().getColor(R.color.gris_3));
				break;

			case 1:
				mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mLandsButton.setTextColor(getResources().getColor(R.color.gris_3));
				mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
				mCoastButton.setTextColor(getResources().getColor(R.color.blanc_1));
				mBothButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mBothButton.setTextColor(getResources().getColor(R.color.gris_3));
				break;

			case 2:
				mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mLandsButton.setTextColor(getResources().getColor(R.color.gris_3));
				mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue);
				mCoastButton.setTextColor(getResources().getColor(R.color.gris_3));
				mBothButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
				mBothButton.setTextColor(getResources().getColor(R.color.blanc_1));
				break;
		}
	}

	/**
	 * Checks if all entity type checkboxes are checked or not.
	 */
	private boolean isAllChecked() {
		// Its result becomes mUnselectMode and picks the toggle label in onCheckedChanged.
		return (mPortCheckBox.isChecked() && mMarinaCheckBox.isChecked() &&
				mMouillagesCheckBox.isChecked() && mPecheCheckBox.isChecked() &&
				mSportCheckBox.isChecked() && mPlongeeCheckBox.isChecked() &&
				mPlagesCheckBox.isChecked() && mCriquesCheckBox.isChecked());
	}

	/**
	 * Checks if all entity type checkboxes are unchecked or not.
	 */
	private boolean isNoneChecked() {
		// When true, onCheckedChanged disables and dims the OK button.
		return (!mPortCheckBox.isChecked() && !mMarinaCheckBox.isChecked() &&
				!mMouillagesCheckBox.isChecked() && !mPecheCheckBox.isChecked() &&
				!mSportCheckBox.isChecked() && !mPlongeeCheckBox.isChecked() &&
				!mPlagesCheckBox.isChecked() && !mCriquesCheckBox.isChecked());
	}

	@Override
	public void onClick(View v) {
		// Tab clicks change only mCurrentTabSelected and the styling; nothing is reported until
		// OK.
		if (v == mLandsButton) {
			mCurrentTabSelected = 0;
			mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
			mLandsButton.setTextColor(getResources().getColor(R.color.blanc_1));
			mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mCoastButton.setTextColor(getResources().getColor(R.color.gris_3));
			mBothButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mBothButton.setTextColor(getResources().getColor(R.color.gris_3));
		} else if (v == mCoastButton) {
			mCurrentTabSelected = 1;
			mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mLandsButton.setTextColor(getResources().getColor(R.color.gris_3));
			mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
			mCoastButton.setTextColor(getResources().getColor(R.color.blanc_1));
			mBothButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mBothButton.setTextColor(getResources().getColor(R.color.gris_3));
		} else if (v == mBothButton) {
			mCurrentTabSelected = 2;
			mLandsButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mLandsButton.setTextColor(getResources().getColor(R.color.gris_3));
			mCoastButton.setBackgroundResource(R.drawable.selector_tab_blue);
			mCoastButton.setTextColor(getResources().getColor(R.color.gris_3));
			mBothButton.setBackgroundResource(R.drawable.selector_tab_blue_selected);
			mBothButton.setTextColor(getResources().getColor(R.color.blanc_1));
		} else if (v == mOkButton) {
			manageFilters();
		} else if (v == mCancelButton) {
			// Cancel goes straight to the listener; this path does not dismiss the dialog itself.
			mOnSearchFilterDialogListener.onCancelPressed();
		} else if (v == mUnselectTextView) {
			// Each setChecked below fires onCheckedChanged when the box's state actually changes,
			// and that recomputes mUnselectMode and the label. The assignments after the calls
			// keep the mode flipped even when no box changed. Example: with all boxes checked, a
			// click clears all eight, sets the mode to false and the label to select all; the next
			// click checks all eight again.
			if(mUnselectMode) {
				mPortCheckBox.setChecked(false);
				mMarinaCheckBox.setChecked(false);
				mMouillagesCheckBox.setChecked(false);
				mPecheCheckBox.setChecked(false);
				mSportCheckBox.setChecked(false);
				mPlongeeCheckBox.setChecked(false);
				mPlagesCheckBox.setChecked(false);
				mCriquesCheckBox.setChecked(false);
				mUnselectMode = false;
				mUnselectTextView.setText(R.string.search_dialog_select_all);
			}
			else {
				mPortCheckBox.setChecked(true);
				mMarinaCheckBox.setChecked(true);
				mMouillagesCheckBox.setChecked(true);
				mPecheCheckBox.setChecked(true);
				mSportCheckBox.setChecked(true);
				mPlongeeCheckBox.setChecked(true);
				mPlagesCheckBox.setChecked(true);
				mCriquesCheckBox.setChecked(true);
				mUnselectMode = true;
				mUnselectTextView.setText(R.string.search_dialog_unselect_all);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The single = assigns: mUnselectMode becomes whether all eight boxes are checked, and the
		// label follows it. So unchecking one box after select all turns the label back to select
		// all.
		if (mUnselectMode = isAllChecked()) {
			mUnselectTextView.setText(R.string.search_dialog_unselect_all);
		} else {
			mUnselectTextView.setText(R.string.search_dialog_select_all);
		}

		// With no box checked, OK is disabled and drawn at 30% opacity, so a click cannot reach
		// manageFilters with an empty type list.
		if(isNoneChecked()) {
			mOkButton.setEnabled(false);
			mOkButton.setAlpha((float) 0.3);
		}
		else {
			mOkButton.setEnabled(true);
			mOkButton.setAlpha((float) 1);
		}

		// Swaps the changed box's icon to its _color drawable when checked and to the plain one
		// when unchecked; marina shares the port drawables.
		if (buttonView == mPortCheckBox) {
			if (isChecked) {
				mPortImageView.setImageResource(R.drawable.ic_circle_port_color);
			} else {
				mPortImageView.setImageResource(R.drawable.ic_circle_port);
			}
		} else if (buttonView == mMarinaCheckBox) {
			if (isChecked) {
				mMarinaImageView.setImageResource(R.drawable.ic_circle_port_color);
			} else {
				mMarinaImageView.setImageResource(R.drawable.ic_circle_port);
			}
		} else if (buttonView == mMouillagesCheckBox) {
			if (isChecked) {
				mMouillagesImageView.setImageResource(R.drawable.ic_circle_mouillage_color);
			} else {
				mMouillagesImageView.setImageResource(R.drawable.ic_circle_mouillage);
			}
		} else if (buttonView == mPecheCheckBox) {
			if (isChecked) {
				mPecheImageView.setImageResource(R.drawable.ic_circle_peche_color);
			} else {
				mPecheImageView.setImageResource(R.drawable.ic_circle_peche);
			}
		} else if (buttonView == mSportCheckBox) {
			if (isChecked) {
				mSportImageView.setImageResource(R.drawable.ic_circle_spot_glisse_color);
			} else {
				mSportImageView.setImageResource(R.drawable.ic_circle_spot_glisse);
			}
		} else if (buttonView == mPlongeeCheckBox) {
			if (isChecked) {
				mPlongeeImageView.setImageResource(R.drawable.ic_circle_spot_plongee_color);
			} else {
				mPlongeeImageView.setImageResource(R.drawable.ic_circle_spot_plongee);
			}
		} else if (buttonView == mPlagesCheckBox) {
			if (isChecked) {
				mPlagesImageView.setImageResource(R.drawable.ic_circle_plage_color);
			} else {
				mPlagesImageView.setImageResource(R.drawable.ic_circle_plage);
			}
		} else if (buttonView == mCriquesCheckBox) {
			if (isChecked) {
				mCriquesImageView.setImageResource(R.drawable.ic_circle_crique_color);
			} else {
				mCriquesImageView.setImageResource(R.drawable.ic_circle_crique);
			}
		}
	}

	/**
	 * Handles the OK button: sends the selected location type and entity types to the listener.
	 */
	private void manageFilters() {

		// The listener received this same list object on any earlier OK press, so clearing it here
		// also empties that earlier list unless the listener copied it.
		mEntityTypes.clear();

		// Maps the tab index to a location type: 0 Lands, 1 Coast, 2 LandsAndCoast. Any other
		// value leaves mFilterLocationType as it was.
		switch (mCurrentTabSelected) {

			case 0:
				mFilterLocationType = Spot.FilterLocationType.Lands;
				break;
			case 1:
				mFilterLocationType = Spot.FilterLocationType.Coast;
				break;
			case 2:
				mFilterLocationType = Spot.FilterLocationType.LandsAndCoast;
				break;
		}

		// Types are added in checkbox order, which differs from the flag order used in
		// newInstance. Example: with port and beach checked on tab 1, the listener gets
		// onOkPressed(Coast, [HARBOUR, BEACH]).
		if (mPortCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.HARBOUR);
		}
		if (mMarinaCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.MARINA);
		}
		if (mMouillagesCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.ANCHORAGE);
		}
		if (mPecheCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.FISHING);
		}
		if (mSportCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.BOARDING);
		}
		if (mPlongeeCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.DIVING);
		}
		if (mPlagesCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.BEACH);
		}
		if (mCriquesCheckBox.isChecked()) {
			mEntityTypes.add(EntityType.COVE);
		}

		mOnSearchFilterDialogListener.onOkPressed(mFilterLocationType, mEntityTypes);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity.
	 */
	public interface OnSearchFilterDialogListener {
		/**
		 * Receives the chosen location type and the dialog's own mEntityTypes list object, which a
		 * later OK press clears and refills.
		 */
		void onOkPressed(Spot.FilterLocationType filterLocationType,
				ArrayList<EntityType> entityTypes);

		/**
		 * Called when Cancel is clicked.
		 */
		void onCancelPressed();
	}
}
