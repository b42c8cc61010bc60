/*
 * Holds a geographic record that Jackson fills from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. The record has an identifier, continent, country, region and
 * department numbers, a type, a name, a country name, a postal code and a country code. JSON keys
 * with no matching setter are stored in a map by the any-setter and written out again by the
 * any-getter. Null strings are left out on serialization because of NON_NULL. The Parcel
 * constructor and writeToParcel must list the fields in the same order, since a Parcel carries no
 * field names.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttachedEntity implements Parcelable {

  private int mId;
  private int mNumContinent;
  private int mNumPays;
  private int mNumRegion;
  private int mNumDepartement;
  private int mType;
  private String mNom;
  private String mNomPays;
  private String mCodePostal;
  private String mCodePays;

  public AttachedEntity() {}

  /**
   * Collects unknown JSON keys. It is not written to the parcel, so an unparceled copy starts with
   * an empty map, because this initializer runs in both constructors.
   */
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<>();

  /**
   * Reads six ints and then four strings, mirroring writeToParcel. Changing the order on one side
   * only would shift every later field into the wrong member.
   */
  private AttachedEntity(Parcel in) {
    mId = in.readInt();
    mNumContinent = in.readInt();
    mNumPays = in.readInt();
    mNumRegion = in.readInt();
    mNumDepartement = in.readInt();
    mType = in.readInt();
    mNom = in.readString();
    mNomPays = in.readString();
    mCodePostal = in.readString();
    mCodePays = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the wire format: the id first, then the four area numbers, then the type, then
    // the four strings.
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

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Used by the Android Parcel machinery to rebuild instances. newArray only allocates an array of
   * nulls.
   */
  public static final Creator<AttachedEntity> CREATOR = new Creator<AttachedEntity>() {
    @Override
    public AttachedEntity createFromParcel(Parcel in) {
      return new AttachedEntity(in);
    }

    @Override
    public AttachedEntity[] newArray(int size) {
      return new AttachedEntity[size];
    }
  };

  @Override
  public String toString() {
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

  @JsonProperty("num_continent")
  public int getNumContinent() {
    return mNumContinent;
  }

  @JsonProperty("num_continent")
  public void setNumContinent(int numContinent) {
    mNumContinent = numContinent;
  }

  @JsonProperty("num_pays")
  public int getNumPays() {
    return mNumPays;
  }

  @JsonProperty("num_pays")
  public void setNumPays(int numPays) {
    mNumPays = numPays;
  }

  @JsonProperty("num_region")
  public int getNumRegion() {
    return mNumRegion;
  }

  @JsonProperty("num_region")
  public void setNumRegion(int numRegion) {
    mNumRegion = numRegion;
  }

  @JsonProperty("num_departement")
  public int getNumDepartement() {
    return mNumDepartement;
  }

  @JsonProperty("num_departement")
  public void setNumDepartement(int numDepartement) {
    mNumDepartement = numDepartement;
  }

  @JsonProperty("type")
  public int getType() {
    return mType;
  }

  @JsonProperty("type")
  public void setType(int type) {
    mType = type;
  }

  @JsonProperty("id")
  public int getId() {
    return mId;
  }

  @JsonProperty("id")
  public void setId(int id) {
    mId = id;
  }

  @JsonProperty("nom")
  public String getNom() {
    return mNom;
  }

  @JsonProperty("nom")
  public void setNom(String nom) {
    mNom = nom;
  }

  @JsonProperty("nom_pays")
  public String getNomPays() {
    return mNomPays;
  }

  @JsonProperty("nom_pays")
  public void setNomPays(String nomPays) {
    mNomPays = nomPays;
  }

  @JsonProperty("code_postal")
  public String getCodePostal() {
    return mCodePostal;
  }

  @JsonProperty("code_postal")
  public void setCodePostal(String codePostal) {
    mCodePostal = codePostal;
  }

  @JsonProperty("code_pays")
  public String getCodePays() {
    return mCodePays;
  }

  @JsonProperty("code_pays")
  public void setCodePays(String codePays) {
    mCodePays = codePays;
  }

  /**
   * Returns the live map, not a copy, so a caller's changes show up in later serialization.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * A repeated key replaces the earlier value, because this is a plain HashMap put.
   */
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
