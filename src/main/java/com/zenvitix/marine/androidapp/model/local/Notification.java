/*
 * Holds one alert subscription per coastal area. Its ids, trigger level and delivery flags are
 * stored as ORMLite columns and sent as JSON under the server's French keys. Country and area are
 * kept as ids: getPays and getZonesCotieres load the full objects through DatabaseHelper on first
 * use and cache them, and setPays and setZonesCotieres keep the id in step with the object.
 * toString shows the area's label, and compareTo orders notifications by country id.
 */
package com.zenvitix.marine.androidapp.model.local;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import org.codehaus.jackson.annotate.JsonProperty;

public class Notification extends AbstractModel {

    private static final String TAG = "Notification";

    public static final String FIELD_COUNTRY_ID = "country_id";
    public static final String FIELD_AREA_ID = "area_id";
    public static final String FIELD_TRIGGER_LEVEL = "trigger";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_REMOTE_NOTIFICATION_ENABLE = "remoteNotification";

    @DatabaseField(columnName = FIELD_COUNTRY_ID)
    private String mCountryId;

    @DatabaseField(columnName = FIELD_AREA_ID)
    private String mAreaId;

    @DatabaseField(columnName = FIELD_TRIGGER_LEVEL)
    private int mTriggerLevel;

    @DatabaseField(columnName = FIELD_EMAIL)
    private boolean mEmailEnable;

    @DatabaseField(columnName = FIELD_REMOTE_NOTIFICATION_ENABLE)
    private boolean mRemoteNotificationEnable;

    private Pays mCountry;

    private ZonesCotieres mArea;

    /**
     * The area id is sent to the server under the "num_entite" key.
     */
    @JsonProperty("num_entite")
    public String getAreaId() {
        return mAreaId;
    }

    public void setAreaId(String areaId) {
        this.mAreaId = areaId;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public void setCountryId(String countryId) {
        this.mCountryId = countryId;
    }

    @JsonProperty("seuil")
    public int getTriggerLevel() {
        return mTriggerLevel;
    }

    public void setTriggerLevel(int triggerLevel) {
        this.mTriggerLevel = triggerLevel;
    }

    public boolean isEmailEnable() {
        return mEmailEnable;
    }

    /**
     * The flag is sent as 1 or 0 under "envoi_mail" rather than as a JSON boolean;
     * getRemoteNotificationState does the same for "envoi_push".
     */
    @JsonProperty("envoi_mail")
    public int getEmailState() {
        return mEmailEnable ? 1 : 0;
    }

    public void setEmailEnable(boolean emailEnable) {
        mEmailEnable = emailEnable;
    }

    public boolean isRemoteNotificationEnable() {
        return mRemoteNotificationEnable;
    }
    @JsonProperty("envoi_push")
    public int getRemoteNotificationState() {
        return mRemoteNotificationEnable ? 1 : 0;
    }

    public void setRemoteNotificationEnable(boolean remoteNotificationEnable) {
        mRemoteNotificationEnable = remoteNotificationEnable;
    }

    /**
     * Once loaded, the country is cached, and a later setCountryId does not clear it, so the old
     * object is returned until setPays replaces it.
     */
    public Pays getPays() {
        if (mCountry == null && mCountryId != null) {
            mCountry = DatabaseHelper.get(Pays.class, mCountryId);
        }
        return mCountry;
    }

    /**
     * Passing null clears the cached object but leaves mCountryId unchanged, so the next getPays
     * reloads the country from that id.
     */
    public void setPays(Pays country) {
        mCountry = country;
        if(mCountry!=null){
            mCountryId = country.getId();
        }
    }


    public ZonesCotieres getZonesCotieres() {
        if (mArea == null && mAreaId != null) {
            mArea = DatabaseHelper.get(ZonesCotieres.class, mAreaId);
        }
        return mArea;
    }


    public void setZonesCotieres(ZonesCotieres area) {
        mArea = area;
        if (mArea != null) {
            mAreaId = area.getId();
        }
    }

    @Override
    public String toString(){
        String s = null;
        // getZonesCotieres returns null when there is no area id or no matching row; the caught
        // NullPointerException makes toString return null in that case.
        try{
            s = getZonesCotieres().toString();
        }catch(NullPointerException e){
            //zones cotieres is null
        }
        return s;
    }

    @Override
    public int getNumData() {
        // This fixed type number is what compareTo uses against other model types; against
        // AbordsDuPort (13) it gives 15 - 13 = 2, so notifications sort after them.
        return 15;
    }

    @Override
    public int compareTo(AbstractModel abstractModel) {
        int compareTo;
        // Notifications sort by country id. When either has no country id the type numbers are compared,
        // which gives 0 between two notifications.
        if (abstractModel instanceof Notification && mCountryId != null
                && ((Notification) abstractModel).getCountryId() != null) {
            compareTo = mCountryId.compareTo(((Notification) abstractModel).getCountryId());
        } else {
            int nd = getNumData();
            compareTo = nd - abstractModel.getNumData();
        }
        return compareTo;
    }
}
