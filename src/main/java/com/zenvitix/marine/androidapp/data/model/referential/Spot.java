/*
 * Represents a located entity that Jackson binds from JSON, that travels through Parcels, and that
 * can be rebuilt from a search result, a saved search or a favorite. The entity type and the
 * location filter are each kept twice, as a raw value (the int "type" and the string "interieur")
 * and as a derived enum. The raw value is what gets parcelled and bound from JSON, and the enum is
 * recomputed from it on set or lazily on first get. An Android Location mirrors the inherited
 * latitude and longitude, and unknown JSON keys are kept in a map and written back out.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl;
import com.zenvitix.marine.data.database.model.EntityType;
import com.zenvitix.marine.data.database.model.Favorite;
import com.zenvitix.marine.data.database.model.Search;

import java.util.HashMap;
import java.util.Map;

import app.editorial.EntityInfo;

/**
 * NON_NULL makes Jackson leave null properties out of the JSON it writes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Spot
        extends Entity
        implements Parcelable {

    public static final String TAG = "Spot";

    /**
     * Possible specified location. If the spot is in the sea, lands or land and sea
     */
    public enum FilterLocationType {
        /**
         * The int given here is what rawValue returns; the JSON form is the constant's name, via
         * toValue.
         */
        Lands(0),
        Coast(1),
        LandsAndCoast(2);
        private int value;
        private final static Map<String, FilterLocationType> namesMap =
                new HashMap<>(values().length);

        static {
            namesMap.put("Lands", Lands);
            namesMap.put("Coast", Coast);
            namesMap.put("LandsAndCoast", LandsAndCoast);
        }

        private FilterLocationType(int value) {
            this.value = value;
        }

        /**
         * Jackson reads the enum through this method, matching names without regard to case, so
         * "coast" gives Coast; an unknown or null string gives null rather than an error.
         */
        @JsonCreator
        public static FilterLocationType forValue(String str) {
            // Case-insensitive lookup, the map keys are capitalized
            for (Map.Entry<String, FilterLocationType> entry :
                 namesMap.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(str)) return entry.getValue();
            }
            return null;
        }

        /**
         * Maps the raw interieur string: "O" gives Lands, "N" gives Coast, and anything else, null
         * included, gives LandsAndCoast.
         */
        public static FilterLocationType fromString(String str) {
            if ("O".equals(str)) return Lands;
            else if ("N".equals(str)) return Coast;
            else return LandsAndCoast;
        }

        public int rawValue() {
            return value;
        }

        /**
         * Reverse lookup by identity in namesMap, so each constant is written as its name, e.g.
         * LandsAndCoast as "LandsAndCoast".
         */
        @JsonValue
        public String toValue() {
            for (Map.Entry<String, FilterLocationType> entry :
                 namesMap.entrySet()) {
                if (entry.getValue() == this) return entry.getKey();
            }

            return null;
        }
    }

    /**
     * Collects JSON keys that match no mapped property. Ignoring the field stops it from being
     * written as a nested object, while the any-getter writes its entries back as top-level keys.
     * It is not parcelled.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private EntityType mEntityType;
    @JsonProperty("type")
    private int mEntityTypeInt;
    /**
     * Derived from mFilterLocationTypeStr; only the string is parcelled, so after unparcelling
     * this starts null and getFilterLocationType rebuilds it.
     */
    private FilterLocationType mFilterLocationType;
    @JsonProperty("interieur")
    private String mFilterLocationTypeStr;
    @JsonProperty("entite_rattachee")
    private AttachedEntity mAttachedEntity;
    private String mAttachedEntityName;
    /**
     * Neither parcelled nor serialized; recreated on demand from the inherited coordinates.
     */
    @JsonIgnore
    private Location mLocation;
    private CoastalZone mCoastalZone;

    public Spot() {
        //nothing to do
    }

    /**
     * Public entry to the private Parcel constructor, used by CREATOR; the int is not used.
     */
    public Spot(int ignored, Parcel parcel) {
        this(parcel);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public static final Parcelable.Creator<Spot> CREATOR =
            new Parcelable.Creator<Spot>() {
                @Override
                public Spot createFromParcel(Parcel in) {
                    return new Spot(0, in);
                }

                @Override
                public Spot[] newArray(int size) {
                    return new Spot[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Entity's part first, then these five values; the private Parcel constructor must read
     * them in the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mEntityTypeInt);
        dest.writeString(mFilterLocationTypeStr);
        dest.writeString(mAttachedEntityName);
        dest.writeParcelable(mAttachedEntity, flags);
        dest.writeParcelable(mCoastalZone, flags);
    }

    /**
     * Nested parcelables are read with their own class loaders so their classes resolve. The
     * derived enums and mLocation are left null here and rebuilt lazily by their getters.
     */
    private Spot(Parcel parcel) {
        super(parcel);
        mEntityTypeInt = parcel.readInt();
        mFilterLocationTypeStr = parcel.readString();
        mAttachedEntityName = parcel.readString();
        mAttachedEntity =
                parcel.readParcelable(AttachedEntity.class.getClassLoader());
        mCoastalZone =
                parcel.readParcelable(CoastalZone.class.getClassLoader());
    }

    /**
     * Long.parseLong throws NumberFormatException if the id is not numeric, and the cast throws
     * ClassCastException unless the entity type is an EntityInfo. Coordinates go straight to the
     * inherited fields, bypassing the setters, so mLocation is built here by hand.
     */
    public Spot(SearchResultImpl searchResultImpl) {
        setId(Long.parseLong(searchResultImpl.getId()));
        setName(searchResultImpl.getName());
        setTidePresent(searchResultImpl.getHasTides());
        setTimezone(searchResultImpl.getTimeZone());
        mLongitude = searchResultImpl.getLongitude();
        mLatitude = searchResultImpl.getLatitude();
        mEntityTypeInt = ((EntityInfo) searchResultImpl.getEntityType()).entityId;
        mAttachedEntityName = searchResultImpl.getUnderName();

        mAttachedEntity = new AttachedEntity();

        mLocation = new Location("");
        mLocation.setLongitude(mLongitude);
        mLocation.setLatitude(mLatitude);

        mEntityType = EntityType.Companion.get(mEntityTypeInt);
    }

    public Spot(Search search) {
        setId(search.getId());
        setName(search.getName());
        setTidePresent(search.isTide());

        mEntityTypeInt = search.getEntityType();
        mAttachedEntityName = search.getRelatedEntityName();

        mAttachedEntity = new AttachedEntity();

        mLocation = new Location("");
        mLocation.setLongitude(mLongitude);
        mLocation.setLatitude(mLatitude);

        mEntityType = EntityType.Companion.get(mEntityTypeInt);
        // mFilterLocationTypeStr has not been set at this point, so the filter type always comes
        // out as LandsAndCoast.
        mFilterLocationType = FilterLocationType.fromString(mFilterLocationTypeStr);

        mAttachedEntity.setNom(search.getRelatedEntityName());
    }

    /**
     * Coordinates go through setLatitude and setLongitude, which also create and fill mLocation.
     */
    public Spot(Favorite favorite) {
        setId(favorite.getEntityId());
        setName(favorite.getName());
        setLatitude(favorite.getLatitude());
        setLongitude(favorite.getLongitude());
        mAttachedEntity = new AttachedEntity();
        mEntityTypeInt = favorite.getType().getId();
        mEntityType = EntityType.Companion.get(mEntityTypeInt);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public boolean hasLive() {
        return super.hasLive();
    }

    /**
     * Keeps the inherited field and mLocation in step, creating the Location on first use; the
     * JSON "lat" key binds here.
     */
    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLatitude(mLatitude);
    }

    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLongitude(mLongitude);
    }

    /**
     * Derives the enum from the string on the first call and caches it. A value stored with
     * setFilterLocationType is returned as is, but it is not written back to the string.
     */
    public FilterLocationType getFilterLocationType() {
        if (mFilterLocationType == null)
            mFilterLocationType = FilterLocationType.fromString(mFilterLocationTypeStr);
        return mFilterLocationType;
    }

    public void setFilterLocationType(FilterLocationType filterLocationType) {
        mFilterLocationType = filterLocationType;
    }

    @JsonProperty("interieur")
    public String getFilterLocationTypeStr() {
        return mFilterLocationTypeStr;
    }

    /**
     * Setting the string always re-derives the enum, replacing any value that was set directly.
     */
    @JsonProperty("interieur")
    public void setFilterLocationTypeStr(String filterLocationTypeStr) {
        mFilterLocationTypeStr = filterLocationTypeStr;
        mFilterLocationType = FilterLocationType.fromString(mFilterLocationTypeStr);
    }

    /**
     * Lazily maps the raw int through EntityType.Companion.get; after unparcelling only the int is
     * restored, so this is where the enum comes back.
     */
    @Override
    public EntityType getEntityType() {
        if (mEntityType == null) mEntityType = EntityType.Companion.get(mEntityTypeInt);
        return mEntityType;
    }

    public void setEntityType(EntityType mEntityType) {
        this.mEntityType = mEntityType;
    }

    @JsonProperty("type")
    public int getEntityTypeInt() {
        return mEntityTypeInt;
    }

    /**
     * The JSON "type" key binds here, and the enum is refreshed at once so both forms agree.
     */
    @JsonProperty("type")
    public void setEntityTypeInt(int mEntityTypeInt) {
        this.mEntityTypeInt = mEntityTypeInt;
        mEntityType = EntityType.Companion.get(mEntityTypeInt);
    }

    @JsonProperty("entite_rattachee")
    public AttachedEntity getAttachedEntity() {
        return mAttachedEntity;
    }

    /**
     * A non-null entity also copies its name into mAttachedEntityName; passing null clears the
     * entity but keeps the previous name.
     */
    @JsonProperty("entite_rattachee")
    public void setAttachedEntity(AttachedEntity attachedEntity) {
        mAttachedEntity = attachedEntity;
        if (attachedEntity != null) mAttachedEntityName = attachedEntity.getNom();
    }

    public String getAttachedEntityName() {
        return mAttachedEntityName;
    }

    public void setAttachedEntityName(String mAttachedEntityName) {
        this.mAttachedEntityName = mAttachedEntityName;
    }

    /**
     * Each call overwrites the Location's coordinates with the inherited latitude and longitude,
     * so a Location passed to setLocation keeps its own coordinates only until the next call here.
     */
    @JsonIgnore
    public Location getLocation() {
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLatitude(mLatitude);
        mLocation.setLongitude(mLongitude);
        return mLocation;
    }

    @JsonIgnore
    public void setLocation(Location location) {
        mLocation = location;
    }

    public CoastalZone getCoastalZone() {
        return mCoastalZone;
    }

    public void setCoastalZone(CoastalZone coastalZone) {
        mCoastalZone = coastalZone;
    }

    /**
     * Lists the Spot fields, then the coastal zone followed by the superclass string.
     */
    @Override
    public String toString() {
        final StringBuilder sb =
                new StringBuilder("Spot{").append("mEntityType=").append(mEntityType).append(", ")
                                          .append("mEntityTypeInt=").append(mEntityTypeInt).append(", ")
                                          .append("mFilterLocationType=").append(mFilterLocationType)
                                          .append(", ").append("mFilterLocationTypeStr=")
                                          .append('\'').append(mFilterLocationTypeStr).append('\'')
                                          .append(", ").append("mAttachedEntity=").append(mAttachedEntity)
                                          .append(", ").append("mAttachedEntityName=").append('\'')
                                          .append(mAttachedEntityName).append('\'').append(", ")
                                          .append("mLocation=").append(mLocation);

        String s = super.toString();
        sb.append(", ").append("mCoastalZone=").append(mCoastalZone).append(s).append('}');

        return sb.toString();
    }
}
