/*
 * Shows the unit currently chosen for each of six measurement categories and lets the user change
 * one through a single-choice dialog that the host activity displays. Clicking a category row
 * records that category in mCurrentlyEditing. It then passes the host a title, the option labels
 * and the index of the current unit through OnFragmentInteractionListener. When setSelectedItem
 * later receives the chosen index, it uses the remembered category to pick the same option list,
 * stores that unit in the UnitManager singleton and refreshes the row's subtitle. The order of the
 * dialog labels must therefore match the order of the option lists built in createPreferenceLists.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for all six category rows and requires its host activity to implement
 * OnFragmentInteractionListener.
 */
public class SettingsFragment extends AbstractFragment implements View.OnClickListener {

    private static final String TAG = "PlusFragment";

    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Category whose dialog was last requested, holding one of the constants below. It starts at 0
     * (DIRECTION), so a setSelectedItem call before any click applies the choice to direction.
     */
    private int mCurrentlyEditing = 0;

    // UI
    private LinearLayout mDirectionSettingsLayout;
    private LinearLayout mSpeedSettingsLayout;
    private LinearLayout mDistanceSettingsLayout;
    private LinearLayout mTemperatureSettingsLayout;
    private LinearLayout mGpsSettingsLayout;
    private LinearLayout mHeightSettingsLayout;
    private View mRootView;
    private TextView mDirectionTextView;
    private TextView mSpeedTextView;
    private TextView mDistanceTextView;
    private TextView mTemperatureTextView;
    private TextView mGPSTextView;
    private TextView mHeightTextView;
    /**
     * Large-screen flag computed in initViews and passed to the margin calculation.
     */
    private boolean isTablet;

    // Preference list
    private List<UnitPreference> mDirectionPreferenceList;
    private List<UnitPreference> mSpeedPreferenceList;
    private List<UnitPreference> mDistancePreferenceList;
    private List<UnitPreference> mTemperaturereferenceList;
    private List<UnitPreference> mGPSPreferenceList;
    private List<UnitPreference> mHeightPreferenceList;

    /**
     * Category codes stored in mCurrentlyEditing. They only need to be distinct, because onClick
     * sets them and setSelectedItem switches on them.
     */
    private static final int DIRECTION = 0;
    private static final int SPEED = 1;
    private static final int DISTANCE = 2;
    private static final int TEMPERATURE = 3;
    private static final int GPS_FORMAT = 4;
    private static final int HEIGHT = 5;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // initViews must run first so the subtitle TextViews exist for initPreferenceContent. The
        // option lists are built last because they are only read once a row is clicked.
        initViews();
        initPreferenceContent();
        createPreferenceLists();
        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails at attach time with a
            // ClassCastException naming the activity, rather than on the first click.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment no longer points at the activity it was
        // detached from.
        mListener = null;
    }

    private void initViews() {
        isTablet = ScreenUtils.isScreenLarge(getContext());

        // The margin is truncated to int, reduced by 10 dp converted to pixels, then truncated
        // again. For example, a 48 px margin and 10 dp converting to 30 px give 18 px of padding
        // on each side. A result of zero or below leaves the padding unchanged.
        int mMagicMargin = (int) ((int)ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet) - ScreenUtils.getsINSTANCE().dpToPx(10.0f, getActivity()));
        if (mMagicMargin > 0) {
            mRootView.findViewById(R.id.content_layout).setPadding(mMagicMargin, 0, mMagicMargin, 0);
        }

        mDirectionSettingsLayout = mRootView.findViewById(R.id.direction_settings_layout);
        mSpeedSettingsLayout = mRootView.findViewById(R.id.speed_settings_layout);
        mDistanceSettingsLayout = mRootView.findViewById(R.id.distance_settings_layout);
        mTemperatureSettingsLayout = mRootView.findViewById(R.id.temperature_settings_layout);
        mGpsSettingsLayout = mRootView.findViewById(R.id.gps_settings_layout);
        mHeightSettingsLayout = mRootView.findViewById(R.id.height_settings_layout);

        mDirectionTextView = mRootView.findViewById(R.id.direction_subtitle_textview);
        mSpeedTextView = mRootView.findViewById(R.id.speed_subtitle_textview);
        mDistanceTextView = mRootView.findViewById(R.id.distance_subtitle_textview);
        mTemperatureTextView = mRootView.findViewById(R.id.temperature_subtitle_textview);
        mGPSTextView = mRootView.findViewById(R.id.gps_subtitle_textview);
        mHeightTextView = mRootView.findViewById(R.id.height_subtitle_textview);

        // Every row uses this fragment as its listener; onClick tells them apart by comparing the
        // clicked view with these fields.
        mDirectionSettingsLayout.setOnClickListener(this);
        mSpeedSettingsLayout.setOnClickListener(this);
        mDistanceSettingsLayout.setOnClickListener(this);
        mTemperatureSettingsLayout.setOnClickListener(this);
        mGpsSettingsLayout.setOnClickListener(this);
        mHeightSettingsLayout.setOnClickListener(this);
    }

    private void initPreferenceContent() {
        // Each subtitle shows the name of the unit UnitManager holds at view creation, so a
        // recreated view reflects the latest saved choice.
        mDirectionTextView.setText(UnitManager.getInstance().getDirectionUnitPreference().getName(getActivity()));
        mSpeedTextView.setText(UnitManager.getInstance().getSpeedUnitPreference().getName(getActivity()));
        mDistanceTextView.setText(UnitManager.getInstance().getDistanceUnitPreference().getName(getActivity()));
        mTemperatureTextView.setText(UnitManager.getInstance().getTemperatureUnitPreference().getName(getActivity()));
        mGPSTextView.setText(UnitManager.getInstance().getGPSUnitPreference().getName(getActivity()));
        mHeightTextView.setText(UnitManager.getInstance().getHeightUnitPreference().getName(getActivity()));
    }

    private void createPreferenceLists() {
        // The order of each list is the order of the dialog choices and gives the meaning of the
        // index passed to setSelectedItem, so reordering a list changes which unit an index
        // selects. For example, index 3 in the speed list is BFT.
        mDirectionPreferenceList = new ArrayList<>();
        mDirectionPreferenceList.add(UnitPreference.DEGREE);
        mDirectionPreferenceList.add(UnitPreference.ROSA_16);
        mDirectionPreferenceList.add(UnitPreference.ROSA_8);

        mSpeedPreferenceList = new ArrayList<>();
        mSpeedPreferenceList.add(UnitPreference.NODE);
        mSpeedPreferenceList.add(UnitPreference.MILE_PER_HOUR);
        mSpeedPreferenceList.add(UnitPreference.KM_PER_HOUR);
        mSpeedPreferenceList.add(UnitPreference.BFT);
        mSpeedPreferenceList.add(UnitPreference.METER_PER_SEC);

        mDistancePreferenceList = new ArrayList<>();
        mDistancePreferenceList.add(UnitPreference.METER);
        mDistancePreferenceList.add(UnitPreference.MILES);
        mDistancePreferenceList.add(UnitPreference.NAUTIQUE_MILES);

        mTemperaturereferenceList = new ArrayList<>();
        mTemperaturereferenceList.add(UnitPreference.CELSIUS_DECREE);
        mTemperaturereferenceList.add(UnitPreference.FAHRENHEIT_DEGREE);

        mGPSPreferenceList = new ArrayList<>();
        mGPSPreferenceList.add(UnitPreference.GPS_DMS);
        mGPSPreferenceList.add(UnitPreference.GPS_DMD);
        mGPSPreferenceList.add(UnitPreference.GPS_DD);

        mHeightPreferenceList = new ArrayList<>();
        // METER appears in both the distance and height lists, but each category saves through its
        // own UnitManager setter, so the two choices stay independent.
        mHeightPreferenceList.add(UnitPreference.METER);
        mHeightPreferenceList.add(UnitPreference.FOOT);
    }

    /**
     * Builds one label per unit, in list order. With addShortName set, each label is the name
     * followed by the short name in parentheses, so a name "X" with short name "Y" gives "X (Y)";
     * otherwise the label is the name alone.
     */
    private ArrayList<String> createStringListFromUnit(List<UnitPreference> unitPreferenceList, boolean addShortName) {
        ArrayList<String> preferenceLabelList = new ArrayList<>();

        for (UnitPreference unitPreference : unitPreferenceList) {
            if (addShortName) {
                preferenceLabelList.add(unitPreference.getName(getActivity()) + " (" + unitPreference.getShortName(getActivity()) + ")");
            } else {
                preferenceLabelList.add(unitPreference.getName(getActivity()));
            }
        }
        return preferenceLabelList;
    }

    /**
     * Returns the index of the current unit by identity comparison, or 0 if the unit is not in the
     * list; if a unit appeared twice, the last index would win. For example, in the speed list
     * with BFT current, the cursor is 3 when BFT matches, so 3 is returned.
     */
    private int getCurrentSelectedPreference(List<UnitPreference> unitPreferenceList, UnitPreference currentPreference) {
        int unitPreferenceCursor = 0;
        int position = 0;

        for (UnitPreference unitPreference : unitPreferenceList) {
            if (unitPreference == currentPreference) {
                position = unitPreferenceCursor;
            }

            unitPreferenceCursor++;
        }

        return position;
    }

    @Override
    public void onClick(View v) {
        // The category is recorded before the dialog is requested, so the later setSelectedItem
        // call knows which list the index refers to.
        if (v == mDirectionSettingsLayout) {
            mCurrentlyEditing = DIRECTION;
            // Direction and temperature labels use the plain name; the other four categories also
            // show the short name.
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_direction),
                    createStringListFromUnit(mDirectionPreferenceList, false),
                    getCurrentSelectedPreference(mDirectionPreferenceList,
                            UnitManager.getInstance().getDirectionUnitPreference()));
        } else if (v == mSpeedSettingsLayout) {
            mCurrentlyEditing = SPEED;
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_speed),
                    createStringListFromUnit(mSpeedPreferenceList, true),
                    getCurrentSelectedPreference(mSpeedPreferenceList,
                            UnitManager.getInstance().getSpeedUnitPreference()));
        } else if (v == mDistanceSettingsLayout) {
            mCurrentlyEditing = DISTANCE;
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_distance),
                    createStringListFromUnit(mDistancePreferenceList, true),
                    getCurrentSelectedPreference(mDistancePreferenceList,
                            UnitManager.getInstance().getDistanceUnitPreference()));
        } else if (v == mTemperatureSettingsLayout) {
            mCurrentlyEditing = TEMPERATURE;
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_temperature),
                    createStringListFromUnit(mTemperaturereferenceList, false),
                    getCurrentSelectedPreference(mTemperaturereferenceList,
                            UnitManager.getInstance().getTemperatureUnitPreference()));
        } else if (v == mGpsSettingsLayout) {
            mCurrentlyEditing = GPS_FORMAT;
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_gps),
                    createStringListFromUnit(mGPSPreferenceList, true),
                    getCurrentSelectedPreference(mGPSPreferenceList,
                            UnitManager.getInstance().getGPSUnitPreference()));
        } else if (v == mHeightSettingsLayout) {
            mCurrentlyEditing = HEIGHT;
            mListener.onSingleChoiceDialogRequested(getString(R.string.settings_title_height),
                    createStringListFromUnit(mHeightPreferenceList, true),
                    getCurrentSelectedPreference(mHeightPreferenceList,
                            UnitManager.getInstance().getHeightUnitPreference()));
        }
    }

    /**
     * choice must be a valid index into the list of the category clicked last; an out-of-range
     * value makes List.get throw IndexOutOfBoundsException. A category value that matches no case
     * saves nothing.
     */
    public void setSelectedItem(int choice) {
        switch (mCurrentlyEditing) {
            case DIRECTION:
                saveDirectionUnit(choice);
                break;

            case SPEED:
                saveSpeedUnit(choice);
                break;

            case DISTANCE:
                saveDistanceUnit(choice);
                break;

            case TEMPERATURE:
                saveTemperatureUnit(choice);
                break;

            case GPS_FORMAT:
                saveGPSUnit(choice);
                break;

            case HEIGHT:
                saveHeightUnit(choice);
                break;
        }
    }

    /**
     * Saves the chosen unit, then reads it back from UnitManager for the subtitle, so the row
     * shows whatever the manager holds after the set.
     */
    private void saveDirectionUnit(int choice) {
        UnitManager.getInstance().setDirectionUnitPreference(mDirectionPreferenceList.get(choice));
        mDirectionTextView.setText(UnitManager.getInstance().getDirectionUnitPreference().getName(getActivity()));
    }

    /**
     * Same pattern as saveDirectionUnit, using the speed list; for example, choice 3 stores BFT.
     */
    private void saveSpeedUnit(int choice) {
        UnitManager.getInstance().setSpeedUnitPreference(mSpeedPreferenceList.get(choice));
        mSpeedTextView.setText(UnitManager.getInstance().getSpeedUnitPreference().getName(getActivity()));
    }

    /**
     * Same pattern, using the distance list; for example, choice 2 stores NAUTIQUE_MILES.
     */
    private void saveDistanceUnit(int choice) {
        UnitManager.getInstance().setDistanceUnitPreference(mDistancePreferenceList.get(choice));
        mDistanceTextView.setText(UnitManager.getInstance().getDistanceUnitPreference().getName(getActivity()));
    }

    /**
     * Same pattern, using the temperature list; for example, choice 1 stores FAHRENHEIT_DEGREE.
     */
    private void saveTemperatureUnit(int choice) {
        UnitManager.getInstance().setTemperatureUnitPreference(mTemperaturereferenceList.get(choice));
        mTemperatureTextView.setText(UnitManager.getInstance().getTemperatureUnitPreference().getName(getActivity()));
    }

    /**
     * Same pattern, using the GPS list; for example, choice 2 stores GPS_DD.
     */
    private void saveGPSUnit(int choice) {
        UnitManager.getInstance().setGPSUnitPreference(mGPSPreferenceList.get(choice));
        mGPSTextView.setText(UnitManager.getInstance().getGPSUnitPreference().getName(getActivity()));
    }

    /**
     * Same pattern, using the height list; for example, choice 1 stores FOOT.
     */
    private void saveHeightUnit(int choice) {
        UnitManager.getInstance().setHeightUnitPreference(mHeightPreferenceList.get(choice));
        mHeightTextView.setText(UnitManager.getInstance().getHeightUnitPreference().getName(getActivity()));
    }

    // ---------------------------------
    // INTERACTION LISTENER INTERFACE
    // ---------------------------------

    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        /**
         * choices come in the order of the category's list, and currentSelectedItem is an index
         * into them. setSelectedItem reads any chosen index against that same order.
         */
        void onSingleChoiceDialogRequested(String title, ArrayList<String> choices, int currentSelectedItem);
    }
}
