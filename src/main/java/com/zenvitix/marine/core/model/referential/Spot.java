/*
 * Model of a spot that adds coordinates, a numeric entity type, a filter code, an attached entity,
 * a time zone and a coastal zone to the base fields. It can be built by Jackson from JSON, read
 * from a Parcel, or copied from a bookmark, a favourite or a search result. Several values are
 * kept twice: a raw form that is serialized and parcelled (the type int, the filter string,
 * lat/lon) and a derived form (EntityType, FilterLocationType, Location). Setters refresh the
 * derived form, and getters rebuild it lazily when it is missing.
 */
package com.zenvitix.marine.core.model.referential;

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
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;
import com.zenvitix.marine.data.database.models.RelatedEntity;
import com.zenvitix.marine.data.database.models.Search;


import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Spot extends Entity implements Parcelable {

    public static final Creator<Spot> CREATOR = new Creator<Spot>() {
        @Override
        public Spot createFromParcel(Parcel in) {
            return new Spot(in);
        }

        @Override
        public Spot[] newArray(int size) {
            return new Spot[size];
        }
    };

    public static final String TAG = "Spot";

    /**
     * Raw values that go to JSON and to the Parcel; the derived fields below are not parcelled and
     * are rebuilt from these.
     */
    @JsonProperty("lon")
    private double mLongitude;
    @JsonProperty("lat")
    private double mLatitude;
    @JsonProperty("type")
    private int mEntityTypeInt;
    @JsonProperty("interieur")
    private String mFilterLocationTypeStr;
    @JsonProperty("entite_rattachee")
    private AttachedEntity mAttachedEntity;

    private EntityType mEntityType;
    private FilterLocationType mFilterLocationType;
    @JsonIgnore
    private Location mLocation;
    /**
     * Kept apart from the base mTimezone so it is parcelled after the base block; the time_zone
     * setter here fills both.
     */
    private TimeZone mSpotTimezone;
    private CoastalZone mCoastalZone;
    private String mAttachedEntityName;
    /**
     * Shadows the base class map; the overrides below make Jackson's unknown keys land in this map
     * rather than the base one.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Spot() {
        super();
    }

    /**
     * Reads the base block first, then the Spot fields in the order writeToParcel writes them;
     * EntityType, FilterLocationType, Location and the attached entity name are not restored, so
     * they come back through the lazy getters or stay null.
     */
    private Spot(Parcel parcel) {
        super(parcel);
        mLongitude = parcel.readDouble();
        mLatitude = parcel.readDouble();
        mEntityTypeInt = parcel.readInt();
        mFilterLocationTypeStr = parcel.readString();
        mAttachedEntity = parcel.readParcelable(AttachedEntity.class.getClassLoader());
        mSpotTimezone = (TimeZone) parcel.readSerializable();
        mCoastalZone = parcel.readParcelable(CoastalZone.class.getClassLoader());
    }

    /** A spot from a stored bookmark (the older home's favourites): its id, name, type and place. */
    public Spot(com.zenvitix.marine.core.model.local.BookMark bookMark) {
        super();
        // The bookmark id must be a decimal string; otherwise Long.parseLong throws
        // NumberFormatException, for example on "abc".
        setId(Long.parseLong(bookMark.getId()));
        setName(bookMark.getName());
        setLatitude(bookMark.getLatitude());
        setLongitude(bookMark.getLongitude());
        setEntityTypeInt(bookMark.getEntityTypeInt());
        // Going through the setters also builds the Location, derives the EntityType and caches
        // the attached entity's name.
        setAttachedEntity(bookMark.getAttachedEntity());
    }

    public Spot(Favorite favorite) {
        super();
        setId(favorite.getEntityId());
        setName(favorite.getName());
        setLatitude(favorite.getLatitude());
        setLongitude(favorite.getLongitude());
        // An attached entity is always created, even when the favourite has no related entity;
        // because it is assigned directly, mAttachedEntityName is not filled here.
        mAttachedEntity = new AttachedEntity();
        mEntityTypeInt = favorite.getType().getId();
        // Uses the same lookup as setEntityTypeInt, so the int and the enum stay in step.
        mEntityType = EntityType.Companion.get(mEntityTypeInt);
        RelatedEntity relatedEntity = favorite.getRelatedEntity();
        if (relatedEntity != null) {
            mAttachedEntity.setNom(relatedEntity.getName());
            mAttachedEntity.setNumPays(relatedEntity.getCountryNumber());
            mAttachedEntity.setNumContinent(relatedEntity.getContinentNumber());
            mAttachedEntity.setNumRegion(relatedEntity.getRegionNumber());
            mAttachedEntity.setNumDepartement(relatedEntity.getDepartmentNumber());
        }
    }

    public Spot(Search search) {
        super();
        setId(search.getId());
        setName(search.getName());
        setTidePresent(search.isTide());
        setTideCoefPresent(search.isTideCoefficient());
        mLongitude = search.getLongitude();
        mLatitude = search.getLatitude();
        mEntityTypeInt = search.getEntityType();
        mFilterLocationTypeStr = search.getFilterLocationType();
        mAttachedEntityName = search.getRelatedEntityName();
        mAttachedEntity = new AttachedEntity();
        // The Location and both derived enums are filled here at once, so the lazy getters have
        // nothing to rebuild.
        mLocation = new Location("");
        mLocation.setLongitude(mLongitude);
        mLocation.setLatitude(mLatitude);
        mEntityType = EntityType.Companion.get(mEntityTypeInt);
        mFilterLocationType = FilterLocationType.fromString(mFilterLocationTypeStr);
        mAttachedEntity.setNom(search.getRelatedEntityName());
        mAttachedEntity.setNumPays(search.getCountryNumber());
    }

    /**
     * Also caches the entity's name; a null argument clears the entity but leaves any earlier name
     * in place.
     */
    @JsonProperty("entite_rattachee")
    public void setAttachedEntity(AttachedEntity attachedEntity) {
        this.mAttachedEntity = attachedEntity;
        if (attachedEntity != null) {
            mAttachedEntityName = attachedEntity.getNom();
        }
    }

    @JsonProperty("type")
    public void setEntityTypeInt(int entityTypeInt) {
        this.mEntityTypeInt = entityTypeInt;
        this.mEntityType = EntityType.Companion.get(entityTypeInt);
    }

    @Override
    public boolean hasLive() {
        return super.hasLive();
    }

    /**
     * Creates the shared Location on first use and updates only its longitude; setLatitude does
     * the same for the other axis.
     */
    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
        if (mLocation == null) {
            mLocation = new Location("");
        }
        mLocation.setLongitude(this.mLongitude);
    }

    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
        if (mLocation == null) {
            mLocation = new Location("");
        }
        mLocation.setLatitude(this.mLatitude);
    }

    @JsonProperty("interieur")
    public void setFilterLocationTypeStr(String filterLocationTypeStr) {
        this.mFilterLocationTypeStr = filterLocationTypeStr;
        // Keeps the enum in step with the raw string, using fromString's mapping.
        this.mFilterLocationType = FilterLocationType.fromString(filterLocationTypeStr);
    }

    @JsonProperty("time_zone")
    public void setmTimezone(String timezone) {
        // Writes the zone to both the base field and the Spot field, so getTimezone and
        // getmTimezone agree after JSON input.
        mTimezone = TimeZone.getTimeZone(timezone);
        mSpotTimezone = TimeZone.getTimeZone(timezone);
    }

    @Override
    public EntityType getEntityType() {
        // Rebuilds the enum from the stored int when it is missing, as after a Parcel round trip.
        if (mEntityType == null) {
            mEntityType = EntityType.Companion.get(mEntityTypeInt);
        }
        return mEntityType;
    }

    public FilterLocationType getFilterLocationType() {
        if (mFilterLocationType == null) {
            // A null raw string is treated as empty, which fromString maps to LandsAndCoast.
            mFilterLocationType = FilterLocationType.fromString(mFilterLocationTypeStr == null ? "" : mFilterLocationTypeStr);
        }
        return mFilterLocationType;
    }

    @JsonIgnore
    public Location getLocation() {
        if (mLocation == null) {
            mLocation = new Location("");
        }
        // The coordinates are copied in on every call, so a Location passed to setLocation is
        // overwritten with the stored lat/lon; the same mutable instance is returned each time.
        mLocation.setLatitude(mLatitude);
        mLocation.setLongitude(mLongitude);
        return mLocation;
    }

    @Override
    public String toString() {
        return "Spot{" +
                "mEntityType=" + mEntityType +
                ", mEntityTypeInt=" + mEntityTypeInt +
                ", mFilterLocationType=" + mFilterLocationType +
                ", mFilterLocationTypeStr='" + mFilterLocationTypeStr + '\'' +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mAttachedEntity=" + mAttachedEntity +
                ", mAttachedEntityName='" + mAttachedEntityName + '\'' +
                ", mLocation=" + mLocation +
                ", mTimeZone=" + mSpotTimezone +
                ", mCoastalZone=" + mCoastalZone +
                super.toString() +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base block first, then the Spot fields; the Parcel constructor reads them in this same
        // sequence.
        super.writeToParcel(dest, flags);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
        dest.writeInt(mEntityTypeInt);
        dest.writeString(mFilterLocationTypeStr);
        // AttachedEntity and CoastalZone are written as nested Parcelables and may be null.
        dest.writeParcelable(mAttachedEntity, flags);
        dest.writeSerializable(mSpotTimezone);
        dest.writeParcelable(mCoastalZone, flags);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("entite_rattachee")
    public AttachedEntity getAttachedEntity() {
        return mAttachedEntity;
    }

    public String getAttachedEntityName() {
        return mAttachedEntityName;
    }

    public CoastalZone getCoastalZone() {
        return mCoastalZone;
    }

    @JsonProperty("type")
    public int getEntityTypeInt() {
        return mEntityTypeInt;
    }

    @JsonProperty("interieur")
    public String getFilterLocationTypeStr() {
        return mFilterLocationTypeStr;
    }

    @JsonProperty("lat")
    public double getLatitude() {
        return mLatitude;
    }

    @JsonProperty("lon")
    public double getLongitude() {
        return mLongitude;
    }

    @JsonProperty("time_zone")
    public TimeZone getmTimezone() {
        return mSpotTimezone;
    }

    public void setAttachedEntityName(String attachedEntityName) {
        this.mAttachedEntityName = attachedEntityName;
    }

    public void setCoastalZone(CoastalZone coastalZone) {
        this.mCoastalZone = coastalZone;
    }

    public void setEntityType(EntityType entityType) {
        this.mEntityType = entityType;
    }

    public void setFilterLocationType(FilterLocationType filterLocationType) {
        this.mFilterLocationType = filterLocationType;
    }

    @JsonIgnore
    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public enum FilterLocationType {
        Lands(0),
        Coast(1),
        LandsAndCoast(2);

        private int value;
        /**
         * Maps each constant's JSON name to the constant; forValue and toValue both scan it
         * linearly.
         */
        private static Map<String, FilterLocationType> namesMap = new HashMap<>(values().length);

        static {
            namesMap.put("Lands", Lands);
            namesMap.put("Coast", Coast);
            namesMap.put("LandsAndCoast", LandsAndCoast);
        }

        /**
         * Jackson uses this to read a JSON string: "coast" or "COAST" both give Coast, and any
         * unmatched text gives null.
         */
        @JsonCreator
        public static FilterLocationType forValue(String value) {
            // Keys are capitalized, so match them without regard to case
            for (Map.Entry<String, FilterLocationType> entry : namesMap.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(value))
                    return entry.getValue();
            }

            return null;
        }

        /**
         * Gives Jackson the JSON form, which is the constant's name as stored in namesMap, for
         * example LandsAndCoast.
         */
        @JsonValue
        public String toValue() {
            for (Map.Entry<String, FilterLocationType> entry : namesMap.entrySet()) {
                if (entry.getValue() == this)
                    return entry.getKey();
            }

            return null;
        }

        FilterLocationType(int value) {
            this.value = value;
        }

        /**
         * Separate from the JSON names, this maps the raw interieur code: exactly "O" gives Lands,
         * exactly "N" gives Coast, and anything else, including "" or "o", gives LandsAndCoast.
         * The argument must be non-null, since equals is called on it.
         */
        public static FilterLocationType fromString(String stringValue) {
            if (stringValue.equals("O")) {
                return Lands;
            } else if (stringValue.equals("N")) {
                return Coast;
            }
            return LandsAndCoast;
        }

        /**
         * Returns the integer given at declaration (0, 1 or 2), which is independent of the JSON
         * name.
         */
        public int rawValue() {
            return value;
        }
    }
}
