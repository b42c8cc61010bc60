/*
 * Buoy variant of Entity tagged with EntityType.BUOY. It adds no fields, so its parcel layout is
 * exactly the base class's.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.model.EntityType;
import com.zenvitix.marine.data.database.model.Favorite;

public class Buoy extends Entity implements Parcelable {

  public Buoy() {
  }

  @Override
  public EntityType getEntityType() {
    return EntityType.BUOY;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Takes latitude before longitude but passes them to the base constructor in its longitude-first
   * order. Both must be non-null, since the base constructor unboxes them.
   */
  public Buoy(long id, String name, Double latitude, Double longitude) {
    super(id, name, longitude, latitude);
  }

  public Buoy(Parcel in) {
    super(in);
  }

  public static final Creator<Buoy> CREATOR = new Creator<Buoy>() {
    @Override
    public Buoy createFromParcel(Parcel in) {
      return new Buoy(in);
    }

    @Override
    public Buoy[] newArray(int size) {
      return new Buoy[size];
    }
  };

  /**
   * Copies only the identifier and name from the favorite. The coordinates stay 0 and every
   * presence flag stays false.
   */
  public Buoy(final Favorite favorite) {
    setId(favorite.getEntityId());
    setName(favorite.getName());
  }
}
