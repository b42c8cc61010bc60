package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * This class allows deserialization of an attached entity.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttachedEntity implements Parcelable {

    /**
     * Defines the number of the continent to which this entity is attached to.
     */
    private int mNumContinent;

    /**
     * Defines the number of the country to which this entity is attached to.
     */
    private int mNumPays;

    /**
     * Defines the name of the country to which this entity is attached to.
     */
    private String mNomPays;

    /**
     * Defines the number of the region to which this entity is attached to.
     */
    private int mNumRegion;

    /**
     * Defines the number of the department to which this entity is attached to.
     */
    private int mNumDepartement;

    /**
     * Defines the type of this entity.
     */
    private int mType;

    /**
     * Defines the identifier of this entity.
     */
    private int mId;

    /**
     * Defines the name of this entity.
     */
    private String mNom;

    /**
     * Defines the postal code of this entity.
     */
    private String mCodePostal;

    /**
     * Defines the country code of this entity.
     */
    private String mCodePays;

    /**
     * Defines a map containing all additional data provided by the JSON parser.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Defines required methods to create the {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<AttachedEntity> CREATOR = new Parcelable.Creator<AttachedEntity>() {

        // Android looks up this public static CREATOR field to rebuild AttachedEntity objects from
        // a parcel.
        @Override
        public AttachedEntity createFromParcel(Parcel source) {
            return new AttachedEntity(source);
        }

        @Override
        public AttachedEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new AttachedEntity[size];
        }

    };

    /**
     * Creates a new instance of {@link AttachedEntity}.
     */
    public AttachedEntity() {

    }

    /**
     * Creates a new instance of {@link AttachedEntity} using the given {@link Parcel}.
     * @param source {@link Parcel} used to read data from.
     */
    private AttachedEntity(Parcel source) {
        // Reads fields in exactly the order writeToParcel writes them: six ints (id, continent,
        // country, region, department, type), then four strings (name, country name, postal code,
        // country code). Reordering one side alone shifts every later value.
        mId = source.readInt();
        mNumContinent = source.readInt();
        mNumPays = source.readInt();
        mNumRegion = source.readInt();
        mNumDepartement = source.readInt();
        mType = source.readInt();
        mNom = source.readString();
        mNomPays = source.readString();
        mCodePostal = source.readString();
        mCodePays = source.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor and must change together
        // with it. Null strings are allowed, since writeString and readString carry null through.
        dest.writeInt(mId);
        dest.writeInt(mNumContinent);
        dest.writeInt(mNumPays);
        dest.writeInt(mNumRegion);
        dest.writeInt(mNumDepartement);
        dest.writeInt(mType);
        dest.writeString(mNom);
        dest.writeString(mNomPays);
        dest.writeString(mCodePostal);
        dest.writeString(mCodePays);
    }

    /**
     * With JsonAnyGetter, each stored extra entry is written as a top-level key beside the
     * declared properties.
     */
    @SuppressWarnings("unused")
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public String toString() {
        // Lists the ten declared fields only. The additional properties map is not printed.
        return "AttachedEntity{" +
                "mNumContinent=" + mNumContinent +
                ", mNumPays=" + mNumPays +
                ", mNomPays='" + mNomPays + '\'' +
                ", mNumRegion=" + mNumRegion +
                ", mNumDepartement=" + mNumDepartement +
                ", mType=" + mType +
                ", mId=" + mId +
                ", mNom='" + mNom + '\'' +
                ", mCodePostal='" + mCodePostal + '\'' +
                ", mCodePays='" + mCodePays + '\'' +
                '}';
    }

    /**
     * JsonAnySetter receives every JSON key that has no matching property, so unknown keys are
     * kept in the map instead of being dropped. A key seen twice keeps the last value.
     */
    @SuppressWarnings("unused")
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Returns the country code of the attached entity.
     *
     * @return The country code of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_pays")
    public String getCodePays() {
        // Because of the class-level NON_NULL rule, a null country code, postal code, name or
        // country name is left out when serializing. Int fields are always written and are 0 when
        // never set.
        return mCodePays;
    }

    /**
     * Returns the postal code of the attached entity.
     *
     * @return The postal code of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_postal")
    public String getCodePostal() {
        return mCodePostal;
    }

    /**
     * Returns the ID of the attached entity.
     *
     * @return The ID of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("id")
    public int getId() {
        return mId;
    }

    /**
     * Returns the name of the attached entity.
     *
     * @return The name of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom")
    public String getNom() {
        return mNom;
    }

    /**
     * Returns the name of the country the attached entity is attached to.
     *
     * @return The name of the country the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom_pays")
    public String getNomPays() {
        return mNomPays;
    }

    /**
     * Returns the number of the continent the attached entity is attached to.
     *
     * @return The number of the continent the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_continent")
    public int getNumContinent() {
        return mNumContinent;
    }

    /**
     * Returns the number of the department the attached entity is attached to.
     *
     * @return The number of the department the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_departement")
    public int getNumDepartement() {
        return mNumDepartement;
    }

    /**
     * Returns the number of the country the attached entity is attached to.
     *
     * @return The number of the country the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_pays")
    public int getNumPays() {
        return mNumPays;
    }

    /**
     * Returns the number of the region the attached entity is attached to.
     *
     * @return The number of the region the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_region")
    public int getNumRegion() {
        return mNumRegion;
    }

    /**
     * Returns the type of the attached entity.
     *
     * @return The type of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type")
    public int getType() {
        // The type is kept as a raw int and is not resolved to an EntityType here.
        return mType;
    }

    /**
     * Sets the country code.
     *
     * @param codePays The country code.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_pays")
    public void setCodePays(String codePays) {
        this.mCodePays = codePays;
    }

    /**
     * Sets the postal code.
     *
     * @param codePostal The postal code.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_postal")
    public void setCodePostal(String codePostal) {
        this.mCodePostal = codePostal;
    }

    /**
     * Sets the ID of the attached entity.
     *
     * @param id The ID of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("id")
    public void setId(int id) {
        // The ID is written first in the parcel, ahead of the other ints.
        this.mId = id;
    }

    /**
     * Sets the name of the attached entity.
     *
     * @param nom The name of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom")
    public void setNom(String nom) {
        this.mNom = nom;
    }

    /**
     * Sets the name of the country the attached entity is attached to.
     *
     * @param nomPays The name of the country the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom_pays")
    public void setNomPays(String nomPays) {
        this.mNomPays = nomPays;
    }

    /**
     * Sets the number of the continent the attached entity is attached to.
     *
     * @param numContinent The number of the continent the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_continent")
    public void setNumContinent(int numContinent) {
        this.mNumContinent = numContinent;
    }

    /**
     * Sets the number of the department the attached entity is attached to.
     *
     * @param numDepartement The number of the department the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_departement")
    public void setNumDepartement(int numDepartement) {
        this.mNumDepartement = numDepartement;
    }

    /**
     * Sets the number of the country the attached entity is attached to.
     *
     * @param numPays The number of the country the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_pays")
    public void setNumPays(int numPays) {
        this.mNumPays = numPays;
    }

    /**
     * Sets the number of the region the attached entity is attached to.
     *
     * @param numRegion The region number of the region the attached entity is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_region")
    public void setNumRegion(int numRegion) {
        this.mNumRegion = numRegion;
    }

    /**
     * Sets the type of the attached entity.
     *
     * @param type The type of the attached entity.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type")
    public void setType(int type) {
        this.mType = type;
    }

}
