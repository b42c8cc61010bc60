/*
 * Holds one bookmarked place, filled from an Entity, from a Favorite, from JSON through the
 * Jackson property names, or from an ORMLite row through the annotated columns. The entity type is
 * kept twice: as a persisted int and as a lazily resolved EntityType, and the setters keep the two
 * in step. Parcel support writes and reads a fixed subset of fields in one shared order. A
 * comparator sorts bookmarks by their order column, which BookMarkHelper uses both for listing and
 * for appending at the bottom.
 */
package com.zenvitix.marine.core.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsafen.bkdroid.data.ManagedData;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.ws.Favorite;
import com.zenvitix.marine.core.model.referential.AttachedEntity;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.Comparator;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Bookmark model : it contains the fields from the WS and locally stored details
 */
public class BookMark extends ManagedData implements Parcelable {

    public static final String TAG = "Favorites";

    /**
     * Column names for the ORMLite fields below; BookMarkHelper's raw SQL also uses FIELD_ID.
     */
    public static final String FIELD_ORDER = "order_favorites";
    public static final String FIELD_ID = "id_favorites";
    public static final String FIELD_ID_FAVORITE = "id_favorite_favorites";
    public static final String FIELD_TYPE_ENTITE = "type_favorites";
    public static final String FIELD_TYPE_ATTACHED_NAME = "name_attached_favorites";
    public static final String FIELD_NAME = "name_favorites";
    public static final String FIELD_LATITUDE = "latitude";
    public static final String FIELD_LONGITUDE = "longitude";
    public static final String FIELD_COUNTRY_NUM = "country_num_favorites";
    public static final String FIELD_REGION_NUM = "region_num_favorites";
    public static final String FIELD_CONTINENT_NUM = "continent_num_favorites";
    public static final String FIELD_ZONE_ID = "zone_id_favorites";
    public static final String FIELD_ZONE_CODE = "zone_code_favorites";
    public static final String FIELD_COUNTRY_NAME = "country_name_favorites";
    public static final String FIELD_TIDE_PRESENT = "tide_present";
    public static final String FIELD_DEPARTMENT_NUM = "department_num_favorites";


    /**
     * Primary key column, stored as a long but exposed as a String through getId and
     * setId(String).
     */
    @DatabaseField(columnName = FIELD_ID, id = true)
    private long mId;

    @DatabaseField(columnName = FIELD_ID_FAVORITE)
    private int mIdFavorite;

    @DatabaseField(columnName = FIELD_NAME)
    private String mName;

    /**
     * Not persisted; getEntityType resolves it on demand from mEntityTypeInt.
     */
    private EntityType mEntityType;

    @DatabaseField(columnName = FIELD_TYPE_ENTITE)
    private int mEntityTypeInt;

    /**
     * Persisted copy of the attached entity's name, so the name survives even though
     * mAttachedEntity has no column.
     */
    @DatabaseField(columnName = FIELD_TYPE_ATTACHED_NAME)
    private String mAttachedEntityName;

    /**
     * Position in the list that getList sorts by; the constructors leave it 0, and saveOnBottom
     * sets it to one past the current last.
     */
    @DatabaseField(columnName = FIELD_ORDER)
    private int mOrder;

    @DatabaseField(columnName = FIELD_COUNTRY_NAME)
    private String mCountryName;

    @DatabaseField(columnName = FIELD_ZONE_CODE)
    private int mZoneCode;

    @DatabaseField(columnName = FIELD_ZONE_ID)
    private long mZoneId;

    @DatabaseField(columnName = FIELD_COUNTRY_NUM)
    private int mCountryNum;

    @DatabaseField(columnName = FIELD_CONTINENT_NUM)
    private int mContinentNum;

    @DatabaseField(columnName = FIELD_LONGITUDE)
    private double mLongitude;

    @DatabaseField(columnName = FIELD_LATITUDE)
    private double mLatitude;

    @DatabaseField(columnName = FIELD_REGION_NUM)
    private int mRegionNum;

    @DatabaseField(columnName = FIELD_DEPARTMENT_NUM)
    private int mDepartmentNum;

    /**
     * 1 when a tide is present, 0 otherwise, as the Entity and Favorite constructors map their
     * booleans.
     */
    @DatabaseField(columnName = FIELD_TIDE_PRESENT)
    private int mTidePresent;

    private AttachedEntity mAttachedEntity;

    public BookMark() {
    }

    /**
     * Copies id, name, type and tide flag; every other field, including order, keeps its default
     * until set.
     */
    public BookMark(Entity entity){
        this.mId = entity.getId();
        this.mName = entity.getName();
        this.mEntityTypeInt = entity.getEntityType().getId();
        this.mTidePresent = entity.isTidePresent() ? 1 : 0;
    }

    /**
     * Unlike the Entity constructor, this also copies the favorite id.
     */
    public BookMark(Favorite favorite){
        this.mId = favorite.getId();
        this.mIdFavorite = favorite.getFavoriteId();
        this.mName = favorite.getName();
        this.mEntityTypeInt = favorite.getType();
        this.mTidePresent = favorite.isTide() ? 1 : 0;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected BookMark(Parcel in) {
        mId = in.readLong();
        mIdFavorite = in.readInt();
        mName = in.readString();
        mEntityTypeInt = in.readInt();
        mAttachedEntityName = in.readString();
        mCountryNum = in.readInt();
        mContinentNum = in.readInt();
        mRegionNum = in.readInt();
        mDepartmentNum = in.readInt();
        mTidePresent = in.readInt();
        mLongitude = in.readDouble();
        mLatitude = in.readDouble();
    }

    /**
     * Jackson maps the id JSON key to this getter and to setId(long).
     */
    @JsonProperty("id")
    @Override
    public String getId() {
        // Concatenation gives the decimal text of the id, e.g. 42 becomes "42".
        return mId + "";
    }

    @JsonProperty("favorite_id")
    public int getFavoriteId() {
        return mIdFavorite;
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text.
     */
    public void setId(String id) {
        mId = Long.parseLong(id);
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.mId = id;
    }

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    @JsonProperty("nom")
    public void setName(final String name) {
        this.mName = name;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(final double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public EntityType getEntityType() {
        // Resolved once from the int and cached; setEntityTypeInt and setEntityType replace the
        // cache so it does not go stale.
        if (mEntityType == null) {
            mEntityType = EntityType.Companion.get(mEntityTypeInt);
        }
        return mEntityType;
    }

    /**
     * Expects a non-null type, since its id is read to keep mEntityTypeInt, the persisted value,
     * in step.
     */
    public void setEntityType(final EntityType entityType) {
        this.mEntityType = entityType;
        this.mEntityTypeInt = entityType.getId();
    }

    public String getAttachedEntityName() {
        return mAttachedEntityName;
    }

    public void setAttachedEntityName(final String attachedName){
        this.mAttachedEntityName = attachedName;
    }

    @JsonProperty("type")
    public int getEntityTypeInt() {
        return mEntityTypeInt;
    }

    @JsonProperty("type")
    public void setEntityTypeInt(int mEntityTypeInt) {
        this.mEntityTypeInt = mEntityTypeInt;
        // Resolving the enum here keeps the cached EntityType matching the new int.
        this.mEntityType = EntityType.Companion.get(mEntityTypeInt);
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(final int order) {
        this.mOrder = order;
    }

    /**
     * Jackson reads entite_rattachee into an AttachedEntity object, which has no database column;
     * only its name is kept.
     */
    @JsonProperty("entite_rattachee")
    public AttachedEntity getAttachedEntity() {
        return mAttachedEntity;
    }

    @JsonProperty("entite_rattachee")
    public void setAttachedEntity(final AttachedEntity attachedEntity) {
        this.mAttachedEntity = attachedEntity;
        // A null attached entity leaves the previously stored name in place.
        if(attachedEntity != null)
            this.mAttachedEntityName = attachedEntity.getNom();
    }

    /**
     * The country name, zone code and zone id are persisted and mapped to JSON, but not parceled.
     */
    @JsonProperty("nom_pays")
    public String getCountryName() {
        return mCountryName;
    }

    @JsonProperty("nom_pays")
    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }

    @JsonProperty("code_zone")
    public int getZoneCode() {
        return mZoneCode;
    }

    @JsonProperty("code_zone")
    public void setZoneCode(int zoneCode) {
        this.mZoneCode = zoneCode;
    }

    @JsonProperty("zone_id")
    public long getZoneId() {
        return mZoneId;
    }

    @JsonProperty("zone_id")
    public void setZoneId(long zoneId) {
        this.mZoneId = zoneId;
    }

    public int getCountryNum() {
        return mCountryNum;
    }

    public void setCountryNum(int countryNum) {
        this.mCountryNum = countryNum;
    }

    public int getDepartmentNum() {
        return mDepartmentNum;
    }

    public void setDepartmentNum(int departmentNum) {
        this.mDepartmentNum = departmentNum;
    }

    public int getContinentNum() {
        return mContinentNum;
    }

    public void setContinentNum(int continentNum) {
        this.mContinentNum = continentNum;
    }

    public int getRegionNum() {
        return mRegionNum;
    }

    public void setRegionNum(int regionNum) {
        this.mRegionNum = regionNum;
    }

    public int getTidePresent() {
        return mTidePresent;
    }

    public void setTidePresent(int mTidePresent) {
        this.mTidePresent = mTidePresent;
    }

    /**
     * Prints the cached mEntityType, which stays null until getEntityType or a type setter
     * resolves it.
     */
    @Override
    public String toString() {
        return "BookMark{" +
                "mId=" + mId +
                ", mFavoriteId='" + mIdFavorite + '\'' +
                ", mName='" + mName + '\'' +
                ", mEntityType=" + mEntityType +
                ", mEntityTypeInt=" + mEntityTypeInt +
                ", mAttachedEntityName='" + mAttachedEntityName + '\'' +
                ", mOrder=" + mOrder +
                ", mCountryName='" + mCountryName + '\'' +
                ", mZoneCode=" + mZoneCode +
                ", mZoneId=" + mZoneId +
                ", mCountryNum=" + mCountryNum +
                ", mContinentNum=" + mContinentNum +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mRegionNum=" + mRegionNum +
                ", mDepartmentNum=" + mDepartmentNum +
                ", mAttachedEntity=" + mAttachedEntity +
                '}';
    }

    /**
     * Android uses this factory to rebuild bookmarks from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<BookMark> CREATOR = new Parcelable.Creator<BookMark>() {
        @Override
        public BookMark createFromParcel(Parcel source) {
            return new BookMark(source);
        }

        @Override
        public BookMark[] newArray(int size) {
            return new BookMark[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order, country name, zone code, zone id and the attached entity object are not written,
        // so a bookmark rebuilt from the Parcel has defaults for them, and its EntityType is
        // resolved again from the int.
        dest.writeLong(mId);
        dest.writeInt(mIdFavorite);
        dest.writeString(mName);
        dest.writeInt(mEntityTypeInt);
        dest.writeString(mAttachedEntityName);
        dest.writeInt(mCountryNum);
        dest.writeInt(mContinentNum);
        dest.writeInt(mRegionNum);
        dest.writeInt(mDepartmentNum);
        dest.writeInt(mTidePresent);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
    }

    /**
     * Holds shared comparators; ORDER sorts ascending by order.
     */
    public static class Comparators {
        public static Comparator<BookMark> ORDER = new Comparator<BookMark>() {
            @Override
            public int compare(BookMark bookMark, BookMark t1) {
                // Comparing with > and < cannot overflow, as subtracting could; equal orders
                // return 0, and Collections.sort is stable, so they keep their relative position.
                if(bookMark.getOrder() > t1.getOrder())
                    return 1;
                else if(bookMark.getOrder() < t1.getOrder())
                    return -1;
                return 0;
            }
        };
    }

}
