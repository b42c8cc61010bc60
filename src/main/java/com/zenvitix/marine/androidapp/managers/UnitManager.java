/*
 * Stores the user's display unit choices in a private SharedPreferences file and turns compass
 * rose values into localized names. One lazily created instance is shared through getInstance.
 * setApplicationContext must run first, because every preference getter and setter reads
 * mSharedPreferences, which stays null until then. Each unit kind has its own integer key holding
 * a UnitPreference id, and a fixed default is returned while nothing is stored. The compass name
 * methods do not touch the preferences and only map enum constants to string resources of the
 * supplied Context.
 */
package com.zenvitix.marine.androidapp.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.core.R;
import com.zenvitix.marine.core.model.units.CompassRose16;
import com.zenvitix.marine.core.model.units.CompassRose8;

public class UnitManager {
    private SharedPreferences mSharedPreferences;
    private Context mApplicationContext;
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static UnitManager INSTANCE;

    /**
     * Private, so instances come only from getInstance.
     */
    private UnitManager(){}

    public static UnitManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new UnitManager();
        return INSTANCE;
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
        // The file name comes from the application_package string in the core module's resources,
        // not the app module's. Every caller therefore shares one file, and a second call replaces
        // the earlier SharedPreferences handle.
        mSharedPreferences = context.getSharedPreferences(context.getString(R.string.application_package), Context.MODE_PRIVATE);
    }

    public UnitPreference getDirectionUnitPreference() {
        // Reads the id stored under unit_direction and converts it with UnitPreference.fromInt;
        // the DEGREE id is used while nothing is stored.
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_direction", UnitPreference.DEGREE.getId()));
    }

    public void setDirectionUnitPreference(UnitPreference unitPreference) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getter already sees the new value.
        mSharedPreferences.edit().putInt("unit_direction", unitPreference.getId()).apply();
    }

    public UnitPreference getSpeedUnitPreference() {
        // Defaults to NODE while no speed unit has been saved.
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_speed", UnitPreference.NODE.getId()));
    }

    public void setSpeedUnitPreference(UnitPreference unitPreference) {
        mSharedPreferences.edit().putInt("unit_speed", unitPreference.getId()).apply();
    }

    public UnitPreference getDistanceUnitPreference() {
        // Distance and height both default to METER but use separate keys, so changing one leaves
        // the other unchanged.
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_distance", UnitPreference.METER.getId()));
    }

    public void setDistanceUnitPreference(UnitPreference unitPreference) {
        mSharedPreferences.edit().putInt("unit_distance", unitPreference.getId()).apply();
    }

    public UnitPreference getTemperatureUnitPreference() {
        // Defaults to CELSIUS_DECREE while nothing is stored.
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_temperature", UnitPreference.CELSIUS_DECREE.getId()));
    }

    public void setTemperatureUnitPreference(UnitPreference unitPreference) {
        mSharedPreferences.edit().putInt("unit_temperature", unitPreference.getId()).apply();
    }

    public UnitPreference getGPSUnitPreference() {
        // Defaults to GPS_DMS while nothing is stored.
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_gps", UnitPreference.GPS_DMS.getId()));
    }

    public void setGPSUnitPreference(UnitPreference unitPreference) {
        mSharedPreferences.edit().putInt("unit_gps", unitPreference.getId()).apply();
    }

    public UnitPreference getHeightUnitPreference() {
        return UnitPreference.fromInt(mSharedPreferences.getInt("unit_height", UnitPreference.METER.getId()));
    }

    public void setHeightUnitPreference(UnitPreference unitPreference) {
        mSharedPreferences.edit().putInt("unit_height", unitPreference.getId()).apply();
    }

    /**
     * Uses the app module's R, unlike setApplicationContext, which uses the core R. The caller's
     * Context resolves the string, so the name follows that Context's locale.
     */
    public String getCompassRose8Name (CompassRose8 compassRose, Context context) {
        switch (compassRose) {
            case North :
                return context.getString(com.zenvitix.marine.androidapp.R.string.North);
            case NorthEast :
                return context.getString(com.zenvitix.marine.androidapp.R.string.NorthEast);
            case East :
                return context.getString(com.zenvitix.marine.androidapp.R.string.East);
            case SouthEast :
                return context.getString(com.zenvitix.marine.androidapp.R.string.SouthEast);
            case South :
                return context.getString(com.zenvitix.marine.androidapp.R.string.South);
            case SouthWest :
                return context.getString(com.zenvitix.marine.androidapp.R.string.SouthWest);
            case West :
                return context.getString(com.zenvitix.marine.androidapp.R.string.West);
            case NorthWest :
                return context.getString(com.zenvitix.marine.androidapp.R.string.NorthWest);
        }
        // Reached only for a constant with no case above, which then reads as North; a null
        // compassRose throws NullPointerException at the switch before getting here.
        return context.getString(com.zenvitix.marine.androidapp.R.string.North);
    }

    /**
     * Same mapping as getCompassRose8Name, extended with the eight intermediate points such as
     * NorthNorthEast.
     */
    public String getCompassRose16Name (CompassRose16 compassRose, Context context) {
        switch (compassRose) {
            case North : return context.getString(com.zenvitix.marine.androidapp.R.string.North);
            case NorthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.NorthEast);
            case East : return context.getString(com.zenvitix.marine.androidapp.R.string.East);
            case SouthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.SouthEast);
            case South : return context.getString(com.zenvitix.marine.androidapp.R.string.South);
            case SouthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.SouthWest);
            case West : return context.getString(com.zenvitix.marine.androidapp.R.string.West);
            case NorthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.NorthWest);
            case NorthNorthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.NorthNorthEast);
            case EastNorthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.EastNorthEast);
            case EastSouthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.EastSouthEast);
            case SouthSouthEast : return context.getString(com.zenvitix.marine.androidapp.R.string.SouthSouthEast);
            case SouthSouthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.SouthSouthWest);
            case WestSouthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.WestSouthWest);
            case WestNorthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.WestNorthWest);
            case NorthNorthWest : return context.getString(com.zenvitix.marine.androidapp.R.string.NorthNorthWest);
        }
        // Falls back to North for any constant without a case.
        return context.getString(com.zenvitix.marine.androidapp.R.string.North);
    }
}
