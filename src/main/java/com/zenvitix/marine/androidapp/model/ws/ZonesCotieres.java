/*
 * Describes a coastal zone record that is both filled from web-service JSON and stored as a
 * database row. Each persisted column name constant is the same string used as the JSON key in its
 * setter annotation, so one name links the feed to the table. getNameC picks one of four stored
 * name variants from the current language code. The overrides supply the fixed entity type and
 * flags that AbstractPrevisionsModel code reads.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.util.LanguageUtil;

import org.codehaus.jackson.annotate.JsonProperty;

public class ZonesCotieres extends AbstractPrevisionsModel {

    private static final String TAG = ZonesCotieres.class.getSimpleName();
    public static final String FIELD_NUM_COUNTRY = "num_pays";
    public static final String FIELD_NUM_ZONE = "num_zone";
    public static final String FIELD_NAME_C_FR = "nom_c_fr";
    public static final String FIELD_NAME_C_ES = "nom_c_es";
    public static final String FIELD_NAME_C_AN = "nom_c_an";
    public static final String FIELD_NAME_C_IT = "nom_c_it";
    public static final String FIELD_LAST_NOTICE_AUTO_DISPLAY = "last_notice_auto_display";

    /**
     * Returned by getNumData to identify this entity type to the shared AbstractPrevisionsModel
     * code.
     */
    public static final int TYPE_ENTITE = 15;

    @DatabaseField(columnName = FIELD_NUM_COUNTRY)
    private int mNumCountry;
    @DatabaseField(columnName = FIELD_NUM_ZONE)
    private int mNumZone;
    @DatabaseField(columnName = FIELD_NAME_C_FR)
    private String mNameCfr;
    @DatabaseField(columnName = FIELD_NAME_C_ES)
    private String mNameCes;
    @DatabaseField(columnName = FIELD_NAME_C_AN)
    private String mNameCan;
    @DatabaseField(columnName = FIELD_NAME_C_IT)
    private String mNameCit;
    /**
     * Its setter carries no JsonProperty annotation, so the JSON key "last_notice_auto_display" is
     * not bound to it; only code that calls setLastNoticeAutoDisplay fills it.
     */
    @DatabaseField(columnName = FIELD_LAST_NOTICE_AUTO_DISPLAY)
    private String mLastNoticeAutoDisplay;


    public int getNumCountry() {
        return mNumCountry;
    }

    @JsonProperty("num_pays")
    public void setNumCountry(int numPays) {
        this.mNumCountry = numPays;
    }


    public int getNumZone() {
        return mNumZone;
    }

    @JsonProperty("num_zone")
    public void setNumZone(int numZone) {
        this.mNumZone = numZone;
    }

    /**
     * Returns the zone name in the current language, English by default.
     */
    public String getNameC() {
        String nameC;
        // Language codes 1, 2 and 3 select the fr, es and it columns. Any other code, for example
        // 0 or 4, falls to mNameCan. A selected column that was never set stays null and is
        // returned as is, with no fallback to another language.
        switch (LanguageUtil.getCurrentLanguage()) {
            case 1:
                nameC = mNameCfr;
                break;
            case 2:
                nameC = mNameCes;
                break;
            case 3:
                nameC = mNameCit;
                break;
            default:
                nameC = mNameCan;
                break;
        }
        return nameC;
    }

    @JsonProperty("nom_c_fr")
    public void setNameCfr(String nameC) {
        this.mNameCfr = nameC;
    }

    @JsonProperty("nom_c_es")
    public void setNameCes(String nameC) {
        this.mNameCes = nameC;
    }

    @JsonProperty("nom_c_it")
    public void setNameCit(String nameC) {
        this.mNameCit = nameC;
    }

    @JsonProperty("nom_c_an")
    public void setNameCan(String nameC) {
        this.mNameCan = nameC;
    }


    public String getLastNoticeAutoDisplay() {
        return mLastNoticeAutoDisplay;
    }

    public void setLastNoticeAutoDisplay(String lastNoticeAutoDisplay) {
        this.mLastNoticeAutoDisplay = lastNoticeAutoDisplay;
    }

    @Override
    public int getNumData() {
        return TYPE_ENTITE;
    }

    @Override
    public boolean isWithSeaTemperature() {
        return false;
    }

    @Override
    public boolean isWindInKnot() {
        return false;
    }
}
