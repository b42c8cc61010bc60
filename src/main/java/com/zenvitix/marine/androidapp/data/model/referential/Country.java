/*
 * Country variant of Entity tagged with EntityType.COUNTRY. It carries only the base fields, so it
 * parcels exactly as Entity does.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.model.EntityType;

public class Country extends Entity implements Parcelable {

  public Country() {
    super();
  }

  /**
   * The int identifier widens to the base long id. The coordinates are left at 0.
   */
  public Country(int id, String name, String countryCode, boolean swell, boolean tide, boolean tideCoef) {
    super(id, name, countryCode, swell, tide, tideCoef);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Private, so a Country is rebuilt from a parcel only through CREATOR.
   */
  private Country(Parcel in) {
    super(in);
  }

  public static final Creator<Country> CREATOR = new Creator<Country>() {
    @Override
    public Country createFromParcel(Parcel in) {
      return new Country(in);
    }

    @Override
    public Country[] newArray(int size) {
      return new Country[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EntityType getEntityType() {
    return EntityType.COUNTRY;
  }
}
