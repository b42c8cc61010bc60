/*
 * Forecast model that adds, on top of the localized names, an observation timestamp, an offset
 * from universal time as text, and a tide location. Subclasses declare whether their wind is in
 * knots and whether they carry sea temperature. The stored offset can turn the device's current
 * time into a calendar showing local time at the observation site.
 */
package com.zenvitix.marine.androidapp.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Calendar;
import java.util.Date;

public abstract class AbstractPrevisionsModel extends AbstractInternationalModel {
    
    private static final String TAG = "AbstractPrevisions";
    
    public static final String FIELD_OBSERVATION_TS = "observation_ts";
    
    public static final String FIELD_OBSERVATION_DECALAGE = "observation_decalage_tu";
    
    public static final String FIELD_MAREES_LIEU = "marees_lieu";
    
    @DatabaseField(columnName = FIELD_OBSERVATION_TS)
    private Date mObservationTimeStamp;
    
    /**
     * Read as a six-character sign, hours, separator and minutes, such as "+02:00". Character 3 is
     * never checked.
     */
    @DatabaseField(columnName = FIELD_OBSERVATION_DECALAGE)
    private String mDecalageTU;
    
    @DatabaseField(columnName = FIELD_MAREES_LIEU)
    private String mMareesLieu;
    
    public abstract boolean isWindInKnot();
    
    public abstract boolean isWithSeaTemperature();
    
    public Date getObservationTimeStamp() {
        return mObservationTimeStamp;
    }
    
    public void setObservationTimeStamp(Date observationTimeStamp) {
        this.mObservationTimeStamp = observationTimeStamp;
    }
    
    public String getDecalageTU() {
        return mDecalageTU;
    }
    
    public void setDecalageTU(String decalageTU) {
        this.mDecalageTU = decalageTU;
    }
    
    public String getMareesLieu() {
        return mMareesLieu;
    }
    
    public void setMareesLieu(String mareesLieu) {
        this.mMareesLieu = mareesLieu;
    }
    
    /**
     * Tide data is considered present only when the location is non-null and non-empty.
     */
    public boolean isWithTide() {
        return (mMareesLieu != null) && (mMareesLieu.length() > 0);
    }
    
    public Calendar getCalendarWithDecalage() {
        return getCalendarWithDecalage(mDecalageTU);
    }
    
    /**
     * Starts from the device's current time. Hours from characters 1 to 2 and minutes from 4 to 5
     * become milliseconds, for example "-05:30" gives (5*60+30)*60000 = 19800000, which is then
     * negated. Null, a length other than six or an unparsable number returns the calendar
     * unshifted, because the add runs only after parsing succeeds.
     */
    public static Calendar getCalendarWithDecalage(String decalage) {
        
        Calendar calendar = Calendar.getInstance();
        
        try {
            if(decalage != null && decalage.length() == 6) {
                int decalageMS =
                        (((Integer.parseInt(decalage.substring(1, 3))*60) + Integer.parseInt(decalage
                                .substring(4, 6)))*60000);
                
                if(decalage.substring(0, 1).equals("-")) {
                    decalageMS = 0 - decalageMS;
                }
                
                // Shifts from device time to the given offset. Example: "+02:00" on a device at
                // UTC+1 adds 7200000 - 3600000 ms, one hour. The device offset includes daylight saving.
                decalageMS = decalageMS - calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
                
                calendar.add(Calendar.MILLISECOND, decalageMS);
            }
        } catch(Exception e) {
            // Do nothing
        }
        return calendar;
    }
}
