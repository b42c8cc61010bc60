/*
 * Wraps a list of Ad objects so it can travel in a Parcel or through Java serialization.
 * writeToParcel writes the list as a typed list, and the Parcel constructor reads it back with
 * Ad.CREATOR, so the two must stay in the same order. The list is null until setAds is called, and
 * getAds returns the stored list itself.
 */
package model.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import model.Ad;

public class AdsContent implements Parcelable, Serializable {
    /**
     * Fixed so that serialized forms still match after the class changes.
     */
    private static final long serialVersionUID = -3476612539331650L;

    private ArrayList<Ad> ads;

    // CONSTRUCTEUR
    public AdsContent() {
    }

    protected AdsContent(Parcel in) {
        // Reads exactly what writeToParcel wrote: one typed list of Ad.
        ads = in.createTypedArrayList(Ad.CREATOR);
    }

    public static final Creator<AdsContent> CREATOR = new Creator<AdsContent>() {
        @Override
        public AdsContent createFromParcel(Parcel in) {
            return new AdsContent(in);
        }

        @Override
        public AdsContent[] newArray(int size) {
            return new AdsContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AdsContent{" + "ads=" + ads + '}';
    }

    // GETTER
    public ArrayList<Ad> getAds() {
        return ads;
    }

    public void setAds(ArrayList<Ad> ads) {
        this.ads = ads;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ads);
    }
}
