/*
 * Main map screen. It shows navigation-forecast tiles and opens the area home screen when a map
 * region is clicked. On creation it reads shared preferences and shows either a new-version dialog
 * or a store-rating dialog, and the dialog buttons write back the launch counter and the delay and
 * never flags that the next creation reads. It also maps integer screen ids to activity classes.
 * onResume starts the activity named by the screen id in the intent, and onPause resets that id so
 * a later resume does not redirect again.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractMapActivity;
import com.zenvitix.marine.androidapp.activities.alert.AlertActivity;
import com.zenvitix.marine.androidapp.activities.favorite.FavoriteActivity;
import com.zenvitix.marine.androidapp.activities.info.InfoEditorActivity;
import com.zenvitix.marine.androidapp.activities.semaphore.SemaphoreActivity;
import com.zenvitix.marine.androidapp.activities.videos.VideoActivity;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;

public class ForcastActivity extends AbstractMapActivity implements MapView.OnMapClickListener {

    private static final String TAG = "ForcastActivity";

    /**
     * Preference key recording that the user postponed the new-version dialog; while true the
     * dialog waits until numberOfLaunch reaches 5.
     */
    public static final String DELAY_CHANGE_VERSION = "delay_change_version";

    /**
     * Preference key recording that the user refused new versions; while true the version dialog
     * is skipped and the rating path runs instead.
     */
    public static final String NEVER_CHANGE_VERSION = "never_change_version";
    // 6 = favorite, forcast, semaphore, alertes, videos, infos. See the screens below
    public static final int NB_SCREEN_MENU = 6;

    // The unique identifier for each screen, Do not change this value if you remove an screen beetwen
    // place this at the end
    public static final int SCREEN_FAVORITE = 0;
    public static final int SCREEN_FORCAST = 1;
    public static final int SCREEN_SEMAPHORE = 2;
    public static final int SCREEN_ALERTES = 3;
    public static final int SCREEN_VIDEOS = 4;
    public static final int SCREEN_INFOS = 5;

    /**
     * Default when the intent carries no screen id; getClass maps it to null, so onResume launches
     * nothing.
     */
    public static final int NO_SCREEN = -1;

    // The key for select a screen
    public static final String SCREEN_TO_LAUNCH = "com.zenvitix.marine.androidapp.activities.AbstractActivity.ScreenToLaunch";

    private static final int PAGE_PREVISION_NAVIGATION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMapView().setLegendView(null);
        getMapView().setOnMapClickListener(this);
        // Runs on every creation, including when Android recreates the activity, so the dialogs
        // can appear again then.
        loadGradeAndNewVersion();
    }

    @Override
    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[]{TileConfiguration.TileType.FOND, TileConfiguration.TileType.NAV};
    }

    @Override
    public void onMapClick(MapView mapView, Object objectClick) {
        // Only clicks on a Map open a screen, and other clicked objects are ignored. The map id
        // becomes the MAP_KEY extra that HomeAreaActivity reads back as its entity number.
        if (objectClick instanceof Map) {
            Intent intent = new Intent(this, HomeAreaActivity.class);
            intent.putExtra(HomeAreaActivity.MAP_KEY, ((Map) objectClick).getId());
            startActivity(intent);
        }
    }

    protected boolean isLCMListViewEnable() {
        return true;
    }

    @Override
    protected int getNumPage() {
        return PAGE_PREVISION_NAVIGATION;
    }

    /* Manage grade en new version available*/

    private void loadGradeAndNewVersion() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = getSharedPreferences(getString(R.string.prefsLCMMKey), 0);
        boolean isNewVersionAvailable = pref.getBoolean("newVersionAvailable", false);
        String description = pref.getString("newVersionDescription", getString(R.string.changeVersionApplicationText));
        // Without a stored URL, the update link falls back to this app's own store page, built
        // from the package name.
        String url = pref.getString("newVersionUrl", String.format("market://details?id=%s", getPackageName()));

        boolean isNeverChangeVersion = pref.getBoolean(NEVER_CHANGE_VERSION, false);
        long numberOfLaunch = pref.getLong("numberOfLaunch", 0);
        // The version path needs a new version flagged and the never flag unset; otherwise the
        // rating path runs.
        if (isNewVersionAvailable && !isNeverChangeVersion) {
            if (!isNeverChangeVersion) {
                boolean hasUserDelay = pref.getBoolean(DELAY_CHANGE_VERSION, false);
                // This reduces to: show the dialog unless the user delayed and fewer than 5
                // launches are counted. Example: delay true with count 3 shows nothing, not even
                // the rating dialog; count 5 shows it; with delay false it shows at any count.
                if ((numberOfLaunch >= 5 && hasUserDelay) || !hasUserDelay) {
                    displayPanelForChangeVersion(pref, description, url);
                }
            }
        } else {
            // The rating dialog appears only when the counter is exactly 5, so a count of 4 or 6
            // shows nothing.
            displayMessageForMarketGrade(pref, numberOfLaunch);
        }
    }

    /**
     * Rating dialog. Rating opens the store page and, like refusing, adds one to the stored
     * counter, moving it past 5 so the exact-5 check stops matching. The delay button resets the
     * counter to 0, and every button commits its own editor.
     */
    private void displayPanelForGrade(final SharedPreferences pref) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.gradeApplicationTitle);
        alertDialog.setMessage(R.string.gradeApplicationText);
        alertDialog.setPositiveButton(R.string.buttonGradeOk, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = pref.edit();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(String.format("market://details?id=%s", getPackageName())));
                startActivity(intent);
                dialog.dismiss();
                addOneToNumberOfLaunch(editor, pref);
                editor.commit();
            }
        });
        alertDialog.setNegativeButton(R.string.buttonGradeNever, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SharedPreferences.Editor editor = pref.edit();
                addOneToNumberOfLaunch(editor, pref);
                editor.commit();
            }
        });
        alertDialog.setNeutralButton(R.string.buttonGradeDelay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = pref.edit();
                addZeroToNumberOfLaunch(editor);
                dialog.dismiss();
                editor.commit();
            }
        });
        alertDialog.show();
    }

    /**
     * Despite the name, this resets the counter to 0. It is only staged on the editor, so the
     * caller must commit.
     */
    private void addZeroToNumberOfLaunch(SharedPreferences.Editor editor) {
        editor.putLong("numberOfLaunch", 0);
    }

    /**
     * Reads the committed value from pref, which does not see this editor's uncommitted writes;
     * two calls on one editor therefore add only one.
     */
    private void addOneToNumberOfLaunch(SharedPreferences.Editor editor, SharedPreferences pref) {
        long numberOfLaunch = pref.getLong("numberOfLaunch", 0);
        editor.putLong("numberOfLaunch", 1 + numberOfLaunch);
    }

    private void displayMessageForMarketGrade(final SharedPreferences pref, long numberOfLaunch) {
        if (numberOfLaunch == 5) {
            displayPanelForGrade(pref);
        }
    }

    /**
     * Version dialog. Updating opens the URL, resets the counter, clears the delay flag and clears
     * newVersionAvailable. Refusing sets the never flag and clears the delay flag. Delaying resets
     * the counter and sets the delay flag, so the dialog returns once the counter reaches 5 again.
     */
    private void displayPanelForChangeVersion(final SharedPreferences pref, String description, final String url) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.changeVersionApplicationTitle);
        alertDialog.setMessage(description);
        alertDialog.setPositiveButton(R.string.buttonChangeVersionOk, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                dialog.dismiss();

                SharedPreferences.Editor editor = pref.edit();
                addZeroToNumberOfLaunch(editor);
                delayChangeVersionMessage(editor, false);
                // With the flag cleared, later creations take the rating path until something sets
                // it true again.
                editor.putBoolean("newVersionAvailable", false);
                editor.commit();
            }
        });

        alertDialog.setNegativeButton(R.string.buttonChangeVersionNever, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SharedPreferences.Editor editor = pref.edit();

                setNeverDisplayChangeVersionPanel(editor, true);
                delayChangeVersionMessage(editor, false);
                editor.commit();
            }
        });

        alertDialog.setNeutralButton(R.string.buttonChangeVersionDelay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = pref.edit();
                dialog.dismiss();
                addZeroToNumberOfLaunch(editor);
                delayChangeVersionMessage(editor, true);
                editor.commit();
            }
        });
        alertDialog.show();
    }

    private void setNeverDisplayChangeVersionPanel(SharedPreferences.Editor editor, boolean neverDisplay) {
        editor.putBoolean(NEVER_CHANGE_VERSION, neverDisplay);
    }

    private void delayChangeVersionMessage(SharedPreferences.Editor editor, boolean delay) {
        editor.putBoolean(DELAY_CHANGE_VERSION, delay);
    }

    protected boolean isNoConnectionAlertAvailable() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the splash screen is being launched, neither the redirect nor the home-page tag
        // happens in this pass.
        if (!isCurrentlyLaunchingSplashScreen()) {
            int request = getIntent().getIntExtra(SCREEN_TO_LAUNCH, NO_SCREEN);
            Class<?> classToLaunch = getClass(request);
            // Unknown ids, and requests for this very class, fall through to tagging the home page
            // instead of starting a duplicate. Example: SCREEN_FORCAST maps to ForcastActivity,
            // which equals getClass(), so only the tag is sent.
            if (classToLaunch != null && !getClass().equals(classToLaunch)) {
                launchActivity(classToLaunch);
            } else {
                XitiHelper.getInstance().tagPage("home_page::accueil");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Overwrites the extra on the retained intent, so the next onResume with the same intent
        // finds NO_SCREEN and does not redirect again.
        getIntent().putExtra(SCREEN_TO_LAUNCH, NO_SCREEN);
    }

    /**
     * Get the class associated to an id
     *
     * @param index the id of the screen
     * @return the Class
     */
    public static final Class<?> getClass(int index) {
        // This static overload takes an int and so does not hide Object.getClass(), which onResume
        // calls with no argument. Any id outside 0 to 5, such as NO_SCREEN, yields null.
        Class<?> classToLaunch;
        if (index == SCREEN_FAVORITE) {
            classToLaunch = FavoriteActivity.class;
        } else if (index == SCREEN_FORCAST) {
            classToLaunch = ForcastActivity.class;
        } else if (index == SCREEN_SEMAPHORE) {
            classToLaunch = SemaphoreActivity.class;
        } else if (index == SCREEN_ALERTES) {
            classToLaunch = AlertActivity.class;
        } else if (index == SCREEN_VIDEOS) {
            classToLaunch = VideoActivity.class;
        } else if (index == SCREEN_INFOS) {
            classToLaunch = InfoEditorActivity.class;
        } else {
            classToLaunch = null;
        }
        return classToLaunch;
    }

    public static final boolean isClassFromMenu(Class<?> classToFind) {
        boolean res = false;
        // Scans ids 0 to NB_SCREEN_MENU - 1 through getClass, so a screen is found only if its id
        // falls in that range. A null argument throws NullPointerException at equals.
        for (int i = 0; i < NB_SCREEN_MENU; i++) {
            if (classToFind.equals(ForcastActivity.getClass(i))) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Launch an activity
     *
     * @param classToLaunch the activity
     */
    public void launchActivity(Class<?> classToLaunch) {
        // Starts the class with a fresh intent that carries no extras, such as an area key.
        startActivity(new Intent(this, classToLaunch));
    }
}
