/*
 * Stores a flat, database-backed copy of a Spot so it can be listed as a search result without
 * loading the Spot itself. The Spot constructor copies the spot's fields and its attached entity's
 * name and country number. The caller then sets the last checked date, and ORMLite persists the
 * row keyed by the spot id. The DATE comparator orders saved rows newest first.
 */
package com.zenvitix.marine.core.model.local;

import com.solsafen.bkdroid.data.ManagedData;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.Comparator;
import java.util.Date;

public class SearchResultEntity extends ManagedData {
    public static final String TAG = "SearchResultEntity";
    /**
     * Column names used by the annotations below, so queries can refer to the same constants.
     */
    public static final String FIELD_ID = "id_entite";
    public static final String FIELD_NAME = "name_entite";
    public static final String FIELD_TIDE_PRESENT = "tide_present_entite";
    public static final String FIELD_TIDE_COEF_PRESENT = "tide_coef_present_entite";
    public static final String FIELD_LONGITUDE = "lon_entite";
    public static final String FIELD_LATITUDE = "lat_entite";
    public static final String FIELD_TYPE_ATTACHED_NAME = "name_attached_entite";
    public static final String FIELD_LAST_CHECKED_DATE = "last_checked_date_entite";
    public static final String FIELD_COUNTRY_NUM = "country_num_entite";
    public static final String FIELD_TYPE_ENTITE = "type_entite";
    public static final String FIELD_FILTER_LOCATION_TYPE = "filter_type_entite";


    @DatabaseField(columnName = FIELD_TYPE_ENTITE)
    private int mEntityTypeInt;

    @DatabaseField(columnName = FIELD_FILTER_LOCATION_TYPE)
    private String mFilterLocationTypeStr;

    /**
     * The spot id is the primary key, so only one row exists per spot; getId and setId(String)
     * convert it to and from text.
     */
    @DatabaseField(columnName = FIELD_ID, id = true)
    private long mId;

    @DatabaseField(columnName = FIELD_NAME)
    private String mName;

    @DatabaseField(columnName = FIELD_TIDE_PRESENT)
    private boolean isTidePresent;

    @DatabaseField(columnName = FIELD_TIDE_COEF_PRESENT)
    private boolean isTideCoefPresent;

    @DatabaseField(columnName = FIELD_LONGITUDE)
    private double mLongitude;

    @DatabaseField(columnName = FIELD_LATITUDE)
    private double mLatitude;

    @DatabaseField(columnName = FIELD_TYPE_ATTACHED_NAME)
    private String mAttachedEntityName;

    /**
     * Not set by the Spot constructor; it stays null until setLastCheckedDate is called.
     */
    @DatabaseField(columnName = FIELD_LAST_CHECKED_DATE)
    private Date mLastCheckedDate;

    @DatabaseField(columnName = FIELD_COUNTRY_NUM)
    private int mCountryNum;

    public static class Comparators{
        /**
         * Sorts newest first: an entity checked earlier than the other returns 1 and goes after
         * it, so 10:00 against 12:00 gives 1, and equal dates give 0. Both entities need a
         * non-null last checked date, since before and after are called on it.
         */
        static public Comparator<SearchResultEntity> DATE = new Comparator<SearchResultEntity>() {
            @Override
            public int compare(SearchResultEntity searchResultEntity, SearchResultEntity searchResultEntity2) {
                int ret = 0;
                if (searchResultEntity.getLastCheckedDate().before(searchResultEntity2.getLastCheckedDate())){
                    ret = 1;
                }
                else if (searchResultEntity.getLastCheckedDate().after(searchResultEntity2.getLastCheckedDate())){
                    ret = -1;
                }
                return ret;
            }
        };

    }

    @Override
    public String getId() {
        // Converts the numeric key to its decimal text, so 42 becomes "42".
        return mId + "";
    }

    public void setId(String pId) {
        // Inverse of getId; a non-numeric string throws NumberFormatException and leaves the id
        // unchanged.
        this.mId = Long.parseLong(pId);
    }

    public SearchResultEntity(Spot pSpot) {
        super();
        this.mId = pSpot.getId();
        this.mName = pSpot.getName();
        this.isTidePresent = pSpot.isTidePresent();
        this.isTideCoefPresent = pSpot.isTideCoefPresent();
        this.mLongitude = pSpot.getLongitude();
        this.mLatitude = pSpot.getLatitude();
        this.mEntityTypeInt = pSpot.getEntityTypeInt();
        this.mFilterLocationTypeStr = pSpot.getFilterLocationTypeStr();
        // The spot must have an attached entity, which supplies both the name and the country
        // number.
        this.mAttachedEntityName = pSpot.getAttachedEntity().getNom();
        this.mCountryNum = pSpot.getAttachedEntity().getNumPays();
    }

    public SearchResultEntity() {
        super();
        // empty constructor is needed
    }

    @Override
    public String toString() {
        // Lists every field, including a date that is still null on an unsaved copy, for logging.
        return "SearchResultEntity{" +
                " mEntityTypeInt=" + mEntityTypeInt +
                ", mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mFilterLocationTypeStr='" + mFilterLocationTypeStr + '\'' +
                ", isTidePresent=" + isTidePresent +
                ", isTideCoefPresent=" + isTideCoefPresent +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mAttachedEntityName='" + mAttachedEntityName + '\'' +
                ", mLastCheckedDate=" + mLastCheckedDate +
                ", mCountryNum=" + mCountryNum +
                '}';
    }

    public String getAttachedEntityName() {
        return mAttachedEntityName;
    }

    public int getCountryNum() {
        return mCountryNum;
    }

    public int getEntityTypeInt() {
        return mEntityTypeInt;
    }

    public String getFilterLocationTypeStr() {
        return mFilterLocationTypeStr;
    }

    public Date getLastCheckedDate() {
        return mLastCheckedDate;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public boolean isTideCoefPresent() {
        return isTideCoefPresent;
    }

    public boolean isTidePresent() {
        return isTidePresent;
    }

    public void setAttachedEntityName(String attachedEntityName) {
        this.mAttachedEntityName = attachedEntityName;
    }

    public void setCountryNum(int countryNum) {
        this.mCountryNum = countryNum;
    }

    public void setEntityTypeInt(int entityTypeInt) {
        this.mEntityTypeInt = entityTypeInt;
    }

    public void setFilterLocationTypeStr(String filterLocationTypeStr) {
        this.mFilterLocationTypeStr = filterLocationTypeStr;
    }

    /**
     * Sets the key directly, without the text parsing of setId(String).
     */
    public void setId(long id) {
        this.mId = id;
    }

    public void setLastCheckedDate(Date lastCheckedDate) {
        this.mLastCheckedDate = lastCheckedDate;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setTideCoefPresent(boolean tideCoefPresent) {
        isTideCoefPresent = tideCoefPresent;
    }

    public void setTidePresent(boolean tidePresent) {
        isTidePresent = tidePresent;
    }

}
