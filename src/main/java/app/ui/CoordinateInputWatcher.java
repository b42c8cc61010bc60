/*
 * Parses the latitude and longitude fields of a spot-creation screen after each edit and moves
 * that screen's map camera to the parsed point; the same class also reacts to typing in search
 * views. The mode passed to the constructor picks the behaviour, and each callback casts the
 * target to the type that mode needs, so mode and target must agree or a ClassCastException
 * follows. For modes 0 and 2, afterTextChanged reads the user's coordinate format and checks both
 * fields against that format's full regex. The first field that fails gets an example string as
 * its error. Only when both pass are they parsed with a grouped regex, converted to signed decimal
 * degrees and stored as a LatLng on the activity before the camera moves. Mode 1 and any other
 * mode act only in onTextChanged.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewTextChange;

import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import geo.CoordinateConverter;

/**
 * Holds no state besides mode and target, so every working value such as the guard flags, the
 * fields and the resulting LatLng lives on the target activity.
 */
public final class CoordinateInputWatcher implements TextWatcher {
    /**
     * Chooses the branch in each callback: 0 is the CreateSpotMapActivity in activities, 2 the
     * tablet CreateSpotMapActivity, 1 an appcompat SearchView, and any other value the Material
     * SearchView clear button.
     */
    public final int mode;
    /**
     * Typed only as KeyEvent.Callback so one field can hold either an activity or a view; each
     * branch casts it to what its mode expects.
     */
    public final KeyEvent.Callback target;

    /**
     * Takes the target first and the mode second; nothing here checks that the two belong
     * together.
     */
    public CoordinateInputWatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only the two spot screens do work after a change; by then the edit is complete, so the
        // full field text is available to validate.
        switch (this.mode) {
            case 0:
                // The cast fails at once if mode 0 was paired with any other kind of target.
                CreateSpotMapActivity createSpotMapActivity = (CreateSpotMapActivity) this.target;
                // While fieldsUpdating is set, this callback skips parsing. The flag is
                // cleared at the end either way, so setting it once suppresses exactly one
                // callback.
                if (!createSpotMapActivity.fieldsUpdating) {
                    // ordinals 14, 15 and 16 are the DMS, DDM and DD coordinate formats
                    switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
                        case 14:
                            // The whole-string regex decides validity before any parsing, so the
                            // grouped regex below only runs on text already in the expected shape.
                            // Latitude is checked first, so when both fields are wrong only
                            // latitude shows an error.
                            if (createSpotMapActivity.latitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_dms_regex))) {
                                // Clears any message left from an earlier bad edit once the field
                                // is valid again.
                                createSpotMapActivity.latitudeField.setError(null);
                                if (createSpotMapActivity.longitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_dms_regex))) {
                                    createSpotMapActivity.longitudeField.setError(null);
                                    // Compiled once and used for both fields. Groups 1 and 2 are
                                    // whole degrees and minutes, group 3 seconds that may be
                                    // fractional, and group 4 the hemisphere letter.
                                    Pattern compile = Pattern.compile(createSpotMapActivity.getString(R.string.coordinates_dms_regex_with_group));
                                    Matcher matcher = compile.matcher(createSpotMapActivity.latitudeField.getText().toString());
                                    // find() has to run before group() may be read; the full-regex
                                    // check above is what this step relies on to find a match.
                                    matcher.find();
                                    int parseInt = Integer.parseInt(matcher.group(1));
                                    int parseInt2 = Integer.parseInt(matcher.group(2));
                                    double parseDouble = Double.parseDouble(matcher.group(3));
                                    // Defaults to a positive sign; only the South resource string
                                    // flips it.
                                    int i2 = 1;
                                    // dmsToDecimal gets unsigned parts, e.g. 43, 30, 0, and the
                                    // hemisphere sign is applied to its result, so the same value
                                    // in the south becomes -43.5. Any
                                    // letter other than the South resource counts as north.
                                    if (matcher.group(4).equals(createSpotMapActivity.getString(R.string.South))) {
                                        i2 = -1;
                                    }
                                    // Longitude uses the same pattern, with the West resource
                                    // string giving the negative sign instead of South.
                                    Matcher matcher2 = compile.matcher(createSpotMapActivity.longitudeField.getText().toString());
                                    matcher2.find();
                                    int parseInt3 = Integer.parseInt(matcher2.group(1));
                                    int parseInt4 = Integer.parseInt(matcher2.group(2));
                                    double parseDouble2 = Double.parseDouble(matcher2.group(3));
                                    int i3 = 1;
                                    if (matcher2.group(4).equals(createSpotMapActivity.getString(R.string.West))) {
                                        i3 = -1;
                                    }
                                    // Sign times the unsigned conversion, so the hemisphere flips
                                    // the whole converted value rather than only the degrees part.
                                    double n2 = i2 * CoordinateConverter.getInstance().dmsToDecimal(parseInt, parseInt2, parseDouble);
                                    double n3 = i3 * CoordinateConverter.getInstance().dmsToDecimal(parseInt3, parseInt4, parseDouble2);
                                    // moveCameraToSelected takes no arguments, so the new point
                                    // has to be stored on the activity before it is called.
                                    createSpotMapActivity.selectedLatLng = new LatLng(n2, n3);
                                    createSpotMapActivity.moveCameraToSelected();
                                    break;
                                } else {
                                    // Latitude has already passed, so only longitude gets the
                                    // example text as its error and no point is stored.
                                    createSpotMapActivity.longitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_dms_example));
                                    break;
                                }
                            } else {
                                // Longitude is not checked on this path, so an error already shown
                                // on it stays until latitude becomes valid.
                                createSpotMapActivity.latitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_dms_example));
                                break;
                            }
                        // DDM: group 1 is whole degrees, group 2 decimal minutes and group 3 the
                        // hemisphere. As with DMS the sign is applied to the converted result, so
                        // 5 and 12.5 give 5.2083, which becomes -5.2083 for a southern latitude.
                        case 15:
                            // Same two-step check as the DMS case, but against the DDM regex, so a
                            // field typed in another format is flagged here.
                            if (createSpotMapActivity.latitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_ddm_regex))) {
                                createSpotMapActivity.latitudeField.setError(null);
                                if (createSpotMapActivity.longitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_ddm_regex))) {
                                    createSpotMapActivity.longitudeField.setError(null);
                                    // The grouped DDM pattern has only three groups, because the
                                    // minutes carry the fraction that seconds would hold in DMS.
                                    Pattern compile2 = Pattern.compile(createSpotMapActivity.getString(R.string.coordinates_ddm_regex_with_group));
                                    Matcher matcher3 = compile2.matcher(createSpotMapActivity.latitudeField.getText().toString());
                                    matcher3.find();
                                    int parseInt5 = Integer.parseInt(matcher3.group(1));
                                    double parseDouble3 = Double.parseDouble(matcher3.group(2));
                                    int i4 = 1;
                                    if (matcher3.group(3).equals(createSpotMapActivity.getString(R.string.South))) {
                                        i4 = -1;
                                    }
                                    Matcher matcher4 = compile2.matcher(createSpotMapActivity.longitudeField.getText().toString());
                                    matcher4.find();
                                    int parseInt6 = Integer.parseInt(matcher4.group(1));
                                    double parseDouble4 = Double.parseDouble(matcher4.group(2));
                                    int i5 = 1;
                                    if (matcher4.group(3).equals(createSpotMapActivity.getString(R.string.West))) {
                                        i5 = -1;
                                    }
                                    // ddmToDecimal receives the unsigned degrees and minutes; the
                                    // sign from the hemisphere letter is applied to its result.
                                    double k2 = i4 * CoordinateConverter.getInstance().ddmToDecimal(parseInt5, parseDouble3);
                                    double k3 = i5 * CoordinateConverter.getInstance().ddmToDecimal(parseInt6, parseDouble4);
                                    createSpotMapActivity.selectedLatLng = new LatLng(k2, k3);
                                    createSpotMapActivity.moveCameraToSelected();
                                    break;
                                } else {
                                    // Shows the DDM example on longitude while leaving latitude's
                                    // just-cleared error empty.
                                    createSpotMapActivity.longitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_ddm_example));
                                    break;
                                }
                            } else {
                                createSpotMapActivity.latitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_ddm_example));
                                break;
                            }
                        // DD has no converter step: group 1 is unsigned decimal degrees and group
                        // 2 the hemisphere, so the parsed value is negated in place, e.g. 12.5
                        // with West becomes -12.5.
                        case 16:
                            if (createSpotMapActivity.latitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_dd_regex))) {
                                createSpotMapActivity.latitudeField.setError(null);
                                if (createSpotMapActivity.longitudeField.getText().toString().matches(createSpotMapActivity.getString(R.string.coordinates_dd_regex))) {
                                    createSpotMapActivity.longitudeField.setError(null);
                                    Pattern compile3 = Pattern.compile(createSpotMapActivity.getString(R.string.coordinates_dd_regex_with_group));
                                    Matcher matcher5 = compile3.matcher(createSpotMapActivity.latitudeField.getText().toString());
                                    matcher5.find();
                                    // Double.parseDouble reads the fractional degrees directly, so
                                    // the regex must not let a hemisphere letter or other extra
                                    // text into group 1.
                                    double parseDouble5 = Double.parseDouble(matcher5.group(1));
                                    if (matcher5.group(2).equals(createSpotMapActivity.getString(R.string.South))) {
                                        parseDouble5 = -parseDouble5;
                                    }
                                    Matcher matcher6 = compile3.matcher(createSpotMapActivity.longitudeField.getText().toString());
                                    matcher6.find();
                                    double parseDouble6 = Double.parseDouble(matcher6.group(1));
                                    if (matcher6.group(2).equals(createSpotMapActivity.getString(R.string.West))) {
                                        parseDouble6 = -parseDouble6;
                                    }
                                    // The stored point uses the parsed values as they are, with no
                                    // range check beyond what the regex allows.
                                    createSpotMapActivity.selectedLatLng = new LatLng(parseDouble5, parseDouble6);
                                    createSpotMapActivity.moveCameraToSelected();
                                    break;
                                } else {
                                    createSpotMapActivity.longitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_dd_example));
                                    break;
                                }
                            } else {
                                // As in the other formats, the longitude field is left untouched
                                // when latitude fails.
                                createSpotMapActivity.latitudeField.setError(createSpotMapActivity.getString(R.string.coordinates_dd_example));
                                break;
                            }
                    }
                }
                // Runs after each format branch ends normally, and also when the ordinal matches
                // no case, so the guard flag is consumed by this one callback.
                createSpotMapActivity.fieldsUpdating = false;
                return;
            // Mode 1 and unknown modes have nothing to do once editing ends.
            case 1:
            default:
                return;
            case 2:
                // Mode 2 repeats mode 0 for the tablet screen. The guard flag is
                // coordinatesEdited, the result goes to spotLatLng and the camera call is
                // moveCameraToSpot.
                com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity createSpotMapActivity2 = (com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity) this.target;
                // A true coordinatesEdited skips parsing for this one callback and is cleared at
                // the end of the branch, as with fieldsUpdating in mode 0.
                if (!createSpotMapActivity2.coordinatesEdited) {
                    // ordinals 14, 15 and 16 are the DMS, DDM and DD coordinate formats
                    switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
                        case 14:
                            // Latitude is validated before longitude here too, so with both fields
                            // invalid only latitude shows the DMS example.
                            if (createSpotMapActivity2.latitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_dms_regex))) {
                                createSpotMapActivity2.latitudeField.setError(null);
                                if (createSpotMapActivity2.longitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_dms_regex))) {
                                    createSpotMapActivity2.longitudeField.setError(null);
                                    // Same four groups as in mode 0: degrees, minutes, seconds and
                                    // hemisphere letter.
                                    Pattern compile4 = Pattern.compile(createSpotMapActivity2.getString(R.string.coordinates_dms_regex_with_group));
                                    Matcher matcher7 = compile4.matcher(createSpotMapActivity2.latitudeField.getText().toString());
                                    matcher7.find();
                                    int parseInt7 = Integer.parseInt(matcher7.group(1));
                                    int parseInt8 = Integer.parseInt(matcher7.group(2));
                                    double parseDouble7 = Double.parseDouble(matcher7.group(3));
                                    int i6 = 1;
                                    if (matcher7.group(4).equals(createSpotMapActivity2.getString(R.string.South))) {
                                        i6 = -1;
                                    }
                                    Matcher matcher8 = compile4.matcher(createSpotMapActivity2.longitudeField.getText().toString());
                                    matcher8.find();
                                    int parseInt9 = Integer.parseInt(matcher8.group(1));
                                    int parseInt10 = Integer.parseInt(matcher8.group(2));
                                    double parseDouble8 = Double.parseDouble(matcher8.group(3));
                                    int i7 = 1;
                                    if (matcher8.group(4).equals(createSpotMapActivity2.getString(R.string.West))) {
                                        i7 = -1;
                                    }
                                    // Each field's sign multiplies its own converted value, so
                                    // latitude and longitude flip independently.
                                    double n4 = i6 * CoordinateConverter.getInstance().dmsToDecimal(parseInt7, parseInt8, parseDouble7);
                                    double n5 = i7 * CoordinateConverter.getInstance().dmsToDecimal(parseInt9, parseInt10, parseDouble8);
                                    // Stored before moveCameraToSpot, which takes no arguments and
                                    // so has to find the new point on the activity.
                                    createSpotMapActivity2.spotLatLng = new LatLng(n4, n5);
                                    createSpotMapActivity2.moveCameraToSpot();
                                    break;
                                } else {
                                    createSpotMapActivity2.longitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_dms_example));
                                    break;
                                }
                            } else {
                                createSpotMapActivity2.latitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_dms_example));
                                break;
                            }
                        case 15:
                            if (createSpotMapActivity2.latitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_ddm_regex))) {
                                createSpotMapActivity2.latitudeField.setError(null);
                                if (createSpotMapActivity2.longitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_ddm_regex))) {
                                    createSpotMapActivity2.longitudeField.setError(null);
                                    // Grouped DDM pattern: whole degrees, decimal minutes and
                                    // hemisphere letter.
                                    Pattern compile5 = Pattern.compile(createSpotMapActivity2.getString(R.string.coordinates_ddm_regex_with_group));
                                    Matcher matcher9 = compile5.matcher(createSpotMapActivity2.latitudeField.getText().toString());
                                    matcher9.find();
                                    int parseInt11 = Integer.parseInt(matcher9.group(1));
                                    double parseDouble9 = Double.parseDouble(matcher9.group(2));
                                    int i8 = 1;
                                    if (matcher9.group(3).equals(createSpotMapActivity2.getString(R.string.South))) {
                                        i8 = -1;
                                    }
                                    Matcher matcher10 = compile5.matcher(createSpotMapActivity2.longitudeField.getText().toString());
                                    matcher10.find();
                                    int parseInt12 = Integer.parseInt(matcher10.group(1));
                                    double parseDouble10 = Double.parseDouble(matcher10.group(2));
                                    int i9 = 1;
                                    if (matcher10.group(3).equals(createSpotMapActivity2.getString(R.string.West))) {
                                        i9 = -1;
                                    }
                                    // The converter works on unsigned parts, so the sign from
                                    // South or West is applied afterwards.
                                    double k4 = i8 * CoordinateConverter.getInstance().ddmToDecimal(parseInt11, parseDouble9);
                                    double k5 = i9 * CoordinateConverter.getInstance().ddmToDecimal(parseInt12, parseDouble10);
                                    createSpotMapActivity2.spotLatLng = new LatLng(k4, k5);
                                    createSpotMapActivity2.moveCameraToSpot();
                                    break;
                                } else {
                                    createSpotMapActivity2.longitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_ddm_example));
                                    break;
                                }
                            } else {
                                createSpotMapActivity2.latitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_ddm_example));
                                break;
                            }
                        case 16:
                            // DD validation on the tablet screen, with the same latitude-first
                            // order.
                            if (createSpotMapActivity2.latitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_dd_regex))) {
                                createSpotMapActivity2.latitudeField.setError(null);
                                if (createSpotMapActivity2.longitudeField.getText().toString().matches(createSpotMapActivity2.getString(R.string.coordinates_dd_regex))) {
                                    createSpotMapActivity2.longitudeField.setError(null);
                                    Pattern compile6 = Pattern.compile(createSpotMapActivity2.getString(R.string.coordinates_dd_regex_with_group));
                                    Matcher matcher11 = compile6.matcher(createSpotMapActivity2.latitudeField.getText().toString());
                                    matcher11.find();
                                    double parseDouble11 = Double.parseDouble(matcher11.group(1));
                                    // Negates the parsed value in place, since DD needs no
                                    // conversion step.
                                    if (matcher11.group(2).equals(createSpotMapActivity2.getString(R.string.South))) {
                                        parseDouble11 = -parseDouble11;
                                    }
                                    Matcher matcher12 = compile6.matcher(createSpotMapActivity2.longitudeField.getText().toString());
                                    matcher12.find();
                                    double parseDouble12 = Double.parseDouble(matcher12.group(1));
                                    if (matcher12.group(2).equals(createSpotMapActivity2.getString(R.string.West))) {
                                        parseDouble12 = -parseDouble12;
                                    }
                                    // Both values are already signed degrees, so they go straight
                                    // into the LatLng.
                                    createSpotMapActivity2.spotLatLng = new LatLng(parseDouble11, parseDouble12);
                                    createSpotMapActivity2.moveCameraToSpot();
                                    break;
                                } else {
                                    createSpotMapActivity2.longitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_dd_example));
                                    break;
                                }
                            } else {
                                createSpotMapActivity2.latitudeField.setError(createSpotMapActivity2.getString(R.string.coordinates_dd_example));
                                break;
                            }
                    }
                }
                // Cleared after each normal pass, so one setting of coordinatesEdited suppresses
                // exactly one parse.
                createSpotMapActivity2.coordinatesEdited = false;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No mode does any work before a change.
        int i4 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            // The spot screens wait for afterTextChanged, so they skip each in-progress change
            // here.
            case 2:
                return;
            case 1:
                SearchView searchView = (SearchView) this.target;
                // Mode 1 passes each new query text to the appcompat SearchView's own change
                // handling.
                SearchViewTextChange.onTextChanged(searchView, charSequence);
                return;
            default:
                // Any other mode shows the Material SearchView's clear button only while there is
                // text: length 3 gives VISIBLE, length 0 gives GONE, which also removes the button
                // from the layout.
                com.google.android.material.search.SearchViewClearButton.of((com.google.android.material.search.SearchView) this.target).setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
