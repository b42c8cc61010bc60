/*
 * Lets the user choose display units for six categories. onCreateView finds a row and a subtitle
 * for each category, shows the current unit from UnitPreferences in each subtitle and builds the
 * option list for each row. A row click records the category in selectedIndex, turns that
 * category's list into labels, finds the position of the current unit and opens a single-choice
 * dialog in the child fragment manager. The dialog's answer comes back through a fragment result
 * listener registered in onCreate, so the dialog must live in that same child manager.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ChoiceDialogFragment;
import app.units.WeatherUnit;

import com.bumptech.glide.e_2;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;

import java.util.ArrayList;

public class SettingsFragment extends BaseAdsFragment implements View.OnClickListener {

    public View rootView;
    /**
     * Category of the last opened dialog: 0 direction, 1 speed, 2 distance, 3 temperature, 4 GPS
     * format, 5 height. It starts at 0.
     */
    public int selectedIndex = 0;

    public LinearLayout directionLayout;
    public LinearLayout speedLayout;
    public LinearLayout distanceLayout;
    public LinearLayout temperatureLayout;
    public LinearLayout gpsLayout;
    public LinearLayout heightLayout;
    public TextView directionSubtitle;
    public TextView speedSubtitle;
    public TextView distanceSubtitle;
    public TextView temperatureSubtitle;
    public TextView gpsSubtitle;
    public TextView heightSubtitle;
    public ArrayList directionOptions;
    public ArrayList speedOptions;
    public ArrayList distanceOptions;
    public ArrayList temperatureOptions;
    public ArrayList gpsOptions;
    public ArrayList heightOptions;
    public boolean isLargeScreen;

    @Override
    public void onClick(View view) {
        if (view == directionLayout) {
            this.selectedIndex = 0;
            String title = this.getString(R.string.settings_title_direction);
            ArrayList labels = this.buildLabels(directionOptions, false);
            // This local shadows the selectedIndex field: it is the row to preselect in the
            // dialog, while the field keeps the category set just above.
            int selectedIndex = indexOf(directionOptions, UnitPreferences.getInstance().getAngleUnit());
            this.showChoiceDialog(selectedIndex, title, labels);
        } else if (view == speedLayout) {
            this.selectedIndex = 1;
            String title = this.getString(R.string.settings_title_speed);
            // Speed, distance, GPS and height labels include the short name; direction and
            // temperature labels show only the full name.
            ArrayList labels = this.buildLabels(speedOptions, true);
            int selectedIndex = indexOf(speedOptions, UnitPreferences.getInstance().getSpeedUnit());
            this.showChoiceDialog(selectedIndex, title, labels);
        } else if (view == distanceLayout) {
            this.selectedIndex = 2;
            String title = this.getString(R.string.settings_title_distance);
            ArrayList labels = this.buildLabels(distanceOptions, true);
            int selectedIndex = indexOf(distanceOptions, UnitPreferences.getInstance().getDistanceUnit());
            this.showChoiceDialog(selectedIndex, title, labels);
        } else if (view == temperatureLayout) {
            this.selectedIndex = 3;
            String title = this.getString(R.string.settings_title_temperature);
            ArrayList labels = this.buildLabels(temperatureOptions, false);
            int selectedIndex = indexOf(temperatureOptions, UnitPreferences.getInstance().getTemperatureUnit());
            this.showChoiceDialog(selectedIndex, title, labels);
        } else if (view == gpsLayout) {
            this.selectedIndex = 4;
            String title = this.getString(R.string.settings_title_gps);
            ArrayList labels = this.buildLabels(gpsOptions, true);
            int selectedIndex = indexOf(gpsOptions, UnitPreferences.getInstance().getCoordinateFormat());
            this.showChoiceDialog(selectedIndex, title, labels);
        } else if (view == heightLayout) {
            this.selectedIndex = 5;
            String title = this.getString(R.string.settings_title_height);
            ArrayList labels = this.buildLabels(heightOptions, true);
            int selectedIndex = indexOf(heightOptions, UnitPreferences.getInstance().getAltitudeUnit());
            this.showChoiceDialog(selectedIndex, title, labels);
        }
    }

    /**
     * Builds one label per option in list order, so label positions match option positions and the
     * results of indexOf. With shortNames, an option whose full name is F and short name is S
     * gives "F (S)"; otherwise the label is just "F". Each option must be a WeatherUnit, or the
     * cast fails.
     */
    public ArrayList buildLabels(ArrayList options, boolean shortNames) {
        ArrayList labels = new ArrayList();
        for (Object option : options) {
            if (shortNames) {
                labels.add(((WeatherUnit) option).getFullName(getActivity())
                        + " ("
                        + ((WeatherUnit) option).getShortName(getActivity())
                        + ")");
            } else {
                labels.add(((WeatherUnit) option).getFullName(getActivity()));
            }
        }
        return labels;
    }

    /**
     * Compares by reference, not equals, and keeps scanning after a match, so it returns the last
     * matching position. For example, heightOptions [METER, FOOT] with FOOT returns 1. A unit not
     * in the list, or an empty list, returns 0, so the first option is preselected.
     */
    public static int indexOf(ArrayList options, WeatherUnit weatherUnit) {
        int index = 0;
        int i = 0;
        for (Object option : options) {
            if (option == weatherUnit) {
                index = i;
            }
            i++;
        }
        return index;
    }

    public void showChoiceDialog(int selectedIndex, String title, ArrayList options) {
        ChoiceDialogFragment singleChoiceDialog = new ChoiceDialogFragment();
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putInt("selected", selectedIndex);
        // The label list is passed as a Serializable, which an ArrayList of strings satisfies.
        params.putSerializable("items", options);
        singleChoiceDialog.setArguments(params);
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Any earlier dialog under the same tag is removed in this transaction, so only one is
        // showing.
        Fragment previousDialog = this.getChildFragmentManager().findFragmentByTag("dialog");
        if (previousDialog != null) {
            fragmentTransaction.remove(previousDialog);
        }
        // Adding the transaction to the back stack lets Back undo it, which dismisses the dialog.
        fragmentTransaction.addToBackStack(null);
        // show adds the dialog under the tag and commits the transaction.
        singleChoiceDialog.show(fragmentTransaction, "dialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        isLargeScreen = e_2.H(getContext());

        // The padding is the first helper result minus the second, truncated to int. For example,
        // results 200 and 30 give 170 on each side. A zero or negative result leaves the layout's
        // own padding.
        int maxWidth = (int) e_2.B(getActivity(), isLargeScreen);
        maxWidth = (int) (maxWidth - e_2.t(10.0F, getActivity()));
        if(maxWidth>0){
            View contentLayout = rootView.findViewById(R.id.content_layout);
            contentLayout.setPadding(maxWidth,0,maxWidth,0);
        }
        directionLayout = (LinearLayout) rootView.findViewById(R.id.direction_settings_layout);
        speedLayout = (LinearLayout) rootView.findViewById(R.id.speed_settings_layout);
        distanceLayout = (LinearLayout) rootView.findViewById(R.id.distance_settings_layout);
        temperatureLayout = (LinearLayout) rootView.findViewById(R.id.temperature_settings_layout);
        gpsLayout = (LinearLayout) rootView.findViewById(R.id.gps_settings_layout);
        heightLayout = rootView.findViewById(R.id.height_settings_layout);

        directionSubtitle = (TextView) rootView.findViewById(R.id.direction_subtitle_textview);
        speedSubtitle = (TextView) rootView.findViewById(R.id.speed_subtitle_textview);
        distanceSubtitle = (TextView) rootView.findViewById(R.id.distance_subtitle_textview);
        temperatureSubtitle = (TextView) rootView.findViewById(R.id.temperature_subtitle_textview);
        gpsSubtitle = (TextView) rootView.findViewById(R.id.gps_subtitle_textview);
        heightSubtitle = (TextView) rootView.findViewById(R.id.height_subtitle_textview);

        directionLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);
        temperatureLayout.setOnClickListener(this);
        gpsLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);

        // Subtitles are filled from the current preferences each time the view is created.
        directionSubtitle.setText(UnitPreferences.getInstance().getAngleUnit().getFullName(getActivity()));
        speedSubtitle.setText(UnitPreferences.getInstance().getSpeedUnit().getFullName(getActivity()));
        distanceSubtitle.setText(UnitPreferences.getInstance().getDistanceUnit().getFullName(getActivity()));
        temperatureSubtitle.setText(UnitPreferences.getInstance().getTemperatureUnit().getFullName(getActivity()));
        gpsSubtitle.setText(UnitPreferences.getInstance().getCoordinateFormat().getFullName(getActivity()));
        heightSubtitle.setText(UnitPreferences.getInstance().getAltitudeUnit().getFullName(getActivity()));

        // The option lists are rebuilt each time the view is created, after the listeners are set.
        // Clicks can only arrive once the returned view is shown, so the lists exist by then.
        directionOptions = new ArrayList();
        directionOptions.add(WeatherUnit.DEGREE);
        directionOptions.add(WeatherUnit.ROSA_16);
        directionOptions.add(WeatherUnit.ROSA_8);

        speedOptions = new ArrayList();
        speedOptions.add(WeatherUnit.NODE);
        speedOptions.add(WeatherUnit.MILE_PER_HOUR);
        speedOptions.add(WeatherUnit.KM_PER_HOUR);
        speedOptions.add(WeatherUnit.BFT);
        speedOptions.add(WeatherUnit.METER_PER_SEC);

        distanceOptions = new ArrayList();
        distanceOptions.add(WeatherUnit.METER);
        distanceOptions.add(WeatherUnit.MILES);
        distanceOptions.add(WeatherUnit.NAUTIQUE_MILES);

        temperatureOptions = new ArrayList();
        temperatureOptions.add(WeatherUnit.CELSIUS_DECREE);
        temperatureOptions.add(WeatherUnit.FAHRENHEIT_DEGREE);

        gpsOptions = new ArrayList();
        gpsOptions.add(WeatherUnit.GPS_DMS);
        gpsOptions.add(WeatherUnit.GPS_DMD);
        gpsOptions.add(WeatherUnit.GPS_DD);

        heightOptions = new ArrayList();
        // METER is in both the distance and height lists; because indexOf compares identity, the
        // same constant matches in either list.
        heightOptions.add(WeatherUnit.METER);
        heightOptions.add(WeatherUnit.FOOT);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listen for the result of the single choice dialog
        FragmentManager fm = this.getChildFragmentManager();
        TaskListener listener = new TaskListener(
                this,
                0);
        // Once the lifecycle is DESTROYED no listener is registered. The dialog's result must be set
        // under this same key to reach the listener.
        fm.setFragmentResultListener("SingleChoiceDialogFragment", this, listener);
    }
}
